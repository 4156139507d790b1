/*
 * Manages appointment records in the yyk table and keeps reminders in step with them. The
 * constructor opens the connection. insert stamps the owning user and the current time onto a
 * record, writes it and starts AlarmService with it. deleteBean removes records by _id and then
 * calls a_2.setAlarm. The query methods limit results to Const.user when one is set, and
 * parseCursor turns each result row into a YuYueManagerBean. FxqDatabaseHelper also runs
 * CREATE_TABLE_SQL, so the column names here define the shared schema.
 */
package com.calvilin.database.yyk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.loopj.android.http.a_2;
import com.calvilin.alarm.AlarmService;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;
import com.calvilin.userCenter.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class YyKTable extends YyKDatabase {

    /**
     * The schema string, insert and parseCursor all use these names, so renaming one here changes
     * that column everywhere in this class.
     */
    private static String nameColumn = "name";
    private static String mtelColumn = "mtel";
    private static String recordingColumn = "recording";
    private static String recordingTimeColumn = "recordingtime";
    private static String yuyueColumn = "yuyue";
    private static String yuyueDayColumn = "yuyueday";
    private static String weekColumn = "week";
    private static String yuyueTimeColumn = "yuyuetime";
    private static String aheadTimeColumn = "aheadtime";
    private static String typeColumn = "type";
    private static String photoColumn = "photo";
    private static String sexColumn = "sex";
    private static String birthYearColumn = "birthyear";
    private static String dateColumn = "date";
    private static String remindTimeColumn = "remindtime";
    /**
     * Rows are keyed by the pair (userid, _id), so the same _id may appear once per user. type is
     * declared integer, remindtime long, and the rest text.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS yyk (" + "userid text,"
            + "_id integer ," + nameColumn + " text ," + mtelColumn + " text," + recordingColumn
            + " text," + yuyueColumn + " text," + yuyueDayColumn + " text," + dateColumn + " text,"
            + weekColumn + " text," + yuyueTimeColumn + " text," + aheadTimeColumn + " text,"
            + typeColumn + " integer," + recordingTimeColumn + " text," + sexColumn + " text,"
            + photoColumn + " text," + birthYearColumn + " text," + remindTimeColumn
            + " long,CONSTRAINT pk_tfx PRIMARY KEY (userid,_id));";
    /**
     * Holds the same context that the parent keeps privately; it is needed here to start
     * AlarmService and for setAlarm.
     */
    private Context context2;

    public YyKTable(Context context) {
        super(context);

        this.context2 = context;
        LogUtil.e(this, "YYKTable-----初始化--------------");

        open();
    }

    /**
     * Every matched row becomes one bean. The cursor is closed before returning, and an empty list
     * rather than null comes back when nothing matched.
     */
    private ArrayList<YuYueManagerBean> parseCursor(Cursor cursor) {
        int resultCounts = cursor.getCount();
        LogUtil.e(this, "resultCounts = " + resultCounts);

        ArrayList<YuYueManagerBean> list = null;
        if (resultCounts == 0 || !cursor.moveToFirst()) {
            closeCursor(cursor);
            list = new ArrayList<YuYueManagerBean>();
            return list;
        }
        list = new ArrayList<YuYueManagerBean>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            YuYueManagerBean bean = new YuYueManagerBean();
            bean.id = cursor.getString(cursor.getColumnIndex("_id"));
            bean.userid = cursor.getString(cursor.getColumnIndex("userid"));
            bean.name = cursor.getString(cursor.getColumnIndex(nameColumn));
            bean.mtel = cursor
                    .getString(cursor.getColumnIndex(mtelColumn));
            bean.recording = cursor.getString(cursor
                    .getColumnIndex(recordingColumn));
            bean.recordingtime = cursor.getString(cursor
                    .getColumnIndex(recordingTimeColumn));
            bean.yuyue = cursor.getString(cursor.getColumnIndex(yuyueColumn));
            bean.yuyueday = cursor.getString(cursor
                    .getColumnIndex(yuyueDayColumn));
            bean.yuyuetime = cursor.getString(cursor
                    .getColumnIndex(yuyueTimeColumn));
            bean.aheadtime = cursor.getString(cursor
                    .getColumnIndex(aheadTimeColumn));
            bean.week = cursor.getString(cursor.getColumnIndex(weekColumn));
            // type and remindtime are read as numbers; every other field is read as a string.
            bean.type = cursor.getInt(cursor.getColumnIndex(typeColumn));
            bean.date = cursor.getString(cursor.getColumnIndex(dateColumn));
            bean.remindtime = cursor.getLong(cursor
                    .getColumnIndex(remindTimeColumn));
            bean.birthyear = cursor.getString(cursor
                    .getColumnIndex(birthYearColumn));
            bean.photo = cursor.getString(cursor
                    .getColumnIndex(photoColumn));
            bean.sex = cursor.getString(cursor
                    .getColumnIndex(sexColumn));
            LogUtil.e(this, " type = " + bean.type + " aheadtime = " + bean.aheadtime);

            list.add(bean);
        }
        closeCursor(cursor);

        return list;
    }

    /**
     * Every write and query below goes through this method, which returns the connection that
     * open() stored in the constructor.
     */
    private SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        try {
            db = database;
        } catch (Exception e) {
            e.printStackTrace();
            db = SQLiteDatabase.openOrCreateDatabase(getDatabaseFile("fxq.db").getPath(), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS tfx (_id text,styleid text ,stylephoto text,style text,length text,curl text,date integer,color text,sex text,CONSTRAINT pk_tfx PRIMARY KEY (_id,styleid));");
            db.execSQL("CREATE TABLE IF NOT EXISTS tfx_details (styleid text primary key,stylephoto text,style text,length text,curl text,color text,sex1 text,recordingtime1 text,recording text,remark text);");
            db.execSQL(CREATE_TABLE_SQL);
        }

        return db;
    }

    /**
     * @param bean 预约信息
     * @return
     * @Title: insert
     * @Description: 插入预约即提醒信息
     * @return: long
     */
    public final long insert(YuYueManagerBean bean) {
        LogUtil.e("insertMessage", "---------------------" + bean);

        ContentValues values = new ContentValues();
        // The owner comes from Const.user, otherwise from the serialized user read by
        // SerializableUtil. With neither, no userid is stored and bean.userid keeps its prior
        // value.
        if (Const.user != null) {
            values.put("userid", Const.user.userid);
            bean.userid = Const.user.userid;
        } else {
            User user = (User) SerializableUtil.readObj();
            if (user != null) {
                values.put("userid", user.userid);
                bean.userid = user.userid;
            }
        }
        // _id comes from the caller's bean, and together with userid it must be unique or the
        // insert returns -1.
        values.put("_id", bean.id);

        values.put(nameColumn, bean.name);
        values.put(mtelColumn, bean.mtel);
        values.put(yuyueColumn, bean.yuyue);
        values.put(yuyueDayColumn, bean.yuyueday);
        values.put(yuyueTimeColumn, bean.yuyuetime);
        values.put(dateColumn, bean.date);
        // 录音路径
        values.put(recordingColumn, bean.recording);
        values.put(recordingTimeColumn, bean.recordingtime);
        values.put(aheadTimeColumn, bean.aheadtime);

        values.put(birthYearColumn, bean.birthyear);
        values.put(photoColumn, bean.photo);
        values.put(sexColumn, bean.sex);
        values.put(typeColumn, bean.type);
        values.put(remindTimeColumn, bean.remindtime);

        // The date column is overwritten with the insert time as text in the yyyy年MM月dd HH:mm:ss
        // pattern, replacing bean.date put above; the bean itself is not changed.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
        String now = formatter.format(new Date(System.currentTimeMillis()));
        values.put(dateColumn, now);

        values.put(sexColumn, bean.sex);
        values.put(photoColumn, bean.photo);
        values.put(birthYearColumn, bean.birthyear);

        SQLiteDatabase db = getDatabase();
        long result = -1;
        // AlarmService is started after the insert whatever its result, with extra type 0 and the
        // bean, now carrying userid, under "yuyue".
        if (db != null) {
            result = db.insert("yyk", null, values);

            Context context = context2;
            Intent intent = new Intent(context, AlarmService.class);
            intent.putExtra("type", 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("yuyue", bean);
            intent.putExtras(bundle);
            context.startService(intent);
        }
        return result;
    }

    /**
     * @param type
     * @param id
     * @return
     * @Title: updateType
     * @return: long
     */
    public final long updateType(String type, String id) {

        ContentValues values = new ContentValues();

        // type is put as a String into a column declared integer; SQLite's integer affinity stores
        // numeric text as a number.
        values.put(typeColumn, type);
        LogUtil.e(this, " whereClause = _id = " + id);

        // Only _id is matched, so rows with this _id are updated for every user; the return value
        // is the number of rows changed.
        return getDatabase().update("yyk", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * @return
     * @return: int
     */
    public final int countReminded(String time) {

        // 已设置提醒个数
        String selection = typeColumn + " = ?";
        // Only rows with type 1 are counted. Example without a user and time "x": the selection is
        // "type = ? and yuyueday = ?" with ["1", "x"].
        String[] selectionArgs = new String[]{"1"};

        if (a_2.isValid(time)) {
            selection = typeColumn + " = ? and " + yuyueDayColumn + " = ?";
            selectionArgs = new String[]{"1", time};
        }
        Cursor cursor = null;

        // With a user, the day and userid conditions are always used and time is bound as given,
        // whether or not it passed the validity check.
        if (Const.user != null) {
            selection = typeColumn + " = ? and " + yuyueDayColumn + " = ? and userid" + " = ?";
            cursor = getDatabase().query("yyk", null, selection,
                    new String[]{"1", time, Const.user.userid}, null, null, null);
        } else {
            cursor = getDatabase().query("yyk", null, selection, selectionArgs, null,
                    null, null);

        }

        // Only the row count is needed, so the cursor is closed right after reading it.
        int count = cursor.getCount();
        closeCursor(cursor);

        LogUtil.e(this, "reminded count = " + count);
        return count;
    }

    /**
     * 删除
     *
     * @param bean
     */
    public final boolean deleteBean(YuYueManagerBean bean) {

        // Deletes by _id alone, so matching rows of every user are removed.
        int deleted = getDatabase().delete("yyk", "_id = ? ", new String[]{bean.id});

        // setAlarm is called only when at least one row was actually deleted.
        if (deleted > 0) {
            // 取消闹钟
            a_2.setAlarm(bean, context2);
            return true;
        }
        return false;
    }

    public final ArrayList<YuYueManagerBean> queryAll() {
        Cursor cursor = null;
        // Without a user, every row in yyk is returned; either way, lower type values sort first.
        if (Const.user != null) {
            // 按类型提醒情况升序排列

            cursor = getDatabase().query("yyk", null, "userid = ?",
                    new String[]{Const.user.userid}, null, null, typeColumn + " asc");
        } else {
            // 按类型提醒情况升序排列
            cursor = getDatabase().query("yyk", null, null, null, null, null, typeColumn + " asc");
        }
        return parseCursor(cursor);
    }

    /**
     * @param time 时间段查询
     * @return
     */
    public final ArrayList<YuYueManagerBean> queryByDay(String time) {
        LogUtil.e(this, "query all time = " + time);

        Cursor cursor = null;
        // With a user, both userid and day must match; time is compared as text, so it must be in
        // the same form as the stored yuyueday.
        if (Const.user != null) {

            cursor = getDatabase().query("yyk", null,
                    "userid = ? and " + yuyueDayColumn + " = ?",
                    new String[]{Const.user.userid, time}, null, null, typeColumn + " asc");
        } else {

            cursor = getDatabase().query("yyk", null, yuyueDayColumn + " = ?",
                    new String[]{time}, null, null, typeColumn + " asc");
        }

        return parseCursor(cursor);
    }

}
