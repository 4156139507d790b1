/*
 * Tests the home screen's left menu for a logged-out user, a logged-in non-member and a VIP.
 * menu() builds FaXingQuanModelActivity, lets its requests settle, opens the sliding menu through
 * the title's left button and returns the menu fragment. tap() clicks a grid position, and next()
 * pops the class name of the last started activity, or null. Each test relies on setUp having
 * started Backend with no user.
 */
package com.calvilin.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.aimeise.AimeiseFirstActivity;
import com.calvilin.ui.chaoliuquan.BookShelfActivity;
import com.calvilin.ui.consume.activity.ConsumerListActivity;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.personalcenter.activity.VipActivity;
import com.calvilin.ui.service.ServiceMenuMain;
import com.calvilin.ui.taofaxing.activity.TaoFaXingActivity;
import com.calvilin.ui.waimaibao.activity.WaimaibaoActivity;
import com.calvilin.ui.xunfanji.XunfanjiActivity;
import com.calvilin.ui.yuyuek.activity.YuYKongActivity;
import com.calvilin.userCenter.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The home screen's left menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	private static FaXingQuanMenuFragment menu() {
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		AppDriver.settle();
		home.findViewById(R.id.common_title_left).performClick();
		return (FaXingQuanMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
	}

	private static void tap(FaXingQuanMenuFragment m, int position) {
		GridView grid = (GridView) m.getView().findViewById(R.id.gv_fxq_leftmenu);
		grid.performItemClick(null, position, position);
	}

	private static String next() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Returns null when nothing was started, which memberOpensEachModule uses to show that
		// position 7 opened no screen for a non-boss.
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void loggedOutMenuAsksForLogin() {
		FaXingQuanMenuFragment m = menu();
		assertTrue(m.slidingMenu.isMenuShowing());
		m.getView().findViewById(R.id.left_menu_btn_login).performClick();
		assertEquals(LoginActivity.class.getName(), next());
		// Position 1 while logged out shows a dialog whose OK button leads to LoginActivity.
		tap(m, 1);
		Dialog login = ShadowDialog.getLatestDialog();
		assertTrue(login.isShowing());
		login.findViewById(R.id.tv_ok).performClick();
		assertEquals(LoginActivity.class.getName(), next());
	}

	@Test
	public void nonMemberGetsTheUpgradePrompt() {
		AppDriver.login("stylist", false);
		FaXingQuanMenuFragment m = menu();
		m.getView().findViewById(R.id.left_menu_btn_login).performClick();
		Intent own = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PersonalCenterMainActivity.class.getName(), own.getComponent().getClassName());
		// The personal-centre screen receives the logged-in user's id under uid.
		assertEquals(Const.user.userid, own.getStringExtra("uid"));
		// Without membership, position 0 shows the upgrade_vip text instead of opening a module,
		// and OK leads to VipActivity.
		tap(m, 0);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertEquals(m.getString(R.string.upgrade_vip), ((android.widget.TextView) upgrade.findViewById(R.id.tv_content)).getText().toString());
		upgrade.findViewById(R.id.tv_ok).performClick();
		assertEquals(VipActivity.class.getName(), next());
	}

	@Test
	public void memberOpensEachModule() {
		AppDriver.login("stylist", true);
		FaXingQuanMenuFragment m = menu();
		// Grid positions 0 to 6 map to these screens in this order, so reordering the menu means
		// reordering this array.
		Class<?>[] screens = { XunfanjiActivity.class, CustomerListActivity.class, YuYKongActivity.class,
				AimeiseFirstActivity.class, ConsumerListActivity.class, BookShelfActivity.class, TaoFaXingActivity.class };
		for (int i = 0; i < screens.length; i++) {
			tap(m, i);
			assertEquals(screens[i].getName(), next());
		}
		// 外卖宝 and 服务值 are for a salon's boss
		tap(m, 7);
		assertEquals(null, next());
		assertEquals(m.getString(R.string.boss_login_invite), m.dialogMessage.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		// Marking stylist as a boss on Backend only takes effect after logging in again and
		// rebuilding the menu.
		Backend.setBoss("stylist", "1");
		AppDriver.login("stylist", true);
		m = menu();
		tap(m, 7);
		assertEquals(WaimaibaoActivity.class.getName(), next());
		tap(m, 8);
		assertEquals(ServiceMenuMain.class.getName(), next());
	}

	@Test
	public void homeAddAndSettingsEntries() {
		FaXingQuanMenuFragment m = menu();
		m.getView().findViewById(R.id.tv_left_menu_fxqform).performClick();
		assertEquals(FaXingQuanModelActivity.class.getName(), next());
		m.getView().findViewById(R.id.tv_left_menu_add).performClick();
		// The add entry starts VideoActivity, which is created here to check for its 视频区 text.
		VideoActivity video = AppDriver.follow(VideoActivity.class);
		assertTrue(AppDriver.texts(video.getWindow().getDecorView()).contains("视频区"));
		m.getView().findViewById(R.id.left_menu_behavior_header).performClick();
		// The settings panel appears in the menu's own container rather than as a new activity,
		// once its requests settle.
		AppDriver.settle();
		View settings = m.getView().findViewById(R.id.setting_fragment_container);
		assertEquals(View.VISIBLE, settings.getVisibility());
		assertTrue(AppDriver.texts(settings).contains("设置 | 个人资料"));
	}
}
