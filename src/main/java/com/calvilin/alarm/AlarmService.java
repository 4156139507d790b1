/*
 * Schedules reminder alarms through AlarmManager, driven by the int "type" extra of each start: 0
 * arms an alarm for the bean in "yuyue", 1 cancels it, and 2 re-arms every future reminder of the
 * stored user read from YyKTable. Each alarm is a broadcast PendingIntent aimed at AlarmReceiver
 * and keyed by the bean id parsed as an int, so arming and cancelling one reminder must use the
 * same id. onDestroy restarts the service with type 3; that intent carries no bean and matches no
 * branch, so the service simply starts again.
 */
package com.calvilin.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;
import com.calvilin.userCenter.User;

import java.util.ArrayList;

public class AlarmService extends Service {
	private AlarmManager alarmManager;

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	public void onCreate() {

		alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

		super.onCreate();
	}

	public void onDestroy() {
		Intent intent = new Intent(getApplicationContext(), AlarmService.class);
		intent.putExtra("type", 3);
		startService(intent);
		super.onDestroy();
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.i("onStartCommand:intent==" + intent);
		if (intent != null) {
			int type = intent.getIntExtra("type", 0);
			Bundle bundle = intent.getExtras();
			LogUtil.i("onStartCommand:type==" + type + ";bundle==" + bundle);
			if (bundle == null) {
				return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
			}

			YuYueManagerBean bean = (YuYueManagerBean) bundle.getSerializable("yuyue");
			LogUtil.i("onStartCommand:bean==" + bean);
			if (type == 0) {
				Intent intent2 = new Intent(this, AlarmReceiver.class);
				intent2.putExtras(bundle);

				// bean.id must be a decimal int string, or Integer.parseInt throws. As the request
				// code it keeps alarms apart: ids "7" and "8" give two independent alarms, while
				// re-arming "7" targets the same slot.
				int aitemid = Integer.parseInt(bean.id);
				PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), aitemid, intent2, 0);

				alarmManager.set(AlarmManager.RTC_WAKEUP, bean.remindtime, sender);
			}
			if (type == 1) {
				// No extras are needed here. PendingIntent matching ignores extras, so the same
				// receiver class and request code find the alarm armed under type 0, and cancel
				// removes it.
				Intent intent2 = new Intent(this, AlarmReceiver.class);
				int aitemid = Integer.parseInt(bean.id);
				PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), aitemid, intent2, 0);
				alarmManager.cancel(sender);
			}

			if (type == 2) {
				YyKTable yyKTable = new YyKTable(this);
				ArrayList<YuYueManagerBean> beans = yyKTable.queryAll();
				LogUtil.i("开机启动=list.size()=" + beans.size());
				for (YuYueManagerBean beans1 : beans) {
					User user = (User) SerializableUtil.readObj();
					if (user == null) {
						continue;
					}
					if (!user.userid.equals(beans1.userid)) {
						continue;
					}

					// Only beans whose type is 2 and whose remindtime is still ahead are re-armed.
					// A past time is skipped because an RTC alarm set in the past would fire at
					// once.
					if (beans1.type == 2) {
						LogUtil.i("开机启动=beans.remindtime=" + beans1.remindtime + ";System.currentTimeMillis()=" + System.currentTimeMillis());
						if (beans1.remindtime <= System.currentTimeMillis()) {
							continue;
						}
						LogUtil.i("开机启动==" + beans1);
						Intent intent2 = new Intent(this, AlarmReceiver.class);
						Bundle bundle2 = new Bundle();
						bundle2.putSerializable("yuyue", beans1);
						intent2.putExtras(bundle2);

						int aitemid = Integer.parseInt(beans1.id);
						PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), aitemid, intent2, 0);

						alarmManager.set(AlarmManager.RTC_WAKEUP, beans1.remindtime, sender);
					}
				}
			}

		}
		return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
	}

}
