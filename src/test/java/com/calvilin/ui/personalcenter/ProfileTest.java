/*
 * Robolectric tests of viewing and editing the profile. Each test resets the server and
 * Const.user, then logs in or registers. It moves from the own page to the details screen, then to
 * the editor and its birthday and hobby sub-screens. pickPicture, sub and answer carry out
 * startActivityForResult round trips by hand: the shadow records the started intent, a real
 * sub-screen is built from it, and its result is fed back with receiveResult. Checks read the
 * saved fields from the backend's Account, so a pass shows what the editor sent and not only what
 * it displayed.
 */
package com.calvilin.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.BirthdayActivity;
import com.calvilin.ui.personalcenter.activity.CustomerHobbyActivity;
import com.calvilin.ui.personalcenter.activity.EditorInfoActivity;
import com.calvilin.ui.personalcenter.activity.EditorInfoFirstActivity;
import com.calvilin.ui.personalcenter.activity.PersonDetailsActivity;
import com.calvilin.userCenter.LoginActivity;
import com.calvilin.userCenter.RegitsterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Account;
import server.Backend;

/** The profile: details, the editor with its birthday and hobby screens, and the first-login editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	/** Picks a picture in the gallery for the screen's request 5 and answers its crop (request 7). */
	static void pickPicture(Activity screen, int galleryButton) throws Exception {
		// The alert dialog from the avatar click must already be showing. The gallery button
		// differs by screen: btn_gallery in the editor and btn_select_picture in the first-login
		// editor.
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(galleryButton).performClick();
		File picture = File.createTempFile("avatar", ".jpg");
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// The gallery request must use code 5. Its answer carries a file uri, after which the
		// screen starts the crop screen, whose answer holds the same temp file path in the path
		// extra.
		assertEquals(5, pick.requestCode);
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
	}

	/** Starts the sub-screen the editor asked for. */
	static <T extends Activity> T sub(Activity editor, Class<T> type) {
		// The sub-screen is built from the very intent the editor started, so it sees the same
		// extras the editor sent.
		ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(type.getName(), next.intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, next.intent).setup().get();
	}

	/** Hands the finished sub-screen's result back to the editor. */
	static void answer(Activity editor, Activity sub) {
		// The sub-screen must have finished itself. Its own intent is passed as the request, and
		// its recorded result code and data go back to the editor through onActivityResult.
		assertTrue(sub.isFinishing());
		shadowOf(editor).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
	}

	static PersonDetailsActivity details() {
		PersonalCenterTest.ownPage().layout.header.personDetailContainer.performClick();
		PersonDetailsActivity details = AppDriver.follow(PersonDetailsActivity.class);
		// If detailsInfo never loads within 5000 ms the assert fails here, before any caller reads
		// the details.
		assertTrue(AppDriver.await(() -> details.detailsInfo != null, 5000));
		return details;
	}

	static EditorInfoActivity editor() {
		// On the details screen the title's center control opens the editor.
		details().findViewById(R.id.common_title_center).performClick();
		return AppDriver.follow(EditorInfoActivity.class);
	}

	@Test
	public void editorSavesTheProfile() throws Exception {
		AppDriver.login("stylist1", false);
		Account a = Backend.account("stylist1");
		// Sex 1 is shown as 男 and calendar 1 as 公历. Both are later expected as 0, which proves the
		// sex click and the lunar choice changed them.
		for (String[] f : new String[][] { { "name", "Alice" }, { "sex", "1" }, { "born", "1990-5-12" }, { "calendar", "1" }, { "salon", "Old Salon" } }) {
			a.set(f[0], f[1]);
		}
		PersonDetailsActivity details = details();
		String shown = AppDriver.texts(details.detailsView.rootView);
		assertTrue(shown, shown.contains("Alice") && shown.contains("男") && shown.contains("1990-5-12(公历)") && shown.contains("Old Salon"));
		details.findViewById(R.id.common_title_center).performClick();
		EditorInfoActivity editor = AppDriver.follow(EditorInfoActivity.class);

		editor.findViewById(R.id.tv_modify_head).performClick();
		pickPicture(editor, R.id.btn_gallery);
		AccountTest.type(editor, R.id.et_nick_value, "Bob");
		// The sex field is clicked rather than typed into, and the click alone moves the saved
		// value from 1 to 0.
		editor.findViewById(R.id.et_sex_value).performClick();
		AccountTest.type(editor, R.id.et_jianjie_value, "cuts and colours");
		AccountTest.type(editor, R.id.et_gongzuoshalong_value, "New Salon");
		AccountTest.type(editor, R.id.et_works_year_value, "5");
		AccountTest.type(editor, R.id.et_job_position_value, "director");

		editor.findViewById(R.id.et_birthday_value).performClick();
		BirthdayActivity birthday = sub(editor, BirthdayActivity.class);
		// Choosing lunar keeps the date and, once the result is handed back, changes only the
		// label from 公历 to 阴历.
		birthday.findViewById(R.id.lunar).performClick();
		birthday.findViewById(R.id.save).performClick();
		answer(editor, birthday);
		assertEquals("1990-5-12(阴历)", ((TextView) editor.findViewById(R.id.et_birthday_value)).getText().toString());
		editor.findViewById(R.id.et_hobby_value).performClick();
		CustomerHobbyActivity hobby = sub(editor, CustomerHobbyActivity.class);
		GridView grid = (GridView) hobby.findViewById(R.id.hobbygrid);
		// populateItems builds the grid's children so the first hobby can be clicked; the text
		// read after settling must be non-empty and is later expected verbatim as the saved hobby.
		shadowOf(grid).populateItems();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		AppDriver.settle();
		String chosen = ((EditText) hobby.findViewById(R.id.hobby)).getText().toString();
		assertFalse(chosen.isEmpty());
		hobby.findViewById(R.id.save).performClick();
		answer(editor, hobby);

		editor.findViewById(R.id.common_title_center).performClick();
		assertTrue(AppDriver.await(editor::isFinishing, 8000));
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		// The expected string joins the fields with | in a fixed order: name, sex, sign, salon,
		// seniority, born, calendar, hobby, position. born stays 1990-5-12 while calendar goes
		// from 1 to 0.
		assertEquals("Bob|0|cuts and colours|New Salon|5|1990-5-12|0|" + chosen + "|director", a.get("name") + "|" + a.get("sex") + "|"
				+ a.get("sign") + "|" + a.get("salon") + "|" + a.get("seniority") + "|" + a.get("born") + "|" + a.get("calendar") + "|" + a.get("hobby") + "|" + a.get("position"));
		assertTrue(a.get("photo"), a.get("photo").startsWith(Const.BASE_URL + "/upload/"));
	}

	/** The editor's own checks, in its order: avatar, nickname, sex, years of work; Back asks first; an untouched birthday stays. */
	@Test
	public void editorRefusesAnIncompleteProfile() {
		AppDriver.login("stylist1", false);
		// born and calendar are seeded so the last assert can show that an untouched birthday is
		// saved as it was.
		Backend.account("stylist1").set("born", "1990-5-12");
		Backend.account("stylist1").set("calendar", "1");
		EditorInfoActivity editor = editor();
		// Each save attempt stops at the first failing check and names it in a toast. hasAvatar is
		// set directly to pass the avatar check without a picture round trip.
		editor.findViewById(R.id.common_title_center).performClick();
		assertEquals("请设置头像", ShadowToast.getTextOfLatestToast());
		editor.hasAvatar = true;
		editor.findViewById(R.id.common_title_center).performClick();
		assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
		AccountTest.type(editor, R.id.et_nick_value, "Bob");
		// "?" fails the sex check, which accepts only 男 or 女.
		AccountTest.type(editor, R.id.et_sex_value, "?");
		editor.findViewById(R.id.common_title_center).performClick();
		assertEquals("性别只能输入男和女", ShadowToast.getTextOfLatestToast());
		AccountTest.type(editor, R.id.et_sex_value, "女");
		AccountTest.type(editor, R.id.et_works_year_value, "five");
		editor.findViewById(R.id.common_title_center).performClick();
		assertEquals("工作年限请输入数字", ShadowToast.getTextOfLatestToast());
		AppDriver.settle();
		// After settling, the backend name is still empty, which shows the refused saves sent
		// nothing.
		assertEquals("", Backend.account("stylist1").get("name"));
		// Back asks for confirmation first; cancelling keeps the editor open.
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		PersonalCenterTest.cancel();
		assertFalse(editor.isFinishing());
		AccountTest.type(editor, R.id.et_works_year_value, "5");
		editor.findViewById(R.id.common_title_center).performClick();
		assertTrue(AppDriver.await(editor::isFinishing, 5000));
		Account a = Backend.account("stylist1");
		// With every check passing, the save finishes the editor, and born and calendar are kept
		// as 1990-5-12 and 1.
		assertEquals("Bob 1990-5-12 1", a.get("name") + " " + a.get("born") + " " + a.get("calendar"));
	}

	/** After the first login following a registration, the editor insists on an avatar and a nickname. */
	@Test
	public void firstLoginEditorInsistsOnAvatarAndNickname() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Registration runs through the real screens: registering finishes RegitsterActivity and
		// returns to login, where only the password is typed.
		login.findViewById(R.id.login_signin).performClick();
		RegitsterActivity reg = AppDriver.follow(RegitsterActivity.class);
		AccountTest.type(reg, R.id.et_username, "stylist1");
		AccountTest.type(reg, R.id.et_pwd, "pass1234");
		AccountTest.type(reg, R.id.et_pwd_again, "pass1234");
		reg.findViewById(R.id.login_login).performClick();
		assertTrue(AppDriver.await(reg::isFinishing, 5000));
		login = AppDriver.follow(LoginActivity.class);
		AccountTest.type(login, R.id.login_pwd, "pass1234");
		login.findViewById(R.id.login_login).performClick();
		assertTrue(AppDriver.await(() -> Const.user != null, 5000));
		// A first login after registering leads to EditorInfoFirstActivity instead of the feed.
		EditorInfoFirstActivity first = AppDriver.follow(EditorInfoFirstActivity.class);

		// One Back event is reused. Back never leaves the screen: it repeats the current save
		// check's toast, first for the avatar and, once a picture is picked, for the nickname.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		first.findViewById(R.id.common_title_center).performClick();
		assertEquals("请设置您的头像", ShadowToast.getTextOfLatestToast());
		first.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("请设置您的头像", ShadowToast.getTextOfLatestToast());
		first.findViewById(R.id.tv_modify_head).performClick();
		pickPicture(first, R.id.btn_select_picture);
		first.findViewById(R.id.common_title_center).performClick();
		assertEquals("请设置您的昵称", ShadowToast.getTextOfLatestToast());
		// The reset makes sure the nickname toast seen next comes from Back and not from the save
		// click just before.
		ShadowToast.reset();
		first.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("请设置您的昵称", ShadowToast.getTextOfLatestToast());
		assertFalse(first.isFinishing());

		AccountTest.type(first, R.id.et_nick_value, "Alice");
		first.findViewById(R.id.common_title_center).performClick();
		// Once a nickname is typed, the save finishes the screen and the feed opens; the account
		// then holds the name and an uploaded photo URL.
		assertTrue(AppDriver.await(first::isFinishing, 8000));
		AppDriver.follow(FaXingQuanModelActivity.class);
		Account a = Backend.account("stylist1");
		assertEquals("Alice", a.get("name"));
		assertTrue(a.get("photo"), a.get("photo").startsWith(Const.BASE_URL + "/upload/"));
	}

	@Test
	public void firstEditorTogglesBetweenPublicAndPrivate() {
		AppDriver.login("stylist1", false);
		EditorInfoFirstActivity first = Robolectric.buildActivity(EditorInfoFirstActivity.class).setup().get();
		// Each click flips opensns on the server, first to 1 and then back to 0; settle runs
		// between the clicks, so the second click comes only after the first toggle.
		first.findViewById(R.id.tv_mobile_state_public).performClick();
		assertTrue(AppDriver.await(() -> "1".equals(Backend.account("stylist1").get("opensns")), 5000));
		AppDriver.settle();
		first.findViewById(R.id.tv_mobile_state_public).performClick();
		assertTrue(AppDriver.await(() -> "0".equals(Backend.account("stylist1").get("opensns")), 5000));
	}
}
