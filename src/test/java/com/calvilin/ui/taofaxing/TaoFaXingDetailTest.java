/*
 * Tests the detail pager for saved styles: photos, attributes, remark editing, voice playback,
 * removal and offline reading. openDetail opens the grid and waits for both collected posts. tap
 * then clicks the grid picture whose tag matches the styleid, follows the started pager and pulls
 * out the fragment on the current page. setUp seeds two posts, the first with an uploaded voice
 * clip, and has vip1 collect both. It also resets the static flags the screens share, so each test
 * starts clean.
 */
package com.calvilin.ui.taofaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.StylesFixture;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.taofaxing.activity.TaoFaXingActivity;
import com.calvilin.ui.taofaxing.activity.TaoFaXingViewPagerDetailsActivity;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.calvilin.ui.taofaxing.detail.TaoFaXingDetailFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Saved styles: the detail pager opened from the grid. */
@RunWith(RobolectricTestRunner.class)
public class TaoFaXingDetailTest {
	/**
	 * Id the backend returned for the uploaded clip; post 1 carries it, and the playback test
	 * derives the clip's cache path from it.
	 */
	private String voice;
	/**
	 * Kept so tests can pause and resume the grid after leaving the detail screen and then reread
	 * its first row.
	 */
	private ActivityController<TaoFaXingActivity> grid;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		// These flags and VoiceUtil.isPlaying are static, so a value left by an earlier test would
		// otherwise carry over.
		Const.isCancelCollectSuccess = false;
		Const.isxunfanjienter = false;
		VoiceUtil.isPlaying = false;
		// Six bytes are uploaded as an amr file; the playback test later checks that the cached
		// copy is exactly 6 bytes long.
		voice = StylesFixture.upload(new byte[] { 1, 2, 3, 4, 5, 6 }, "amr");
		StylesFixture.posts(new String[] { "2", "4", "3", "2", "0", voice }, new String[] { "1", "2", "2", "1", "1" });
		StylesFixture.collector("vip1", "1", "2");
	}

	private View firstRow() {
		ListView list = ((PullToRefreshListView) grid.get().findViewById(R.id.listView)).getRefreshableView();
		// Adapter position getHeaderViewsCount() is the first data row, since header views come
		// first; a fresh row view is built on each call, so it reflects the current data.
		return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
	}

	/** Opens the saved styles and taps the picture of the post, as the user does. */
	private TaoFaXingDetailFragment openDetail(String styleid) {
		grid = Robolectric.buildActivity(TaoFaXingActivity.class).setup();
		assertTrue(AppDriver.await(() -> Const.listAllTFX.size() == 2, 5000));
		tap(styleid);
		TaoFaXingViewPagerDetailsActivity pager = AppDriver.follow(TaoFaXingViewPagerDetailsActivity.class);
		ViewPager vp = (ViewPager) pager.findViewById(R.id.view_pager);
		// instantiateItem hands back the fragment for the current page; the wait on likeView's
		// text means its detail data has arrived.
		TaoFaXingDetailFragment f = (TaoFaXingDetailFragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
		assertTrue(AppDriver.await(() -> f.views.likeView.getText().length() > 0, 5000));
		return f;
	}

	/** Taps the grid picture of the post. */
	private void tap(String styleid) {
		View row = firstRow();
		for (int id : new int[] { R.id.iv_fx1, R.id.iv_fx2 }) {
			// Each grid picture carries its TFXBean as its tag; only the picture whose styleid
			// matches is clicked.
			if (styleid.equals(((TFXBean) row.findViewById(id).getTag()).styleid)) {
				row.findViewById(id).performClick();
			}
		}
	}

	@Test
	public void showsPhotosAndAttributesAndOpensTheAuthor() {
		TaoFaXingDetailFragment f = openDetail("1");
		assertEquals("编号：1", f.views.likeView.getText().toString());
		assertEquals("2", f.views.countView.getText().toString());
		assertTrue(AppDriver.await(() -> f.views.imageView.getImg().getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000));
		ListView page = (ListView) f.getView().findViewById(R.id.listView);
		page.getAdapter().getView(page.getHeaderViewsCount(), null, page).findViewById(R.id.iv_2).performClick(); // the second thumbnail shows its photo
		// The fixture's second photo is told apart from the first by its top-left pixel being
		// pink.
		assertTrue(AppDriver.await(() -> f.views.imageView.getImg().getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) f.views.imageView.getImg().getDrawable()).getBitmap().getPixel(0, 0) == java.awt.Color.PINK.getRGB(), 5000));
		assertEquals("长发", f.views.infoView.getText().toString());
		assertEquals("女", f.views.titleView.getText().toString());
		assertEquals("棕色", f.views.statusView.getText().toString());
		assertEquals("大卷", f.views.authorView.getText().toString());
		assertEquals("这款发型很不错,记录一些想法和经验吧...", f.views.actionView.getText().toString());
		// Tapping the author line opens PersonalCenterMainActivity with the author account's id as
		// uid.
		f.views.rootView.findViewById(R.id.comments_view_goodsnum_textview).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PersonalCenterMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(server.Backend.account("author").id(), next.getStringExtra("uid"));
	}

	@Test
	public void editsTheRemark() {
		TaoFaXingDetailFragment f = openDetail("1");
		f.views.footerView.performClick();
		assertEquals(View.VISIBLE, f.views.commentLayout.getVisibility());
		// 200 copies of one character fill the remark to its limit; inserting one more at position
		// 200 raises the over-limit toast and leaves the length at 200.
		f.views.inputField.setText(new String(new char[200]).replace('\0', '长'));
		f.views.inputField.setSelection(200);
		f.views.inputField.getText().insert(200, "长");
		assertEquals("备注内容已超过200字", ShadowToast.getTextOfLatestToast());
		assertEquals(200, f.views.inputField.getText().length());
		f.views.inputField.setText("适合圆脸");
		// replyCountView saves the remark; afterwards it shows in actionView, and the server
		// returns it for style 1.
		f.views.replyCountView.performClick();
		assertTrue(AppDriver.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("适合圆脸", f.views.actionView.getText().toString());
		assertEquals(View.VISIBLE, f.views.contentLayout.getVisibility());
		assertTrue(AppDriver.post("/taofaxing/collect/getinfo", "styleid", "1").contains("\"remark\":\"适合圆脸\""));
	}

	@Test
	public void playsTheVoiceClip() {
		// ShadowMediaPlayer only plays a data source it has media info for, so the clip's cache
		// path is registered, 3000 ms long with no preparation delay, before the click.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VoiceUtil.md5VoicePath(voice)),
				new ShadowMediaPlayer.MediaInfo(3000, 0));
		TaoFaXingDetailFragment f = openDetail("1");
		f.views.thumbImage.performClick();
		// downloaded into the voice cache, then played: the progress bar moves
		assertTrue(AppDriver.await(() -> f.views.progressBar.getProgress() > 0, 5000));
		assertTrue(VoiceUtil.isPlaying);
		assertEquals(6, new java.io.File(VoiceUtil.md5VoicePath(voice)).length());
		// A second tap on the same view stops playback and clears VoiceUtil.isPlaying.
		f.views.thumbImage.performClick();
		assertFalse(VoiceUtil.isPlaying);
	}

	@Test
	public void removesFromTheCollection() {
		TaoFaXingDetailFragment f = openDetail("2");
		TextView remove = (TextView) f.getView().findViewById(R.id.rightButton);
		remove.performClick();
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok);
		// Confirming with tv_ok removes post 2; the detail activity finishes and the server's
		// collection list no longer holds it.
		dialog.performClick();
		assertTrue(AppDriver.await(() -> f.getActivity().isFinishing(), 5000));
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		assertFalse(AppDriver.post("/taofaxing/collect", "curpage", "1", "pagesize", "15").contains("\"styleid\":\"2\""));
		// pause and resume make the grid reload, and with only post 1 left the second picture slot
		// is hidden.
		grid.pause().resume();
		assertEquals(View.GONE, firstRow().findViewById(R.id.iv_fx2).getVisibility());
		// collected again on the feed: the next return to the grid shows it
		AppDriver.post("/faxingquan/index/addcollect", "styleid", "2");
		grid.pause().resume();
		assertTrue(AppDriver.await(() -> firstRow().findViewById(R.id.iv_fx2).getVisibility() == View.VISIBLE, 5000));
	}

	@Test
	public void offlineDetailReadsTheStoredRecord() {
		// The first online visit stores the record locally; with no active network, the second
		// visit must show the same fields from that stored copy.
		openDetail("1").getActivity().finish();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		TaoFaXingDetailFragment f = openDetail("1");
		assertEquals("编号：1", f.views.likeView.getText().toString());
		assertEquals("大卷", f.views.authorView.getText().toString());
	}
}
