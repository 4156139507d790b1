/*
 * Drives the app in Robolectric tests through its real screens and HTTP client. server() must run
 * first in each test, because it starts and resets Backend and clears static state that login and
 * post depend on. await and settle pump the main looper while real time passes for HTTP answers.
 * follow creates the last started activity, and texts reads a screen's visible text.
 */
package com.calvilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.userCenter.LoginActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.Backend;

/** Drives the app under Robolectric against the server stand-in, as a user would. */
public final class AppDriver {
	private AppDriver() {
	}

	/** Starts (or resets) the stand-in on the port of the app's own base URL setting. */
	public static Backend server() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The port comes from the app's own base_url, so its requests reach Backend unchanged. A
		// URL with no explicit port gives -1 from Uri.getPort.
		Backend b = Backend.start(Uri.parse(app.getString(R.string.base_url)).getPort());
		Backend.reset();
		// Screens share static state; each test starts without what an earlier one left behind.
		Const.user = null;
		Const.listAll.clear();
		Const.listAllTFX.clear();
		VoiceUtil.isPlaying = false;
		// The app checks that its own task is on top (BaseFrameActivity.verify).
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, "com.calvilin.Top");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		return b;
	}

	/**
	 * Registers an account on the stand-in through the app's client and logs it in through
	 * LoginActivity, as a user does; vip makes it a member first (a test's own call).
	 */
	public static void login(String name, boolean vip) {
		post("/user/index/reg", "username", name, "pwd", "pass1234", "device", "android");
		if (vip) {
			Backend.setVip(name, true);
		}
		Const.user = null;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(name);
		((EditText) login.findViewById(R.id.login_pwd)).setText("pass1234");
		login.findViewById(R.id.login_login).performClick();
		// Login completes asynchronously over HTTP, so the test waits up to 5 seconds for
		// Const.user to be set.
		if (!await(() -> Const.user != null, 5000)) {
			throw new AssertionError("login failed");
		}
		// Clears the activity that login started, so a later follow or next-started check sees
		// only what the test itself triggers.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** Posts the key/value pairs through the app's own client, in its session; returns the answer body. */
	public static String post(String path, String... kv) {
		RequestParams params = new RequestParams();
		for (int i = 0; i < kv.length; i += 2) {
			params.put(kv[i], kv[i + 1]);
		}
		// A one-element array lets the anonymous callbacks write the body back. A failure becomes
		// "failed <status>", so the wait below ends either way.
		final String[] body = { null };
		a_2.post(path, params, new AsyncHttpResponseHandler() {
			public void onSuccess(int status, String content) {
				body[0] = content;
			}

			public void onFailure(int status, Header[] headers, String content, Throwable error) {
				body[0] = "failed " + status;
			}
		});
		await(() -> body[0] != null, 5000);
		return body[0];
	}

	/** Runs the main looper, letting real time pass for HTTP answers, until the condition holds. */
	public static boolean await(BooleanSupplier done, long millis) {
		long end = System.nanoTime() + millis * 1000000L;
		while (true) {
			// The looper is idled before each check so that posted callbacks, such as HTTP
			// answers, run on this thread. Sleeping 20 ms between checks gives background threads
			// time to progress.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.nanoTime() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** Lets background work (HTTP calls) finish and their answers arrive. */
	public static void settle() {
		// The condition never holds, so this always pumps the looper for the full 600 ms.
		await(() -> false, 600);
	}

	/** Creates and shows the activity the app started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Class<T> expected) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed only once.
		if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
		}
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/** The visible texts of a screen, in layout order. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString().trim();
	}

	private static void collect(View v, StringBuilder sb) {
		// Invisible views and everything inside them are skipped. Each non-empty TextView adds its
		// text followed by " | ", and texts trims the trailing space.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append(" | ");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
