/*
 * Reads hairstyle rows from the tfx table, either all of them or filtered by style attributes,
 * limited to the logged-in user's rows through the _id column when Const.user is set.
 * queryByCondition builds a WHERE clause and its argument list with buildCondition. Both query
 * methods order by date ascending and pass the cursor to parseCursor, which turns rows into beans
 * and closes the cursor. The constructor opens the connection, so queries can run right away.
 */
package com.calvilin.database.tfx;

import android.content.Context;
import android.database.Cursor;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.taofaxing.bean.TFXBean;

import java.util.ArrayList;

public final class TfxTable extends TfxDatabase {

    /**
     * 创建表时
     *
     * @param context
     */
    public TfxTable(Context context) {
        super(context);
        LogUtil.e("TFXTable", "TFXTable-----初始化--------------");
        open();// 打开数据库
    }

    /**
     * 按条件查询发型
     *
     * @param style
     * @param length
     * @param curl
     * @param color
     * @return
     */
    private static String buildCondition(String style, String length, String curl, String color, String sex, String selector, boolean isUserId, ArrayList<String> args) {

        // With a user, selector may already hold "_id = ?", so style is appended with "and", and a
        // style of "0" adds no filter. Without a user, a valid style replaces the empty selector
        // and "0" is matched literally.
        if (isUserId) {
            if (a_2.isValid(style) && !"0".equals(style)) {
                selector = selector + " and style = ?";
                args.add(style);
            }
        } else {
            if (a_2.isValid(style)) {
                selector = "style = ?";
                args.add(style);
            }
        }
        // Each placeholder is added together with its argument, so args stays in the same order as
        // the question marks. For length, curl and color, "0" means no filter; sex has no such
        // value. Example: user u1, style 2, length 0, curl 3 gives "_id = ? and style = ? and
        // curl = ?" with args [u1, 2, 3].
        if (a_2.isValid(length) && !"0".equals(length)) {
            selector = selector + " and  length = ?";
            args.add(length);
        }
        if (a_2.isValid(curl) && !"0".equals(curl)) {
            selector = selector + " and  curl = ?";
            args.add(curl);
        }
        if (a_2.isValid(color) && !"0".equals(color)) {
            selector = selector + " and  color = ?";
            args.add(color);
        }
        if (a_2.isValid(sex)) {
            selector = selector + " and  sex = ?";
            args.add(sex);
        }

        return selector;
    }

    private ArrayList<TFXBean> parseCursor(Cursor cursor) {
        ArrayList<TFXBean> fxBeans;
        // The result is an empty list, never null, when nothing matched.
        if (cursor.getCount() == 0 || !cursor.moveToFirst()) {
            closeCursor(cursor);
            return new ArrayList<TFXBean>();
        }
        fxBeans = new ArrayList<TFXBean>();
        // Each row is read into a TFXBean and addAll is called on it. Only the entries of that
        // bean's list go into the result, so a row whose list stays empty adds nothing.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);

            TFXBean tfxBean = new TFXBean();
            tfxBean.styleid = cursor.getString(cursor.getColumnIndex("styleid"));
            tfxBean.stylephoto = cursor.getString(cursor
                    .getColumnIndex("stylephoto"));
            tfxBean.style = cursor.getString(cursor.getColumnIndex("style"));
            tfxBean.length = cursor.getString(cursor.getColumnIndex("length"));
            tfxBean.curl = cursor.getString(cursor.getColumnIndex("curl"));
            tfxBean.color = cursor.getString(cursor.getColumnIndex("color"));
            tfxBean.sex = cursor.getString(cursor.getColumnIndex("sex"));
            
            tfxBean.addAll();
            if (tfxBean.list.size() > 0) {
                fxBeans.addAll(tfxBean.list);
            }
        }
        closeCursor(cursor);

        return fxBeans;
    }

    /**
     * @param style
     * @param length
     * @param curl
     * @param color
     * @return
     * @Description: 根据条件查询
     */
    public final ArrayList<TFXBean> queryByCondition(String style, String length,
                                               String curl, String color, String sex) {
        String selector = "";
        ArrayList<String> args = new ArrayList<String>();

        // The user branch is chosen by Const.user alone, and the _id condition is added only when
        // userid is valid. Otherwise buildCondition starts from an empty selector.
        if (Const.user != null) {
            if (a_2.isValid(Const.user.userid)) {
                // 含有条件的查询语句
                selector = "_id" + " = ?";
                args.add(Const.user.userid);
            }
            selector = buildCondition(style, length, curl, color, sex, selector, true, args);
        } else {
            selector = buildCondition(style, length, curl, color, sex, "", false, args);
        }

        LogUtil.e("queryCondition", " selector = " + selector);
        /**
         * @Description: 数据库检索
         * @param table     The table name to compile the query against.
         * @param columns   A list of which columns to return. Passing null will
         *                  return all columns, which is discouraged to prevent reading
         *                  data from storage that isn't going to be used.
         * @param selection A filter declaring which rows to return, formatted as an
         *                  SQL WHERE clause (excluding the WHERE itself). Passing null
         *                  will return all rows for the given table.
         * @param selectionArgs You may include ?s in selection, which will be replaced by
         *                      the values from selectionArgs, in order that they appear in
         *                      the selection. The values will be bound as Strings.
         * @param groupBy A filter declaring how to group rows, formatted as an SQL
         *                GROUP BY clause (excluding the GROUP BY itself). Passing null
         *                will cause the rows to not be grouped.
         * @param having  A filter declare which row groups to include in the cursor,
         *                if row grouping is being used, formatted as an SQL HAVING
         *                clause (excluding the HAVING itself). Passing null will cause
         *                all row groups to be included, and is required when row
         *                grouping is not being used.
         * @param orderBy How to order the rows, formatted as an SQL ORDER BY clause
         *                (excluding the ORDER BY itself). Passing null will use the
         *                default sort order, which may be unordered.
         */
        Cursor cursor = database.query(
                "tfx",
                new String[]{"_id", "styleid", "stylephoto", "style",
                        "length", "curl", "color", "sex"},// 执行查询
                selector, args.toArray(new String[args.size()]), null, null,
                "date asc");

        return parseCursor(cursor);
    }

    /**
     * @Title: queryAll
     * @Description: 获取所有发型 或者区分用户id
     */
    public final ArrayList<TFXBean> queryAll() {
        Cursor cursor = null;
        // With a user, only rows whose _id equals the userid are returned; otherwise every row in
        // tfx is returned.
        if (Const.user != null) {
            cursor = database.query("tfx",
                    new String[]{"_id", "styleid", "stylephoto", "style",
                            "length", "curl", "color", "sex"},// 执行查询
                    "_id = ?", new String[]{Const.user.userid}, null,
                    null, "date asc");
        } else {
            cursor = database.query("tfx",
                    new String[]{"_id", "styleid", "stylephoto", "style",
                            "length", "curl", "color", "sex"},// 执行查询
                    null, null, null, null, "date asc");
        }

        return parseCursor(cursor);
    }

}
