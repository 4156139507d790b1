/*
 * Exercises the add-customer screen against a local backend. The tests fill every field through
 * its picker screens, set an avatar from the album and from the camera, prefill from a phone-book
 * contact, and check the validation on save. Each child screen is opened by a click, taken with
 * AppDriver.follow and driven; Seed.answer is then called with the add screen and that child
 * before the add screen's field is checked. What was saved is read back from the server with post,
 * and each test begins on a fresh server, so the first saved customer has id 1.
 */
package com.calvilin.ui.customer;

import static com.calvilin.ui.customer.Seed.answer;
import static com.calvilin.AppDriver.post;
import static com.calvilin.ui.customer.Seed.set;
import static com.calvilin.ui.customer.Seed.tap;
import static com.calvilin.ui.customer.Seed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.customer.activity.BirthdayActivity;
import com.calvilin.ui.customer.activity.CustomerAddActivity;
import com.calvilin.ui.customer.activity.CustomerHobbyActivity;
import com.calvilin.ui.customer.activity.CustomerJobListActivity;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.customer.activity.CustomerOtherActivity;
import com.loopj.android.http.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/** Adding a customer (CustomerAddActivity), from the list's 添加. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
	}

	/** Types a value into a number picker's field, then leaves it. */
	private static void type(View picker, String value) {
		// Every EditText child of the picker gets the value. The focus is cleared after the text
		// is set, so the picker takes the typed value when its field loses focus, as Android's
		// NumberPicker does.
		for (int i = 0; i < ((ViewGroup) picker).getChildCount(); i++) {
			if (((ViewGroup) picker).getChildAt(i) instanceof EditText) {
				EditText field = (EditText) ((ViewGroup) picker).getChildAt(i);
				field.requestFocus();
				field.setText(value);
				field.clearFocus();
			}
		}
	}

	/**
	 * more_info opens the style list. The stored style is the position + 1, so position 1 (时尚) is
	 * saved as style 2.
	 */
	private static void pickStyle(CustomerAddActivity add, int position) {
		add.findViewById(R.id.more_info).performClick();
		tap(add.findViewById(R.id.style_list), position);
	}

	@Test
	public void addACustomerWithEveryField() {
		ActivityController<CustomerListActivity> shown = Robolectric.buildActivity(CustomerListActivity.class).setup();
		CustomerListActivity list = shown.get();
		// The title's right button opens a choice of sources, and addDirectly opens an empty add
		// screen.
		list.findViewById(R.id.titlebar_right_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.addDirectly).performClick();
		CustomerAddActivity add = AppDriver.follow(CustomerAddActivity.class);
		set(add, R.id.name, "王小明");
		set(add, R.id.phone, "13912345678");
		// One click on gender is expected to show 男, which is stored as sex 1.
		add.findViewById(R.id.gender).performClick();
		assertEquals("男", text(add, R.id.gender));
		set(add, R.id.weixin, "wxm88");
		pickStyle(add, 1);
		assertEquals("时尚", text(add, R.id.more_info));

		// Lunar is chosen before the typing, and the month picker is left alone and comes out as
		// 1. That gives 1985-1-23 with the (阴历) suffix, and the server keeps calendar 0 for it.
		add.findViewById(R.id.birthday_layout).performClick();
		BirthdayActivity birthday = AppDriver.follow(BirthdayActivity.class);
		((RadioGroup) birthday.findViewById(R.id.calendarGroup)).check(R.id.lunarRadio);
		type(birthday.findViewById(R.id.dp_year), "1985");
		type(birthday.findViewById(R.id.dp_day), "23");
		birthday.findViewById(R.id.bk_extra_btn).performClick();
		answer(add, birthday);
		assertEquals("1985-1-23(阴历)", text(add, R.id.birthday));

		add.findViewById(R.id.profession_layout).performClick();
		CustomerJobListActivity job = AppDriver.follow(CustomerJobListActivity.class);
		// Job position 1 is 教师.
		tap(job.findViewById(R.id.job_list), 1);
		answer(add, job);
		assertEquals("教师", text(add, R.id.profession));

		add.findViewById(R.id.hobby_layout).performClick();
		CustomerHobbyActivity hobby = AppDriver.follow(CustomerHobbyActivity.class);
		// Hobby positions 0 and 2 join as 运动/旅游/, with a slash after each picked tag.
		tap(hobby.findViewById(R.id.grid), 0);
		tap(hobby.findViewById(R.id.grid), 2);
		// Runs the work the taps posted to the main looper before the OK button reads the
		// selection.
		shadowOf(Looper.getMainLooper()).idle();
		hobby.findViewById(R.id.common_ok_btn).performClick();
		answer(add, hobby);
		assertEquals("运动/旅游/", text(add, R.id.hobby));

		add.findViewById(R.id.remark_layout).performClick();
		CustomerOtherActivity other = AppDriver.follow(CustomerOtherActivity.class);
		// Remark tag position 4 gives 头皮敏感/, in the same slash-ended form.
		tap(other.findViewById(R.id.tj_tag_list), 4);
		shadowOf(Looper.getMainLooper()).idle();
		other.findViewById(R.id.titlebar_right_button).performClick();
		answer(add, other);
		assertEquals("头皮敏感/", text(add, R.id.remark));

		add.findViewById(R.id.bk_extra_btn).performClick();
		// Saving is asynchronous: the screen is expected to finish and then toast 添加成功.
		assertTrue(AppDriver.await(add::isFinishing, 5000));
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		String stored = post("/customer/customer/getinfo", "customerid", "1");
		// The checks are plain substrings of the server's JSON. They depend on the field order and
		// spacing of the record as well as on the values.
		assertTrue(stored, stored.contains("\"name\":\"王小明\",\"mtel\":\"13912345678\",\"sex\":1"));
		assertTrue(stored, stored.contains("\"birthday\":\"1985-1-23\",\"calendar\":0,\"style\":2,\"hobby\":\"运动/旅游/\","
				+ "\"profession\":\"教师\",\"remark\":\"头皮敏感/\",\"weixin\":\"wxm88\""));
		// back on the list, the new customer is there
		shown.pause().resume();
		// Resuming the list is expected to reload it and show the new row as name | gender |
		// mobile.
		assertTrue(AppDriver.await(() -> Seed.screen(list).contains("王小明 | 男 | 13912345678"), 5000));
	}

	@Test
	public void avatarFromTheAlbumOrTheCameraIsCroppedAndUploaded() throws Exception {
		CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
		// The image opens a dialog whose album_button fires an ACTION_PICK intent. The result
		// carries a file Uri to a jpeg written by Seed.jpeg.
		add.findViewById(R.id.image).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.album_button).performClick();
		Intent album = shadowOf(add).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		File picked = Seed.jpeg(new File(add.getCacheDir(), "album.jpg"));
		shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Seed.crop(add);
		// After Seed.crop, the photo chooser panel is expected to hide once the album image is
		// taken.
		assertTrue(AppDriver.await(() -> !add.findViewById(R.id.photo_layout).isShown(), 10000));

		// The camera path needs external storage reported as mounted before the camera button is
		// clicked.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Phone.mediaScanner();
		add.findViewById(R.id.image).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.camera_button).performClick();
		Intent camera = shadowOf(add).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The capture intent names its output file in EXTRA_OUTPUT. The test writes the picture to
		// that file and returns a null data intent, so the screen has to use the file it named.
		Seed.jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
		Seed.crop(add);
		// The latest dialog after the crop is the upload progress, and the test waits until it
		// closes.
		Dialog uploading = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.await(() -> !uploading.isShowing(), 10000));

		set(add, R.id.name, "李四");
		set(add, R.id.phone, "13912345678");
		// A style is required to save, so position 0 is picked.
		pickStyle(add, 0);
		add.findViewById(R.id.bk_extra_btn).performClick();
		assertTrue(AppDriver.await(add::isFinishing, 5000));
		String photo = JSON.parseObject(post("/customer/customer/getinfo", "customerid", "1")).getJSONObject("data").getString("photo");
		assertEquals(Const.BASE_IMG_URL.replaceAll("^(http://[^/]+).*", "$1") + "/upload/2.jpg", photo);
		// the list shows its thumbnail
		HttpURLConnection thumb = (HttpURLConnection) new URL(a_2.smallImageUrl(photo)).openConnection();
		// The thumbnail address that a_2.smallImageUrl builds from the stored photo must answer
		// HTTP 200.
		assertEquals(200, thumb.getResponseCode());
		thumb.disconnect();
	}

	@Test
	public void startFromAPhoneBookContactWithSeveralNumbers() {
		// One contact with two mobiles, so the add screen has to ask which number to use.
		Phone.contact("赵六", "13700000001", "13700000002");
		CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
		list.findViewById(R.id.titlebar_right_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.addFromAddressBook).performClick();
		Intent pick = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked contact comes back as a Contacts content Uri. The add screen is expected to
		// take the name and then open the 选择电话 chooser.
		shadowOf(list).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		CustomerAddActivity add = AppDriver.follow(CustomerAddActivity.class);
		assertEquals("赵六", text(add, R.id.name));
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("选择电话", shadowOf(chooser).getTitle().toString());
		assertEquals(2, chooser.getListView().getCount());
		shadowOf(chooser).clickOnItem(1);
		// The phone field is compared with the chooser's own text at position 1 rather than with a
		// fixed number, so either order of the two numbers passes.
		assertEquals(chooser.getListView().getItemAtPosition(1), text(add, R.id.phone));
	}

	@Test
	public void saveRefusesAnEmptyNameABadPhoneOrNoStyle() {
		// Each save attempt leaves exactly one field wrong, so each click is expected to give one
		// known message as the latest toast.
		CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
		set(add, R.id.phone, "13912345678");
		add.findViewById(R.id.bk_extra_btn).performClick();
		assertEquals("请填写顾客姓名", ShadowToast.getTextOfLatestToast());
		set(add, R.id.name, "王五");
		set(add, R.id.phone, "1391234");
		// "1391234" has only seven digits, so it gets the format message rather than the
		// empty-phone message.
		add.findViewById(R.id.bk_extra_btn).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		set(add, R.id.phone, "");
		add.findViewById(R.id.bk_extra_btn).performClick();
		assertEquals("请填写顾客手机号", ShadowToast.getTextOfLatestToast());
		set(add, R.id.phone, "13912345678");
		add.findViewById(R.id.bk_extra_btn).performClick();
		assertEquals("请选择风格", ShadowToast.getTextOfLatestToast());
		// Lets pending work finish before the server is asked. No customer may have been saved,
		// and the screen must still be open.
		AppDriver.settle();
		assertTrue(post("/customer/customer/getlist").contains("\"count\":0"));
		assertFalse(add.isFinishing());
	}
}
