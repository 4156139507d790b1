/*
 * Covers a customer's profile and its editor. The profile is reached from the statistics screen,
 * and its edit button leads to the editor, whose changes and avatar upload are read back from the
 * server. setUp seeds one customer, 张三 with id 1, whose stored fields the profile checks expect. A
 * last test drives the birthday picker alone for a customer with no date.
 */
package com.calvilin.ui.customer;

import static com.calvilin.ui.customer.Seed.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.customer.activity.BirthdayActivity;
import com.calvilin.ui.customer.activity.CustomerDetailActivity;
import com.calvilin.ui.customer.activity.CustomerEditorActivity;
import com.calvilin.ui.customer.statistics.activity.CustomerPersionStatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

/** A customer's profile (CustomerDetailActivity), from its statistics, and its editor (CustomerEditorActivity). */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
		// The third argument 1 is shown as 男, and one gender click in the edit test flips it to
		// sex 0.
		Seed.customer("张三", "13800000001", 1);
	}

	/**
	 * Starts the statistics screen for customer 1 with the id as a string extra, clicks its
	 * profile row and waits for the name. The wait's outcome is not asserted here, so the callers'
	 * checks fail instead.
	 */
	private static CustomerDetailActivity detail() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CustomerPersionStatisticsActivity.class)
				.putExtra("customerid", "1").putExtra("name", "张三");
		Robolectric.buildActivity(CustomerPersionStatisticsActivity.class, i).setup().get()
				.findViewById(R.id.cstv2_customer_detail_layout).performClick();
		CustomerDetailActivity d = AppDriver.follow(CustomerDetailActivity.class);
		AppDriver.await(() -> Seed.screen(d).contains("张三"), 5000);
		return d;
	}

	@Test
	public void theProfileShowsEveryField() {
		CustomerDetailActivity d = detail();
		String screen = Seed.screen(d);
		// These values, including the 公历 suffix and the slash after 唱歌, are what Seed.customer
		// stored for 张三.
		for (String s : new String[] { "顾客资料", "编辑", "13800000001", "男", "wx_13800000001", "时尚", "1990-5-6(公历)", "教师", "唱歌/" }) {
			assertTrue(s + " in " + screen, screen.contains(s));
		}
		// an empty remark hides its row
		assertFalse(d.findViewById(R.id.remark_layout).isShown());
		// opened without the flag (from consumption management) it cannot be edited
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class).putExtra("customerid", "1");
		// When the profile is built with only customerid, it hides the edit button (bk_extra_btn).
		assertFalse(Robolectric.buildActivity(CustomerDetailActivity.class, i).setup().get().findViewById(R.id.bk_extra_btn).isShown());
	}

	/**
	 * The profile must finish as soon as edit is clicked, before the editor is followed.
	 */
	private static CustomerEditorActivity editor() {
		CustomerDetailActivity d = detail();
		d.findViewById(R.id.bk_extra_btn).performClick();
		assertTrue(d.isFinishing());
		return AppDriver.follow(CustomerEditorActivity.class);
	}

	/**
	 * In the editor, the dialog's camera_camera button starts the album pick. Its result is a file
	 * Uri to a fresh jpeg, and then Seed.crop runs.
	 */
	private static void avatarFromTheAlbum(CustomerEditorActivity edit) throws Exception {
		edit.findViewById(R.id.tag_photo).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.camera_camera).performClick();
		Intent album = shadowOf(edit).getNextStartedActivity();
		File picked = Seed.jpeg(new File(edit.getCacheDir(), "album.jpg"));
		shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Seed.crop(edit);
	}

	@Test
	public void aFailedAvatarUploadIsToldAndKeepsTheOldPhoto() throws Exception {
		CustomerEditorActivity edit = editor();
		// The backend is stopped before the pick, so the upload that follows the crop fails.
		Backend.stop();
		avatarFromTheAlbum(edit);
		assertTrue(AppDriver.await(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// After a failure the photo tag stays visible. A success hides it (GONE), which is what
		// the edit test waits for.
		assertEquals(View.VISIBLE, edit.findViewById(R.id.tag_photo).getVisibility());
	}

	@Test
	public void editChangesTheCustomerOnTheServer() throws Exception {
		CustomerEditorActivity edit = editor();
		assertEquals("张三", Seed.text(edit, R.id.edit_name));
		set(edit, R.id.edit_name, "张三丰");
		set(edit, R.id.edit_mtel, "13800000009");
		edit.findViewById(R.id.edit_gender).performClick();
		edit.findViewById(R.id.edit_style).performClick();
		// Style position 4 is saved as style 5, that is, position + 1.
		Seed.tap(edit.findViewById(R.id.style_listview), 4);
		// a new avatar from the album
		avatarFromTheAlbum(edit);
		assertTrue(AppDriver.await(() -> edit.findViewById(R.id.tag_photo).getVisibility() == View.GONE, 10000));

		edit.findViewById(R.id.common_ok_btn).performClick();
		assertTrue(AppDriver.await(edit::isFinishing, 5000));
		JSONObject c = JSON.parseObject(AppDriver.post("/customer/customer/getinfo", "customerid", "1")).getJSONObject("data");
		assertEquals("张三丰", c.getString("name"));
		assertEquals("13800000009", c.getString("mtel"));
		assertEquals(0, c.getIntValue("sex"));
		assertEquals(5, c.getIntValue("style"));
		// The only upload in this test is stored as /upload/1.jpg.
		assertTrue(c.getString("photo").endsWith("/upload/1.jpg"));
		// what was not touched stays
		assertEquals("wx_13800000001", c.getString("weixin"));
		assertEquals("1990-5-6", c.getString("birthday"));
		assertEquals("唱歌/", c.getString("hobby"));
	}

	@Test
	public void aCustomerWithoutABirthdayGetsTheDateThePickerShows() {
		// An empty dateStr with calendar 1 opens the picker on its default date.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BirthdayActivity.class).putExtra("dateStr", "").putExtra("calendar", 1);
		BirthdayActivity birthday = Robolectric.buildActivity(BirthdayActivity.class, i).setup().get();
		birthday.findViewById(R.id.bk_extra_btn).performClick();
		// Confirming without touching the pickers returns 1990-1-1 as dateStr.
		assertEquals("1990-1-1", shadowOf(birthday).getResultIntent().getStringExtra("dateStr"));
	}
}
