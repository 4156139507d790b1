/*
 * Base for the table classes: a subclass supplies an SQLiteOpenHelper through getHelper. open()
 * stores the connection in the public database field, and the table methods query through that
 * field, so open() must run before any query or database stays null. Static helpers locate a
 * database file on external storage and close cursors.
 */
package com.calvilin.database.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 数据库
 */
public abstract class BaseDatabase {

    public SQLiteDatabase database;

    public static File getDatabaseFile(String name) {
        File database = null;

        String file1 = "";
        // When external storage is not mounted, file1 stays empty and the returned File is only
        // the bare name.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdcardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            file1 = sdcardRoot + "/fxq/.db/";
            File file = new File(file1);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        database = new File(file1 + name);

        return database;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * 打开
     */
    public final void open() {
        Log.e("open", "open打开数据库" + this.getClass());
        try {
            database = this.getHelper().getWritableDatabase();
        } catch (SQLiteException ex) {
            database = this.getHelper().getReadableDatabase();
        }
    }

    public abstract SQLiteOpenHelper getHelper();

}
