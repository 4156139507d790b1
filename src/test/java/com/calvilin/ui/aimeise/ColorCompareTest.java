package com.calvilin.ui.aimeise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.StylesFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Hair-colour compare: the two panels, the artwork choice, the colour page and the formula notes. */
@RunWith(RobolectricTestRunner.class)
public class ColorCompareTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("vip1", true);
	}

	/**
	 * Succeeds once the view holds a BitmapDrawable that is a different object from before.
	 * Passing null accepts any first bitmap, while passing the drawable shown just before a click
	 * demands a freshly loaded image, which is why the tests keep `old` before each change.
	 */
	private static boolean shows(ImageView v, Drawable before) {
		return AppDriver.await(() -> v.getDrawable() instanceof BitmapDrawable && v.getDrawable() != before, 5000);
	}

	/**
	 * The cast is unchecked, so the id must belong to a TextView or the test fails with a
	 * ClassCastException.
	 */
	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void recoloursAndCopiesPanels() {
		AimeiseFirstActivity a = StylesFixture.fromMenu(3, AimeiseFirstActivity.class);
		ImageView first = a.imageViewFirst, second = a.imageViewSecond;
		// Both panels must hold a loaded bitmap before any button is pressed, so the later
		// shows(..., old) checks compare against a real drawable and not against null.
		assertTrue(shows(first, null) && shows(second, null));
		// The second panel starts on artwork 1 in the 395x562 folder under BASE_URL, and it must
		// keep that path until a copy replaces it.
		String artwork = Const.BASE_URL + "/upload/artwork/395x562/1.jpg";
		assertEquals(artwork, a.imagePathSecond);

		// Choosing a series column relabels the shade buttons, so the third button reads 混红色 only
		// after this click; the next click applies that shade to the panel currently selected,
		// which is the first one.
		a.findViewById(R.id.btn_the_second_column).performClick(); // 红紫色系
		assertEquals("混红色", text(a.findViewById(R.id.txt_the_third)));
		Drawable old = first.getDrawable();
		a.findViewById(R.id.btn_the_third).performClick(); // 混红色
		// The path joins Const.CC, the "1/" folder and the shade name; both series used in this
		// test share the "1/" folder.
		assertEquals(Const.CC + "1/混红色.jpg", a.imagePathFirst);
		assertTrue(shows(first, old));
		assertEquals(artwork, a.imagePathSecond);

		old = second.getDrawable();
		a.findViewById(R.id.btn_second).performClick(); // copy the first panel to the second
		assertEquals(Const.CC + "1/混红色.jpg", a.imagePathSecond);
		assertTrue(shows(second, old));

		// After this click the colour buttons act on the second panel: only imagePathSecond
		// changes, and the first panel keeps 混红色 until btn_first copies back.
		a.findViewById(R.id.lay_aimei3).performClick(); // select the second panel
		a.findViewById(R.id.btn_the_sixth_column).performClick(); // 淡粉色系
		a.findViewById(R.id.btn_the_fifth).performClick(); // 粉黄色
		assertEquals(Const.CC + "1/粉黄色.jpg", a.imagePathSecond);
		assertEquals(Const.CC + "1/混红色.jpg", a.imagePathFirst);
		a.findViewById(R.id.btn_first).performClick(); // copy back
		assertEquals(Const.CC + "1/粉黄色.jpg", a.imagePathFirst);
	}

	@Test
	public void picksANewArtworkWithItsFilter() {
		// The activity is built directly and its controller kept, so the returned intent can later
		// be delivered to this same instance through pause, newIntent and resume.
		ActivityController<AimeiseFirstActivity> ctl = Robolectric.buildActivity(AimeiseFirstActivity.class).setup();
		AimeiseFirstActivity a = ctl.get();
		a.findViewById(R.id.lay_aimei3).performClick(); // select the second panel
		// A second click on a panel that is already selected opens the artwork chooser for that
		// panel instead of selecting it again.
		a.findViewById(R.id.lay_aimei3).performClick(); // and open the artwork choice for it
		AimeiseImgSel sel = AppDriver.follow(AimeiseImgSel.class);
		// Unfiltered, the chooser lists 8 artworks; every later count is measured against that.
		assertTrue(AppDriver.await(() -> sel.gridView.getAdapter() != null && sel.gridView.getAdapter().getCount() == 8, 5000));
		sel.findViewById(R.id.common_title_right).performClick(); // 时尚, then back to all styles
		View styles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((AdapterView<?>) styles.findViewById(R.id.lvSort)).performItemClick(null, 2, 2);
		assertTrue(AppDriver.await(() -> !sel.dialog.isShowing() && sel.gridView.getAdapter().getCount() == 2, 5000));
		styles.findViewById(R.id.txtReset).performClick();
		assertTrue(AppDriver.await(() -> sel.gridView.getAdapter().getCount() == 8, 5000));
		assertEquals("全部风格", text(sel.findViewById(R.id.common_title_right)));
		// Each step is {view that opens a filter popup, popup position to pick, expected grid
		// count}. Filters add up rather than replace each other, so the counts here go 2, 1, 1, 1,
		// 1 and the last one sets the title to 时尚.
		int[][] steps = { { R.id.layone, 2, 2 }, { R.id.laytwo, 2, 1 }, { R.id.laythree, 4, 1 }, { R.id.layfour, 2, 1 },
				{ R.id.common_title_right, 2, 1 } }; // 短发, 男, 金色, 微卷, 时尚
		for (int[] s : steps) {
			sel.findViewById(s[0]).performClick();
			// The popup is looked up after the click, so the latest popup window is the list
			// belonging to this step's filter.
			AdapterView<?> choices = (AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
					.getContentView().findViewById(R.id.lvSort);
			choices.performItemClick(null, s[1], s[1]);
			assertTrue(AppDriver.await(() -> !sel.dialog.isShowing(), 5000));
			assertEquals(s[2], sel.gridView.getAdapter().getCount());
		}
		assertEquals("时尚", text(sel.findViewById(R.id.common_title_right)));
		// Tapping the first remaining artwork starts AimeiseFirstActivity with the choice.
		// Robolectric only records that start, so the intent is read back here.
		sel.gridView.performItemClick(sel.gridView.getAdapter().getView(0, null, sel.gridView), 0, 0);
		Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AimeiseFirstActivity.class.getName(), back.getComponent().getClassName());
		ctl.pause().newIntent(back).resume();
		// Only the second panel took the new artwork (6); the first panel keeps artwork 1.
		assertEquals(Const.BASE_URL + "/upload/artwork/395x562/6.jpg", a.imagePathSecond);
		assertEquals(Const.BASE_URL + "/upload/artwork/395x562/1.jpg", a.imagePathFirst);
		assertTrue(shows(a.imageViewSecond, null));
	}

	@Test
	public void editsFormulaNotesAndShowsThemOnTheColourPage() {
		AimeiseFirstActivity a = Robolectric.buildActivity(AimeiseFirstActivity.class).setup().get();
		a.findViewById(R.id.btn_the_second_column).performClick();
		a.findViewById(R.id.btn_the_third).performClick(); // 红紫色系 / 混红色
		// iv_icon_vertical2 opens the colour pager for the current selection, and its aimeiseParam
		// carries the same path as the first panel.
		a.findViewById(R.id.iv_icon_vertical2).performClick();
		ColorPagerActivity page = AppDriver.follow(ColorPagerActivity.class);
		assertEquals("混红色", text(page.findViewById(R.id.common_title_right)));
		ImageView image = (ImageView) page.findViewById(R.id.aimeise_page_image);
		assertTrue(shows(image, null));
		assertEquals(Const.CC + "1/混红色.jpg", page.aimeiseParam);
		((ViewPager) page.findViewById(R.id.aimeise_viewpager)).setCurrentItem(1);
		assertTrue(AppDriver.await(() -> page.findViewById(R.id.no_comment).getVisibility() == View.VISIBLE, 5000));

		page.findViewById(R.id.common_title_center).performClick(); // 编辑, at this colour
		AimeiseColorActivity edit = AppDriver.follow(AimeiseColorActivity.class);
		// The editor fills its state asynchronously, so colorJson must arrive before any text is
		// typed or the note could be overwritten by the load.
		assertTrue(AppDriver.await(() -> edit.colorJson != null, 5000));
		assertEquals("混红色", text(edit.findViewById(R.id.seriesLabel3)));
		// The first text stays with the preselected 混红色 entry. Clicking categoryLayout1 changes
		// the selection, and the second text goes to the new entry; a single save stores both, as
		// the fresh editor and the pagers below show.
		edit.markInput.setText("7.45+6%，停放30分钟");
		edit.findViewById(R.id.categoryLayout1).performClick();
		edit.markInput.setText("焦糖色6.45");
		edit.findViewById(R.id.common_title_center).performClick(); // 保存
		assertTrue(AppDriver.await(edit::isFinishing, 5000));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		AimeiseColorActivity again = Robolectric.buildActivity(AimeiseColorActivity.class).setup().get();
		// A freshly built editor first shows the second note; choosing categoryLayout2 and then
		// seriesLayout3 brings back 混红色 and its first note.
		assertTrue(AppDriver.await(() -> "焦糖色6.45".equals(again.markInput.getText().toString()), 5000));
		again.findViewById(R.id.categoryLayout2).performClick();
		again.findViewById(R.id.seriesLayout3).performClick();
		assertEquals("7.45+6%，停放30分钟", again.markInput.getText().toString());

		a.findViewById(R.id.iv_icon_vertical2).performClick();
		ColorPagerActivity reopened = AppDriver.follow(ColorPagerActivity.class);
		((ViewPager) reopened.findViewById(R.id.aimeise_viewpager)).setCurrentItem(1);
		assertTrue(AppDriver.await(() -> "7.45+6%，停放30分钟".equals(text(reopened.findViewById(R.id.aimeise_mark_text))), 5000));

		// Shade 5 followed by btn_the_first selects the two-shade series, and its pager shows the
		// second note, so that series is the entry categoryLayout1 chose in the editor.
		a.findViewById(R.id.btn_the_fifth).performClick(); // shade 5, then the two-shade series
		a.findViewById(R.id.btn_the_first).performClick();
		a.findViewById(R.id.iv_icon_vertical2).performClick();
		ColorPagerActivity twoShades = AppDriver.follow(ColorPagerActivity.class);
		((ViewPager) twoShades.findViewById(R.id.aimeise_viewpager)).setCurrentItem(1);
		assertTrue(AppDriver.await(() -> "焦糖色6.45".equals(text(twoShades.findViewById(R.id.aimeise_mark_text))), 5000));
	}
}
