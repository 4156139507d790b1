/*
 * Creates and upgrades the app's schema of three tables: tfx, tfx_details and yyk, the last built
 * from YyKTable.CREATE_TABLE_SQL. The constructor ignores its factory and version arguments and
 * always registers version 5. onUpgrade therefore runs whenever an installed database has an older
 * number, and it drops all three tables and rebuilds them empty through onCreate. When storage is
 * mounted, onCreate also creates the same tables in a separate fxq.db file under the external
 * storage root.
 */
package com.calvilin.database.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;

import java.io.File;

/**
 * fxq数据库
 */
public final class FxqDatabaseHelper extends SQLiteOpenHelper {

	public FxqDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// The fixed 5 overrides whatever version a caller passes, so a schema change needs this
		// literal raised.
		super(context, name, null, 5);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		LogUtil.e("BaseHelper", "onCreate-------------------------");
		// SDCard存在时，在SDCard上的fxq.db中同样建表
		String file = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String sdcardRoot = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			file = sdcardRoot + "/fxq/.db/";
			File dir = new File(file);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		// The external copy is only touched when storage was mounted, since file stays null
		// otherwise.
		if (file != null) {
		File f = new File(file + "fxq.db");
		SQLiteDatabase sdcardDatabase = SQLiteDatabase.openOrCreateDatabase(f,
				null);

		sdcardDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tfx (_id text,styleid text ,stylephoto text,style text,length text,curl text,date integer,color text,sex text,CONSTRAINT pk_tfx PRIMARY KEY (_id,styleid));");
		sdcardDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tfx_details (styleid text primary key,stylephoto text,style text,length text,curl text,color text,sex1 text,recordingtime1 text,recording text,remark text);");
		sdcardDatabase.execSQL(YyKTable.CREATE_TABLE_SQL);
		}

		db.execSQL("CREATE TABLE IF NOT EXISTS tfx (_id text,styleid text ,stylephoto text,style text,length text,curl text,date integer,color text,sex text,CONSTRAINT pk_tfx PRIMARY KEY (_id,styleid));");
		db.execSQL("CREATE TABLE IF NOT EXISTS tfx_details (styleid text primary key,stylephoto text,style text,length text,curl text,color text,sex1 text,recordingtime1 text,recording text,remark text);");
		db.execSQL(YyKTable.CREATE_TABLE_SQL);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// All stored rows are lost on upgrade, because the tables are dropped before onCreate
		// recreates them.
		db.execSQL("DROP TABLE IF EXISTS tfx");
		db.execSQL("DROP TABLE IF EXISTS tfx_details");
		db.execSQL("DROP TABLE IF EXISTS yyk");

		LogUtil.e("BaseHelper", "onUpgrade----------------");

		onCreate(db);
	}

}
