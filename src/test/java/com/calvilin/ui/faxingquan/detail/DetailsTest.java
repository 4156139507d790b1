/*
 * Opens posts' detail pages from the home feed and checks what each page shows and does. It covers
 * photos and attributes per swiped page, voice playback after download, and praise, collect and
 * share with their counts and once-per-account limits. open and page are the shared route, which
 * CommentsTest uses too. They set up the feed, wait for it to load and tap the first picture, then
 * select a pager page and wait for that fragment to finish loading.
 */
package com.calvilin.ui.faxingquan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.FeedData;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanViewPagerDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import server.Backend;

/** A post's detail pages, reached by tapping a picture in the home feed. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
	/**
	 * Kept as fields so a test can come back to the same feed after finishing the detail screen,
	 * and can reach further pages of the same screen.
	 */
	private ActivityController<FaXingQuanModelActivity> home;
	private FaXingQuanViewPagerDetailsActivity screen;

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
		Const.listAll.clear();
		Const.listFxqDetails.clear();
	}

	/** Opens the home feed and taps the first (newest) picture of the grid. */
	static FaXingQuanViewPagerDetailsActivity open(ActivityController<FaXingQuanModelActivity> home) {
		home.setup();
		// Waits up to 5 s for the feed to load; a stale non-empty listAll would pass this at once,
		// hence the clearing in setUp.
		assertTrue(AppDriver.await(() -> Const.listAll.size() > 0, 5000));
		AppDriver.settle();
		home.get().findViewById(R.id.faxingquan_details_pictrue).performClick();
		// Moves the feed to stopped, as when another screen covers it;
		// praiseRaisesTheCountHereAndInTheFeed later restarts it from this state.
		home.pause().stop();
		return AppDriver.follow(FaXingQuanViewPagerDetailsActivity.class);
	}

	static DetailsFragment page(FaXingQuanViewPagerDetailsActivity screen, int position) {
		ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_main);
		pager.setCurrentItem(position);
		// The adapter's instantiateItem returns the fragment for this position, giving the test
		// direct access to its view holders.
		DetailsFragment f = (DetailsFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
		// A page counts as ready once its view holder exists and its loading layout is hidden.
		assertTrue(AppDriver.await(() -> f.detailViews != null && f.detailViews.loadingLayout.getVisibility() == View.GONE, 5000));
		AppDriver.settle();
		return f;
	}

	private DetailsFragment openFirst() {
		home = Robolectric.buildActivity(FaXingQuanModelActivity.class);
		screen = open(home);
		return page(screen, 0);
	}

	@Test
	public void swipingShowsEachPostsPhotosAndAttributes() {
		AppDriver.login("poster", false);
		String base = Backend.current().base();
		FeedData.post(1, "0", base + "/upload/a1.jpg", "", 0);
		// The feed is newest first, so page 0 is the three-photo post created second and page 1 is
		// the one-photo post.
		FeedData.post(3, "1", base + "/upload/b1.jpg::" + base + "/upload/b2.jpg::" + base + "/upload/b3.jpg", "", 0);
		DetailsFragment first = openFirst();
		assertEquals("编号：2 自然 男 短发 黑色 大卷", first.detailViews.idText.getText() + " " + first.detailViews.styleText.getText()
				+ " " + first.detailViews.sexText.getText() + " " + first.detailViews.lengthText.getText() + " "
				+ first.detailViews.colorText.getText() + " " + first.detailViews.curlText.getText());
		assertEquals("3", first.detailViews.commentList.getText().toString());
		// With three photos, the third slot shows and the fourth stays hidden.
		assertEquals(View.VISIBLE, first.photoViews.photo3.getVisibility());
		assertEquals(View.GONE, first.photoViews.photo4.getVisibility());
		first.photoViews.photo2.performClick();
		// Tapping the second photo puts its position, "2", in the title.
		assertEquals("2", first.detailViews.titleText.getText().toString());

		DetailsFragment second = page(screen, 1);
		assertEquals("编号：1 甜美 女", second.detailViews.idText.getText() + " " + second.detailViews.styleText.getText()
				+ " " + second.detailViews.sexText.getText());
		assertEquals("1", second.detailViews.commentList.getText().toString());
		// The single-photo post hides its second slot.
		assertEquals(View.GONE, second.photoViews.photo2.getVisibility());
	}

	@Test
	public void voiceClipDownloadsThenPlays() throws Exception {
		AppDriver.login("poster", false);
		// A 20000-byte clip is stored on the backend and served from the /upload URL.
		byte[] clip = new byte[20000];
		Backend.current().store().putFile("upload/v1.mp3", "audio/mpeg", clip);
		String url = Backend.current().base() + "/upload/v1.mp3";
		FeedData.post(2, "0", Backend.current().base() + "/upload/a1.jpg", url, 5);
		// Robolectric's player only plays sources it is told about
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VoiceUtil.md5VoicePath(url)), new ShadowMediaPlayer.MediaInfo(5000, 0));
		DetailsFragment f = openFirst();
		// Passing a duration of 5 to FeedData.post gives a progress bar maximum of 6.
		assertEquals(6, f.detailViews.voiceProgress.getMax());
		f.detailViews.voiceIcon.performClick();
		// playing: the player has started and its progress timer runs
		assertTrue(AppDriver.await(() -> VoiceUtil.isPlaying && DetailsFragment.timer != null, 5000));
		// All 20000 bytes reached the local path before playing, and the download layout is hidden
		// again.
		assertEquals(clip.length, new File(VoiceUtil.md5VoicePath(url)).length());
		assertEquals(View.GONE, f.detailViews.downloadLayout.getVisibility());
		// A second tap stops playback and clears the static timer.
		f.detailViews.voiceIcon.performClick();
		assertFalse(VoiceUtil.isPlaying);
		assertEquals(null, DetailsFragment.timer);
	}

	@Test
	public void praiseRaisesTheCountHereAndInTheFeed() {
		AppDriver.login("poster", false);
		FeedData.posts(1);
		DetailsFragment f = openFirst();
		f.detailViews.sharePanel.performClick();
		// The count changes only after the server replies, so the test waits for it.
		assertTrue(AppDriver.await(() -> "1".equals(f.detailViews.praiseCount.getText().toString()), 5000));
		screen.finish();
		// Returning to the feed must carry the new praise count into the shared listAll entry.
		home.restart().start().resume();
		assertEquals("1", ((com.calvilin.ui.faxingquan.bean.FXQInfo) Const.listAll.get(0)).praise);

		// A fresh feed and detail page read the count from the server again, and a second praise
		// from the same account is refused.
		DetailsFragment again = page(open(Robolectric.buildActivity(FaXingQuanModelActivity.class)), 0);
		assertEquals("1", again.detailViews.praiseCount.getText().toString());
		again.detailViews.sharePanel.performClick();
		assertEquals("每个账号只能赞一次", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collectIsForMembers() {
		AppDriver.login("poster", false);
		FeedData.posts(1);
		DetailsFragment f = openFirst();
		// On a non-member account bottomBar answers with a toast, and the collect count stays 0.
		f.detailViews.bottomBar.performClick();
		assertEquals("您还不是会员,暂时无法使用收藏功能 ", ShadowToast.getTextOfLatestToast());
		assertEquals("0", f.detailViews.collectCount.getText().toString());

		// Logging in with the member flag set lets the same control collect.
		AppDriver.login("member", true);
		DetailsFragment g = openFirst();
		g.detailViews.bottomBar.performClick();
		assertTrue(AppDriver.await(() -> "1".equals(g.detailViews.collectCount.getText().toString()), 5000));
		// When reopened, the page shows the server's count of 1, and a second collect is refused.
		DetailsFragment again = openFirst();
		assertEquals("1", again.detailViews.collectCount.getText().toString());
		again.detailViews.bottomBar.performClick();
		assertEquals("每个账号只能收藏一次", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareGoesThroughTheSharePanel() {
		AppDriver.login("poster", false);
		FeedData.posts(1);
		DetailsFragment f = openFirst();
		// commentInput opens the share panel header. The back key closes the header first instead
		// of leaving the screen.
		f.detailViews.commentInput.performClick();
		assertEquals(View.VISIBLE, f.listViews.headerLayout.getVisibility());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, f.listViews.headerLayout.getVisibility());
		assertFalse(screen.isFinishing());

		f.detailViews.commentInput.performClick();
		// avatarView in the panel shares the post: the count rises, the panel closes, and a fresh
		// open shows the server's count of 1.
		f.listViews.avatarView.performClick();
		assertTrue(AppDriver.await(() -> "1".equals(f.detailViews.shareCount.getText().toString()), 5000));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, f.listViews.headerLayout.getVisibility());
		assertEquals("1", page(open(Robolectric.buildActivity(FaXingQuanModelActivity.class)), 0).detailViews.shareCount.getText().toString());
	}
}
