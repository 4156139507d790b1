/*
 * Drives the customer statistics screens under Robolectric. Each test seeds data by posting
 * through the app's client, opens a screen, waits for its asynchronous load, then reads views,
 * toasts and started intents. setUp runs before every test, and the tests depend on its order:
 * customer 1 has sex 1 and customer 2 has sex 0. daysAgo and pickDate both build dates with
 * Calendar, so expected dates and picked dates agree. Expected dates use daysAgo's unpadded Y-M-D
 * form.
 */
package com.calvilin.ui.customer;

import static com.calvilin.AppDriver.post;
import static com.calvilin.ui.customer.Seed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.consume.activity.ConsumeManageActivity;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.customer.statistics.activity.CustomerPersionStatisticsActivity;
import com.calvilin.ui.customer.statistics.activity.CustomerStatisticsActivity;
import com.calvilin.ui.msg.MessageActivity;
import com.calvilin.ui.waimaibao.activity.CustomerGoodsListActivity;
import com.calvilin.ui.yuyuek.activity.AddYuyuekActivity;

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

import server.Backend;

/** One customer's statistics (CustomerPersionStatisticsActivity) and the totals (CustomerStatisticsActivity). */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatisticsTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
		// Added in this order so 张三 gets id "1" and 李梅 gets id "2". Their sexes 1 and 0 give the
		// 50/50 split asserted in the totals test.
		Seed.customer("张三", "13800000001", 1);
		Seed.customer("李梅", "13800000002", 0);
	}

	/** A day n days ago as "Y-M-D". */
	private static String daysAgo(int n) {
		Calendar c = Calendar.getInstance();
		// Calendar.add rolls the month and year over, so ten days before the 3rd lands in the
		// month before.
		c.add(Calendar.DAY_OF_MONTH, -n);
		// MONTH is zero-based, hence the +1, and nothing is zero-padded: month index 4, day 6
		// gives "Y-5-6".
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	private static void consume(String customerid, String price, String sevice, int daysAgo) {
		// The parameter names are sent as they stand, including "sevice". The consume time is the
		// unpadded date of that many days ago.
		post("/xiaofeiku/consume/add", "customerid", customerid, "price", price, "sevice", sevice, "consumetime", daysAgo(daysAgo));
	}

	private static CustomerPersionStatisticsActivity persion() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CustomerPersionStatisticsActivity.class)
				.putExtra("customerid", "1").putExtra("name", "张三");
		CustomerPersionStatisticsActivity a = Robolectric.buildActivity(CustomerPersionStatisticsActivity.class, i).setup().get();
		// A filled-in money field marks the end of the load. The result of await is ignored here,
		// so a timeout shows up as later assertion failures.
		AppDriver.await(() -> ((TextView) a.findViewById(R.id.cstv2_consume_money)).getText().length() > 0, 5000);
		AppDriver.settle();
		return a;
	}

	@Test
	public void visitsMoneyAndBarsPerItem() {
		post("/customer/cate/add", "sort", "常客", "count", "2", "money", "100");
		// Customer 1 spends 60 on service 1 ten days ago and 180 on service 3 two days ago.
		// Customer 2's 999 must not count, so the total is 60 + 180 = 240.
		consume("1", "60", "1", 10);
		consume("1", "180", "3", 2);
		consume("2", "999", "2", 1);
		CustomerPersionStatisticsActivity a = persion();
		// replaceAll removes zero padding from the screen's date (for example "-05" becomes "-5")
		// so it can match daysAgo.
		assertEquals(daysAgo(10), text(a, R.id.cstv2_first_consume).replaceAll("-0", "-"));
		assertEquals(daysAgo(2), text(a, R.id.cstv2_last_consume).replaceAll("-0", "-"));
		assertEquals("240", text(a, R.id.cstv2_consume_money));
		assertEquals("常客", text(a, R.id.cstv2_sort));
		String screen = AppDriver.texts(a.getWindow().getDecorView());
		assertTrue(screen, screen.contains("剪发(元) | 60 | 染发(元) | 180"));
		// The shares come from the total: 60 / 240 = 25% and 180 / 240 = 75%.
		assertTrue(screen, screen.contains("剪发 | 25% | 染发 | 75%"));
		ViewGroup bars = (ViewGroup) a.findViewById(R.id.container);
		assertEquals(2, bars.getChildCount());
		// Bar widths follow the money: 180 is three times 60, so the second bar must be three
		// times as wide as the first, within 3 px.
		assertEquals(3 * bars.getChildAt(0).getLayoutParams().width, bars.getChildAt(1).getLayoutParams().width, 3);

		((TextView) a.findViewById(R.id.cstv2_consume_money)).setText("");
		// The money field was cleared just before, so it filling again proves that resuming
		// reloads the data. A child count still at 2 shows the bars were replaced, not appended.
		new Instrumentation().callActivityOnResume(a); // shown again, it reloads
		assertTrue(AppDriver.await(() -> text(a, R.id.cstv2_consume_money).length() > 0, 5000));
		assertEquals(2, bars.getChildCount());
	}

	@Test
	public void callSmsWeChatAndTheLinks() {
		CustomerPersionStatisticsActivity a = persion();
		// The call prompt quotes customer 1's number, and confirming it starts ACTION_DIAL with a
		// tel: URI.
		a.findViewById(R.id.cstv2_call_layout).performClick();
		Dialog call = ShadowDialog.getLatestDialog();
		assertEquals("是否拨打13800000001", ((TextView) call.findViewById(R.id.cmi_tip)).getText().toString());
		call.findViewById(R.id.cmi_sure).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000001", dial.getDataString());

		a.findViewById(R.id.cstv2_menu_layout).performClick();
		// Every tap on the menu opens a new alert, so the latest alert is the one just shown.
		// Button one sends an SMS; button two opens MessageActivity.
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.cmi_button_one).performClick();
		Intent sms = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800000001", sms.getDataString());

		a.findViewById(R.id.cstv2_menu_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.cmi_button_two).performClick();
		Intent templates = shadowOf(a).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), templates.getComponent().getClassName());
		assertEquals("13800000001", templates.getStringExtra("mtel"));

		a.findViewById(R.id.cstv2_wechat_layout).performClick();
		assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// call_layout opens ConsumeManageActivity for customer 1; yy_layout opens
		// AddYuyuekActivity with the name and number.
		a.findViewById(R.id.call_layout).performClick();
		Intent manage = shadowOf(a).getNextStartedActivity();
		assertEquals(ConsumeManageActivity.class.getName(), manage.getComponent().getClassName());
		assertEquals("1", manage.getStringExtra("customerid"));

		a.findViewById(R.id.yy_layout).performClick();
		Intent booking = shadowOf(a).getNextStartedActivity();
		assertEquals(AddYuyuekActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals("张三", booking.getStringExtra("name"));
		assertEquals("13800000001", booking.getStringExtra("mtel"));
	}

	@Test
	public void takeAwayGoodsNeedABossAccount() {
		CustomerPersionStatisticsActivity a = persion();
		// Without a boss binding, tapping uesd_layout only shows the toast and starts nothing.
		a.findViewById(R.id.uesd_layout).performClick();
		assertEquals("功能未激活，请绑定BOSS版进行激活", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(a).getNextStartedActivity());

		// The account is changed on the backend first, then the test logs in again and builds a
		// new screen, so the gate sees the bound account.
		Backend.setBoss("stylist1", "1");
		AppDriver.login("stylist1", true);
		a = persion();
		a.findViewById(R.id.uesd_layout).performClick();
		Intent goods = shadowOf(a).getNextStartedActivity();
		assertEquals(CustomerGoodsListActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("1", goods.getStringExtra("customerid"));
	}

	/** Picks the day n days ago in the date field's picker. */
	private static void pickDate(CustomerStatisticsActivity stats, int field, int n) {
		stats.findViewById(field).performClick();
		// The click opened the picker, so it is the latest dialog.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -n);
		// updateDate takes a zero-based month, the same as Calendar.MONTH, so there is no +1 here,
		// unlike in daysAgo.
		picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void totalsBySexAgeAndTypeThenConsumptionForADateRange() {
		// Three records: 60 five days ago for customer 1, then 100 yesterday and 40 today for
		// customer 2.
		consume("1", "60", "1", 5);
		consume("2", "100", "2", 1);
		consume("2", "40", "5", 0);
		CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
		list.findViewById(R.id.statistics).performClick();
		// The statistics button on the customer list starts the screen, and follow picks up the
		// activity it started.
		CustomerStatisticsActivity stats = AppDriver.follow(CustomerStatisticsActivity.class);
		assertTrue(AppDriver.await(() -> text(stats, R.id.customerCountView).equals("2"), 5000));
		AppDriver.settle();
		String screen = Seed.screen(stats);
		// The sexes 1 and 0 give 50% each. Both customers were seeded with style "2", so a single
		// type takes 100%.
		assertTrue(screen, screen.contains("男 | 50%") && screen.contains("女 | 50%") && screen.contains("时尚 | 100%"));
		assertEquals(2, ((ViewGroup) stats.findViewById(R.id.barLayoutOne)).getChildCount());

		((ViewPager) stats.findViewById(R.id.viewpager)).setCurrentItem(1);
		AppDriver.settle();
		assertEquals("消费统计", text(stats, R.id.title_centre));
		// today only
		assertTrue(AppDriver.await(() -> "1".equals(text(stats, R.id.countView)), 5000));
		assertEquals("40", text(stats, R.id.moneyView));

		// From six days ago to today, all three records count: 60 + 100 + 40 = 200.
		pickDate(stats, R.id.startDateView, 6);
		assertTrue(AppDriver.await(() -> "3".equals(text(stats, R.id.countView)), 5000));
		assertEquals(daysAgo(6), text(stats, R.id.startDateView));
		assertEquals("200", text(stats, R.id.moneyView));
		// Moving the end back to two days ago leaves only the record from five days ago, worth 60.
		pickDate(stats, R.id.endDateView, 2);
		assertTrue(AppDriver.await(() -> "1".equals(text(stats, R.id.countView)), 5000));
		assertEquals("60", text(stats, R.id.moneyView));
		assertTrue(AppDriver.texts(stats.findViewById(R.id.firstGrid)).contains("男"));
	}

	@Test
	public void totalsSurviveARecreatedScreen() {
		ActivityController<CustomerStatisticsActivity> controller = Robolectric.buildActivity(CustomerStatisticsActivity.class).setup();
		// recreate tears the activity down and builds a new instance, which must load the customer
		// count again on its own.
		controller.recreate();
		CustomerStatisticsActivity stats = controller.get();
		assertTrue(AppDriver.await(() -> text(stats, R.id.customerCountView).equals("2"), 5000));
	}
}
