/*
 * Runs the first launch screen. It starts AlarmService with type 2 and reads the app version. When
 * a username and password are stored, it posts an auto-login whose result FlashResponseHandler
 * writes into Const and the preferences. In parallel, a Handler re-runs jumpWhenReady each second
 * through FlashRunnable; after three seconds it opens GuideActivity if user/isflash is unset,
 * otherwise Flash2Activity, without waiting for the login reply. It also starts Baidu push when
 * push is not running and registers a custom notification layout as builder 1.
 */
package com.calvilin.userCenter.flash;

import com.calvilin.R;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.alarm.AlarmService;
import com.calvilin.bPush.PushHelper;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;

import java.util.UUID;

/**
 * 启动页面：
 * 启动闹钟服务，已有用户信息时进行自动登录，初始化百度推送，
 * 3秒后跳转到引导页（未看过引导时）或第2个启动页。
 */
public class FlashActivity extends Activity {
	/**
	 * Milliseconds the screen stays up before jumpWhenReady moves on.
	 */
	private int delayMillis = 3000;
	
	private long startTime = 0;

	/**
	 * Filled in onCreate from PackageManager and appended to the login request's device string
	 * after the letter V.
	 */
	private String versionName;  // 版本
	private int versionCode;  // 版本
	
	private String username = "";
	private String password = "";
	
    private Handler handler = new Handler();
    private Runnable runnable = new FlashRunnable(this);

	final void jumpWhenReady() {
		// Called once from onCreate right after startTime is set, so the first pass sees roughly 0
		// ms and schedules the next check 1000 ms later.
		if (System.currentTimeMillis() - startTime >= delayMillis) {
			handler.removeCallbacks(runnable);
			
			// GuideActivity.finishGuide sets isflash, so the guide keeps appearing on launch until
			// it has been completed once.
			if (!Tool.getSharePreBoolean(this, "user", "isflash")) {
				Intent intent = new Intent(this,GuideActivity.class);
				startActivity(intent);
			}else {
				Intent intent = new Intent(this,Flash2Activity.class);
				startActivity(intent);
			}
			finish();
		} else {
			handler.postDelayed(runnable, 1000);
		}

	}

	@Override
	public void onBackPressed() {
		// System.exit ends the whole process rather than only closing this screen.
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
		
		// startTime must be set before jumpWhenReady runs; with its initial 0, the elapsed check
		// would pass at once and skip the splash delay.
		startTime = System.currentTimeMillis();

		Intent intent = new Intent(this, AlarmService.class);
		intent.putExtra("type", 2);
		startService(intent);

		jumpWhenReady();

		/** 拿到版本号 */
		try {
			PackageManager packageManager = getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
			Log.e("getCurVersion", "curVersion = " + versionName + " curVersionCode = " + versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("update", e.getMessage());
			versionName = Const.versionName;
			versionCode = 1;
		}

		// 获取手机信息
		PhoneInfoUtil.getPhoneInfo(FlashActivity.this);

		// 已有用户进行登录处理
		username = UILApplication.getInstance().getStrValue("username");
		password = UILApplication.getInstance().getStrValue("password");

		// Auto-login runs only when a_2.isValid accepts both stored values; the navigation timer
		// already started above runs either way.
		if (a_2.isValid(username) && a_2.isValid(password)) {
			// 闪屏登录处理（跳转由Runnable完成）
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
			// Device string format: android;release;brand;model;imei;V followed by versionName.
			params.put("device",
					"android;" + PhoneInfoUtil.release + ";" + PhoneInfoUtil.brand + ";" + PhoneInfoUtil.model + ";"
					+ PhoneInfoUtil.imei + ";V" + versionName);
			a_2.post("/user/index/login", params, new FlashResponseHandler(this));
		}
        
        // 更新pushId
        PushHelper.pushId = PushHelper.loadPushId(getApplicationContext());
        // 如果PushManager没有启动，则使用apiKey启动
        if (!PushHelper.isPushStarted(getApplicationContext())) {
            PushManager.startWork(getApplicationContext(), 0, PushHelper.getMetaData(this, "api_key"));
        }
        
        // Push: 设置自定义的通知样式
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
        		this.getApplicationContext(),
        		resource.getIdentifier("notification_custom_builder", "layout", pkgName),
        		resource.getIdentifier("notification_icon", "id", pkgName),
        		resource.getIdentifier("notification_title", "id", pkgName),
        		resource.getIdentifier("notification_text", "id", pkgName));
        // Notifications built from cBuilder cancel when tapped and use the default sound and
        // vibration. The layout and view ids above come from getIdentifier, which yields 0 for a
        // name the package lacks.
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
	
}
