/*
 * Robolectric tests of BOSS binding, opened from the settings panel through
 * SettingsPanelTest.openPanel. openBoss clicks the boss row and returns the fragment's view only
 * when the panel switched to FragmentBoss, and null otherwise. state packs the label, the switch's
 * selected flag and the bind code row's visibility into one string such as 未绑定/false/false, so
 * each step checks all three at once.
 */
package com.calvilin.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.setting.fragment.FragmentBoss;
import com.calvilin.ui.setting.fragment.SystemSettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** BOSS binding (FragmentBoss), reached from the settings panel. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	private static View openBoss(SystemSettingFragment panel) {
		panel.rootView.findViewById(R.id.boss_text).performClick();
		AppDriver.settle();
		View page = panel.currentFragment instanceof FragmentBoss ? panel.currentFragment.getView() : null;
		if (page != null) {
			// The wait for the label to fill is not asserted; state reads whatever has arrived by
			// then.
			AppDriver.await(() -> ((TextView) page.findViewById(R.id.tv_unbind_value)).length() > 0, 5000);
		}
		return page;
	}

	private static String state(View page) {
		return ((TextView) page.findViewById(R.id.tv_unbind_value)).getText() + "/"
				+ page.findViewById(R.id.btn_boss_open).isSelected() + "/" + (page.findViewById(R.id.rl_bind_code).getVisibility() == View.VISIBLE);
	}

	@Test
	public void bindingStateAndSwitch() {
		AppDriver.login("stylist1", true);
		SystemSettingFragment panel = SettingsPanelTest.openPanel();
		View page = openBoss(panel);
		assertEquals("未绑定/false/false", state(page));

		// Turning the switch on shows a six-digit bind code, while the label stays unbound.
		page.findViewById(R.id.btn_boss_open).performClick();
		assertTrue(AppDriver.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("未绑定/true/true", state(page));
		String code = ((TextView) page.findViewById(R.id.tv_bind_code)).getText().toString();
		assertTrue(code.matches("\\d{6}"));

		// Once the backend binds the account, reopening shows 已绑定 with the same code as before.
		Backend.setBoss("stylist1", "1");
		page = openBoss(panel);
		assertEquals("已绑定/true/true", state(page));
		assertEquals(code, ((TextView) page.findViewById(R.id.tv_bind_code)).getText().toString());

		// Turning off needs confirmation in a popup. After that, state returns to unbound and the
		// server's bossid becomes 0.
		page.findViewById(R.id.btn_boss_open).performClick();
		SettingsPanelTest.popup(R.id.tv_ok);
		// closed copies page because page was reassigned, and a lambda needs an effectively final
		// variable.
		View closed = page;
		assertTrue(AppDriver.await(() -> state(closed).equals("未绑定/false/false"), 5000));
		assertEquals("0", Backend.account("stylist1").get("bossid"));
	}

	@Test
	public void membersAndLoggedInOnly() {
		// Logged out, the boss row opens nothing and asks for a login. Logged in without
		// membership, the boss row opens nothing either, and neither does the password row, so
		// currentFragment stays null.
		SystemSettingFragment panel = SettingsPanelTest.openPanel();
		assertNull(openBoss(panel));
		assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());

		AppDriver.login("stylist1", false);
		panel = SettingsPanelTest.openPanel();
		assertNull(openBoss(panel));
		assertEquals("您还不是会员,暂时无法使用BOSS管理功能", ShadowToast.getTextOfLatestToast());
		panel.rootView.findViewById(R.id.textPassword).performClick();
		assertNull(panel.currentFragment);
	}
}
