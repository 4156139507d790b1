/*
 * Checks ConsumeManageActivity for customer "1" while signed in as "stylist1". The customer has a
 * 100 record now and a 50 record dated two months back. Totals are shown per period, and a
 * quick-add dialog refreshes them. The call, text, chat and link items launch intents, which the
 * test reads back from the application's queue of started activities.
 */
package com.calvilin.ui.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.consume.activity.ConsumeListActivity;
import com.calvilin.ui.consume.activity.ConsumeManageActivity;
import com.calvilin.ui.customer.activity.CustomerDetailActivity;
import com.calvilin.ui.msg.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** ConsumeManageActivity: one customer's totals, quick-add, contact and links. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeManageTest {
	private ConsumeManageActivity manage;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
		Sales.customers("顾客", 1);
		// Dated two months back, the 50 record falls outside this month but inside the
		// three-month, half-year and year windows.
		Calendar twoMonthsAgo = Calendar.getInstance();
		twoMonthsAgo.add(Calendar.MONTH, -2);
		AppDriver.post("/xiaofeiku/consume/add", "customerid", "1", "price", "100", "sevice", "1");
		AppDriver.post("/xiaofeiku/consume/add", "customerid", "1", "price", "50", "sevice", "3", "consumetime",
				twoMonthsAgo.get(Calendar.YEAR) + "-" + (twoMonthsAgo.get(Calendar.MONTH) + 1) + "-" + twoMonthsAgo.get(Calendar.DAY_OF_MONTH));
		manage = Robolectric.buildActivity(ConsumeManageActivity.class,
				new Intent().putExtra("customerid", "1")).setup().get();
	}

	private String text(int id) {
		return ((TextView) manage.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the oldest started intent not yet taken, so each call takes the next one in order.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void totalsByPeriodAndQuickAdd() {
		// The totals arrive from the server, so the test waits for them. This month shows only the
		// 100 record, while three months and wider show both: 100 + 50 = 150.
		assertTrue(AppDriver.await(() -> text(R.id.tv_total_money).equals("150"), 5000));
		assertEquals("2", text(R.id.tv_total_count));
		assertEquals("100", text(R.id.tv_month_money));
		assertEquals("1", text(R.id.tv_month_count));
		assertEquals("150", text(R.id.tv_three_month_money));
		assertEquals("150", text(R.id.tv_half_year_money));
		assertEquals("2", text(R.id.tv_year_count));

		manage.findViewById(R.id.consumepriceline2).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btnRight).performClick();
		// An empty amount is refused with a toast, and the dialog stays open.
		assertEquals("请填写消费金额", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.etTel)).setText("80");
		d.findViewById(R.id.btnRight).performClick();
		// The quick-add goes into the current month: the total becomes 150 + 80 = 230 and this
		// month 100 + 80 = 180.
		assertTrue(AppDriver.await(() -> text(R.id.tv_total_money).equals("230"), 5000));
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals("180", text(R.id.tv_month_money));
		assertEquals("3", text(R.id.tv_total_count));
	}

	@Test
	public void dialTextWeChatAndLinks() {
		assertTrue(AppDriver.await(() -> text(R.id.tv_total_money).equals("150"), 5000));
		manage.findViewById(R.id.item_call).performClick();
		Dialog call = ShadowDialog.getLatestDialog();
		// The number comes from the customer's data, and the call only starts after the dialog is
		// confirmed.
		assertEquals("是否拨打13800000011", ((TextView) call.findViewById(R.id.tvMsg)).getText().toString());
		call.findViewById(R.id.btnRight).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000011", dial.getDataString());

		manage.findViewById(R.id.item_sms).performClick();
		// The text dialog's left button opens the messaging app on an smsto: URI, and the right
		// button opens MessageActivity with the number in "mtel".
		ShadowDialog.getLatestDialog().findViewById(R.id.btLeft).performClick();
		assertEquals("smsto:13800000011", next().getDataString());
		manage.findViewById(R.id.item_sms).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btRight).performClick();
		Intent template = next();
		assertEquals(MessageActivity.class.getName(), template.getComponent().getClassName());
		assertEquals("13800000011", template.getStringExtra("mtel"));

		manage.findViewById(R.id.item_wechat).performClick();
		// The chat item launches an intent for the com.tencent.mm package.
		assertEquals("com.tencent.mm", next().getComponent().getPackageName());

		manage.findViewById(R.id.item_consumelist).performClick();
		// Both links pass the same customerid, "1", on to the screen they open.
		assertEquals("1", AppDriver.follow(ConsumeListActivity.class).getIntent().getStringExtra("customerid"));
		manage.findViewById(R.id.item_customerdetail).performClick();
		assertEquals("1", AppDriver.follow(CustomerDetailActivity.class).getIntent().getStringExtra("customerid"));
	}
}
