/*
 * Stores and reads single hairstyle detail records in tfx_details, keyed by styleid. The
 * constructor opens the connection at once, so insert and queryById can use the inherited database
 * field immediately. FXQInfo fields map onto columns by name, except that sex is stored as sex1
 * and recordingtime as recordingtime1.
 */
package com.calvilin.database.tfx;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

/**
 * 淘发型详情数据库
 */
public final class TfxDetailsTable extends TfxDatabase {

    public TfxDetailsTable(Context context) {
        super(context);
        LogUtil.e("TFXTableDetails", "TFXTableDetails-----初始化--------------");
        open();// 打开数据库
    }

    /**
     * @param bean
     * @return
     * @Title: insert
     * @Description: 插入元素
     * @return: long
     */
    public final long insert(FXQInfo bean) {

        ContentValues values = new ContentValues();

        values.put("styleid", bean.styleid);
        values.put("stylephoto", bean.stylephoto);
        values.put("style", bean.style);
        values.put("length", bean.length);
        values.put("curl", bean.curl);
        values.put("color", bean.color);
        values.put("sex1", bean.sex);

        values.put("recordingtime1", bean.recordingtime);
        values.put("recording", bean.recording);

        values.put("remark", bean.remark);

        // Returns the new row id, or -1 when the insert fails, for example when a row with the
        // same styleid exists, since styleid is the primary key.
        long result = database.insert("tfx_details", null, values);
        LogUtil.e("insertMessage", " tfx details a = " + result);
        return result;
    }

    /**
     * @param str
     * @return
     * @Title: queryById
     * @Description: 根据ID查询详情
     */
    public final FXQInfo queryById(String str) {
        // styleid is the primary key, so at most one row matches.
        Cursor cursor = database.query(
                "tfx_details",
                new String[]{"styleid", "stylephoto", "style", "length",
                        "curl", "color", "sex1", "recording",
                        "recordingtime1", "remark"},
                "styleid = ?", new String[]{str}, null, null, null);

        int count = cursor.getCount();

        LogUtil.e("convertToMessageBean", " count = " + count + " cursor = "
                + cursor);

        // No match yields null rather than an empty bean, and the cursor is closed on both paths.
        if (count == 0 || !cursor.moveToFirst()) {
            closeCursor(cursor);
            return null;
        }
        FXQInfo bean = new FXQInfo();
        // The table has no separate id column, so id and styleid both take the styleid value.
        bean.id = cursor.getString(cursor.getColumnIndex("styleid"));
        bean.styleid = bean.id;
        bean.stylephoto = cursor.getString(cursor.getColumnIndex("stylephoto"));
        bean.style = cursor.getString(cursor.getColumnIndex("style"));
        bean.length = cursor.getString(cursor.getColumnIndex("length"));
        bean.curl = cursor.getString(cursor.getColumnIndex("curl"));
        bean.color = cursor.getString(cursor.getColumnIndex("color"));
        bean.sex = cursor.getString(cursor.getColumnIndex("sex1"));
        bean.recordingtime = cursor.getString(cursor
                .getColumnIndex("recordingtime1"));
        bean.recording = cursor.getString(cursor.getColumnIndex("recording"));
        bean.remark = cursor.getString(cursor.getColumnIndex("remark"));
        closeCursor(cursor);

        return bean;
    }

}
