/*
 * Robolectric tests of the price list, which item 8 of the left menu grid opens. One test logs in
 * an account bound as BOSS, reads the category grid, picks a category, waits for its images and
 * opens one in the gallery. The other checks that an unbound account gets an invite dialog instead
 * and that the server refuses it the list. grid lays a GridView out at a fixed 720 by 1280 so its
 * child views exist to be read and clicked.
 */
package com.calvilin.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.chaoliuquan.book.BookGalleryActivity;
import com.calvilin.ui.chaoliuquan.book.MyGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The price list (ServiceMenuMain), menu item 8, for BOSS accounts. */
@RunWith(RobolectricTestRunner.class)
public class PriceListTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	private static void menuItem8(ServiceMenuMain host) {
		((GridView) host.findViewById(R.id.gv_fxq_leftmenu)).performItemClick(null, 8, 8);
	}

	private static GridView grid(ServiceMenuMain screen, int id) {
		GridView g = (GridView) screen.findViewById(id);
		// The explicit measure and layout give the grid a size, so it builds the children that
		// getChildCount and getChildAt return.
		g.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		g.layout(0, 0, 720, 1280);
		return g;
	}

	@Test
	public void categoryImagesOpenTheGallery() {
		// The account logs in, is bound as BOSS on the backend, then logs in again so the new
		// session carries the binding.
		AppDriver.login("boss1", true);
		Backend.setBoss("boss1", "1");
		AppDriver.login("boss1", true);
		menuItem8(Robolectric.buildActivity(ServiceMenuMain.class).setup().get());
		ServiceMenuMain screen = AppDriver.follow(ServiceMenuMain.class);
		AppDriver.settle();
		GridView menu = grid(screen, R.id.cateGridView);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < menu.getChildCount(); i++) {
			names.append(((TextView) menu.getChildAt(i).findViewById(R.id.menutitle)).getText()).append(' ');
		}
		// Nine categories appear in this fixed order, so index 7 is 会员.
		assertEquals("简介 洗剪吹 烫发 染发 护理 美容 其他 会员 活动 ", names.toString());

		menu.getChildAt(7).performClick();
		AppDriver.settle();
		assertTrue(AppDriver.await(() -> screen.findViewById(R.id.book_gv) != null
				&& ((GridView) screen.findViewById(R.id.book_gv)).getAdapter() != null, 5000));
		GridView images = grid(screen, R.id.book_gv);
		// This category has two images, and the first counts as loaded once its drawable is a
		// BitmapDrawable.
		assertEquals(2, images.getAdapter().getCount());
		ImageView first = (ImageView) images.getChildAt(0);
		assertTrue(AppDriver.await(() -> first.getDrawable() instanceof BitmapDrawable, 5000));

		// Tapping position 1 opens the gallery on the second image: its selected view has id 1 and
		// gets a picture.
		images.performItemClick(first, 1, 1);
		BookGalleryActivity gallery = AppDriver.follow(BookGalleryActivity.class);
		assertTrue(AppDriver.texts(gallery.getWindow().getDecorView()).contains("会员"));
		// the tapped page gets its own picture, whichever page the gallery built last
		MyGallery pages = (MyGallery) gallery.findViewById(R.id.ga_list);
		assertTrue(AppDriver.await(() -> ((ImageView) pages.getSelectedView()).getDrawable() != null, 5000));
		assertEquals(1, pages.getSelectedView().getId());
		// back from the gallery, the category is still shown
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnResume(screen);
		AppDriver.settle();
		assertTrue(screen.findViewById(R.id.book_gv) != null);
	}

	@Test
	public void bossOnly() {
		AppDriver.login("stylist1", true);
		ServiceMenuMain host = Robolectric.buildActivity(ServiceMenuMain.class).setup().get();
		menuItem8(host);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Dialog invite = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(invite.getWindow().getDecorView()).contains("此功能需要绑定BOSS账号后才能使用"));

		// the stand-in refuses the list to an unbound account that reaches the screen anyway
		host.switchContent(new ServiceCategoryFragment(1));
		assertTrue(AppDriver.await(() -> "您还没有开通服务值".equals(ShadowToast.getTextOfLatestToast()), 5000));
	}
}
