/*
 * Base screen with a left sliding menu. onCreate registers the activity in CloseMe, resets
 * Const.curpage and marks the "foreground" flag in the "screen" preferences as true. onStop clears
 * that flag and starts a static minute counter once the whole app has left the front. The next
 * onResume runs verify, which compares the counts kept by this class, BaseFrameActivity and
 * ScreenOFFReceiver and may start an automatic login. Dialog, toast and jump helpers are shared by
 * subclasses.
 */
package com.calvilin.lib.BaseFramework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.calvilin.R;
import com.calvilin.ui.activitys.FaXingQuanMenuFragment;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 带左侧菜单（FaXingQuanMenuFragment）的基础Activity。生命周期与BaseFrameActivity相同：CloseMe登记、
 * Const.curpage重置、前后台标识，以及在后台较久后回来时自动登录；后台计时与BaseFrameActivity共用
 * 同一个计数 BaseFrameActivity.timeScreenOff。
 */
public class BaseActivity extends SlidingFragmentActivity {
	/**
	 * This class's minute timer, started when the app goes to the background from one of these
	 * screens. Each tick adds one to the count BaseFrameActivity keeps.
	 */
	private static Timer timer;
	/**
	 * Timer ticks run on the timer's own thread. Posting to this main-looper handler makes every
	 * increment of the shared count happen on the main thread, the same thread verify reads it
	 * from.
	 */
	private static final Handler handlerScreenOff = new Handler(Looper.getMainLooper());

	public ProgressDialog dialog;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options = ImageOptionsHolder.displayOptions;

	/**
	 * Created while the activity is constructed on the main thread, so it posts back to that
	 * thread. It is handed to TitleBar.autoLogin.
	 */
	private Handler handlerAutoLogin = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Added before anything else and removed in onDestroy, so CloseMe holds the activity for
		// its whole life.
		CloseMe.add(this);
		Const.curpage = 1;
		super.onCreate(savedInstanceState);
		// Opening a screen counts as being in front, so a later verify does not treat it as a
		// return from the background.
		getSharedPreferences("screen", 0).edit().putBoolean("foreground", true).commit();

		// 左侧菜单
		setBehindContentView(R.layout.menu_frame);
		// The menu fragment gets this activity's SlidingMenu so it can act on the menu itself.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new FaXingQuanMenuFragment(getSlidingMenu())).commit();
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		// The 60 dp offset is converted to pixels. At density 3, 60 × 3 = 180 px of the content
		// stays visible while the menu is open.
		sm.setBehindOffset((int) (60 * getResources().getDisplayMetrics().density));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CloseMe.remove(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// verify runs on every resume but only acts when the saved flag says the app was in the
		// background.
		verify();
	}

	/** 切到别的应用时记下后台标识并开始计时 */
	@Override
	protected void onStop() {
		super.onStop();
		// onStop also runs when moving between this app's own screens. Only when no screen of the
		// app is in front does the flag drop and counting start.
		if (!BaseFrameActivity.isRunningForeground(this)) {
			LogUtil.e("base activity login ", "BaseActivity---------当前程序在后台运行，改变标识。----------");
			getSharedPreferences("screen", 0).edit().putBoolean("foreground", false).commit();
			startVerify();
		}
	}

	public BaseActivity getThis() {
		return this;
	}

	public void showDialog() {
		showDialog("请稍等正在加载数据");
	}

	/** 同一时间只保留一个等待框，可取消 */
	public void showDialog(String msg) {
		// The old dialog is dismissed before the field is replaced; otherwise it would stay on
		// screen with no reference left to close it.
		dismissDialog();
		dialog = ProgressDialog.show(getThis(), "请稍等", msg, true, true);
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void showToast(String str) {
		Toast.makeText(getThis(), str, Toast.LENGTH_SHORT).show();
	}

	public void jump(Class clazz) {
		startActivity(new Intent(getThis(), clazz));
	}

	public void jump(Class clazz, String str, Serializable obj) {
		Intent intent = new Intent(getThis(), clazz);
		intent.putExtra(str, obj);
		startActivity(intent);
	}

	/** 计数清零，每分钟加一，第一次立即加 */
	private static void startVerify() {
		// The count is reset even when the timer already runs, so it always measures from the
		// latest stop. With delay 0 and period 60000 the ticks fall at 0, 1, …, 9 minutes, so nine
		// full minutes away gives a count of 10.
		BaseFrameActivity.timeScreenOff = 0;
		// Only one timer exists at a time. A second onStop while it runs only resets the count.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					handlerScreenOff.post(new Runnable() {
						public void run() {
							BaseFrameActivity.timeScreenOff++;
						}
					});
				}
			}, 0L, 60000L);
		}
	}

	/** 停止本类和BaseFrameActivity的计时，并清零计数 */
	private static void stopVerify() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot be scheduled again, so the field is cleared and startVerify
			// builds a new one.
			timer = null;
		}
		// Stops and clears the BaseFrameActivity side as well, so both background counters start
		// fresh next time.
		BaseFrameActivity.stopVerify();
	}

	/**
	 * Same rule as BaseFrameActivity.verify: coming back from the background after 10 or more
	 * minutes (either counter) logs in again.
	 */
	private void verify() {
		SharedPreferences sharedPreferences = getSharedPreferences("screen", 0);
		// Acts only on the first resume after the flag was cleared. Setting it back to true right
		// away makes later resumes skip the check until the next onStop or screen-off.
		if (BaseFrameActivity.isRunningForeground(this) && !sharedPreferences.getBoolean("foreground", false)) {
			sharedPreferences.edit().putBoolean("foreground", true).commit();
			// Either counter reaching 10 starts the login. For example, a screen off for 12
			// minutes gives ScreenOFFReceiver ticks at 0 to 12, a count of 13.
			if (ScreenOFFReceiver.timeScreenOff < 10 && BaseFrameActivity.timeScreenOff < 10) {
				LogUtil.e("base activity login ", "--------------休眠时间太短----------timeScreenOff = " + BaseFrameActivity.timeScreenOff);
			} else {
				TitleBar.autoLogin(getThis(), handlerAutoLogin);
				// ScreenOFFReceiver's counter is stopped and zeroed here only after a login has
				// been started.
				ScreenOFFReceiver.stopVerify();
			}
			// Runs on both branches, so this class's timer is cancelled on every return to the
			// front.
			stopVerify();
		}
	}
}
