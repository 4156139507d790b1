/*
 * Runs when a scheduled reminder alarm arrives. It checks that a user is stored and that the
 * reminder in the "yuyue" extra belongs to that user. It then posts a status-bar notification
 * whose tap opens YuYKongActivity, updates the reminder's row through YyKTable.updateType, and
 * rebroadcasts the reminder on the com.mido.action.yuyuemanager action for other listeners.
 * AlarmService puts the reminder into that same "yuyue" key when it arms the alarm.
 */
package com.calvilin.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.calvilin.R;
import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.ui.yuyuek.activity.YuYKongActivity;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;
import com.calvilin.userCenter.User;

public class AlarmReceiver extends BroadcastReceiver {
	private NotificationManager notificationManager;
	private Notification notification;
	private int counter = 0;

	@Override
	public void onReceive(Context context, Intent intent) {

		// The stored user is read again on every alarm. A reminder that fires while no user is
		// stored, or that belongs to another account, is dropped without any notification.
		User user = (User) SerializableUtil.readObj();
		LogUtil.i("onReceive====" + user);
		if (user == null) {
			return;
		}

		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		YuYueManagerBean bean = (YuYueManagerBean) bundle.getSerializable("yuyue");
		LogUtil.i("bean====" + bean);
		if (!bean.userid.equals(user.userid)) {
			return;

		}

		notificationManager = (NotificationManager) context.getSystemService("notification");

		int icon = R.drawable.icon1;
		CharSequence tickerText = "有新的提醒";
		long when = System.currentTimeMillis();

		notification = new Notification(icon, tickerText, when);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.FLAG_SHOW_LIGHTS | Notification.DEFAULT_ALL;

		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.toast_yuyuek);
		contentView.setTextViewText(R.id.toastTitle, "示例应用");
		contentView.setTextViewText(R.id.toastContent, "您有一条新的预约");
		notification.contentView = contentView;

		Intent intent2 = new Intent(context, YuYKongActivity.class);
		intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent.
		// The notify id 0 below works the same way, so a newer reminder replaces one that is still
		// showing.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		notificationManager.notify(0, notification);

		LogUtil.i("onReceive====" + bean);
		new YyKTable(context).updateType("1", bean.id);
		Intent broadcast = new Intent("com.mido.action.yuyuemanager");
		broadcast.putExtra("yuyue", bean);
		context.sendBroadcast(broadcast);

	}

}
