/*
 * Tests the grid of collected posts: menu entry, attribute filters, paging with pull-to-refresh,
 * the empty message and the offline table. Expected content is compared through ids, which joins
 * the styleids of the static Const.listAllTFX in display order, and shows polls until that string
 * matches. filter opens a tab's popup and picks an item, then waits for the loading dialog to
 * close. rows counts the grid's data rows.
 */
package com.calvilin.ui.taofaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.StylesFixture;
import com.calvilin.ui.taofaxing.activity.TaoFaXingActivity;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Saved styles: the grid of collected posts, its filters, paging and the offline table. */
@RunWith(RobolectricTestRunner.class)
public class TaoFaXingTest {

	@Before
	public void setUp() throws Exception {
		// The collection flags are static and are reset so that no earlier test leaks into this
		// one.
		AppDriver.server();
		Const.isCancelCollectSuccess = false;
		Const.isxunfanjienter = false;
	}

	static String ids() {
		List<String> out = new ArrayList<String>();
		for (TFXBean b : Const.listAllTFX) {
			out.add(b.styleid);
		}
		// For example, posts 3 and 1 listed in that order give "3,1", so one string comparison
		// checks both content and order.
		return String.join(",", out);
	}

	static boolean shows(String ids) {
		return AppDriver.await(() -> ids.equals(ids()), 5000);
	}

	/** Taps a filter tab (or the title bar's style filter) and picks the popup's item. */
	static void filter(TaoFaXingActivity a, View tab, int item) {
		tab.performClick();
		// The choices sit in the latest popup window's purchase list; item serves as both position
		// and id of the click.
		AdapterView<?> choices = (AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.purchase);
		choices.performItemClick(null, item, item);
		AppDriver.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000); // its answer has come
	}

	/** Rows of three pictures the grid shows. */
	static int rows(TaoFaXingActivity a) {
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
		// Header and footer views are subtracted from the adapter's count, leaving only data rows;
		// each row holds up to three pictures.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void showsCollectedPostsFromMenu() {
		StylesFixture.posts(new String[] { "1", "4", "3", "2", "0" }, new String[] { "2", "3", "2", "3", "1" },
				new String[] { "3", "2", "1", "1", "0" });
		// vip1 collects posts 1 and 3, and they come back most recently collected first, as "3,1".
		StylesFixture.collector("vip1", "1", "3");
		TaoFaXingActivity a = StylesFixture.fromMenu(6, TaoFaXingActivity.class);
		assertTrue(shows("3,1"));
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		// Two posts in a three-slot row: the second slot is shown and the third hidden.
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_fx2).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.iv_fx3).getVisibility());
		ImageView first = (ImageView) row.findViewById(R.id.iv_fx1);
		assertTrue(AppDriver.await(() -> first.getDrawable() instanceof BitmapDrawable, 5000));
	}

	@Test
	public void filtersByEachAttribute() {
		StylesFixture.posts(new String[] { "1", "4", "3", "2", "0" }, new String[] { "2", "3", "2", "3", "1" },
				new String[] { "3", "2", "1", "1", "0" }, new String[] { "1", "2", "2", "1", "1" });
		StylesFixture.collector("vip1", "1", "2", "3", "4");
		TaoFaXingActivity a = StylesFixture.fromMenu(6, TaoFaXingActivity.class);
		assertTrue(shows("4,3,2,1"));
		AppDriver.settle(); // both first-page loads (onCreate and onResume) have come
		filter(a, a.findViewById(R.id.samples_layout), 2); // 长度: 短发
		// Each filter stacks on the ones before it; after the last style pick no post is left, so
		// the toast appears and rows is 0.
		assertTrue(shows("4,3"));
		assertEquals("短发", a.radioStyle.getText().toString());
		filter(a, a.findViewById(R.id.length_layout), 2); // 性别: 男
		assertTrue(shows("4"));
		filter(a, a.findViewById(R.id.samples_layout_id), 1); // 颜色: 黑色
		assertTrue(shows("4"));
		filter(a, a.findViewById(R.id.length_layout_id), 2); // 卷度: 微卷
		assertTrue(shows("4"));
		filter(a, a.findViewById(R.id.common_title_right), 1); // 风格: 甜美
		assertTrue(shows("4"));
		assertEquals("甜美", ((android.widget.TextView) a.findViewById(R.id.common_title_right)).getText().toString());
		filter(a, a.findViewById(R.id.common_title_right), 2); // 时尚: none left
		assertTrue(AppDriver.await(() -> "没有该筛选条件的发型".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(0, rows(a));
	}

	@Test
	public void pagesAndRefreshes() {
		// 17 identical posts are collected in order 1 to 17 against a page size of 15.
		String[][] many = new String[17][];
		for (int i = 0; i < many.length; i++) {
			many[i] = new String[] { "1", "2", "1", "1", "0" };
		}
		StylesFixture.posts(many);
		AppDriver.login("vip1", true);
		for (int i = 1; i <= 17; i++) {
			AppDriver.post("/faxingquan/index/addcollect", "styleid", "" + i);
		}
		TaoFaXingActivity a = StylesFixture.fromMenu(6, TaoFaXingActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) a.findViewById(R.id.listView);
		assertTrue(AppDriver.await(() -> Const.listAllTFX.size() == 15, 5000));
		AppDriver.settle(); // the screen loads page one twice (onCreate and onResume): let both answers arrive
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		assertTrue(AppDriver.await(() -> Const.listAllTFX.size() == 17, 5000));
		// Most recent first, page one holds 17 down to 3 and page two holds 2 and 1, so index 15
		// is "2".
		assertEquals("2", Const.listAllTFX.get(15).styleid);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		// Once a page comes back short, loading at the end is switched off and only
		// pull-from-start remains.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull.getMode());
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
		// A pull from the start reloads page one, back to 15 entries, and turns both directions on
		// again.
		assertTrue(AppDriver.await(() -> Const.listAllTFX.size() == 15 && !pull.isRefreshing(), 5000));
		assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());
	}

	@Test
	public void emptyCollectionShowsItsMessageUntilRefreshed() {
		StylesFixture.posts(new String[] { "1", "4", "3", "2", "0" });
		StylesFixture.collector("vip1");
		TaoFaXingActivity a = StylesFixture.fromMenu(6, TaoFaXingActivity.class);
		// sex_layout holds the empty-collection message, shown while vip1 has collected nothing.
		View empty = a.findViewById(R.id.sex_layout);
		assertTrue(AppDriver.await(() -> empty.getVisibility() == View.VISIBLE, 5000));
		// Collecting through the API does not change the screen by itself; the pull refresh
		// fetches the post and hides the message.
		AppDriver.post("/faxingquan/index/addcollect", "styleid", "1");
		((PullToRefreshListView) a.findViewById(R.id.listView)).setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
		assertTrue(shows("1"));
		assertEquals(View.GONE, empty.getVisibility());
		assertEquals(1, rows(a));
	}

	@Test
	public void offlineReadsTheLocalTable() {
		StylesFixture.posts(new String[] { "1", "4", "3", "2", "0" }, new String[] { "2", "3", "2", "3", "1" });
		StylesFixture.collector("vip1", "1", "2");
		TaoFaXingActivity online = StylesFixture.fromMenu(6, TaoFaXingActivity.class);
		assertTrue(shows("2,1"));
		online.finish();
		// The online visit filled the local table; clearing the static list means the count of 2
		// below can only come from the offline read.
		Const.listAllTFX.clear();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		TaoFaXingActivity a = Robolectric.buildActivity(TaoFaXingActivity.class).setup().get();
		assertEquals(2, Const.listAllTFX.size());
		// Offline, pull to refresh is disabled altogether.
		assertEquals(PullToRefreshBase.Mode.DISABLED, ((PullToRefreshListView) a.findViewById(R.id.listView)).getMode());
		filter(a, a.findViewById(R.id.samples_layout_id), 3); // 颜色: 栗色
		// Filters also work on the local rows: colour item 3 leaves one row.
		assertEquals(1, rows(a));
	}
}
