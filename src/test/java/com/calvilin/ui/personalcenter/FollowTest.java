/*
 * Tests other users' pages, following and unfollowing, and the followed and fans lists opened from
 * the own page. Follow relations are set up by adding ids to a backend account's concerns; when
 * A's concerns hold B, A follows B. list() waits for a page of rows and lays them out so their
 * views can be found. page() follows a tap into a user's page and waits for its profile to load.
 */
package com.calvilin.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.personalcenter.activity.FansUsersActivity;
import com.calvilin.ui.personalcenter.activity.FocusedUsersActivity;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.Backend;

/** Another user's page, following, and the followed/fans lists, reached from the own page. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	/** Registers an account through the app's client (without logging it in). */
	static Account register(String name) {
		// Every account registered here gets the password pass1234.
		RequestParams params = new RequestParams();
		params.put("username", name);
		params.put("pwd", "pass1234");
		PersonalCenterTest.call("/user/index/reg", params);
		return Backend.account(name);
	}

	/** The list of a followed/fans screen once a page has come, its rows laid out. */
	static PullToRefreshListView list(Activity a, int rows) {
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.fans_users_list);
		ListView lv = list.getRefreshableView();
		// Counts only data rows, leaving out header and footer views, and waits up to 5 s for the
		// expected number.
		assertTrue(AppDriver.await(() -> lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == rows, 5000));
		// Lays out the rows so views such as focusBtn and avatarView exist; findViewById on the
		// activity then returns the first row's.
		shadowOf(lv).populateItems();
		return list;
	}

	static PersonalCenterMainActivity page(Activity from) {
		AppDriver.await(() -> true, 0);
		PersonalCenterMainActivity page = AppDriver.follow(PersonalCenterMainActivity.class);
		// The tapped screen must close as it opens the user's page.
		assertTrue(from.isFinishing());
		// The page is usable once personInfo has loaded.
		AppDriver.await(() -> page.personInfo != null, 5000);
		AppDriver.settle();
		return page;
	}

	/** A fan of mine, opened from my fans list: their post can't be deleted; following them raises their fan count. */
	@Test
	public void followFromTheirPageRaisesTheirFanCount() {
		AppDriver.login("fan1", false);
		PersonalCenterTest.post(1);
		Account fan = Backend.account("fan1");
		AppDriver.login("stylist1", false);
		// fan1 now follows stylist1, so fan1 is in stylist1's fans list. stylist1 doesn't follow
		// back, so the row offers to follow.
		fan.concerns.add(Const.user.userid);
		PersonalCenterTest.ownPage().layout.header.fansContainer.performClick();
		FansUsersActivity fans = AppDriver.follow(FansUsersActivity.class);
		list(fans, 1);
		assertEquals("关注", ((TextView) fans.findViewById(R.id.focusBtn)).getText().toString());
		fans.findViewById(R.id.avatarView).performClick();
		PersonalCenterMainActivity page = page(fans);
		assertEquals(fan.id(), page.personInfo.userid);
		// On fan1's page the fan count is 0, because nobody follows fan1 yet.
		assertEquals("0", page.layout.header.fanCountView.getText().toString());
		assertEquals("加关注", page.layout.header.followButton.getText().toString());
		AppDriver.await(() -> page.fxqList.size() == 1, 5000);
		shadowOf(page.layout.listView.getRefreshableView()).populateItems();
		// Long-pressing another user's post refuses deletion with a toast.
		page.findViewById(R.id.image0).performLongClick();
		AppDriver.await(() -> true, 0);
		assertEquals("您不能删除别人的作品", ShadowToast.getTextOfLatestToast());
		page.layout.header.followButton.performClick();
		assertTrue(AppDriver.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// Following back makes the relation mutual.
		assertEquals("相互关注", page.layout.header.followButton.getText().toString());
		// A new page built from the same intent reloads fan1's count from the server: 1.
		PersonalCenterMainActivity again = Robolectric.buildActivity(PersonalCenterMainActivity.class, page.getIntent()).setup().get();
		assertTrue(AppDriver.await(() -> "1".equals(again.layout.header.fanCountView.getText().toString()), 5000));
	}

	/** Unfollowing from my followed list asks first; OK sends it. */
	@Test
	public void unfollowGoesThroughTheConfirmDialog() {
		Account star = register("star1");
		AppDriver.login("stylist1", false);
		// stylist1 follows star1, so the row's button shows already-followed.
		Backend.account("stylist1").concerns.add(star.id());
		PersonalCenterTest.ownPage().layout.header.focusedContainer.performClick();
		FocusedUsersActivity focused = AppDriver.follow(FocusedUsersActivity.class);
		list(focused, 1);
		assertEquals("已关注", ((TextView) focused.findViewById(R.id.focusBtn)).getText().toString());
		focused.findViewById(R.id.focusBtn).performClick();
		// Cancelling the confirm dialog keeps the follow.
		PersonalCenterTest.cancel();
		assertTrue(Backend.account("stylist1").concerns.contains(star.id()));
		focused.findViewById(R.id.focusBtn).performClick();
		PersonalCenterTest.confirm();
		assertTrue(AppDriver.await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertFalse(Backend.account("stylist1").concerns.contains(star.id()));
		// Lays the rows out again so the updated button text is read.
		shadowOf(((PullToRefreshListView) focused.findViewById(R.id.fans_users_list)).getRefreshableView()).populateItems();
		assertEquals("关注", ((TextView) focused.findViewById(R.id.focusBtn)).getText().toString());
	}

	/** Both lists come ten a page; pulling up loads the rest, then stops; an avatar opens that user's page. */
	@Test
	public void listsLoadPageByPage() {
		AppDriver.login("stylist1", false);
		Account me = Backend.account("stylist1");
		// Eleven users each follow stylist1 and are followed by stylist1, giving counts of 11 on
		// both sides.
		for (int i = 0; i < 11; i++) {
			Account a = register("user" + i);
			a.concerns.add(me.id());
			me.concerns.add(a.id());
		}
		PersonalCenterMainActivity own = PersonalCenterTest.ownPage();
		assertEquals("11", own.layout.header.concernCountView.getText().toString());
		assertEquals("11", own.layout.header.fanCountView.getText().toString());
		own.layout.header.focusedContainer.performClick();
		FocusedUsersActivity focused = AppDriver.follow(FocusedUsersActivity.class);
		own.layout.header.fansContainer.performClick();
		FansUsersActivity fans = AppDriver.follow(FansUsersActivity.class);
		for (Activity screen : new Activity[] { focused, fans }) {
			// Each list shows 10 on its first page. Pulling from the end loads the 11th, and with
			// nothing left the list stops paging.
			PullToRefreshListView list = list(screen, 10);
			list.setRefreshing(Mode.PULL_FROM_END);
			list(screen, 11);
			assertEquals(Mode.DISABLED, list.getMode());
		}
		// The first row's avatar opens the page of user0, the first user registered.
		focused.findViewById(R.id.avatarView).performClick();
		assertEquals(Backend.account("user0").id(), page(focused).personInfo.userid);
	}
}
