/*
 * Shows the second splash screen. It first shows a previously cached ad image, or the built-in
 * welcome drawable, and then posts the screen's resolution bucket to the welcome endpoint.
 * Flash2ResponseHandler passes the reply to handleWelcomeData, which saves the returned ad path
 * and link in the login preferences and loads the new ad into adImage. A Handler re-runs
 * jumpWhenReady through Flash2Runnable every second and opens FaXingQuanModelActivity once three
 * seconds have passed since onCreate.
 */
package com.calvilin.userCenter.flash;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.userCenter.bean.ImgUrl;
import com.calvilin.userCenter.bean.ImgUrlInfo;

/**
 * 第2个启动页：
 * 显示闪屏广告图片，并按屏幕分辨率请求广告图地址，3秒后跳转到主界面。
 */
public class Flash2Activity extends BaseFrameActivity {

	/**
	 * Minimum time in milliseconds that the splash stays up, compared with the time elapsed since
	 * startTime.
	 */
	private int delayMillis = 3000;		// 过多长时间
	/**
	 * Set at the end of onCreate; while it is still 0, any jumpWhenReady call would pass the time
	 * check at once.
	 */
	private long startTime = 0;			// 启动时间
	private ImageView adImage;			// 广告图
	private ImageView fallbackImage;	// 兜底图
	private UILApplication app = null;

	private String username = "";
	private String password = "";

	private Handler handler = new Handler();
	private Runnable skipRunnable = new Flash2Runnable(this);

	/**
	 * 跳转至 下一个界面
	 */
	final void jumpWhenReady() {
		// The first call, from onCreate, sees about 0 ms elapsed and posts the runnable for 1000
		// ms. The checks near 1000 and 2000 ms post it again, and the check near 3000 ms jumps.
		if (System.currentTimeMillis() - startTime >= delayMillis) {
			// 停止定时器
			handler.removeCallbacks(skipRunnable);
			
			// Both branches start FaXingQuanModelActivity with REORDER_TO_FRONT and finish this
			// screen, so the stored credentials do not change where the user lands.
			if (a_2.isValid(username)
					&& a_2.isValid(password)) {
				// 有用户名、密码时进入主页
				Intent intent = new Intent(Flash2Activity.this,
						FaXingQuanModelActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			} else {
				// 无用户名密码时同样进入主页
				Intent intent = new Intent(Flash2Activity.this,
						FaXingQuanModelActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			}
			
		} else {
			// 还不到时间，继续启动延迟器
			handler.postDelayed(skipRunnable, 1000);
		}
	}

	/**
	 * 请求广告图地址
	 * @param strFenbianlv 分辨率(720x1280,1080x1920,1536x2048)
	 */
	private void requestWelcome(String strFenbianlv) {
		RequestParams params = new RequestParams();
		params.put("fenbianlv", strFenbianlv);
		Log.e("Flash2Activity", "params############" + params);

		a_2.post("/user/index/welcome", params, new Flash2ResponseHandler(this));
	}

	/** 处理 请求广告图url 返回数据  */
	protected final void handleWelcomeData(String response) {
		ImgUrlInfo imgUrlInfo = JSON.parseObject(response, ImgUrlInfo.class);		// 广告图json解析
		// Data is itself a JSON string, so the length > 2 check skips an empty object such as
		// "{}", whose length is exactly 2.
		if (imgUrlInfo.getStatus() == 0 && imgUrlInfo.getData().length() > 2) {
			ImgUrl data = JSON.parseObject(imgUrlInfo.getData(), ImgUrl.class);
			// 存储广告图url、target
			Tool.putSharePre(getApplicationContext(), "login", "url", data.getAdpicture());
			Tool.putSharePre(getApplicationContext(), "login", "target", data.getTarget());
			// The same target is written under two keys; in Flash3Activity, JumpClickListener
			// reads jump_url.
			Tool.putSharePre(getApplicationContext(), "login", "jump_url", data.getTarget());	// 广告图的跳转链接

			// 请求图片并显示
			if (data.getAdpicture().length() > 1) {
				if (app != null && app.imageLoader != null) {
					app.imageLoader.displayImage(
							Const.BASE_URL
							+ "/"
							+ Tool.getSharePreStr(this, "login", "url"),
							adImage, ImageOptionsHolder.options
						);
				}
				LogUtil.e("9999999", "application = " + app + " imageLoader = " + app.imageLoader);
				LogUtil.e("9999999", " imageLoader = " + app.imageLoader);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// System.exit ends the whole process instead of returning to an earlier screen.
		System.exit(0);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.flash2layout);

		username = UILApplication.getInstance().getStrValue("username");
		password = UILApplication.getInstance().getStrValue("password");
		app = (UILApplication) getApplication();
		adImage = (ImageView) findViewById(R.id.adImage);
		// fallbackImage shows the ad path cached by an earlier welcome response. The image fetched
		// during this launch goes into adImage instead, so a new ad reaches fallbackImage only on
		// the next launch.
		fallbackImage = (ImageView) findViewById(R.id.fallbackImage);

		// 设置兜底图片 及 广告图
		if (Tool.getSharePreStr(this, "login", "url").length() > 1) {
			// 打印 广告图
			LogUtil.e("广告 url ", Tool.getSharePreStr(this, "login", "url"));
			// 显示出广告图
			app.imageLoader.displayImage(
					Const.BASE_URL
					+ "/"
					+ Tool.getSharePreStr(this, "login", "url"),
					fallbackImage, ImageOptionsHolder.options
				);
		} else {
			// 否则使用原来默认的兜底图
			fallbackImage.setBackgroundResource(R.drawable.welcome);
		}

		// 适配屏幕分辨率，并请求广告图Url
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int i = displayMetrics.widthPixels;
		int j = displayMetrics.heightPixels;

		// Width picks the bucket: 720 px gives 720x1280, 1080 px (801 to 1200) gives 1080x1920,
		// and 1440 px (above 1200) gives 1536x2048.
		if (i >= 801) {
			if (i < 1201)
				requestWelcome("1080x1920");
			else if (i > 1200) {
				requestWelcome("1536x2048");
			} else {
				requestWelcome("720x1280");
			}
		} else {
			requestWelcome("720x1280");
		}

		// 初始化startTime
		startTime = System.currentTimeMillis();
		// 开启Runnable，直至3秒后才进入下一页
		jumpWhenReady();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
