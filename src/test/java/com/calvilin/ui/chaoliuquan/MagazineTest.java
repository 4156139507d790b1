/*
 * Robolectric tests cover the e-magazine shelf and its category filter, login recovery after the
 * server forgets the session, downloading an issue with pause and resume, the limit of three
 * downloads at a time, and the local-books screen with page zoom and deletion. openMagazine and
 * row lead from the shelf to an issue's row, and run lets both app time and real time pass,
 * because the download waits between pages. A finished download is checked through the book
 * loader's disc cache and UILApplication's list of books.
 */
package com.calvilin.ui.chaoliuquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.StylesFixture;
import com.calvilin.ui.chaoliuquan.book.BookGalleryActivity;
import com.calvilin.ui.chaoliuquan.book.MyGallery;
import com.calvilin.ui.chaoliuquan.book.ZoomImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** E-magazines: the shelf and its categories, downloading issues, the local books and the pages. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("vip1", true);
	}

	/** Lets real and app time pass (the download waits a second between pages). */
	private static boolean run(BooleanSupplier done, long millis) {
		// Loops until done holds or the real-time deadline passes. It returns false rather than
		// failing, so callers either wrap it in assertTrue or ignore the result to just wait, as
		// the pause check does with a condition that never holds.
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// Each round advances the main looper by 250 ms of app time, so delayed messages, such
			// as the pause between pages, fire without waiting for the real clock.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			// The condition never holds, so await returns only after its 20 ms timeout; this lets
			// the download's background threads make real progress between looper steps.
			AppDriver.await(() -> false, 20);
		}
		return true;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for the shelf grid's adapter before clicking, then for at least one issue row; rows
	 * are added to itemContainer only after the issue list loads.
	 */
	private static DownloadManagerActivity openMagazine(int position) {
		BookShelfActivity shelf = StylesFixture.fromMenu(5, BookShelfActivity.class);
		GridView grid = (GridView) shelf.findViewById(R.id.book_lo_list);
		assertTrue(AppDriver.await(() -> grid.getAdapter() != null, 5000));
		grid.performItemClick(null, position, position);
		DownloadManagerActivity issues = AppDriver.follow(DownloadManagerActivity.class);
		assertTrue(AppDriver.await(() -> issues.itemContainer.getChildCount() > 0, 5000));
		return issues;
	}

	private static BookListItemView row(DownloadManagerActivity issues, int i) {
		// Rows are the direct children of itemContainer in display order; for magazine 0 row 0 is
		// the newest issue (第4期) and row 3 is 第1期.
		return (BookListItemView) issues.itemContainer.getChildAt(i);
	}

	@Test
	public void shelfFiltersByCategory() {
		BookShelfActivity shelf = StylesFixture.fromMenu(5, BookShelfActivity.class);
		GridView grid = (GridView) shelf.findViewById(R.id.book_lo_list);
		// Unfiltered, the shelf lists 4 magazines, with 发型风尚 first.
		assertTrue(AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4, 5000));
		assertEquals("发型风尚", text(grid.getAdapter().getView(0, null, grid), R.id.title));
		shelf.findViewById(R.id.common_title_right).performClick();
		AdapterView<?> sorts = (AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.listView);
		// Picking item 2 of the category popup leaves one magazine and sets the title button to
		// 美妆. The title is read through the decor view because common_title_right belongs to the
		// window's title bar.
		sorts.performItemClick(null, 2, 2);
		assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 1, 5000));
		assertEquals("美妆课堂", text(grid.getAdapter().getView(0, null, grid), R.id.title));
		assertEquals("美妆", text(shelf.getWindow().getDecorView(), R.id.common_title_right));
	}

	@Test
	public void shelfLogsInAgainWhenTheSessionHasExpired() {
		// Clearing the server's sessions drops the login. The shelf still loads all 4 magazines,
		// and exactly one session exists afterwards, which shows that the app logged in again on
		// its own.
		server.Backend.current().store().sessions.clear();
		BookShelfActivity shelf = org.robolectric.Robolectric.buildActivity(BookShelfActivity.class).setup().get();
		GridView grid = (GridView) shelf.findViewById(R.id.book_lo_list);
		assertTrue(AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4, 5000));
		assertEquals(1, server.Backend.current().store().sessions.size());
	}

	@Test
	public void downloadsEveryPageWithPauseAndResume() {
		DownloadManagerActivity issues = openMagazine(0);
		assertEquals(4, issues.itemContainer.getChildCount());
		assertEquals("新年盘发", text(row(issues, 0), R.id.custom_book_title));
		assertEquals("第4期", text(row(issues, 0), R.id.custom_book_issue));
		BookListItemView spring = row(issues, 3); // 第1期, 5 pages
		// Starting a download turns the wheel's label into 暂停; pressing again pauses it and shows
		// 下载.
		spring.progressWheel.performClick();
		assertEquals("暂停", spring.progressWheel.getText());
		assertTrue(run(() -> spring.currentPage >= 2, 10000));
		spring.progressWheel.performClick(); // pause
		assertEquals("下载", spring.progressWheel.getText());
		int paused = spring.currentPage;
		run(() -> false, 1500);
		// After 1500 ms paused, the page count may still rise by one, allowing for a page already
		// being fetched when the pause was pressed, but no further.
		assertTrue(spring.currentPage <= paused + 1);
		spring.progressWheel.performClick(); // resume
		// After resuming, the wheel reads 已下载 only once every page is stored; pages 1 to 5 are
		// then in the disc cache under bookUrl + page + ".jpg", and the book list holds this one
		// book.
		assertTrue(run(() -> "已下载".equals(spring.progressWheel.getText()), 15000));
		for (int p = 1; p <= 5; p++) {
			assertTrue(UILApplication.getInstance().getBookLoader().getDiscCache().get(spring.bookUrl + p + ".jpg").exists());
		}
		assertEquals(1, UILApplication.getInstance().getAllBook().size());
	}

	@Test
	public void downloadsAtMostThreeAtOnce() {
		DownloadManagerActivity issues = openMagazine(0);
		for (int i = 0; i < 3; i++) {
			// Three downloads start. A fourth is refused with a toast and its row stays idle;
			// pausing row 0 frees a slot, so the same row can then start.
			row(issues, i).progressWheel.performClick();
		}
		row(issues, 3).progressWheel.performClick();
		assertEquals("每次只能同时下载3本电子书。", ShadowToast.getTextOfLatestToast());
		assertTrue(row(issues, 3).idle);
		row(issues, 0).progressWheel.performClick(); // pause one, another may start
		row(issues, 3).progressWheel.performClick();
		assertFalse(row(issues, 3).idle);
	}

	@Test
	public void localBooksOpenTheirPagesAndAreDeletedInEditMode() {
		DownloadManagerActivity issues = openMagazine(1);
		BookListItemView book = row(issues, 0); // 日常淡妆五步, 4 pages
		book.progressWheel.performClick();
		assertTrue(run(() -> "已下载".equals(book.progressWheel.getText()), 15000));
		// A new shelf instance is built so that its title button opens BookLocalActivity with the
		// downloaded book, a single cell.
		BookShelfActivity shelf = org.robolectric.Robolectric.buildActivity(BookShelfActivity.class).setup().get();
		shelf.findViewById(R.id.common_title_center).performClick();
		BookLocalActivity local = AppDriver.follow(BookLocalActivity.class);
		GridView grid = (GridView) local.findViewById(R.id.book_lo_list);
		assertEquals(1, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("日常淡妆五步", text(cell, R.id.book_lo_item_title));

		cell.findViewById(R.id.book_lo_image).performClick();
		BookGalleryActivity pages = AppDriver.follow(BookGalleryActivity.class);
		MyGallery gallery = (MyGallery) pages.findViewById(R.id.ga_list);
		assertEquals(4, gallery.getAdapter().getCount());
		assertEquals("日常淡妆五步", text(pages.getWindow().getDecorView(), R.id.common_title_right));
		// The indicator reads current page / total, so 1/4 shows the first of the book's 4 pages.
		assertTrue(run(() -> "1/4".equals(text(pages.getWindow().getDecorView(), R.id.pageIndicator)), 5000));
		ZoomImageView page = (ZoomImageView) gallery.getSelectedView();
		assertTrue(run(() -> page.getDrawable() != null && page.getFitScale() > 0, 5000));
		// getFitScale is the scale that fits the page to the view; a value below 1 means the page
		// was shrunk to fit.
		assertTrue(page.getFitScale() < 1f); // a page is larger than the screen: it fits first
		doubleTap(gallery);
		// mapRadius(1f) reads the matrix's current scale. One double tap brings it to 1 (full
		// size), a second brings it back to the fit scale, each compared within 0.001.
		assertTrue(run(() -> Math.abs(page.getImageMatrix().mapRadius(1f) - 1f) < 0.001f, 3000)); // then shows at full size
		doubleTap(gallery);
		assertTrue(run(() -> Math.abs(page.getImageMatrix().mapRadius(1f) - page.getFitScale()) < 0.001f, 3000));
		page.setImageBitmap(((BitmapDrawable) page.getDrawable()).getBitmap()); // shown again in the laid-out view
		RectF shown = new RectF(0, 0, page.getImageWidth(), page.getImageHeight());
		page.getImageMatrix().mapRect(shown);
		// After the bitmap is set again in the laid-out view, the page's rectangle mapped through
		// the matrix must reach the view's top and bottom edges, leaving no blank band above or
		// below.
		assertTrue(shown.top <= 0 && shown.bottom >= page.getHeight()); // a page taller than the view leaves no gap

		local.findViewById(R.id.common_title_center).performClick(); // 编辑
		assertEquals("保存", text(local.getWindow().getDecorView(), R.id.common_title_center));
		// The cell is built again because the earlier view was created before edit mode, when the
		// delete badge was not yet visible.
		cell = grid.getAdapter().getView(0, null, grid);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.book_lo2del).getVisibility());
		cell.findViewById(R.id.book_lo2del).performClick();
		assertEquals(0, grid.getAdapter().getCount());
		local.findViewById(R.id.common_title_center).performClick(); // 保存
		// Deleting removes the cell at once. After 保存 the app's book list is empty and page 1 is
		// gone from the disc cache, so deletion also removes the files.
		assertEquals(0, UILApplication.getInstance().getAllBook().size());
		File first = UILApplication.getInstance().getBookLoader().getDiscCache().get(book.bookUrl + "1.jpg");
		assertFalse(first.exists());
	}

	/**
	 * Two down/up pairs at the same point, 100 ms apart, with each up 30 ms after its down. The
	 * times come from the events themselves, not from the clock, so the gesture detector sees a
	 * double tap without any real wait.
	 */
	private static void doubleTap(View v) {
		long t = SystemClock.uptimeMillis();
		for (long at : new long[] { t, t + 100 }) {
			v.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 200, 300, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, 200, 300, 0));
		}
	}
}
