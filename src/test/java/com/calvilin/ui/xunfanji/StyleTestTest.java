/*
 * Walks through the style quiz under Robolectric: it starts from the menu's first entry, answers
 * the two picture groups, and follows the result into the style's intro, its saved styles and the
 * nine-style grid. A second test checks that a submit with a group unanswered is refused with a
 * dialog. The fixture calls have to come before startQuiz, because the screens load their data
 * when they open. pick reaches the quiz's pictures through its public views list and currentIndex,
 * so it always taps the page that is showing.
 */
package com.calvilin.ui.xunfanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.StylesFixture;
import com.calvilin.ui.taofaxing.activity.TaoFaXingActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The style test: the quiz, its result, the nine styles and the saved styles of a style. */
@RunWith(RobolectricTestRunner.class)
public class StyleTestTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		// These Const fields are static and keep their values across tests; listAllTFX is counted
		// below, so it must start empty.
		Const.isCancelCollectSuccess = false;
		Const.isxunfanjienter = false;
		Const.listAllTFX.clear();
	}

	private static CefenggeActivity startQuiz() {
		// Menu entry 0 opens XunfanjiActivity, whose start button leads to the quiz.
		XunfanjiActivity start = StylesFixture.fromMenu(0, XunfanjiActivity.class);
		start.findViewById(R.id.xunfanji_start).performClick();
		return AppDriver.follow(CefenggeActivity.class);
	}

	/** Taps picture i (0-2 first group, 3-5 second group) of the page shown. */
	private static void pick(CefenggeActivity quiz, int i) {
		// Pictures carry the plain integer ids 0 to 5, so findViewById(i) finds them on the page.
		quiz.views.get(quiz.currentIndex).findViewById(i).performClick();
	}

	@Test
	public void quizLeadsToTheStyleAndItsSavedStyles() {
		StylesFixture.posts(new String[] { "4", "4", "3", "2", "0" }, new String[] { "1", "2", "2", "1", "1" });
		// Const.listAllTFX ends up with a single entry whose styleid is 1, so the saved-styles
		// list shows only the quiz's style.
		StylesFixture.collector("vip1", "1", "2");
		CefenggeActivity quiz = startQuiz();
		ImageView picture = (ImageView) quiz.views.get(0).findViewById(0);
		// Pictures load asynchronously; waiting for a bitmap on page 0 makes sure the quiz is
		// ready before it is answered.
		assertTrue(AppDriver.await(() -> picture.getDrawable() instanceof BitmapDrawable, 5000));
		pick(quiz, 1);
		// Once both groups are answered, the quiz moves on by itself with no title-button submit;
		// picks 1 and 3 lead to 优雅风格.
		pick(quiz, 3);
		StyleIntroActivity intro = AppDriver.follow(StyleIntroActivity.class);
		assertEquals("优雅风格", ((TextView) intro.findViewById(R.id.style_name)).getText().toString());
		assertEquals("优雅风格", ((TextView) intro.findViewById(R.id.common_title_center)).getText().toString());

		intro.findViewById(R.id.style_taofaxing).performClick();
		TaoFaXingActivity saved = AppDriver.follow(TaoFaXingActivity.class);
		assertTrue(AppDriver.await(() -> Const.listAllTFX.size() == 1, 5000));
		assertEquals("1", Const.listAllTFX.get(0).styleid);
		assertEquals("优雅风格", ((TextView) saved.findViewById(R.id.common_title_right)).getText().toString());
		PullToRefreshListView pull = (PullToRefreshListView) saved.findViewById(R.id.listView);
		// Starts a pull-down reload; the size check after it finishes shows that the reload still
		// keeps only the style's entry.
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START); // a refresh keeps the style
		assertTrue(AppDriver.await(() -> !pull.isRefreshing(), 5000));
		assertEquals(1, Const.listAllTFX.size());

		intro.findViewById(R.id.style_ninestyle).performClick();
		NineStyleActivity nine = AppDriver.follow(NineStyleActivity.class);
		GridView grid = (GridView) nine.findViewById(R.id.style_gridview);
		assertEquals(9, grid.getAdapter().getCount());
		// The grid is never laid out, so getView builds the row that is passed as the clicked
		// view; index 2 opens 青春风格.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
		StyleIntroActivity third = AppDriver.follow(StyleIntroActivity.class);
		assertEquals("青春风格", ((TextView) third.findViewById(R.id.style_name)).getText().toString());
	}

	@Test
	public void submittingWithAGroupUnpickedAsksForBoth() {
		// No fixture data is needed, because the quiz is refused before any result is shown.
		AppDriver.login("vip1", true);
		CefenggeActivity quiz = startQuiz();
		pick(quiz, 2);
		// The title's right button submits while only the first group has a pick.
		quiz.findViewById(R.id.common_title_right).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("请在两组图片中各选一张", ((TextView) dialog.findViewById(R.id.cefengge_dialog_message)).getText().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		dialog.findViewById(R.id.cefengge_dialog_reset).performClick();
		assertTrue(!dialog.isShowing());
		// After the reset, a second-group pick on its own is refused again, so the earlier
		// first-group pick no longer counts.
		pick(quiz, 5);
		quiz.findViewById(R.id.common_title_right).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
