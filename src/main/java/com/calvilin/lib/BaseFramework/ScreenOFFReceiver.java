/*
 * Counts minutes since the screen last went off. onReceive clears the "foreground" flag in the
 * "screen" preferences and starts a Timer whose task sends message 0 each minute to a main-looper
 * handler, which increments timeScreenOff. BaseActivity.verify reads the package-visible count.
 * stopVerify cancels the timer and task and resets all static state, so the next screen-off starts
 * fresh.
 */
package com.calvilin.lib.BaseFramework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 锁屏广播：屏幕关闭后每分钟计数一次。BaseFrameActivity.verify()在回到前台时比较计数，
 * 达到10则自动登录。屏幕关闭广播只发给代码中注册的接收者。
 */
public class ScreenOFFReceiver extends BroadcastReceiver {
	private static TimerTask timerTask;
	private static Timer timer;
	private static boolean isRunning = false;
	/**
	 * 屏幕关闭后的计数（分钟），第一次计数在关闭时立即发生
	 */
	static int timeScreenOff = 0;

	/**
	 * 计数在主线程进行，与BaseFrameActivity的计时相同
	 */
	private static Handler handlerScreenOff = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			LogUtil.e("handlerScreenOff", "------------------------ScreenOFFReceiver.timeScreenOff =" + timeScreenOff);
			switch (msg.what) {
				case 0:
					// Only message 0 counts; any other message is only logged.
					timeScreenOff++;
					break;
				default:
			}
		}
	};

	/**
	 * 屏幕关闭时与切到后台一样把"foreground"标为false，回到前台时由verify()判断是否需要登录
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored; the filter registered in UILApplication carries only
		// SCREEN_OFF.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			LogUtil.e("ScreenOFFReceiver", "-----------屏幕关闭，开始计时-----------");
			context.getSharedPreferences("screen", 0).edit().putBoolean("foreground", false).commit();
			startVerify();
		}
	}

	/**
	 * 计数清零并每60000毫秒计数一次。已取消的Timer不能再用，所以stopVerify置空后在这里重建
	 */
	private static void startVerify() {
		// Reset on every screen-off, even while already counting, so the count measures from the
		// latest one.
		timeScreenOff = 0;
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				public void run() {
					handlerScreenOff.sendEmptyMessage(0);
				}
			};
		}
		// isRunning stops a second screen-off from scheduling the same TimerTask again, which
		// Timer rejects with an IllegalStateException.
		if (!isRunning) {
			timer.schedule(timerTask, (long) 0, (long) 60000);
			isRunning = true;
		}
	}

	public static void stopVerify() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		timeScreenOff = 0;
		isRunning = false;
	}
}
