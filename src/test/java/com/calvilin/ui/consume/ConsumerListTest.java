/*
 * Drives the consumption-side customer list against a local backend. It seeds customers, a
 * category and a consumption with AppDriver.post, then pages, searches, filters and opens a row. A
 * second test checks the VIP and password gate in front of the screen when it is reached from the
 * side menu. Every test starts with setUp's server start and VIP login, so the seeded customer ids
 * start at 1.
 */
package com.calvilin.ui.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.ui.consume.activity.ConsumeManageActivity;
import com.calvilin.ui.consume.activity.ConsumerListActivity;
import com.calvilin.ui.setting.activity.CheckPwdActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** 消费库: the customer list, searched by keyword and category, page by page. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerListTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
	}

	@Test
	public void searchPageAndOpenACustomer() {
		// Creates twelve customers with ids 1 to 12. Customer 3 gets the only consumption, one
		// visit of 120, so it alone is expected under the category added next, which asks for 1
		// visit and 100.
		Sales.customers("顾客", 12);
		AppDriver.post("/customer/cate/add", "sort", "常客", "count", "1", "money", "100");
		AppDriver.post("/xiaofeiku/consume/add", "customerid", "3", "price", "120", "sevice", "1");
		ConsumerListActivity a = Robolectric.buildActivity(ConsumerListActivity.class).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) a.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		// The first load is expected to hold ten of the twelve. The top row is customer 12, whose
		// mobile is "138000000" + (10 + 12) = 13800000022, and whose even index sent sex "1",
		// shown as 男.
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 10, 5000));
		assertTrue(Sales.rows(list).get(0).startsWith("顾客12 | 男 | 13800000022 | 今天"));
		// pull up: the last page, then no more
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 12, 5000));
		// When the last two rows arrive, the screen toasts that there is no more and keeps only
		// pull-down.
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull.getMode());

		((EditText) a.findViewById(R.id.etSearch)).setText("顾客1");
		// The keyword "顾客1" matches 顾客1, 顾客10, 顾客11 and 顾客12, which gives four rows.
		a.findViewById(R.id.ibSearch).performClick();
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 4, 5000));

		((EditText) a.findViewById(R.id.etSearch)).setText("");
		// The search text is cleared first, so the category filter alone decides the rows.
		a.findViewById(R.id.llSort).performClick();
		android.widget.AdapterView<?> cates = (android.widget.AdapterView<?>) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.slvSelectPoints);
		// Position 1 in the category popup is 常客, as the title check below confirms.
		cates.performItemClick(null, 1, 1);
		assertTrue(AppDriver.await(() -> Sales.rows(list).size() == 1, 5000));
		assertEquals("常客", ((android.widget.TextView) a.findViewById(R.id.title_text)).getText().toString());
		assertTrue(Sales.rows(list).get(0).startsWith("顾客3"));

		// Clicking the row's rl_item is expected to open the manage screen with the customer id as
		// a string extra.
		Sales.row(list, 0).findViewById(R.id.rl_item).performClick();
		ConsumeManageActivity manage = AppDriver.follow(ConsumeManageActivity.class);
		assertEquals("3", manage.getIntent().getStringExtra("customerid"));
	}

	/**
	 * Opens the sliding menu with the title's left button, then clicks the grid item, passing
	 * position as both the position and the id.
	 */
	private static void tapMenu(ConsumerListActivity host, int position) {
		host.findViewById(R.id.title_btn_left).performClick();
		AdapterView<?> grid = (AdapterView<?>) host.getSlidingMenu().getMenu().findViewById(R.id.gv_fxq_leftmenu);
		grid.performItemClick(null, position, position);
	}

	@Test
	public void menuOpensItForAVipOnlyAfterItsPassword() {
		// The first attempt uses a non-VIP account: the menu item must show the upgrade dialog and
		// start nothing.
		Backend.setVip("stylist1", false);
		AppDriver.login("stylist1", false);
		ActivityController<ConsumerListActivity> c = Robolectric.buildActivity(ConsumerListActivity.class).setup();
		tapMenu(c.get(), 4);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(upgrade.getWindow().getDecorView()).contains("此功能仅对会员开放，是否升级为会员？"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		AppDriver.login("stylist1", true);
		// The second attempt differs only by the VIP login and two saved preferences, is_xfk and
		// the password gnpwd. A fresh activity is built after they are saved, so its setup runs
		// with them in place.
		SharePrefUtil.saveBoolean(c.get(), "is_xfk", true);
		SharePrefUtil.saveString(c.get(), "gnpwd", "2580");
		c = Robolectric.buildActivity(ConsumerListActivity.class).setup();
		tapMenu(c.get(), 4);
		CheckPwdActivity check = AppDriver.follow(CheckPwdActivity.class);
		View first = check.findViewById(R.id.pinBox1);
		// A down and an up touch at (1, 1) on the first pin box, made before any digit key is
		// clicked.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			first.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		}
		// The digits 2, 5, 8, 0 match the saved gnpwd "2580", and a match is expected to finish
		// the check screen at once.
		for (int key : new int[] { R.id.digitKey2, R.id.digitKey5, R.id.digitKey8, R.id.digitKey0 }) {
			check.findViewById(key).performClick();
		}
		assertTrue(check.isFinishing());
		// The host is paused and resumed after the check closes, and only then is the started
		// ConsumerListActivity followed.
		c.pause().resume();
		AppDriver.follow(ConsumerListActivity.class);
	}
}
