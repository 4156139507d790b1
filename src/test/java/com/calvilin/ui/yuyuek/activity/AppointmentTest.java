package com.calvilin.ui.yuyuek.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.alarm.AlarmService;
import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import server.Backend;
import server.BookingApi;

/** 预约控 (YuYKongActivity): the day pager, birthdays, a row's dialog, the date picker, adding. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	// ---- helpers shared with the other tests of this part ----

	static YuYKongActivity openFromMenu() {
		// Item 2 of the home screen's left menu opens the appointment screen; the helper waits
		// until the day pager has an adapter, which is set only once the screen has loaded its
		// days.
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gv_fxq_leftmenu)).performItemClick(null, 2, 2);
		YuYKongActivity yyk = AppDriver.follow(YuYKongActivity.class);
		assertTrue(AppDriver.await(() -> ((ViewPager) yyk.findViewById(R.id.vp_date)).getAdapter() != null, 5000));
		return yyk;
	}

	/** Types name and phone on the add screen opened from 添加, saves, and hands the result back. */
	static AddYuyuekActivity add(YuYKongActivity yyk, String name, String mtel) {
		yyk.findViewById(R.id.common_title_center).performClick();
		// peekNextStartedActivity captures the request without taking it, so AppDriver.follow can
		// still open the add screen; the request is needed afterwards to hand the add screen's
		// result back to yyk.
		Intent request = shadowOf(yyk).peekNextStartedActivity();
		AddYuyuekActivity add = AppDriver.follow(AddYuyuekActivity.class);
		((EditText) add.findViewById(R.id.et_addyuyuek_name)).setText(name);
		((EditText) add.findViewById(R.id.et_addyuyuek_contact)).setText(mtel);
		// The 洗剪 checkbox is the service saved as "洗剪/" on the server, as
		// addedAppointmentIsStoredAndShowsOnItsDay checks.
		add.findViewById(R.id.cb_addyueyuek_xijian).performClick();
		add.findViewById(R.id.common_title_center).performClick();
		assertTrue(AppDriver.await(add::isFinishing, 5000));
		shadowOf(yyk).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		return add;
	}

	/** AlarmService runs what the app started (Robolectric only records startService). */
	static void runServices() {
		Intent svc;
		// The queue is drained until it returns null; every recorded start, whatever its target,
		// is run through AlarmService with create and then startCommand.
		while ((svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Robolectric.buildService(AlarmService.class, svc).create().startCommand(0, 1);
		}
	}

	/** The list laid out, so that its rows exist; row i is child i + 1 (the pull label comes first). */
	static ListView rows(View list) {
		// A fixed 720×1280 measure and layout makes the ListView create its child views, which an
		// unlaid-out list lacks. Tests read the appointment count as the adapter count minus 2.
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1280);
		return ((PullToRefreshListView) list).getRefreshableView();
	}

	static String day(Calendar c) {
		// Builds the local day key without padding, for example month index 2 and day 3 give
		// "…年3月3日"; the same format is used for YyKTable queries and for screen text.
		return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
	}

	/** An appointment kept in the local table from an earlier save. */
	static YuYueManagerBean stored(String id, String name, Calendar c, String time, int type) {
		// The stored day is the day key followed by " 周", and the phone is fixed at 13800001111,
		// the number the dial test expects. In these tests type 1 rows show 已提醒, and marking a row
		// done sets type 3.
		YuYueManagerBean b = new YuYueManagerBean(name, "13800001111", "", "0", "洗剪/", day(c) + " 周", time, "5分钟", type);
		b.id = id;
		new YyKTable(RuntimeEnvironment.getApplication()).insert(b);
		return b;
	}

	/** Adds a customer on the stand-in through the app's client, as the customer screens do. */
	static void customer(String name, String mtel, String birthday) {
		// birthday uses year-month-day without padding, the format the birthday tests build from a
		// Calendar.
		AppDriver.post("/customer/customer/add", "name", name, "mtel", mtel, "birthday", birthday, "calendar", "1");
	}

	static List<JSONObject> serverBookings(String user) {
		return Backend.current().store().area(BookingApi.Bookings.class).of(Backend.account(user).id());
	}

	// ---- jobs ----

	@Test
	public void menuItemIsForLoggedInMembersOnly() {
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		GridView menu = (GridView) home.findViewById(R.id.gv_fxq_leftmenu);
		menu.performItemClick(null, 2, 2);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AppDriver.login("stylist1", false);
		menu.performItemClick(null, 2, 2);
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("此功能仅对会员开放"));
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void dayPagerShowsTheYearWithTodaysAppointmentsAndBadge() {
		AppDriver.login("stylist1", true);
		Calendar today = Calendar.getInstance();
		Calendar other = (Calendar) today.clone();
		// The other day is tomorrow unless today is the last day of the year, in which case it is
		// yesterday, so it always stays on this year's pager.
		other.add(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_YEAR) < other.getActualMaximum(Calendar.DAY_OF_YEAR) ? 1 : -1);
		stored("1", "王芳", today, "10:00", 1);
		stored("2", "李娜", today, "11:00", 2);
		stored("3", "张伟", other, "09:00", 2);
		YuYKongActivity yyk = openFromMenu();
		ViewPager pager = (ViewPager) yyk.findViewById(R.id.vp_date);
		assertEquals(today.getActualMaximum(Calendar.DAY_OF_YEAR), pager.getAdapter().getCount());
		// The pager has one page per day of the year, with pages counted from zero: day 1 is page
		// 0, so today opens at day-of-year minus 1.
		assertEquals(today.get(Calendar.DAY_OF_YEAR) - 1, pager.getCurrentItem());
		String screen = AppDriver.texts(yyk.getWindow().getDecorView());
		assertTrue(screen, screen.contains(day(today)));
		ListView list = rows(yyk.findViewById(R.id.lv_yuyue_remind));
		// Today has two entries, one of type 1 and one of type 2; the first row shows 已提醒 and the
		// badge reads 1.
		assertEquals(2, list.getAdapter().getCount() - 2);
		assertEquals("王芳", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("已提醒", ((TextView) list.getChildAt(1).findViewById(R.id.tv_remind)).getText().toString());
		TextView badge = (TextView) yyk.findViewById(R.id.tv_yuyue_remind);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());

		pager.setCurrentItem(other.get(Calendar.DAY_OF_YEAR) - 1);
		// On the other day, whose single entry is type 2, the badge is hidden and the list shows
		// only that entry.
		assertEquals(View.GONE, badge.getVisibility());
		list = rows(yyk.findViewById(R.id.lv_yuyue_remind));
		assertEquals(1, list.getAdapter().getCount() - 2);
		assertEquals("张伟", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
	}

	@Test
	public void dayPagerKeepsItsDatesOnARecreatedScreen() {
		AppDriver.login("stylist1", true);
		ActivityController<YuYKongActivity> screen = Robolectric.buildActivity(YuYKongActivity.class).setup();
		// recreate replaces the activity instance, so the check reads screen.get() afresh and
		// waits for today's date text to appear on the new screen.
		screen.recreate();
		String today = day(Calendar.getInstance());
		assertTrue(AppDriver.await(() -> AppDriver.texts(screen.get().getWindow().getDecorView()).contains(today), 5000));
	}

	@Test
	public void addedAppointmentIsStoredAndShowsOnItsDay() {
		AppDriver.login("stylist1", true);
		YuYKongActivity yyk = openFromMenu();
		add(yyk, "王芳", "13800001111");
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		List<JSONObject> saved = serverBookings("stylist1");
		assertEquals(1, saved.size());
		assertEquals("洗剪/", saved.get(0).getString("yuyue"));
		// The server stores the day as the day key followed by a space; the local row for today
		// carries the id the server returned, which links the two stores.
		assertTrue(saved.get(0).getString("yuyueday").startsWith(day(Calendar.getInstance()) + " "));
		YuYueManagerBean row = new YyKTable(yyk).queryByDay(day(Calendar.getInstance())).get(0);
		assertEquals(saved.get(0).getString("id"), row.id);
		String list = AppDriver.texts(rows(yyk.findViewById(R.id.lv_yuyue_remind)));
		assertTrue(list, list.contains("王芳") && list.contains("13800001111") && list.contains("洗剪/"));
	}

	@Test
	public void birthdayModeListsTheDaysBirthdays() {
		AppDriver.login("stylist1", true);
		Calendar today = Calendar.getInstance();
		Calendar tomorrow = (Calendar) today.clone();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// One customer's birthday falls today and the other's tomorrow; today's list shows only
		// the first, with an age of this year minus 1990.
		customer("李娜", "13900000001", "1990-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH));
		customer("张伟", "13900000002", "1985-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH));
		YuYKongActivity yyk = openFromMenu();
		yyk.findViewById(R.id.ll_birthday_model).performClick();
		View list = yyk.findViewById(R.id.lv_birthday_remind);
		assertTrue(AppDriver.await(() -> AppDriver.texts(list).contains("李娜"), 5000));
		assertTrue(AppDriver.texts(list).contains(String.valueOf(today.get(Calendar.YEAR) - 1990)));
		assertTrue(!AppDriver.texts(list).contains("张伟"));
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog is compared by identity before and after, so a tap on the photo must
		// create no new dialog.
		rows(list).getChildAt(1).findViewById(R.id.iv_head).performClick(); // a photo tap opens no row dialog
		AppDriver.settle();
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

		ViewPager pager = (ViewPager) yyk.findViewById(R.id.vp_date);
		// Moving forward is skipped on the last page of the year; otherwise tomorrow's list shows
		// the second customer and no longer the first.
		if (pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
			assertTrue(AppDriver.await(() -> AppDriver.texts(list).contains("张伟") && !AppDriver.texts(list).contains("李娜"), 5000));
		}
	}

	@Test
	public void rowDialogCallsMarksDoneAndDeletes() {
		AppDriver.login("stylist1", true);
		Calendar today = Calendar.getInstance();
		stored("1", "王芳", today, "10:00", 1);
		stored("2", "李娜", today, "11:00", 2);
		YuYKongActivity yyk = openFromMenu();
		ListView list = rows(yyk.findViewById(R.id.lv_yuyue_remind));

		list.getChildAt(1).findViewById(R.id.rl_choise).performClick();
		AppDriver.settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getWindow().findViewById(R.id.btn_call_phone).performClick();
		// The call button starts ACTION_DIAL with tel: and the stored number, which opens the
		// dialler instead of placing the call.
		Intent dial = shadowOf(yyk).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800001111", dial.getDataString());

		list.getChildAt(1).findViewById(R.id.rl_choise).performClick();
		AppDriver.settle();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.btn_finish).performClick();
		// After 完成 the stored entry at index 1 has type 3, the badge is hidden, and the two rows
		// swap places in the list.
		assertEquals(3, new YyKTable(yyk).queryAll().get(1).type);
		TextView badge = (TextView) yyk.findViewById(R.id.tv_yuyue_remind);
		assertEquals(View.GONE, badge.getVisibility());
		list = rows(yyk.findViewById(R.id.lv_yuyue_remind));
		assertEquals("李娜", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("王芳", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());

		list.getChildAt(1).findViewById(R.id.rl_choise).performClick();
		AppDriver.settle();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.btn_delete).performClick();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Deleting shows 删除成功 and leaves one row in the local table, and the list keeps only the
		// remaining appointment.
		assertEquals(1, new YyKTable(yyk).queryAll().size());
		String texts = AppDriver.texts(rows(yyk.findViewById(R.id.lv_yuyue_remind)));
		assertTrue(texts, !texts.contains("李娜") && texts.contains("王芳"));
	}

	@Test
	public void datePickerJumpsToTheDay() {
		AppDriver.login("stylist1", true);
		Calendar target = Calendar.getInstance();
		target.set(Calendar.MONTH, Calendar.MARCH);
		target.set(Calendar.DAY_OF_MONTH, 3);
		stored("1", "王芳", target, "10:00", 2);
		YuYKongActivity yyk = openFromMenu();
		yyk.findViewById(R.id.btn_time).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(target.get(Calendar.YEAR), Calendar.MARCH, 3);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		ViewPager pager = (ViewPager) yyk.findViewById(R.id.vp_date);
		// Confirming the picker moves the pager to the chosen day's page (day of year minus 1) and
		// lists the appointment stored for that day.
		assertEquals(target.get(Calendar.DAY_OF_YEAR) - 1, pager.getCurrentItem());
		assertTrue(AppDriver.texts(rows(yyk.findViewById(R.id.lv_yuyue_remind))).contains("王芳"));
	}
}
