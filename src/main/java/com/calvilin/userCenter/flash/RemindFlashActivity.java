/*
 * Launch-screen variant that repeats FlashActivity's login, UUID and push setup, but without the
 * alarm service or the version lookup. With stored credentials, it posts the login to
 * LoginResponseHandler and posts its runnable after one second. Without credentials, it opens
 * FaXingQuanModelActivity directly. The static jumpWhenReady routes to GuideActivity or
 * Flash2Activity, based on the isflash flag, once three seconds have passed since onCreate.
 * onDestroy removes the pending runnable.
 */
package com.calvilin.userCenter.flash;

import com.calvilin.R;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.bPush.PushHelper;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;

import java.util.UUID;

public class RemindFlashActivity extends Activity {
	/**
	 * These fields are package-visible so that the static jumpWhenReady and the runnable can reach
	 * them through the activity reference.
	 */
	int delayMillis = 3000;
	long startTime = 0;

	private String username = "";
	private String password = "";

	String type = "";
	Handler handler = new Handler();
	Runnable runnable = new RemindFlashRunnable(this);

	/** 到时间后跳转到引导页或第2个启动页，否则继续等待 */
	static void jumpWhenReady(RemindFlashActivity activity) {
		// Elapsed time is measured from the startTime set in onCreate. Under 3000 ms, the runnable
		// is posted again for 1000 ms; otherwise GuideActivity opens if isflash is unset, else
		// Flash2Activity, and this screen finishes.
		if (System.currentTimeMillis() - activity.startTime >= activity.delayMillis) {
			activity.handler.removeCallbacks(activity.runnable);
			if (!Tool.getSharePreBoolean(activity, "user", "isflash")) {
				activity.startActivity(new Intent(activity, GuideActivity.class));
			} else {
				activity.startActivity(new Intent(activity, Flash2Activity.class));
			}
			activity.finish();
		} else {
			activity.handler.postDelayed(activity.runnable, 1000);
		}
	}

	@Override
	public void onBackPressed() {
		System.exit(0);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ui_flash);
		super.onCreate(savedInstanceState);
		PushHelper.pushId = PushHelper.loadPushId(getApplicationContext());

        Resources resource = this.getResources();
        String pkgName = this.getPackageName();

		type = getIntent().getStringExtra("type");

		startTime = System.currentTimeMillis();

		PhoneInfoUtil.getPhoneInfo(RemindFlashActivity.this);

		username = UILApplication.getInstance().getStrValue("username");
		password = UILApplication.getInstance().getStrValue("password");

		// Credentials decide the path: with both valid, the delayed runnable is posted; otherwise
		// the main screen opens at once.
		if (a_2.isValid(username) && a_2.isValid(password)) {
			// 进行登录处理(已有用户并进行登录处理)
			RequestParams params = new RequestParams();
			params.put("username", username);
			params.put("pwd", password);
			params.put("baidupushid", UILApplication.getInstance().getStrValue("bPushUid"));
			// 优先使用本地保存的uuid，否则读取序列化的uuid或重新生成
			String uuid = SharePrefUtil.getString(this, "uuid", "");
			if (a_2.isValid(uuid)) {
				params.put("uuid", uuid);
			} else {
				String savedUuid = (String) SerializableUtil.readUUID();
				if (!a_2.isValid(savedUuid)) {
					savedUuid = UUID.randomUUID().toString();
				}
				SharePrefUtil.saveString(this, "uuid", savedUuid);
				SerializableUtil.writeUUID(savedUuid);
				params.put("uuid", savedUuid);
			}
			// 本页面未获取版本号
			params.put("device",
					"android;" + PhoneInfoUtil.release + ";" + PhoneInfoUtil.brand + ";" + PhoneInfoUtil.model + ";"
					+ PhoneInfoUtil.imei + ";V" + (String) null);
			// The device field ends in Vnull, because a null String is concatenated after the V.
			a_2.post("/user/index/login", params, new LoginResponseHandler(this));
			// Unlike FlashActivity, no check runs immediately; the runnable is first posted for
			// 1000 ms.
			handler.postDelayed(runnable, 1000);
		} else {
			// 直接进入主页
			Intent intent = new Intent();
			intent.setClass(RemindFlashActivity.this, FaXingQuanModelActivity.class);
			startActivity(intent);
			// finish() does not end onCreate, so push startup and the notification builder below
			// still run on this path.
			RemindFlashActivity.this.finish();
		}

		// 更新pushId
		PushHelper.pushId = PushHelper.loadPushId(getApplicationContext());
		// 如果PushManager没有启动，则使用apiKey启动
		if (!PushHelper.isPushStarted(getApplicationContext())) {
			PushManager.startWork(
					getApplicationContext(),
					0,
					PushHelper.getMetaData(this, "api_key")
				);
		}

		// Push: 设置自定义的通知样式
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				this.getApplicationContext(),
				resource.getIdentifier("notification_custom_builder", "layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
		// 指定推送实际使用的通知栏样式ID
		PushManager.setNotificationBuilder(this, 1, cBuilder);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removing the pending runnable keeps it from firing after the activity is destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
}
