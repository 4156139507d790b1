/*
 * Tests FaXingQuanModelActivity's feed against posts seeded by FeedData. Each test seeds first,
 * then opens the screen through home, which waits until the activity's loading dialog is hidden.
 * Assertions read the activity's fields (fxqList, listPraise, sortPopup, the radio buttons) and
 * the list adapter, unwrapped from its header wrapper. UploadTest reuses home as well.
 */
package com.calvilin.ui.faxingquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.FeedData;
import com.calvilin.ui.faxingquan.adapter.FXQListAdapter;
import com.calvilin.ui.faxingquan.adapter.PictureAdapter;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home feed: list and grid, paging, filters and the ranking carousel. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
		// Const.user and Const.listAll are static, so without this reset they would carry values
		// over from an earlier test.
		Const.listAll.clear();
		AppDriver.login("poster", false);
	}

	static FaXingQuanModelActivity home() {
		FaXingQuanModelActivity a = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		assertTrue(AppDriver.await(() -> !a.dialog.isShowing(), 5000));
		AppDriver.settle();
		return a;
	}

	private static Object adapter(FaXingQuanModelActivity a) {
		// The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter; getWrappedAdapter
		// returns the screen's own adapter.
		return ((android.widget.HeaderViewListAdapter) a.listView.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	private static void choose(FaXingQuanModelActivity a, int position) {
		AdapterView<?> options = (AdapterView<?>) a.sortPopup.getContentView().findViewById(R.id.popup_sort_listview);
		assertTrue(a.sortPopup.isShowing());
		// The popup must already be open from the tap before. The option is clicked with no view,
		// using its position as its id, and the reload that follows is awaited.
		options.performItemClick(null, position, position);
		assertTrue(AppDriver.await(() -> !a.dialog.isShowing(), 5000));
		AppDriver.settle();
	}

	@Test
	public void gridAndListPageByTwelve() {
		// 25 posts with ids 1..25, shown newest first.
		FeedData.posts(25);
		FaXingQuanModelActivity a = home();
		assertTrue(adapter(a) instanceof PictureAdapter);
		assertEquals(4, ((PictureAdapter) adapter(a)).getCount());
		assertEquals("25", ((FXQInfo) a.findViewById(R.id.faxingquan_details_pictrue).getTag(R.id.view_tag_key_0)).id);

		// Switches from the grid to the list; a page holds 12 rows.
		a.filterCheckBox2.performClick();
		AppDriver.settle();
		assertEquals(12, ((FXQListAdapter) adapter(a)).getCount());
		assertTrue(AppDriver.texts(a.listView).startsWith("复古 | 0秒 | 赞  | 0 | 收藏  | 0 | 分享  | 0"));

		a.listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		// Each pull from the end appends a page of 12, going from 12 to 24 rows. Ids keep
		// descending with no gap or repeat: index 11 is 14 and index 12 is 13.
		assertTrue(AppDriver.await(() -> a.fxqList.size() == 24, 5000));
		assertEquals("14", a.fxqList.get(11).id);
		assertEquals("13", a.fxqList.get(12).id);
		a.listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		assertTrue(AppDriver.await(() -> a.fxqList.size() == 25, 5000));
		a.listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		// The third page held only post 1. A fourth pull finds nothing, shows the toast, and
		// leaves the size at 25.
		assertTrue(AppDriver.await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(25, a.fxqList.size());

		FeedData.posts(1);
		// Pulling from the start reloads the first page: the new post 26 comes first and the list
		// drops back to 12 rows, with both pull directions enabled again.
		a.listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
		assertTrue(AppDriver.await(() -> "26".equals(a.fxqList.get(0).id), 5000));
		assertEquals(12, ((FXQListAdapter) adapter(a)).getCount());
		assertEquals(PullToRefreshBase.Mode.BOTH, a.listView.getMode());
	}

	@Test
	public void titleDropdownAndPopupsFilter() {
		// With i = 0..9, style 3 falls on i = 2 and i = 7, whose sexes are "0" and "1". So option
		// 3 leaves 2 posts.
		FeedData.posts(10);
		FaXingQuanModelActivity a = home();
		a.titleBar.rightText.performClick();
		choose(a, 3);
		assertEquals("自然", a.titleBar.rightText.getText().toString());
		assertEquals(2, a.fxqList.size());
		for (FXQInfo i : a.fxqList) {
			assertEquals("3", i.style);
		}
		a.titleBar.rightText.performClick();
		a.sortConfirmButton.performClick(); // 全部风格 undoes the style
		assertTrue(AppDriver.await(() -> a.fxqList.size() == 10, 5000));
		a.titleBar.rightText.performClick();
		choose(a, 3);

		a.orderRadio2.performClick();
		// Within style 3, sex option 2 keeps only the post from i = 7, whose sex is "1".
		choose(a, 2);
		assertEquals("男", a.orderRadio2.getText().toString());
		assertEquals(1, a.fxqList.size());
		assertEquals("1", a.fxqList.get(0).sex);

		a.orderRadio1.performClick();
		choose(a, 1);
		// Every post has length "2", so length option 1 leaves nothing and option 0 brings the one
		// post back.
		assertEquals(0, a.fxqList.size());
		a.orderRadio1.performClick();
		choose(a, 0);
		assertEquals("长度", a.orderRadio1.getText().toString());
		assertEquals(1, a.fxqList.size());

		a.orderRadio3.performClick();
		choose(a, 1);
		a.orderRadio4.performClick();
		choose(a, 3);
		assertEquals("黑色", a.orderRadio3.getText().toString());
		assertEquals("大卷", a.orderRadio4.getText().toString());
		// FeedData fixes color 1 and curl 3, so these two options keep the remaining post.
		assertEquals(1, a.fxqList.size());

		a.radioRankThird.performClick(); // the upper row opens its popup each time
		choose(a, 1);
		a.radioRankThird.performClick();
		assertTrue(a.sortPopup.isShowing());
	}

	@Test
	public void listRowsPraiseShareAndGateCollect() {
		FeedData.posts(1);
		FaXingQuanModelActivity a = home();
		a.filterCheckBox2.performClick();
		AppDriver.settle();
		// Tapping the first row's middle layout praises it once, which sets the count and myprise
		// to "1". A second tap is refused with a toast.
		a.findViewById(R.id.middleLayout).performClick();
		assertTrue(AppDriver.await(() -> "1".equals(a.fxqList.get(0).praise), 5000));
		assertEquals("1", a.fxqList.get(0).myprise);
		a.findViewById(R.id.middleLayout).performClick();
		AppDriver.settle();
		assertEquals("每个账号只能赞一次", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.leftLayout).performClick();
		AppDriver.settle();
		// Collecting is gated for non-members: a toast appears and the collect count stays "0".
		assertEquals("您还不是会员,暂时无法使用收藏功能", ShadowToast.getTextOfLatestToast());
		assertEquals("0", a.fxqList.get(0).collect);

		a.findViewById(R.id.rightLayout).performClick();
		AppDriver.settle();
		// The share overlay opens first, and sharing through its icon raises the share count to
		// "1".
		assertEquals(android.view.View.VISIBLE, a.overlayLayout.getVisibility());
		a.findViewById(R.id.share_weixin_iv).performClick();
		assertTrue(AppDriver.await(() -> "1".equals(a.fxqList.get(0).share), 5000));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rankingCarouselOpensTheDetailPager() {
		FeedData.posts(3);
		// One praise on post 2 puts it first in listPraise. Three posts make three carousel pages.
		FeedData.praise("2");
		FaXingQuanModelActivity a = home();
		assertEquals(3, a.pagerView.getAdapter().getCount());
		assertEquals("2", a.listPraise.get(0).id);
		a.pagerView.getChildAt(0).findViewById(R.id.faxingquan_details_item_picture).performClick();
		AppDriver.settle();
		FaXingQuanViewPagerDetailsActivity d = AppDriver.follow(FaXingQuanViewPagerDetailsActivity.class);
		// Opening the detail copies listPraise into Const.listAll. The intent's "item" index and
		// "styleid" must point to the same post.
		assertEquals(a.listPraise, Const.listAll);
		String id = d.getIntent().getStringExtra("styleid");
		assertEquals(Const.listAll.get(d.getIntent().getIntExtra("item", -1)).id, id);
		assertTrue(AppDriver.await(() -> AppDriver.texts(d.getWindow().getDecorView()).contains("编号：" + id), 5000));
	}
}
