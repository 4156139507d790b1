/*
 * Base activity that handles lifecycle bookkeeping, progress dialogs, toasts, navigation and a
 * double-press exit for its subclasses. onCreate registers the activity with CloseMe and sets the
 * shared "screen" preference "foreground" to true. onStop clears that flag and starts a static
 * one-minute Timer, but only once the whole process has left the foreground. The timer posts to
 * handlerScreenOff, which raises the static timeScreenOff count. On the next onResume, verify()
 * sees the cleared flag and sets it back. It then either just stops the timer or, when either its
 * own count or ScreenOFFReceiver.timeScreenOff has reached 10, calls TitleBar.autoLogin and stops
 * both counters.
 */
package com.calvilin.lib.BaseFramework;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.calvilin.userCenter.TitleBar;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 基础Activity
 */
public class BaseFrameActivity extends FragmentActivity {
	/**
	 * The timer state is static, so it outlives the activity that started it and is shared by all
	 * subclasses. isRunning stops the same TimerTask from being scheduled twice, which Timer
	 * rejects with IllegalStateException.
	 */
	private static  TimerTask timerTask;
	private static  Timer timer;
	private static boolean isRunning=false;
	/**
	 * Counts one-minute ticks since the app went to the background; startVerify and stopVerify
	 * both reset it to 0.
	 */
	static int timeScreenOff = 0;
	public ProgressDialog dialog;

	public View.OnClickListener finishlistener = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		CloseMe.add(this);   
		Const.curpage=1;
		super.onCreate(savedInstanceState);
		// The flag is true before the first onResume, so verify() does not treat a freshly created
		// activity as a return from the background.
		getSharedPreferences("screen",0).edit().putBoolean("foreground",true).commit();
	}

	protected void onDestroy() {
		super.onDestroy();
		CloseMe.remove(this);

	}

	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		verify();
	}

	/**
	 * The flag is cleared and the counter started only when this app's process has left the
	 * foreground.
	 * Moving between this app's own activities leaves both untouched.
	 */
	protected void onStop() {

		super.onStop();

		LogUtil.e("base activity login ", "BaseFragmentActivity---------onStop----------");
		if (isRunningForeground(this)) {
			// 当前应用程序在前台执行
			LogUtil.e("base activity login ", "BaseFragmentActivity-----onStop  getPackageName = " + getPackageName());
		} else {
			// 当前程序在后台运行
			LogUtil.e("base activity login ", "BaseFragmentActivity---------包名不一致，当前程序在后台运行，改变标识。----------");
			getSharedPreferences("screen",0).edit().putBoolean("foreground",false).commit();
			LogUtil.e("base activity login ", "BaseFragmentActivity-----onStop  getPackageName = " + getPackageName());
			// Each trip to the background resets the count to 0; if the timer is already running
			// it is not scheduled again, so the existing schedule keeps going.
			startVerify();
		}
	}
	public BaseFrameActivity getThis() {
		return this;
	}

	public void showDialog() {
		showDialog("请稍等","请稍等正在加载数据",null);
	}

	public void showDialog(String msg) {
		showDialog("请稍等",msg,null);
	}

	public void showDialog(String title,String msg) {
		showDialog("请稍等",title,msg);
	}

	/**
	 * Any dialog held in the field is dismissed first, so the field only ever refers to the newest
	 * one; the dialog is indeterminate and can be cancelled with the back key.
	 */
	public void showDialog(String title,String msg,String cance) {
		dismissDialog();
		dialog = ProgressDialog.show(getThis(), title, msg,
				true, true);
		if(cance!=null)
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				public void onCancel(DialogInterface dialog) {
				}
			});
		dialog.show();
	}
	public void showDialog(String title,String msg,String cance,boolean isDissMiss) {
		dismissDialog();
		dialog = ProgressDialog.show(getThis(), title, msg,
				true, true);
		// Outside touches are only turned off when isDissMiss is false; with true the dialog keeps
		// whatever outside-touch behaviour ProgressDialog.show gave it.
		if(isDissMiss==false){
		dialog.setCanceledOnTouchOutside(isDissMiss);
        dialog.setCancelable(true);}
		if(cance!=null)
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				public void onCancel(DialogInterface dialog) {
				}
			});
		dialog.show();
	}
	public void showDialog(String msg,boolean isDissMiss) {
		showDialog("请稍等",msg,null,isDissMiss);
	}
	public void dismissDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	public void dismissDialog(ProgressDialog mDialog) {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	public void showToast(String str) {
		Toast.makeText(getThis(), str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns the trimmed text of any TextView, which includes EditText as a subclass, and an
	 * empty string for every other view.
	 */
	public String getText(View view) {
		String r = "";
		if (view instanceof TextView) {
			r = ((TextView) view).getText().toString().trim();
		} else if (view instanceof EditText) {
			r = ((EditText) view).getText().toString().trim();
		}
		return r;
	}

	/**
	 * True only for a non-null string that is neither empty nor the literal "null": "abc" gives
	 * true, while "" and "null" give false.
	 */
	public boolean isNull(String text) {
		return text != null
				&& (!"".equals(text) && !"null".equals(text)) ? true : false;
	}

	/**
	 * commit() schedules the replacement rather than running it at once; it throws if called after
	 * the activity state has been saved.
	 */
	public void replaceFragment(int layout, Fragment frag) {
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(layout, frag);
		tx.commit();
	}

	public void jump(Class clazz) {
		Intent intent = new Intent(getThis(), clazz);
		getThis().startActivity(intent);
	}

	public void jump(Class clazz,String str, Serializable obj) {
		Intent intent = new Intent(getThis(), clazz);
		intent.putExtra(str, obj);
		getThis().startActivity(intent);
	}
	public void jumpBefore(Class clazz) {
		Intent intent = new Intent(getThis(), clazz);
		// REORDER_TO_FRONT brings an existing instance of the target in this task to the front
		// instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		getThis().startActivity(intent);
	}
	
	private long time1 = 0;
	/**
	 * The first press always toasts, because time1 starts at 0. A second press within 3000 ms
	 * finishes every tracked activity: with presses at 10000 and 12500 ms the app closes, while at
	 * 10000 and 13500 ms it only toasts again.
	 */
	public void doback() {
		long time2 = System.currentTimeMillis();
		if (time2 - time1 > 3000) {
			time1 = time2;
			showToast("再按一次退出程序");
		} else {
			CloseMe.close();
		}
	}

	private Handler handlerAutoLogin = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {

			}
			super.handleMessage(msg);
		}

	};


	/**
	 * The task runs with no delay and then every 60000 ms, so timeScreenOff becomes 1 at once and
	 * reaches 10 after nine minutes.
	 */
	public void startVerify(){
		timeScreenOff=0;
		if(timer==null){
			timer= new Timer();
		}
		if(timerTask==null){
			timerTask = new TimerTask() {
				public void run() {
					handlerScreenOff.sendEmptyMessage(0);
				}
			};
		}
		if(!isRunning){
			timer.schedule(timerTask,(long)0, (long)60000);
			isRunning = true;
		}
	}

	/**
	 * Both the timer and the task are cancelled and dropped, because a cancelled Timer or
	 * TimerTask cannot be scheduled again; the next startVerify builds fresh ones.
	 */
	public static void stopVerify(){
		if(timer!=null) {
			timer.cancel();
			timer = null;
		}
		if(timerTask!=null){
			timerTask.cancel();
			timerTask = null;
		}
		timeScreenOff=0;
		isRunning =false;
	}

	/**
	 * The TimerTask runs on the Timer's own thread and posts here, so the counter changes on the
	 * thread that created this handler.
	 */
	Handler  handlerScreenOff = new Handler() {
		public void handleMessage(Message msg) {
			LogUtil.e("handlerScreenOff","------------------------timeScreenOff ="+ BaseFrameActivity.timeScreenOff);
			switch (msg.what) {
				case 0:
					timeScreenOff++;
					break;
				default:
			}
		}
	};


	/**
	 * 判断当前应用程序是否在前台运行
	 * @param context 上下文对象
	 * @return 本应用进程在前台时返回true
	 */
	public static boolean isRunningForeground (Context context){
		// getMyMemoryState reports the importance of this app's whole process, so the answer
		// covers all of its activities, not only the caller.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	}

	public void verify() {

		boolean isTopRunning = isRunningForeground(getApplicationContext());

		SharedPreferences sharedPreferences =getSharedPreferences("screen",0);
		boolean forground= sharedPreferences.getBoolean("foreground",false);

		if(isTopRunning){

			LogUtil.e("base activity login ", "-----判断检测界面是否已经运行----isTopRunning = "+isTopRunning+" forground =  "+forground);

			// A false flag while in the foreground means onStop saw the process leave; setting the
			// flag back at once keeps later resumes from repeating the check.
			if(forground==false){

				LogUtil.e("base activity login ", "--------------请求网络----------forground = "+forground+" timeScreenOff ="+timeScreenOff);

				sharedPreferences.edit().putBoolean("foreground",true).commit();

				// Auto-login is skipped only when both counters are below 10; for example, a
				// timeScreenOff of 12 with the other counter at 3 still calls TitleBar.autoLogin.
				if(ScreenOFFReceiver.timeScreenOff<10&&timeScreenOff<10){
					LogUtil.e("base activity login ", "--------------休眠时间太短----------timeScreenOff = "+timeScreenOff);
					stopVerify();
				}else{
					TitleBar.autoLogin(getThis(), handlerAutoLogin);
					ScreenOFFReceiver.stopVerify();
					stopVerify();
				}
			}
		}

	}

}
