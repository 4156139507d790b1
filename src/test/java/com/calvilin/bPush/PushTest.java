/*
 * Checks that notification clicks from the push service open the right screens. click() broadcasts
 * a notification-click intent whose custom content is JSON naming the action, then idles the main
 * looper so the receiver runs. AppDriver.follow then checks which activity was started. setUp
 * starts Backend and logs in stylist1 as a VIP, so the tests start from a logged-in member.
 */
package com.calvilin.bPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calvilin.AppDriver;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.chaoliuquan.BookShelfActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.yuyuek.activity.YuYKongActivity;
import com.calvilin.userCenter.flash.FlashActivity;
import com.calvilin.userCenter.flash.RemindFlashActivity;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications, delivered as the push service's broadcast, open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
		AppDriver.login("stylist1", true);
	}

	/** The user taps a push notification whose custom content names the action. */
	private static void click(String action) {
		Intent push = new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_CLICK);
		push.putExtra("notification_title", "发型圈");
		push.putExtra("notification_content", "您有新的消息");
		push.putExtra("extra_extra_custom_content", "{\"action\":\"" + action + "\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void notificationOpensItsScreen() {
		click("eBook");
		AppDriver.follow(BookShelfActivity.class);
		// yuyuekong opens YuYKongActivity with birthdayremind set to true, and sugesstion opens
		// the home feed with sugesstion set to true.
		click("yuyuekong");
		assertTrue(AppDriver.follow(YuYKongActivity.class).getIntent().getBooleanExtra("birthdayremind", false));
		click("sugesstion");
		assertTrue(AppDriver.follow(FaXingQuanModelActivity.class).getIntent().getBooleanExtra("sugesstion", false));
	}

	@Test
	public void loggedOutClickLogsInThenRoutes() {
		// Clearing Const.user makes the app look logged out, while the password saved by setUp's
		// login lets RemindFlashActivity sign in again on its own.
		Const.user = null;
		click("yuyuekong");
		RemindFlashActivity remind = AppDriver.follow(RemindFlashActivity.class);
		assertEquals("yuyuekong", remind.getIntent().getStringExtra("type"));
		assertTrue(AppDriver.await(() -> Const.user != null && remind.isFinishing(), 5000));
		assertEquals("stylist1", Const.user.getUsername());
		assertTrue(AppDriver.follow(YuYKongActivity.class).getIntent().getBooleanExtra("birthdayremind", false));

		Const.user = null;
		click("sugesstion");
		// For sugesstion, the automatic login leads to FlashActivity rather than straight to the
		// home feed.
		AppDriver.follow(RemindFlashActivity.class);
		assertTrue(AppDriver.await(() -> Const.user != null, 5000));
		assertNotNull(AppDriver.follow(FlashActivity.class));

		// with no saved login it goes straight to the home feed
		Const.user = null;
		UILApplication.getInstance().delValue("password");
		// Here eBook ends on the home feed, not on BookShelfActivity as it does when logged in.
		click("eBook");
		AppDriver.follow(RemindFlashActivity.class);
		AppDriver.follow(FaXingQuanModelActivity.class);
	}
}
