/*
 * Exercises registration, login, password recovery and auto-login by driving the real activities
 * under Robolectric against the server.Backend test server, and checks the results through toasts,
 * Const.user, saved values and backend records. The register and login helpers each build a fresh
 * LoginActivity, click through the screens and return at once without waiting. Callers that need
 * the server's answer therefore use AppDriver.await or settle afterwards. setUp restarts the
 * backend and clears the static Const.user, which the tests expect to be set once a login
 * succeeds.
 */
package com.calvilin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** Register, log in and find the password, as a user does from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		// Const.user is static and would otherwise carry a login over from an earlier test.
		Const.user = null;
	}

	/**
	 * Opens the register screen from a new LoginActivity through login_signin, fills in the name,
	 * the password and its confirmation, and submits; AppDriver.follow picks up the
	 * RegitsterActivity that the click started.
	 */
	private static RegitsterActivity register(String name, String pwd, String again) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_signin).performClick();
		RegitsterActivity reg = AppDriver.follow(RegitsterActivity.class);
		((EditText) reg.findViewById(R.id.et_username)).setText(name);
		((EditText) reg.findViewById(R.id.et_pwd)).setText(pwd);
		((EditText) reg.findViewById(R.id.et_pwd_again)).setText(again);
		// The submit button on the register layout uses the id login_login, the same as on the
		// login screen.
		reg.findViewById(R.id.login_login).performClick();
		return reg;
	}

	/**
	 * Fills in the login form and submits it; the answer arrives later, so callers wait on
	 * Const.user or on a toast.
	 */
	private static LoginActivity login(String name, String pwd) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(name);
		((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
		login.findViewById(R.id.login_login).performClick();
		return login;
	}

	@Test
	public void registerThenLogIn() {
		RegitsterActivity reg = register("stylist1", "pass1234", "pass1234");
		// A successful registration finishes the register screen, waited for up to 5000 ms, and
		// shows 注册成功.
		assertTrue(AppDriver.await(reg::isFinishing, 5000));
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		LoginActivity next = AppDriver.follow(LoginActivity.class);
		// The LoginActivity that follows must arrive with the new username already filled in.
		assertEquals("stylist1", ((TextView) next.findViewById(R.id.login_username)).getText().toString());

		LoginActivity login = login("stylist1", "pass1234");
		// Const.user is set only once the server accepts the login, so the test waits for it
		// rather than checking at once.
		assertTrue(AppDriver.await(() -> Const.user != null, 5000));
		assertEquals("stylist1", UILApplication.getInstance().getStrValue("username"));
		// A newly registered account is expected to report vip "0".
		assertEquals("0", Const.user.getVip());
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerRefusals() {
		// The first registration is settled so that the account exists before the duplicate is
		// tried.
		register("stylist1", "pass1234", "pass1234");
		AppDriver.settle();
		register("stylist1", "pass1234", "pass1234");
		// The wait's result is not checked here; the assert on the next line is what fails if the
		// duplicate toast never comes.
		AppDriver.await(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
		// The remaining refusals are asserted straight after the click with no wait: a name with a
		// space and '!', an empty name, and a confirmation that differs from the password each
		// produce their own toast.
		register("a b!", "pass1234", "pass1234");
		assertEquals("用户名不能包含特殊字符", ShadowToast.getTextOfLatestToast());
		register("", "pass1234", "pass1234");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		register("stylist2", "pass1234", "pass9999");
		assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void agreementOpensTheServersPage() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_signin).performClick();
		RegitsterActivity reg = AppDriver.follow(RegitsterActivity.class);
		// tv_xieyi on the register screen opens the agreement in WebViewLoadActivity.
		reg.findViewById(R.id.tv_xieyi).performClick();
		WebViewLoadActivity web = AppDriver.follow(WebViewLoadActivity.class);
		// The page loaded is Const.BASE_URL followed by /stylistxieyi.html, read from the
		// WebView's shadow.
		assertEquals(Const.BASE_URL + "/stylistxieyi.html",
				org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.image_load_webview)).getLastLoadedUrl());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		register("stylist1", "pass1234", "pass1234");
		AppDriver.settle();
		// Logs in as an account that exists but with the wrong password, so the refusal must come
		// from the server and not from a missing account.
		login("stylist1", "wrong99");
		assertTrue(AppDriver.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// A refused login leaves Const.user null.
		assertNull(Const.user);
	}

	@Test
	public void forgotPasswordChecksTheMobile() {
		register("stylist1", "pass1234", "pass1234");
		AppDriver.settle();
		// Gives the account a stored mobile number. The first attempt uses a different number and
		// must send no SMS; the second uses the stored number and must send exactly one.
		Backend.setMtel("stylist1", "13800000000");
		ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		((EditText) forget.findViewById(R.id.et_username)).setText("stylist1");
		((EditText) forget.findViewById(R.id.et_mobile)).setText("13900000000");
		forget.findViewById(R.id.btn_get_pwd).performClick();
		// For the mismatched number any toast is accepted; the assert that matters is that no SMS
		// was sent.
		assertTrue(AppDriver.await(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
		assertTrue(Backend.sentSms().isEmpty());
		((EditText) forget.findViewById(R.id.et_mobile)).setText("13800000000");
		forget.findViewById(R.id.btn_get_pwd).performClick();
		assertTrue(AppDriver.await(() -> "收到短信后请查看密码".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(1, Backend.sentSms().size());
	}

	@Test
	public void savedCredentialsLogInAtStart() {
		register("stylist1", "pass1234", "pass1234");
		AppDriver.settle();
		// Saves the username and password as a previous login would, so that FlashActivity finds
		// them at start and logs in without the login screen.
		UILApplication.getInstance().saveValue("username", "stylist1");
		UILApplication.getInstance().saveValue("password", "pass1234");
		Robolectric.buildActivity(com.calvilin.userCenter.flash.FlashActivity.class).setup();
		assertTrue(AppDriver.await(() -> Const.user != null, 5000));
		// The backend's lastlogin field being set proves the login really reached the server.
		assertNotNull(Backend.account("stylist1").get("lastlogin"));
	}
}
