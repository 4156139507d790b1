/*
 * Robolectric tests of the feedback fragment, opened from the settings panel. submit types into
 * feedbackInput and presses submit. list unwraps the pull-to-refresh list's HeaderViewListAdapter
 * to count the items the fragment holds. The tests cover an accepted submission, paging 11 items
 * ten at a time with a reply shown, and refusing empty text.
 */
package com.calvilin.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.setting.bean.Suggest;
import com.calvilin.ui.setting.fragment.FragmentSuggestion;
import com.calvilin.ui.setting.fragment.SystemSettingFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SettingsApi;

/** Feedback (FragmentSuggestion), reached from the settings panel. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	private static FragmentSuggestion openFeedback() {
		SystemSettingFragment panel = SettingsPanelTest.openPanel();
		panel.rootView.findViewById(R.id.layoutSuggestion).performClick();
		AppDriver.settle();
		return (FragmentSuggestion) panel.currentFragment;
	}

	private static void submit(FragmentSuggestion f, String text) {
		f.feedbackInput.setText(text);
		f.getView().findViewById(R.id.feedback_submit).performClick();
	}

	private static ListAdapter list(FragmentSuggestion f) {
		// The list's adapter is wrapped for its header views, so getWrappedAdapter gives counts
		// and items without them.
		return ((HeaderViewListAdapter) f.listView.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	@Test
	public void submitAddsOne() {
		AppDriver.login("stylist1", false);
		FragmentSuggestion f = openFeedback();
		// With no feedback yet, the empty view must show before the first submit.
		assertTrue(AppDriver.await(() -> f.getView().findViewById(R.id.suggestion_empty_view).getVisibility() == View.VISIBLE, 5000));
		submit(f, "预约提醒能否提前一天");
		assertTrue(AppDriver.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(1, list(f).getCount());
		assertEquals("预约提醒能否提前一天", ((Suggest) list(f).getItem(0)).getContent());
		// After a successful submit the input is cleared.
		assertEquals("", f.feedbackInput.getText().toString());
	}

	@Test
	public void listWithRepliesPageByPage() {
		AppDriver.login("stylist1", false);
		FragmentSuggestion f = openFeedback();
		for (int i = 1; i <= 11; i++) {
			submit(f, "建议" + i);
			// n copies i for the lambda, which needs an effectively final value. Each submit is
			// awaited, so the items go out in order.
			int n = i;
			assertTrue(AppDriver.await(() -> list(f).getCount() == n, 5000));
		}
		SettingsApi.replyFeedback("stylist1", "已收到，谢谢");

		FragmentSuggestion again = openFeedback();
		// A fresh fragment loads the first page of 10 with the newest first, so 建议11 is at index 0
		// and the reply text appears.
		assertTrue(AppDriver.await(() -> list(again).getCount() == 10, 5000));
		assertEquals("建议11", ((Suggest) list(again).getItem(0)).getContent());
		assertTrue(AppDriver.texts(again.getView()).contains("建议11 | 12月") && AppDriver.texts(again.getView()).contains("已收到，谢谢"));
		// Pulling from the end loads the 11th item, after which the mode allows only pulls from
		// the start.
		again.listView.setRefreshing(Mode.PULL_FROM_END);
		assertTrue(AppDriver.await(() -> list(again).getCount() == 11, 5000));
		assertEquals(Mode.PULL_FROM_START, again.listView.getMode());
		// the panel sliding in again shows the first page afresh
		again.refresh();
		assertTrue(AppDriver.await(() -> list(again).getCount() == 10, 5000));
	}

	@Test
	public void emptyContentRefused() {
		AppDriver.login("stylist1", false);
		FragmentSuggestion f = openFeedback();
		submit(f, "");
		assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
	}
}
