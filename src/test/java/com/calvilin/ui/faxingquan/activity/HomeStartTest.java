package com.calvilin.ui.faxingquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calvilin.AppDriver;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.FeedData;
import com.calvilin.ui.setting.UpDateAPKDialogActivity;
import com.calvilin.userCenter.flash.Flash2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.Backend;

/** The end of the start chain: the welcome picture hands over to the home feed, which checks the version. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
		Const.listAll.clear();
	}

	@Test
	public void welcomeScreenOpensTheHomeFeed() {
		AppDriver.login("poster", false);
		FeedData.posts(2);
		Const.user = null;
		Robolectric.buildActivity(Flash2Activity.class).setup();
		assertTrue(AppDriver.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
		}, 8000));
		FaXingQuanModelActivity home = AppDriver.follow(FaXingQuanModelActivity.class);
		assertTrue(AppDriver.await(() -> home.fxqList.size() == 2, 5000));
		AppDriver.settle();
		assertTrue(AppDriver.texts(home.getWindow().getDecorView()).startsWith("菜单 | 上传 | 全部风格"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void onlyAHigherVersionOffersTheUpdate() {
		Backend.publishVersion("stylist", "android", 1, "3.1.0", "当前版本");
		Robolectric.buildActivity(FaXingQuanModelActivity.class).setup();
		AppDriver.settle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		Backend.publishVersion("stylist", "android", 2, "3.2.0", "修复问题");
		Robolectric.buildActivity(FaXingQuanModelActivity.class).setup();
		AppDriver.settle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(UpDateAPKDialogActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("修复问题", next.getStringExtra("remark"));
	}
}
