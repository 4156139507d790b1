/*
 * Robolectric tests of the function password. setUp logs in, builds ServiceMenuMain, opens the
 * settings panel and its password page, and keeps host and panel for the tests. pad opens
 * CheckPwdActivity from a row, type presses digit keys and returns the pad's prompt, and back
 * resumes the host as on leaving the pad. One test sets, changes and turns off the PIN. The other
 * locks three menu items and checks that each asks for the PIN before its screen opens.
 */
package com.calvilin.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.ui.consume.activity.ConsumerListActivity;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.service.ServiceMenuMain;
import com.calvilin.ui.setting.activity.CheckPwdActivity;
import com.calvilin.ui.setting.fragment.FragmentPassword;
import com.calvilin.ui.setting.fragment.SystemSettingFragment;
import com.calvilin.ui.waimaibao.activity.WaimaibaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The function password (FragmentPassword and CheckPwdActivity) and the module locks it guards. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
	/**
	 * KEYS is indexed by digit, so KEYS[c - '0'] maps a character such as '7' to digitKey7.
	 */
	private static final int[] KEYS = { R.id.digitKey0, R.id.digitKey1, R.id.digitKey2, R.id.digitKey3, R.id.digitKey4,
			R.id.digitKey5, R.id.digitKey6, R.id.digitKey7, R.id.digitKey8, R.id.digitKey9 };

	/**
	 * The controller is kept, not only the activity, so back can pause and resume the host.
	 */
	private ActivityController<ServiceMenuMain> host;
	private SystemSettingFragment panel;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
		AppDriver.login("stylist1", true);
		host = Robolectric.buildActivity(ServiceMenuMain.class).setup();
		host.get().findViewById(R.id.left_menu_behavior_header).performClick();
		AppDriver.settle();
		panel = (SystemSettingFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
		panel.rootView.findViewById(R.id.textPassword).performClick();
		AppDriver.settle();
	}

	/** Taps the row, then the PIN pad that it opens. */
	private CheckPwdActivity pad(int row) {
		panel.currentFragment.getView().findViewById(row).performClick();
		return AppDriver.follow(CheckPwdActivity.class);
	}

	private static String type(CheckPwdActivity pad, String pin) {
		// Focus is put on the first box before the digits are pressed, so entry starts there.
		pad.findViewById(R.id.pinBox1).requestFocus();
		for (char c : pin.toCharArray()) {
			pad.findViewById(KEYS[c - '0']).performClick();
		}
		// The returned prompt tells what the pad expects next after these digits.
		return ((TextView) pad.findViewById(R.id.password_view)).getText().toString();
	}

	/** Back from the PIN pad to the panel. */
	private void back() {
		host.pause().resume();
		AppDriver.settle();
	}

	private void setPin(String pin) {
		CheckPwdActivity set = pad(R.id.btn_pwd);
		// The first entry moves the pad to the confirm prompt; the same PIN again finishes the pad
		// with a success toast.
		assertEquals("请确认密码", type(set, pin));
		type(set, pin);
		assertTrue(AppDriver.await(set::isFinishing, 5000));
		assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
		back();
	}

	@Test
	public void setChangeAndTurnOff() {
		assertTrue(panel.currentFragment instanceof FragmentPassword);
		CheckPwdActivity set = pad(R.id.btn_pwd);
		type(set, "1234");
		// A mismatched confirmation shows 密码不一致 and returns to the confirm prompt for a new try.
		assertEquals("请确认密码", type(set, "1243"));
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		setPin("1234");
		assertTrue(panel.currentFragment.getView().findViewById(R.id.btn_pwd).isSelected());

		CheckPwdActivity change = pad(R.id.rl_create_pwd);
		// Changing the PIN needs the old one and then the new one twice; a wrong old PIN leaves
		// the pad at 密码错误. The new PIN is stored under gnpwd in shared preferences.
		assertEquals("密码错误", type(change, "9999"));
		assertEquals("请输入新密码", type(change, "1234"));
		assertEquals("请确认密码", type(change, "5678"));
		type(change, "5678");
		assertTrue(AppDriver.await(change::isFinishing, 5000));
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("5678", SharePrefUtil.getString(RuntimeEnvironment.getApplication(), "gnpwd", ""));
		back();

		CheckPwdActivity off = pad(R.id.btn_pwd);
		// Turning off asks for the current PIN. The old 1234 is refused and the pad stays open,
		// while 5678 closes it, deselects the switch and hides the change row.
		type(off, "1234");
		assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(off.isFinishing());
		type(off, "5678");
		assertTrue(AppDriver.await(off::isFinishing, 5000));
		back();
		assertFalse(panel.currentFragment.getView().findViewById(R.id.btn_pwd).isSelected());
		assertEquals(View.GONE, panel.currentFragment.getView().findViewById(R.id.rl_create_pwd).getVisibility());
		setPin("2580"); // once off, a new PIN is set, not the old one verified
	}

	@Test
	public void moduleLocksGuardTheMenuItems() {
		Backend.setBoss("stylist1", "1");
		AppDriver.login("stylist1", true);
		setPin("1234");
		// rows, items and screens line up by index: the lock row, its left-menu position and the
		// screen it guards. For example, index 1 is btn_xfk, item 4 and ConsumerListActivity.
		int[] rows = { R.id.btn_gkb, R.id.btn_xfk, R.id.btn_wmb };
		int[] items = { 1, 4, 7 };
		Class<?>[] screens = { CustomerListActivity.class, ConsumerListActivity.class, WaimaibaoActivity.class };
		for (int i = 0; i < 3; i++) {
			CheckPwdActivity lock = pad(rows[i]);
			type(lock, "1234");
			// On a lock row the correct PIN finishes the pad at once, with no wait, and leaves the
			// row selected.
			assertTrue(lock.isFinishing());
			back();
			assertTrue(panel.currentFragment.getView().findViewById(rows[i]).isSelected());

			((GridView) host.get().findViewById(R.id.gv_fxq_leftmenu)).performItemClick(null, items[i], items[i]);
			CheckPwdActivity verify = AppDriver.follow(CheckPwdActivity.class);
			type(verify, "4321");
			assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
			type(verify, "1234");
			assertTrue(verify.isFinishing());
			back();
			assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
