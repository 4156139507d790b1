/*
 * Exercises CustomerGoodsListActivity for customer 1, who owns three products sold in setUp. The
 * tests cover the list and its summary row, the swipe actions behind a confirm dialog, and the
 * linked detail, customer and history screens. They also add a product through the catalogue.
 * Server-side results are read back through product and state, which search the backend store for
 * boss1's sold products. confirm clicks a row action, reads the dialog's prompt and accepts it.
 */
package com.calvilin.ui.waimaibao;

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
import com.calvilin.ui.consume.Sales;
import com.calvilin.ui.waimaibao.activity.CustomerGoodsListActivity;
import com.calvilin.ui.waimaibao.activity.GoodsCustomerDetailActivity;
import com.calvilin.ui.waimaibao.activity.GoodsDetailActivity;
import com.calvilin.ui.waimaibao.activity.GoodsHistoryActivity;
import com.calvilin.ui.waimaibao.activity.GoodsListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.SalesApi;

/** CustomerGoodsListActivity: a customer's products, their swipe actions, links and the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CustomerGoodsTest {
	private CustomerGoodsListActivity screen;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		// Signed in as boss1; WaimaibaoTest.boss and Sales.customers create the shop data and the
		// customer, and the three sells give customer 1 three products.
		AppDriver.login("boss1", true);
		WaimaibaoTest.boss();
		Sales.customers("顾客", 1);
		WaimaibaoTest.sell("1", "1", "5");
		WaimaibaoTest.sell("1", "3", "1");
		WaimaibaoTest.sell("1", "7", "2");
		screen = Robolectric.buildActivity(CustomerGoodsListActivity.class, new Intent().putExtra("customerid", "1")).setup().get();
		// Rows are read from the inner ListView of the PullToRefreshListView, and setUp waits
		// until all three products are listed.
		list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 3, 5000));
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The state the server keeps for a sold product (active, sold, destroyed or used), and its uses. */
	private static String state(String consumeproductid) {
		JSONObject p = product(consumeproductid);
		// For example, "active 0" for an untouched product, "active 1" after one use, "sold 0"
		// after 外卖.
		return p.getString("state") + " " + p.getIntValue("consumecounts");
	}

	private static JSONObject product(String consumeproductid) {
		// Scans every product sold under boss1's account in the backend store, and returns null
		// when no consumeproductid matches.
		for (JSONObject p : Backend.current().store().area(SalesApi.Sales.class).products(Backend.account("boss1").id())) {
			if (p.getString("consumeproductid").equals(consumeproductid)) {
				return p;
			}
		}
		return null;
	}

	/** Opens the row's action (外卖 save_customer_btn, 处理 cancel_customer_btn, 消耗 view_total_text) and confirms it. */
	private String confirm(int row, int action) {
		Sales.row(list, row).findViewById(action).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		String prompt = ((TextView) d.findViewById(R.id.title_message_text)).getText().toString();
		// ok_text accepts the action; the dialog must be closed afterwards, and the prompt read
		// before the click is returned.
		d.findViewById(R.id.ok_text).performClick();
		assertFalse(d.isShowing());
		return prompt;
	}

	@Test
	public void productsWithUsesCycleExpiryAndTotals() {
		// Row 0 is the latest sale, with remaining uses, remaining cycle days, shelf life and the
		// three swipe actions.
		assertEquals("头皮舒缓精华 | 剩余次数  | 2 |   周期剩余(天)  | 7 | 保质期(天)  | 30 | 外卖 | 处理 | 消耗 |", Sales.rows(list).get(0));
		assertTrue(Sales.rows(list).get(2).startsWith("控油洗发水 | 剩余次数  | 5 | "));
		assertEquals("3", text(R.id.count_text));
		// Adapter position 1 is the summary: total 364 over 3 products, 0 days since the last
		// visit.
		assertEquals("总金额： | 364 | 产品数： | 3 | 距上次(天)： | 0 |", AppDriver.texts(list.getAdapter().getView(1, null, list)));

		// customer_image opens the product's detail; detail_layout and history_layout open the
		// customer and purchase-history screens.
		Sales.row(list, 0).findViewById(R.id.customer_image).performClick();
		GoodsDetailActivity detail = AppDriver.follow(GoodsDetailActivity.class);
		assertTrue(AppDriver.await(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("TP001"), 5000));
		assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("头皮护理"));

		screen.findViewById(R.id.detail_layout).performClick();
		GoodsCustomerDetailActivity who = AppDriver.follow(GoodsCustomerDetailActivity.class);
		assertTrue(AppDriver.await(() -> "13800000011".equals(((TextView) who.findViewById(R.id.mobile_text)).getText().toString()), 5000));
		assertEquals("顾客1", ((TextView) who.findViewById(R.id.name_text)).getText().toString());

		screen.findViewById(R.id.history_layout).performClick();
		GoodsHistoryActivity history = AppDriver.follow(GoodsHistoryActivity.class);
		ListView bought = (ListView) history.findViewById(R.id.history_list_list);
		assertTrue(AppDriver.await(() -> Sales.rows(bought).size() == 3, 5000));
		assertEquals("364", ((TextView) history.findViewById(R.id.activity_goods_hostory_money)).getText().toString());
		history.findViewById(R.id.activity_waimaibao_common_filter).performClick();
		AdapterView<?> cates = (AdapterView<?>) shadowOf(history.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.goods_list_sort_list);
		// Filtering the history by category item 2 keeps one purchase, whose 128 replaces the 364
		// total.
		cates.performItemClick(null, 2, 2);
		assertTrue(AppDriver.await(() -> Sales.rows(bought).size() == 1, 5000));
		assertEquals("护发", ((TextView) history.findViewById(R.id.layout_topbar_tv)).getText().toString());
		assertEquals("128", ((TextView) history.findViewById(R.id.activity_goods_hostory_money)).getText().toString());
	}

	@Test
	public void swipeToSellDisposeOrUseWithConfirm() {
		// cancelling leaves the product alone
		Sales.row(list, 0).findViewById(R.id.save_customer_btn).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.cancel_text).performClick();
		assertFalse(d.isShowing());
		assertEquals(3, Sales.rows(list).size());
		// After the cancel, consumeproductid 3 is still active with no uses.
		assertEquals("active 0", state("3"));

		// Using row 2, product 1, drops its remaining uses from 5 to 4 and raises the server's
		// consumecounts to 1; the row stays.
		assertEquals("产品消耗后将不可撤销，是否继续？", confirm(2, R.id.view_total_text));
		assertTrue(AppDriver.await(() -> "消费成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 3 && Sales.rows(list).get(2).contains("剩余次数  | 4 |"), 5000));
		assertEquals("active 1", state("1"));

		// Selling row 0, product 3, removes it from the list and leaves 2 rows; row 0 is then
		// product 2.
		assertEquals("产品外卖后将不可撤销，是否外卖？", confirm(0, R.id.save_customer_btn));
		assertTrue(AppDriver.await(() -> "外卖成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 2, 5000));
		assertEquals("sold 0", state("3"));

		// Disposing of that row marks product 2 destroyed and leaves 1 row.
		assertEquals("产品处理后将不可撤销，是否处理？", confirm(0, R.id.cancel_customer_btn));
		assertTrue(AppDriver.await(() -> "destroyed 0".equals(state("2")), 5000));
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 1, 5000));
	}

	@Test
	public void catalogueByCategoryAddsAProduct() {
		screen.findViewById(R.id.add_button).performClick();
		GoodsListActivity catalogue = AppDriver.follow(GoodsListActivity.class);
		ListView products = ((PullToRefreshListView) catalogue.findViewById(R.id.goods_listview)).getRefreshableView();
		TextView title = (TextView) catalogue.findViewById(R.id.layout_topbar_tv);
		assertTrue(AppDriver.await(() -> Sales.rows(products).size() == 8, 5000));
		assertEquals("全部(8)", title.getText().toString());
		catalogue.findViewById(R.id.activity_waimaibao_common_filter).performClick();
		AdapterView<?> cates = (AdapterView<?>) shadowOf(catalogue.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.goods_list_sort_list);
		// The catalogue first lists all 8 products; category item 3 narrows it to 2, and the title
		// shows each count.
		cates.performItemClick(null, 3, 3);
		assertTrue(AppDriver.await(() -> Sales.rows(products).size() == 2, 5000));
		assertEquals("造型(2)", title.getText().toString());
		assertTrue(Sales.rows(products).get(1).contains("哑光发蜡"));

		// The click opens the add dialog for the chosen product, with the use count prefilled as
		// 15.
		products.performItemClick(null, 2, 1);
		Dialog d = ShadowDialog.getLatestDialog();
		EditText count = (EditText) d.findViewById(R.id.goods_service_count_edittext);
		assertEquals("15", count.getText().toString());
		count.setText("");
		// Saving with an empty count is refused with a toast and the dialog stays open.
		d.findViewById(R.id.goods_service_save_goto).performClick();
		assertEquals("请填写产品的使用次数！", ShadowToast.getTextOfLatestToast());
		count.setText("4");
		((EditText) d.findViewById(R.id.goods_service_diedays_edittext)).setText("60");
		d.findViewById(R.id.goods_service_save_goto).performClick();
		assertTrue(AppDriver.await(catalogue::isFinishing, 5000));
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		JSONObject p = product("4");
		// The new sale is consumeproductid 4, after the three from setUp: product 6, 4 uses,
		// cycletime 3, which the dialog never set, and 60 days of shelf life.
		assertEquals("6 4 3 60", p.getString("productid") + " " + p.getString("counts") + " " + p.getString("cycletime") + " " + p.getString("diedays"));
	}
}
