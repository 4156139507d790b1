/*
 * Runs the app's launch flow in one Robolectric test. It starts Backend, resolves the LAUNCHER
 * activity from the package manager, then follows each activity the app starts until eight rounds
 * pass with nothing new. A guide ViewPager, when present, is paged to its end and touched to move
 * on. The final screen's class and texts are printed, its decor view is drawn into a PNG, and
 * Backend is stopped.
 */
package com.calvilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import server.Backend;

/**
 * The start command (README): starts the server stand-in, launches the manifest's LAUNCHER
 * activity, lets the app's own timers run through the start chain, then prints the screen reached
 * and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppDriver.server();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		Activity screen = start(new Intent(launch).setClassName(info.activityInfo.packageName, info.activityInfo.name));
		// Each round settles HTTP work and advances the main looper clock by one second so app
		// timers fire. Starting a new screen resets quiet to 0, so the loop ends only after eight
		// rounds with no new activity.
		for (int quiet = 0; quiet < 8; quiet++) {
			AppDriver.settle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			View pages = screen.findViewById(R.id.guidePages);
			if (pages instanceof ViewPager) {
				// A first run shows the guide: page to its end and touch it, as a user does.
				ViewPager pager = (ViewPager) pages;
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				shadowOf(Looper.getMainLooper()).idle();
				long now = SystemClock.uptimeMillis();
				for (int i = 0; i < pager.getChildCount(); i++) {
					// Only an ACTION_DOWN at (10, 10) is sent, to every child page of the pager.
					pager.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
				}
			}
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				screen = start(next);
				quiet = 0;
			}
		}
		AppDriver.settle();
		View root = screen.getWindow().getDecorView();
		System.out.println("Screen reached: " + screen.getClass().getName());
		System.out.println("Texts: " + AppDriver.texts(root));
		// Both sizes are at least 1 because createBitmap rejects zero, which a view that was never
		// laid out reports.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start-screen.png");
		Backend.stop();
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		// The class is loaded from the intent's component name, so only intents with an explicit
		// component can be started here.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		System.out.println("Started: " + type.getSimpleName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
