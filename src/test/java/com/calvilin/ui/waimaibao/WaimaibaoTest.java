/*
 * Drives the 外卖宝 screens under Robolectric for a logged-in boss1 account. One test checks that
 * both the side-menu entry and the server turn away an account without the BOSS flag, and that the
 * entry opens once the flag is set. The other seeds customers, sales and a use, then checks the
 * customer list's search, its two filters and the tap through to a customer's goods. The static
 * helpers change server state, so they must run before the activity they affect is built. tapMenu
 * and names drive popups of an activity that is already set up.
 */
package com.calvilin.ui.waimaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.consume.Sales;
import com.calvilin.ui.consume.activity.ConsumerListActivity;
import com.calvilin.ui.waimaibao.activity.CustomerGoodsListActivity;
import com.calvilin.ui.waimaibao.activity.WaimaibaoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/** 外卖宝: only for a BOSS account; its customers, searched and filtered. */
@RunWith(RobolectricTestRunner.class)
public class WaimaibaoTest {

	/**
	 * Every test starts from a fresh server and boss1 logged in without the BOSS flag; the first
	 * test's invite dialog depends on that.
	 */
	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("boss1", true);
	}

	/** Makes the account a BOSS (the test's own call) and logs in again. */
	static void boss() {
		// The flag is only changed on the server, so the login is repeated so that the app picks
		// up the new role.
		Backend.setBoss("boss1", "1");
		AppDriver.login("boss1", true);
	}

	static void sell(String customerid, String productid, String counts) {
		// Arguments go as name/value pairs in order, all as strings; the cycle and die-days values
		// are the same for every sale here.
		AppDriver.post("/waimaibao/customer/customerNewProductSellAdd", "productid", productid, "customerid", customerid,
				"customercounts", counts, "customercycletime", "7", "customerdiedays", "30");
	}

	private static void tapMenu(ConsumerListActivity host, int position) {
		// The menu grid sits inside the sliding menu, which the left title button opens, so the
		// click comes before the lookup.
		host.findViewById(R.id.title_btn_left).performClick();
		AdapterView<?> grid = (AdapterView<?>) host.getSlidingMenu().getMenu().findViewById(R.id.gv_fxq_leftmenu);
		// The same number is passed as both position and id, with no clicked view.
		grid.performItemClick(null, position, position);
	}

	@Test
	public void menuOpensItForABossOnly() {
		ConsumerListActivity host = Robolectric.buildActivity(ConsumerListActivity.class).setup().get();
		// Entry 7 is the one that leads to WaimaibaoActivity, as the follow at the end of this
		// test shows.
		tapMenu(host, 7);
		Dialog invite = ShadowDialog.getLatestDialog();
		assertTrue(invite.isShowing());
		assertTrue(AppDriver.texts(invite.getWindow().getDecorView()).contains("此功能需要绑定BOSS账号后才能使用"));
		// The dialog takes the place of navigation: no activity is queued.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// the server refuses too
		Robolectric.buildActivity(WaimaibaoActivity.class).setup();
		// The toast appears only after the request returns, so it is awaited with a 5000 ms limit
		// rather than asserted at once.
		assertTrue(AppDriver.await(() -> "您还没有开通外卖宝".equals(ShadowToast.getTextOfLatestToast()), 5000));

		boss();
		// A new host is built after boss() so its menu reads the role from the new login.
		host = Robolectric.buildActivity(ConsumerListActivity.class).setup().get();
		tapMenu(host, 7);
		AppDriver.follow(WaimaibaoActivity.class);
	}

	@Test
	public void customersSearchedAndFiltered() {
		boss();
		// After these steps, customers 1 and 2 each have a sale, customer 2's product 3 has one
		// use recorded, and customer 3 has neither.
		Sales.customers("顾客", 3);
		sell("1", "1", "2");
		sell("2", "3", "1");
		AppDriver.post("/waimaibao/customer/customerProductUseConsume", "consumeproductid", "2", "productid", "3", "customerid", "2");
		WaimaibaoActivity a = Robolectric.buildActivity(WaimaibaoActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.history_list_list)).getRefreshableView();
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 3, 5000));
		// Each row reads name, gender, masked phone and a day, joined by " | "; 顾客3 is listed
		// first.
		assertEquals("顾客3 | 女 | 138****0013 | 今天 |", Sales.rows(list).get(0));

		((EditText) a.findViewById(R.id.fragment_waimaibao_filter_search_edit)).setText("0012");
		a.findViewById(R.id.fragment_waimaibao_filter_search_button).performClick();
		// 顾客3's number ends in 0013, so the search for 0012 leaves only 顾客2's row.
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 1, 5000));
		assertTrue(Sales.rows(list).get(0).startsWith("顾客2 | "));

		((EditText) a.findViewById(R.id.fragment_waimaibao_filter_search_edit)).setText("");
		// Filter 1 lists the two customers with sales and titles the bar 已购买; filter 2 keeps only
		// 顾客1, whose product has no use recorded.
		assertEquals("[顾客2, 顾客1]", names(a, list, 1));
		assertEquals("已购买", ((TextView) a.findViewById(R.id.layout_topbar_tv)).getText().toString());
		assertEquals("[顾客1]", names(a, list, 2));

		// After filter 2, row 0 is 顾客1, so the next screen must carry customerid "1".
		Sales.row(list, 0).findViewById(R.id.customer_item_layout).performClick();
		CustomerGoodsListActivity goods = AppDriver.follow(CustomerGoodsListActivity.class);
		assertEquals("1", goods.getIntent().getStringExtra("customerid"));
	}

	/** Picks a filter from the title's popup; the names of the customers then listed. */
	private static String names(WaimaibaoActivity a, ListView list, int option) {
		// The filter button opens a popup window, and the options list is looked up inside that
		// window's content.
		a.findViewById(R.id.activity_waimaibao_common_filter).performClick();
		AdapterView<?> filters = (AdapterView<?>) shadowOf(a.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.goods_list_sort_list);
		filters.performItemClick(null, option, option);
		// The result is not asserted: on a timeout the check falls through and the comparison made
		// by the caller fails instead.
		AppDriver.await(() -> !Sales.rows(list).isEmpty(), 5000);
		List<String> rows = Sales.rows(list);
		// Keeps the text before the first " | ", which is the name; a row without that separator
		// would make substring throw.
		rows.replaceAll(r -> r.substring(0, r.indexOf(" | ")));
		return rows.toString();
	}
}
