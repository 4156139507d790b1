/*
 * Covers the account settings reached from the profile editor (main account name, password change,
 * phone binding) and the member centre opened from the home feed's side menu. Each form is checked
 * field by field. Local checks show their toast at once, while server answers are awaited with
 * toast(). Results are confirmed both on screen and in the backend's account record. The member
 * form gets its location from a simulated fix and the DeviceGeocoder shadow, enabled only for the
 * test that needs it.
 */
package com.calvilin.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.AccountActivity;
import com.calvilin.ui.personalcenter.activity.BindMobileActivity;
import com.calvilin.ui.personalcenter.activity.EditorInfoActivity;
import com.calvilin.ui.personalcenter.activity.PwdSettingActivity;
import com.calvilin.ui.personalcenter.activity.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.Backend;

/** Account settings reached from the profile editor, and the member centre reached from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		// Clears the static user so each test's login starts from nothing.
		Const.user = null;
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static boolean toast(String text) {
		// Polls for up to 5 s until the latest toast equals text; local checks read the toast
		// directly instead, since it appears at once.
		return AppDriver.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
	}

	@Test
	public void accountSetsTheMainName() {
		// Registered first so that this name is already taken.
		FollowTest.register("taken1");
		AppDriver.login("stylist1", false);
		EditorInfoActivity editor = ProfileTest.editor();
		editor.findViewById(R.id.tv_set_account).performClick();
		AccountActivity account = ProfileTest.sub(editor, AccountActivity.class);
		account.findViewById(R.id.common_title_center).performClick();
		assertEquals("请输入主账号", ShadowToast.getTextOfLatestToast());
		// This name starts with a digit, so the format rule rejects it before any request.
		type(account, R.id.name, "9lives");
		account.findViewById(R.id.common_title_center).performClick();
		assertEquals("账号请使用4-16位字母、数字或下划线的组合，且以字母开头", ShadowToast.getTextOfLatestToast());
		type(account, R.id.name, "taken1");
		account.findViewById(R.id.common_title_center).performClick();
		// The server refuses the duplicate name.
		assertTrue(toast("该账号已被使用"));
		type(account, R.id.name, "alice_cuts");
		account.findViewById(R.id.common_title_center).performClick();
		assertTrue(toast("主账号设置成功"));
		// Passes the account screen's result back to the editor so that it shows the new name.
		ProfileTest.answer(editor, account);
		assertEquals("alice_cuts", ((TextView) editor.findViewById(R.id.tv_account_value)).getText().toString());
		// The backend now finds the account under its new name.
		assertEquals("alice_cuts", Backend.account("alice_cuts").get("username"));
	}

	@Test
	public void passwordChangeRefusesAWrongOldPassword() {
		AppDriver.login("stylist1", false);
		ProfileTest.editor().findViewById(R.id.tv_modify_pwd).performClick();
		PwdSettingActivity pwd = AppDriver.follow(PwdSettingActivity.class);
		type(pwd, R.id.et_old_pwd, "wrong99");
		type(pwd, R.id.et_new_pwd, "newpass1");
		type(pwd, R.id.et_sure_pwd, "newpass2");
		pwd.findViewById(R.id.btn_save).performClick();
		// A mismatched confirmation is caught locally, before the old password is sent.
		assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
		type(pwd, R.id.et_sure_pwd, "newpass1");
		pwd.findViewById(R.id.btn_save).performClick();
		// The server refuses the wrong old password, and the screen stays open.
		assertTrue(toast("旧密码错误"));
		assertFalse(pwd.isFinishing());
		// With the old password the account was registered with, the change succeeds and the
		// screen closes.
		type(pwd, R.id.et_old_pwd, "pass1234");
		pwd.findViewById(R.id.btn_save).performClick();
		assertTrue(toast("修改成功"));
		assertTrue(pwd.isFinishing());
		assertEquals("newpass1", Backend.account("stylist1").pwd);
	}

	@Test
	public void bindMobileSendsACodeAndBinds() {
		AppDriver.login("stylist1", false);
		EditorInfoActivity editor = ProfileTest.editor();
		editor.findViewById(R.id.tv_bind_modible).performClick();
		// The editor starts the bind screen for a result. Building the screen from that intent
		// lets its result be handed back later.
		ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
		ActivityController<BindMobileActivity> controller = Robolectric.buildActivity(BindMobileActivity.class, next.intent).setup();
		BindMobileActivity bind = controller.get();
		type(bind, R.id.mobile, "12345");
		bind.findViewById(R.id.send_code).performClick();
		// A 5-digit number fails the local check.
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		type(bind, R.id.mobile, "13800000000");
		bind.findViewById(R.id.send_code).performClick();
		assertTrue(toast("验证码已发送"));
		// Once the code is sent, the send button is disabled.
		assertFalse(bind.findViewById(R.id.send_code).isEnabled());
		String sms = Backend.sentSms().get(0)[1];
		// The code is the last six characters of the text of the first recorded SMS.
		String code = sms.substring(sms.length() - 6);
		// Types a code that is sure to differ from the real one: "000000" unless that is the real
		// code, else "111111". For example, a real code of 482913 gets 000000.
		type(bind, R.id.code, "000000".equals(code) ? "111111" : "000000");
		bind.findViewById(R.id.bind).performClick();
		assertTrue(toast("验证码错误"));
		type(bind, R.id.code, code);
		bind.findViewById(R.id.bind).performClick();
		assertTrue(toast("绑定成功"));
		// Hands the bind screen's result code and intent to the editor, which then shows the
		// number.
		shadowOf(editor).receiveResult(next.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		controller.destroy();
		assertEquals("13800000000", ((TextView) editor.findViewById(R.id.tv_mobile_value)).getText().toString());
		assertEquals("13800000000", Backend.account("stylist1").get("mtel"));
	}

	static VipActivity vipFromMenu() {
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		// The side menu's member entry opens the member centre.
		home.findViewById(R.id.left_menu_btn_vip_tag).performClick();
		return AppDriver.follow(VipActivity.class);
	}

	/** The device's geocoder, which names the place of a fix. */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {
		/**
		 * Reports a geocoder as present, so the app asks it for an address.
		 */
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			// Returns one fixed address whatever the coordinates, so the test knows the text to
			// expect.
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, "上海市黄浦区");
			return Collections.singletonList(address);
		}
	}

	@Test
	@Config(shadows = DeviceGeocoder.class)
	public void nonMemberSeesTheCardFormAndABindIsRefused() throws Exception {
		AppDriver.login("stylist1", false);
		VipActivity vip = vipFromMenu();
		// A non-member sees the activation form, not the bound-card view.
		assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_kaitong).getVisibility());
		assertEquals(View.GONE, vip.findViewById(R.id.ll_yikaitong).getVisibility());
		vip.findViewById(R.id.btn_save).performClick();
		// The checks run in order (number, password, then location), and each one stops the save
		// with a toast.
		assertEquals("请输入会员号", ShadowToast.getTextOfLatestToast());
		type(vip, R.id.et_vip_number1, "88001234");
		vip.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(vip, R.id.et_pwd, "123456");
		vip.findViewById(R.id.btn_save).performClick();
		assertEquals("请获取地理位置", ShadowToast.getTextOfLatestToast());

		// the device knows where it is
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.23);
		here.setLongitude(121.47);
		// The permission is granted before the simulated fix is delivered to the location service.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(here);
		// Getting the address resolves the fix through the shadowed geocoder and shows its fixed
		// line.
		vip.findViewById(R.id.tv_get_address).performClick();
		assertTrue(AppDriver.await(() -> "上海市黄浦区".equals(((TextView) vip.findViewById(R.id.tv_address_value)).getText().toString()), 5000));
		vip.findViewById(R.id.btn_save).performClick();
		// The server refuses the unpaid card, so vip stays "0" and the form remains.
		assertTrue(toast("该卡未付费，无法激活会员"));
		assertEquals("0", Backend.account("stylist1").get("vip"));
		assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_kaitong).getVisibility());
	}

	@Test
	public void memberSeesTheBoundCard() {
		AppDriver.login("stylist1", true);
		// The card details are set on the backend after login; the member centre reads them when
		// it loads.
		Backend.account("stylist1").set("cardno", "88001234");
		Backend.account("stylist1").set("serial", "SN-42");
		Backend.account("stylist1").set("bindtime", "1700000000");
		VipActivity vip = vipFromMenu();
		assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_yikaitong).getVisibility());
		assertEquals(View.GONE, vip.findViewById(R.id.ll_kaitong).getVisibility());
		// The card number arrives from a request, so it is awaited.
		assertTrue(AppDriver.await(() -> "88001234".equals(((TextView) vip.findViewById(R.id.tv_vip_number)).getText().toString()), 5000));
		assertEquals("SN-42", ((TextView) vip.findViewById(R.id.tv_vip_code)).getText().toString());
		// bindtime is in epoch seconds. Only a prefix of the formatted date is compared, so the
		// final day digit and the time aren't pinned.
		assertTrue(((TextView) vip.findViewById(R.id.tv_open_time)).getText().toString().startsWith("2023-11-1"));
	}
}
