/*
 * Connects the appointment table to the same fxq.db schema as the tfx tables. getHelper builds a
 * fresh FxqDatabaseHelper for the stored context on each call, and BaseDatabase.open uses it to
 * connect.
 */
package com.calvilin.database.yyk;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvilin.database.base.BaseDatabase;
import com.calvilin.database.base.FxqDatabaseHelper;
import com.calvilin.lib.BaseFramework.LogUtil;

/**
 * 预约库
 *
 * @ClassName: YyKDatabase.java
 */
public class YyKDatabase extends BaseDatabase {

    private Context context;

    public YyKDatabase(Context context) {

        this.context = context;
    }

    @Override
    public final SQLiteOpenHelper getHelper() {
        LogUtil.e("数据库实例", "YYKDB  数据库实例");
        return new FxqDatabaseHelper(context, "fxq.db", null, 5);
    }
}
