/*
 * Tests the add-appointment screen under Robolectric: picking a customer through search, category
 * and paging; setting date, time and lead time; recording, uploading and playing back a voice
 * note; and the refusals that keep an entry from being saved. Robolectric does not carry results
 * between activities, so each child screen is chained by hand. The request Intent is peeked before
 * the child is followed, and the child's result code and Intent are then handed back with
 * receiveResult. Shared helpers from AppointmentTest create data and read what the server stored,
 * so saved fields are checked at their source.
 */
package com.calvilin.ui.yuyuek.activity;

import static com.calvilin.ui.yuyuek.activity.AppointmentTest.customer;
import static com.calvilin.ui.yuyuek.activity.AppointmentTest.day;
import static com.calvilin.ui.yuyuek.activity.AppointmentTest.rows;
import static com.calvilin.ui.yuyuek.activity.AppointmentTest.serverBookings;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.Calendar;

import server.Backend;

/** 添加预约 (AddYuyuekActivity): customer pick, date, time and lead time, voice note, refusals. */
@RunWith(RobolectricTestRunner.class)
public class AddAppointmentTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		// Clears any user left by an earlier test; each test logs in for itself.
		Const.user = null;
	}

	private static AddYuyuekActivity addScreen() {
		// Built directly rather than from the appointment list, so no result goes back to a
		// caller.
		return Robolectric.buildActivity(AddYuyuekActivity.class).setup().get();
	}

	private static void save(AddYuyuekActivity add) {
		// The centre title view is the save action.
		add.findViewById(R.id.common_title_center).performClick();
	}

	private static void category(String sort, int count) {
		// Adds a customer category with the given name and count and zero money; here it creates
		// 常客.
		AppDriver.post("/customer/cate/add", "sort", sort, "count", String.valueOf(count), "money", "0");
	}

	@Test
	public void customerIsPickedBySearchCategoryAndPages() {
		AppDriver.login("stylist1", true);
		// Adds eleven customers, 顾客10 to 顾客20, whose phones are 139000000 followed by the index;
		// with 王芳 that makes twelve.
		for (int i = 10; i < 21; i++) {
			customer("顾客" + i, "139000000" + i, "");
		}
		customer("王芳", "13800001111", "");
		category("常客", 1);
		AddYuyuekActivity add = addScreen();
		add.findViewById(R.id.iv_addyuyuek_add_user).performClick();
		// Peeked, not taken, so follow can still open the screen and the request stays at hand for
		// receiveResult.
		Intent request = shadowOf(add).peekNextStartedActivity();
		SelectCustomerActivity select = AppDriver.follow(SelectCustomerActivity.class);
		// The first page holds 10 customers; the sort popup is built once the categories arrive,
		// and both are awaited together.
		assertTrue(AppDriver.await(() -> select.customers.size() == 10 && select.sortPopup != null, 5000));
		select.listView.setRefreshing(Mode.PULL_FROM_END);
		// Pulling from the end loads the second page, 10 + 2 = 12. After the last page, the list
		// falls back to pull-down only, so paging stops.
		assertTrue(AppDriver.await(() -> select.customers.size() == 12, 5000));
		assertEquals(Mode.PULL_DOWN_TO_REFRESH, select.listView.getMode());

		select.findViewById(R.id.customer_list_app_sort_container).performClick();
		assertTrue(select.sortPopup.isShowing());
		// Option 1 is 常客, which has no members among these customers, so the empty view appears.
		select.sortGridView.performItemClick(null, 1, 1);
		assertEquals("常客", ((TextView) select.findViewById(R.id.customer_list_title)).getText().toString());
		assertTrue(AppDriver.await(() -> select.findViewById(R.id.customer_list_empty_container).getVisibility() == View.VISIBLE, 5000));
		select.findViewById(R.id.customer_list_app_sort_container).performClick();
		// Option 0 goes back to all customers, and the list restarts at the first page of 10.
		select.sortGridView.performItemClick(null, 0, 0);
		assertTrue(AppDriver.await(() -> select.customers.size() == 10, 5000));

		((EditText) select.findViewById(R.id.customer_list_search_edit)).setText("王");
		select.findViewById(R.id.customer_list_search_btn).performClick();
		assertTrue(AppDriver.await(() -> select.customers.size() == 1, 5000));
		ListView list = rows(select.findViewById(R.id.customer_list));
		// Selecting the sole match finishes the screen and leaves its result for the add screen.
		list.getChildAt(1).findViewById(R.id.iv_select_user).performClick();
		assertTrue(select.isFinishing());
		shadowOf(add).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("王芳", ((EditText) add.findViewById(R.id.et_addyuyuek_name)).getText().toString());
		assertEquals("13800001111", ((EditText) add.findViewById(R.id.et_addyuyuek_contact)).getText().toString());
	}

	@Test
	public void dateTimeAndLeadTimeAreSaved() {
		AppDriver.login("stylist1", true);
		AddYuyuekActivity add = addScreen();
		((EditText) add.findViewById(R.id.et_addyuyuek_name)).setText("王芳");
		((EditText) add.findViewById(R.id.et_addyuyuek_contact)).setText("13800001111");
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		add.findViewById(R.id.ll_addyuyuek_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog takes a zero-based month, which is the same form Calendar.MONTH
		// returns.
		picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work the dialog posted run before the label is read.
		AppDriver.settle();
		// The label is the day followed by a space and more text, so only its start is compared.
		assertTrue(((TextView) add.findViewById(R.id.tv_addyuyue_date)).getText().toString().startsWith(day(tomorrow) + " "));

		add.findViewById(R.id.ll_addyuyuek_tiqiantime).performClick();
		Intent timeRequest = shadowOf(add).peekNextStartedActivity();
		SetTimeActivity setTime = AppDriver.follow(SetTimeActivity.class);
		// The lead-time row on SetTimeActivity opens TiQianTimeActivity, a second level whose
		// result is fed back separately below.
		setTime.findViewById(R.id.ll_addyuyuek_settiqiantime).performClick();
		Intent leadRequest = shadowOf(setTime).peekNextStartedActivity();
		TiQianTimeActivity lead = AppDriver.follow(TiQianTimeActivity.class);
		ListView options = (ListView) lead.findViewById(R.id.tiqian_list);
		assertEquals(7, options.getAdapter().getCount());
		// Of the seven options, the last (index 6) is 提前1天.
		options.performItemClick(null, 6, 6);
		shadowOf(setTime).receiveResult(leadRequest, shadowOf(lead).getResultCode(), shadowOf(lead).getResultIntent());
		assertEquals("提前1天", ((TextView) setTime.findViewById(R.id.tv_addyuyuek_tiqiantime)).getText().toString());
		// Reads the pickers' default hour and minute and pads each to two digits, so 9 and 5
		// become "09:05".
		String time = String.format("%02d:%02d", ((android.widget.NumberPicker) setTime.findViewById(R.id.np_addyuyue_hour)).getValue(),
				((android.widget.NumberPicker) setTime.findViewById(R.id.np_addyuyue_minutes)).getValue());
		setTime.findViewById(R.id.common_title_center).performClick();
		shadowOf(add).receiveResult(timeRequest, shadowOf(setTime).getResultCode(), shadowOf(setTime).getResultIntent());
		// The time label adds the lead as "(-1天)" after the time.
		assertEquals(time + "(-1天)", ((TextView) add.findViewById(R.id.tv_addyuyue_time)).getText().toString());

		save(add);
		// Saving posts to the server, and the screen finishes only after the reply, so finishing
		// is awaited.
		assertTrue(AppDriver.await(add::isFinishing, 5000));
		JSONObject saved = serverBookings("stylist1").get(0);
		assertTrue(saved.getString("yuyueday").startsWith(day(tomorrow) + " "));
		assertEquals(time, saved.getString("yuyuetime"));
		assertEquals("1天", saved.getString("aheadtime"));
	}

	@Test
	public void heldVoiceNoteIsUploadedSavedAndPlaysBack() throws Exception {
		AppDriver.login("stylist1", true);
		YuYKongActivity yyk = AppointmentTest.openFromMenu();
		yyk.findViewById(R.id.common_title_center).performClick();
		Intent request = shadowOf(yyk).peekNextStartedActivity();
		AddYuyuekActivity add = AppDriver.follow(AddYuyuekActivity.class);
		((EditText) add.findViewById(R.id.et_addyuyuek_name)).setText("王芳");
		((EditText) add.findViewById(R.id.et_addyuyuek_contact)).setText("13800001111");
		// The record icon brings up the hold-to-record area.
		add.findViewById(R.id.iv_addyuyuek_record).performClick();
		View hold = add.findViewById(R.id.ll_record);
		long t = SystemClock.uptimeMillis();
		hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Holds for 2100 ms, well beyond the 100 ms press that the refusal test shows being
		// rejected; the condition is never true, so this only waits.
		AppDriver.await(() -> false, 2100);
		byte[] voice = { 1, 2, 3, 4, 5 }; // the microphone's bytes (Robolectric records nothing)
		// The file at recordPath is filled before release, so the upload sends these known bytes.
		try (FileOutputStream out = new FileOutputStream(add.recordPath)) {
			out.write(voice);
		}
		hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("重新录音", ((TextView) add.findViewById(R.id.tv_record)).getText().toString());
		save(add);
		assertTrue(AppDriver.await(add::isFinishing, 8000));
		JSONObject saved = serverBookings("stylist1").get(0);
		// The 2100 ms hold is saved as 2 whole seconds.
		assertEquals("2", saved.getString("recordingtime"));
		String url = saved.getString("recording");
		assertTrue(url, url.startsWith(Backend.current().base() + "/upload/"));
		// Cutting off the base plus the slash after it leaves the upload/… key under which the
		// store holds the file.
		assertArrayEquals(voice, Backend.current().store().files.get(url.substring(Backend.current().base().length() + 1)).bytes);

		// Handing back the result makes the list reload so that the new booking is shown.
		shadowOf(yyk).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		// Gives the URL a 2000 ms duration, so the shadow player can prepare it and play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
		ListView list = rows(yyk.findViewById(R.id.lv_yuyue_remind));
		TextView play = (TextView) list.getChildAt(1).findViewById(R.id.tv_voice);
		assertEquals("2\"", play.getText().toString());
		play.performClick();
		// The label starts at the length, 2", and counts down while playing, so 1" shows that
		// playback has begun.
		assertTrue(AppDriver.await(() -> VoiceUtil.isPlaying && "1\"".equals(play.getText().toString()), 5000));
	}

	@Test
	public void refusalsLeaveTheAppointmentUnsaved() {
		AppDriver.login("stylist1", true);
		AddYuyuekActivity add = addScreen();
		// The first label is captured so the test can show that a past date leaves it unchanged.
		String date = ((TextView) add.findViewById(R.id.tv_addyuyue_date)).getText().toString();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		add.findViewById(R.id.ll_addyuyuek_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertEquals("您选择的日期小于当前的日期", ShadowToast.getTextOfLatestToast());
		assertEquals(date, ((TextView) add.findViewById(R.id.tv_addyuyue_date)).getText().toString());

		save(add);
		// Checks run in order: name first, then contact, then the phone format; each save stops at
		// the first failure.
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_addyuyuek_name)).setText("王芳");
		save(add);
		assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_addyuyuek_contact)).setText("12345");
		save(add);
		assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.iv_addyuyuek_record).performClick();
		View hold = add.findViewById(R.id.ll_record);
		long t = SystemClock.uptimeMillis();
		hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// A press released after 100 ms is refused as too short, and the length label stays at
		// 00:00.
		hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
		assertEquals("00:00", ((TextView) add.findViewById(R.id.tv_addyuyuek_recordlength)).getText().toString());
		// Any save that slipped through would have reached the server once queued work has run, so
		// the empty check is meaningful.
		AppDriver.settle();
		assertTrue(serverBookings("stylist1").isEmpty());
		assertTrue(!add.isFinishing());
	}
}
