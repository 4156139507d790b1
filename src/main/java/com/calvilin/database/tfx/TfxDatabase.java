/*
 * Ties the tfx tables to the shared fxq.db schema: getHelper builds a new FxqDatabaseHelper over
 * the stored context on each call, which BaseDatabase.open uses to connect.
 */
package com.calvilin.database.tfx;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvilin.database.base.BaseDatabase;
import com.calvilin.database.base.FxqDatabaseHelper;
import com.calvilin.lib.BaseFramework.LogUtil;

public class TfxDatabase extends BaseDatabase {

	private Context context;

	public TfxDatabase(Context context) {

		this.context = context;
	}

	@Override
	public final SQLiteOpenHelper getHelper() {
		LogUtil.e("数据库实例", "TFXDB  数据库实例");
		return new FxqDatabaseHelper(context, "fxq.db", null, 5);
	}
}
