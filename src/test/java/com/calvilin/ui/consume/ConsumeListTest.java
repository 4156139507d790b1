/*
 * Checks ConsumeListActivity against three records posted for customer "1" before each case, which
 * waits until all three rows show. The header total adds up the rows on screen, and the sort popup
 * filters them by type. Swipe delete goes through a confirm dialog and updates both the screen and
 * the backend store. Tapping a row opens a read-only detail that can switch to editing. Saving
 * updates the existing record and returns to a refreshed list.
 */
package com.calvilin.ui.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.consume.activity.ConsumeAddActivity;
import com.calvilin.ui.consume.activity.ConsumeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;
import server.SalesApi;

/** ConsumeListActivity: a customer's records and total, filtered, deleted, viewed and edited. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeListTest {
	/**
	 * Set up fresh for each case, already showing the three records.
	 */
	private ConsumeListActivity screen;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
		Sales.customers("顾客", 1);
		// Records of 100 and 40 with sevice 1, and 60 with sevice 2 and remark 卷发, for a total of
		// 200.
		AppDriver.post("/xiaofeiku/consume/add", "customerid", "1", "price", "100", "sevice", "1");
		AppDriver.post("/xiaofeiku/consume/add", "customerid", "1", "price", "60", "sevice", "2", "remark", "卷发");
		AppDriver.post("/xiaofeiku/consume/add", "customerid", "1", "price", "40", "sevice", "1");
		screen = Robolectric.buildActivity(ConsumeListActivity.class, new Intent().putExtra("customerid", "1")).setup().get();
		list = (ListView) screen.findViewById(R.id.nl_consume_list);
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 3, 5000));
	}

	private String money() {
		return ((TextView) screen.findViewById(R.id.tv_consume_money)).getText().toString();
	}

	private static List<JSONObject> stored() {
		return Backend.current().store().area(SalesApi.Sales.class).consumes(Backend.account("stylist1").id());
	}

	@Test
	public void recordsFilterAndSwipeDelete() {
		assertEquals("200", money());
		// Each row reads as type, then other fields, then the price and 删除, separated by " | ".
		// The 60 record, sevice 2, is row 1 and shows as 烫发.
		assertTrue(Sales.rows(list).get(1).startsWith("烫发 | "));
		assertTrue(Sales.rows(list).get(1).endsWith(" | 60 | 删除 |"));

		screen.findViewById(R.id.ll_consume_sort).performClick();
		AdapterView<?> sorts = (AdapterView<?>) shadowOf(screen.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.nv_sort_popup);
		// Filter item 1 keeps the two sevice 1 records, 100 + 40 = 140, and its label 剪发 replaces
		// the count text.
		sorts.performItemClick(null, 1, 1);
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 2, 5000));
		assertEquals("140", money());
		assertEquals("剪发", ((TextView) screen.findViewById(R.id.tv_customer_counts)).getText().toString());

		// Row 0 of the filtered list goes, and the total falls from 140 to 100, so that row was
		// the 40 record.
		Sales.row(list, 0).findViewById(R.id.deleteButton).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("消费记录删除后将不可撤销，是否删除？", ((TextView) confirm.findViewById(R.id.dialog_msg)).getText().toString());
		confirm.findViewById(R.id.confirmBtn).performClick();
		assertTrue(AppDriver.await(() -> "100".equals(money()), 5000));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Sales.rows(list).size());
		assertFalse(confirm.isShowing());
		// The record is gone from the backend too, leaving 2 of the 3.
		assertEquals(2, stored().size());
	}

	@Test
	public void tapToViewThenEdit() {
		// Row 1 is the 60 烫发 record with remark 卷发.
		Sales.row(list, 1).findViewById(R.id.itemLayout).performClick();
		ConsumeAddActivity detail = AppDriver.follow(ConsumeAddActivity.class);
		assertEquals("消费详情", ((TextView) detail.findViewById(R.id.customer_title_name)).getText().toString());
		assertEquals("烫发", ((TextView) detail.findViewById(R.id.cosume_add_type_text)).getText().toString());
		EditText price = (EditText) detail.findViewById(R.id.cosume_add_money_edit);
		assertEquals("60", price.getText().toString());
		// Detail mode shows the price read-only.
		assertFalse(price.isEnabled());

		// The same right-hand button first switches to 编辑消费 and fills in the remark, then saves.
		detail.findViewById(R.id.customer_title_right_btn).performClick();
		assertEquals("编辑消费", ((TextView) detail.findViewById(R.id.customer_title_name)).getText().toString());
		assertEquals("卷发", ((TextView) detail.findViewById(R.id.consume_add_edit)).getText().toString());
		price.setText("75");
		((EditText) detail.findViewById(R.id.consume_add_edit)).setText("卷发加护理");
		detail.findViewById(R.id.customer_title_right_btn).performClick();
		assertTrue(AppDriver.await(detail::isFinishing, 5000));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		ConsumeListActivity again = AppDriver.follow(ConsumeListActivity.class);
		ListView rows = (ListView) again.findViewById(R.id.nl_consume_list);
		assertTrue(AppDriver.await(() -> Sales.rows(rows).size() == 3, 5000));
		// 200 - 60 + 75 = 215, so the edit replaced the old price rather than adding a record.
		assertEquals("215", ((TextView) again.findViewById(R.id.tv_consume_money)).getText().toString());
		// Index 1 is the second record posted, and the count stays at 3.
		assertEquals("卷发加护理", stored().get(1).getString("remark"));
		assertEquals(3, stored().size());
	}
}
