/*
 * Drives a post's detail page through its comment list and comment box. Each test seeds the
 * backend with posts and comments, then opens the first post from the home feed through
 * DetailsTest's helpers. It checks the fragment's comment list, its count text and the toasts.
 * Posting needs a nickname and avatar on the account, which loginWithProfile provides.
 */
package com.calvilin.ui.faxingquan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.FeedData;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.EditorInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** Reading and posting comments on a post's detail page. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	@Before
	public void setUp() throws Exception {
		// DetailsTest.open waits for listAll to fill, which stale entries would satisfy at once,
		// so the list is cleared here.
		AppDriver.server();
		Const.user = null;
		Const.listAll.clear();
	}

	/**
	 * The feed is newest first, so page 0 is the most recent post; with one seeded post it is that
	 * post.
	 */
	private static DetailsFragment openFirstPost() {
		return DetailsTest.page(DetailsTest.open(Robolectric.buildActivity(FaXingQuanModelActivity.class)), 0);
	}

	/** Logs in again so that the profile set on the stand-in reaches the app. */
	private static void loginWithProfile(String name) {
		AppDriver.login(name, false);
		// For "poster" the nickname becomes "小poster", which later shows as the author of a posted
		// comment.
		Backend.account(name).set("name", "小" + name);
		Backend.account(name).set("photo", Backend.current().base() + "/upload/" + name + ".jpg");
		// The second login is what brings the profile just written on the backend into the app's
		// user.
		AppDriver.login(name, false);
	}

	@Test
	public void commentsArePagedAndPostingAddsOne() {
		loginWithProfile("poster");
		FeedData.posts(1);
		// Twelve comments are seeded, oldest first, so comment 12 is the newest.
		for (int i = 1; i <= 12; i++) {
			FeedData.comment("1", "评论第" + i + "条");
		}
		DetailsFragment f = openFirstPost();
		assertEquals(10, f.comments.size());
		assertEquals("评论第12条", f.comments.get(0).comment);
		assertEquals("共12条评论", f.detailViews.commentCountText.getText().toString());
		// the list's footer, "查看更多"
		android.widget.ListAdapter rows = f.listViews.listView.getAdapter();
		// The last adapter row is the footer; at this point the first page holds 10 of the 12
		// comments.
		android.widget.TextView more = (android.widget.TextView) rows.getView(rows.getCount() - 1, null, f.listViews.listView);
		assertEquals("查看更多", more.getText().toString());
		more.performClick();
		// The next page brings the remaining 2, giving 12 with the oldest at index 11. The toast
		// and the hidden footer show that no page is left.
		assertTrue(AppDriver.await(() -> f.comments.size() == 12, 5000));
		assertEquals("没有更多评论", ShadowToast.getTextOfLatestToast());
		assertEquals(android.view.View.GONE, more.getVisibility());
		assertEquals("评论第1条", f.comments.get(11).comment);

		f.listViews.searchInput.setText("这款很好看");
		// Clicking titleView sends the text in searchInput as a comment; the new comment goes to
		// the top and the input is cleared.
		f.listViews.titleView.performClick();
		assertTrue(AppDriver.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("这款很好看", f.comments.get(0).comment);
		assertEquals("小poster", f.comments.get(0).nickname);
		assertEquals("", f.listViews.searchInput.getText().toString());
		// The count is the 12 seeded comments plus the new one.
		assertEquals("共13条评论", f.detailViews.commentCountText.getText().toString());
	}

	@Test
	public void commentRules() {
		AppDriver.login("writer", false);
		FeedData.posts(1);
		DetailsFragment f = openFirstPost();
		// no nickname or avatar yet: the prompt leads to the profile editor
		f.listViews.searchInput.setText("好看");
		f.listViews.titleView.performClick();
		android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains("请先设置头像和昵称"));
		prompt.findViewById(R.id.tv_ok).performClick();
		AppDriver.follow(EditorInfoActivity.class);

		// With a profile set, the text checks run. Empty text and a single character are each
		// stopped by a toast before any request, so the list stays empty.
		loginWithProfile("writer");
		f.listViews.searchInput.setText("");
		f.listViews.titleView.performClick();
		assertEquals("请输入要评论的内容", ShadowToast.getTextOfLatestToast());
		f.listViews.searchInput.setText("好");
		f.listViews.titleView.performClick();
		assertEquals("评论请超过2个字", ShadowToast.getTextOfLatestToast());
		assertEquals(0, f.comments.size());
	}
}
