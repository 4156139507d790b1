/*
 * Walks the app's start sequence under Robolectric. On a fresh install FlashActivity leads to
 * GuideActivity, whose last page records isflash in the "user" preferences and moves on to
 * Flash2Activity, which loads a welcome picture and then opens FaXingQuanModelActivity. When
 * isflash is already set, FlashActivity goes straight to Flash2Activity. Between steps wait3s
 * advances both the main looper and real time, and AppDriver.follow picks up the activity each
 * step started.
 */
package com.calvilin.userCenter.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start chain: splash, the guide on a first run, the welcome picture, then the home feed. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

	/** The splash timers compare wall-clock time, so real time passes along with the looper's. */
	private static void wait3s() throws InterruptedException {
		// 35 rounds of 500 ms looper time and 100 ms sleep give 17,500 ms of looper time and about
		// 3,500 ms of real time, which covers a three-second splash on both clocks.
		for (int i = 0; i < 35; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(100);
		}
	}

	@Test
	public void firstStartGoesThroughTheGuideAndTheWelcomePictureToTheFeed() throws Exception {
		AppDriver.server();
		Robolectric.buildActivity(FlashActivity.class).setup();
		wait3s();
		GuideActivity guide = AppDriver.follow(GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
		// The guide must have exactly three pages.
		assertEquals(3, pager.getAdapter().getCount());
		// Jumps to the last page, index 2; the idle that follows lets the pager finish the change
		// before the touch.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		long now = SystemClock.uptimeMillis();
		// A single synthetic ACTION_DOWN at (10, 10) on the last page's view is what leads on from
		// the guide; no up event is sent.
		guide.pageViews.get(2).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Leaving the guide must have stored isflash as true under "user", which is what lets
		// later starts skip it.
		assertTrue(Tool.getSharePreBoolean(guide, "user", "isflash"));

		Flash2Activity welcome = AppDriver.follow(Flash2Activity.class);
		ImageView ad = (ImageView) welcome.findViewById(R.id.adImage);
		// Waits up to 8000 ms for the welcome picture to load into adImage.
		assertTrue(AppDriver.await(() -> ad.getDrawable() != null, 8000));
		// The picture's url is kept under "login" and must start with upload/welcome/.
		assertTrue(Tool.getSharePreStr(welcome, "login", "url").startsWith("upload/welcome/"));
		wait3s();
		AppDriver.follow(FaXingQuanModelActivity.class);
	}

	@Test
	public void laterStartsSkipTheGuide() throws Exception {
		AppDriver.server();
		// Setting isflash before the splash starts marks the guide as already seen.
		Tool.putSharePre(org.robolectric.RuntimeEnvironment.getApplication(), "user", "isflash", true);
		Robolectric.buildActivity(FlashActivity.class).setup();
		wait3s();
		AppDriver.follow(Flash2Activity.class);
	}
}
