/*
 * Tests the customer list screen against a local backend that each test seeds. It covers paging
 * with pull-up and pull-down, the empty state, keyword search, sort order, category filtering and
 * editing in the popup, swipe-to-delete and opening a row. The list field is set by open() or by
 * following the menu, and count(), rows() and firstRow() all read it, so one of those must run
 * first. Rows are expected newest first, so the highest-numbered seeded customer is on top.
 */
package com.calvilin.ui.customer;

import static com.calvilin.AppDriver.post;
import static com.calvilin.ui.customer.Seed.screen;
import static com.calvilin.ui.customer.Seed.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.customer.statistics.activity.CustomerPersionStatisticsActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer list (CustomerListActivity), reached from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
	/**
	 * Set by open() or by a test, and null until then.
	 */
	private CustomerListActivity list;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
	}

	/**
	 * For i = 7 the mobile is 13800000007 and the sex is i % 2 = 1, shown as 男. For i = 12 the
	 * mobile is 13800000012 and the sex is 0, shown as 女.
	 */
	private static void seed(int n) {
		for (int i = 1; i <= n; i++) {
			Seed.customer("顾客" + i, String.format("138000000%02d", i), i % 2);
		}
	}

	private void open() {
		list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
		// Waits until the count leaves 共0位顾客 or the empty view shows, which covers both seeded and
		// empty lists. The result is not asserted, and settle then lets the remaining work finish.
		AppDriver.await(() -> !count().equals("共0位顾客") || list.findViewById(R.id.emptyView).isShown(), 5000);
		AppDriver.settle();
	}

	private String count() {
		return Seed.text(list, R.id.statusCustomerCount);
	}

	private PullToRefreshListView pull() {
		return (PullToRefreshListView) list.findViewById(R.id.consumeListView);
	}

	private int rows() {
		ListView lv = pull().getRefreshableView();
		// Counts data rows only: with one header, one footer and ten customers, the adapter
		// reports 12 and this returns 10.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	private View firstRow() {
		ListView lv = pull().getRefreshableView();
		// Converts the first data row's adapter position to an index among the visible children.
		// With one header and first visible position 0, that is child 1. It needs the list laid
		// out, and returns null if that row is scrolled off.
		return lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
	}

	private static PopupWindow popup() {
		// Each call fetches the latest popup window again, so the checks after a change read the
		// current popup.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static String popupTexts() {
		return AppDriver.texts(popup().getContentView());
	}

	/** Fills the category dialog and taps its confirm. */
	private static Dialog category(String name, String count, String money) {
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.categroyName)).setText(name);
		((EditText) d.findViewById(R.id.consume_count)).setText(count);
		((EditText) d.findViewById(R.id.consume_total)).setText(money);
		// category_label is the dialog's confirm button. The dialog is returned so callers can
		// check whether it closed.
		d.findViewById(R.id.category_label).performClick();
		return d;
	}

	@Test
	public void menuOpensTheListWhichPagesWithPullUpAndDown() {
		seed(12);
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		// Side-menu grid position 1 opens the customer list.
		tap(home.findViewById(R.id.gv_fxq_leftmenu), 1);
		list = AppDriver.follow(CustomerListActivity.class);
		// The first page holds ten of the twelve seeded customers, while the count shows the
		// total.
		assertTrue(AppDriver.await(() -> rows() == 10, 5000));
		assertEquals("共12位顾客", count());
		assertTrue(screen(list).contains("顾客12 | 女 | 13800000012 | 今天"));
		pull().setRefreshing(Mode.PULL_FROM_END);
		assertTrue(AppDriver.await(() -> rows() == 12, 5000));
		// all loaded: only pull-down is left
		assertEquals(Mode.PULL_DOWN_TO_REFRESH, pull().getMode());
		pull().setRefreshing(Mode.PULL_FROM_START);
		// Pull-down reloads from the first page, so the rows drop back to ten and both pull
		// directions are enabled again.
		assertTrue(AppDriver.await(() -> rows() == 10 && !pull().isRefreshing(), 5000));
		assertEquals(Mode.BOTH, pull().getMode());
	}

	@Test
	public void emptyListShowsTheHint() {
		open();
		assertTrue(list.findViewById(R.id.emptyView).isShown());
		assertEquals("共0位顾客", count());
	}

	@Test
	public void searchByKeyword() {
		seed(12);
		open();
		Seed.set(list, R.id.searchEdit, "顾客1");
		list.findViewById(R.id.search).performClick();
		// "顾客1" matches 顾客1 and 顾客10 to 顾客12, so the count and the rows must both reach four. A
		// mobile number works as a keyword too.
		assertTrue(AppDriver.await(() -> count().equals("共4位顾客") && rows() == 4, 5000));
		Seed.set(list, R.id.searchEdit, "13800000007");
		list.findViewById(R.id.search).performClick();
		assertTrue(AppDriver.await(() -> rows() == 1 && screen(list).contains("顾客7"), 5000));
	}

	@Test
	public void sortOrderFlips() {
		seed(3);
		open();
		// The default order puts 顾客3 above 顾客1. Each click on sortOrderText reloads the list and
		// reverses the order, and the label switches between 正序排列 and 倒序排列.
		assertTrue(screen(list).indexOf("顾客3") < screen(list).indexOf("顾客1"));
		list.findViewById(R.id.sortOrderText).performClick();
		assertTrue(AppDriver.await(() -> rows() == 3 && screen(list).indexOf("顾客1") < screen(list).indexOf("顾客3"), 5000));
		assertEquals("正序排列", Seed.text(list, R.id.sortOrderText));
		list.findViewById(R.id.sortOrderText).performClick();
		assertTrue(AppDriver.await(() -> rows() == 3 && screen(list).indexOf("顾客3") < screen(list).indexOf("顾客1"), 5000));
		assertEquals("倒序排列", Seed.text(list, R.id.sortOrderText));
	}

	@Test
	public void filterByCategoryFromThePopup() {
		seed(3);
		// Customer 2 gets two consumptions, 80 and 60, and customer 3 gets one of 500. The
		// category asks for 2 visits and 100, and only customer 2 is expected under it.
		post("/customer/cate/add", "sort", "常客", "count", "2", "money", "100");
		post("/xiaofeiku/consume/add", "customerid", "2", "price", "80", "sevice", "1");
		post("/xiaofeiku/consume/add", "customerid", "2", "price", "60", "sevice", "2");
		post("/xiaofeiku/consume/add", "customerid", "3", "price", "500", "sevice", "1");
		open();
		list.findViewById(R.id.sortFilter).performClick();
		assertTrue(popup().isShowing());
		// The popup fills its list after it shows. Position 0 is 全部, so 常客 is position 1.
		assertTrue(AppDriver.await(() -> popupTexts().startsWith("全部 | 常客"), 5000));
		tap(popup().getContentView().findViewById(R.id.sortList), 1);
		assertTrue(AppDriver.await(() -> count().equals("共1位顾客") && rows() == 1, 5000));
		assertEquals("常客", Seed.text(list, R.id.titlebar_textview));
		assertTrue(screen(list).contains("顾客2"));
		// Picking a category closes the popup, puts its name in the title and reloads with the
		// filter.
		assertFalse(popup().isShowing());
	}

	@Test
	public void addEditAndDeleteACategory() {
		open();
		list.findViewById(R.id.sortFilter).performClick();
		popup().getContentView().findViewById(R.id.addSort).performClick();
		// An empty name and then an empty count are each refused with their own toast. category()
		// reads the latest dialog each time, so the refused dialog is filled again.
		Dialog add = category("", "1", "10");
		assertEquals("请输入分组名", ShadowToast.getTextOfLatestToast());
		category("新客", "", "10");
		assertEquals("请输入消费次数", ShadowToast.getTextOfLatestToast());
		category("新客", "1", "10");
		assertTrue(AppDriver.await(() -> !add.isShowing() && popupTexts().contains("新客"), 5000));
		// The server keeps count as a number and money as a string.
		assertTrue(post("/customer/cate/getlist").contains("\"sort\":\"新客\",\"count\":1,\"money\":\"10\""));

		// editSort puts the popup in edit mode, where tapping a category opens its dialog
		// prefilled.
		popup().getContentView().findViewById(R.id.editSort).performClick();
		tap(popup().getContentView().findViewById(R.id.sortList), 1);
		Dialog edit = ShadowDialog.getLatestDialog();
		assertEquals("新客", ((EditText) edit.findViewById(R.id.categroyName)).getText().toString());
		category("老客", "5", "300");
		assertTrue(AppDriver.await(() -> !edit.isShowing() && popupTexts().contains("老客"), 5000));
		assertTrue(post("/customer/cate/getlist").contains("\"sort\":\"老客\",\"count\":5,\"money\":\"300\""));

		tap(popup().getContentView().findViewById(R.id.sortList), 1);
		// A second tap in edit mode reopens the dialog, and its category_count button asks for
		// deletion. Confirming removes the only category and leaves an empty data array.
		ShadowDialog.getLatestDialog().findViewById(R.id.category_count).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("你确定要删除当前分类吗"));
		confirm.findViewById(R.id.confirmConsumeSelect).performClick();
		assertTrue(AppDriver.await(() -> !popupTexts().contains("老客"), 5000));
		assertTrue(post("/customer/cate/getlist").contains("\"data\":[]"));
	}

	@Test
	public void swipeARowAndDeleteAfterTheConfirm() {
		seed(2);
		open();
		View row = firstRow();
		// Scrolls the row's content by 400, then dispatches an ACTION_UP at x 300 to end the swipe
		// before the delete button is clicked.
		row.findViewById(R.id.scrollview_customer).scrollTo(400, 0);
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 10, 0));
		row.findViewById(R.id.button_row_delete).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("顾客删除后将不可撤销，是否删除？"));
		// Cancel only closes the dialog and deletes nothing.
		confirm.findViewById(R.id.textview_dialog_cancel).performClick();
		assertFalse(confirm.isShowing());
		row.findViewById(R.id.button_row_delete).performClick();
		// The confirm object from the first tap is clicked again, so the second delete tap must
		// show that same dialog instance.
		confirm.findViewById(R.id.textview_dialog_ok).performClick();
		assertTrue(AppDriver.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(AppDriver.await(() -> count().equals("共1位顾客") && rows() == 1, 5000));
		assertFalse(screen(list).contains("顾客2"));
		// The first row was the newest customer, 顾客2, and it is now gone from both the screen and
		// the server.
		assertTrue(post("/customer/customer/getinfo", "customerid", "2").contains("顾客不存在"));
	}

	@Test
	public void tappingARowOpensItsStatistics() {
		seed(2);
		open();
		// The first row is customer 2, so its id and name are passed on as string extras.
		firstRow().findViewById(R.id.layout_scroll_content).performClick();
		CustomerPersionStatisticsActivity stats = AppDriver.follow(CustomerPersionStatisticsActivity.class);
		assertEquals("2", stats.getIntent().getStringExtra("customerid"));
		assertEquals("顾客2", stats.getIntent().getStringExtra("name"));
	}
}
