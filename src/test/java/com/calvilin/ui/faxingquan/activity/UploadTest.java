/*
 * Walks the publishing flow across FaXingQuanModelActivity, CropImageActivity and
 * FaXingQuanUpLoadActivity. With no camera, album or microphone under Robolectric, the test writes
 * real JPEG files where a picked or captured picture is expected. It writes bytes to voicePath
 * between the touch down and up on the record button. Intents started by the screens are taken one
 * by one from the application's shadow and answered with receiveResult, so answer and crop must
 * follow the order of the starts. setUp mounts external storage and registers MediaScanner before
 * every test.
 */
package com.calvilin.ui.faxingquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.activity.EditorInfoFirstActivity;
import com.calvilin.userCenter.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import server.Backend;

/** Publishing a post: "上传" on the home feed, a photo, the crop, then the three upload steps. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
		Const.listAll.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	/**
	 * The device's media provider, which the platform asks to scan a camera's output file
	 * (targetSdk 22): it answers the file itself.
	 */
	public static final class MediaScanner extends android.content.ContentProvider {
		@Override
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			// Returns the file named by the argument as a URI under EXTRA_STREAM; every other
			// method is an empty stub.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() { return true; }
		public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, android.content.ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
	}

	/** A camera or album picture (Robolectric has neither): a real JPEG of that size. */
	private static File photo(File file, int w, int h) throws Exception {
		file.getParentFile().mkdirs();
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(img, "jpg", file);
		return file;
	}

	/** Answers the next startActivityForResult of `from` with `data`, returns the started intent. */
	private static Intent answer(Activity from, Intent data) {
		// The application's shadow records intents started by any activity. getNextStartedActivity
		// removes the one it returns, so each call takes the next start in order.
		Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		shadowOf(from).receiveResult(asked, Activity.RESULT_OK, data);
		return asked;
	}

	/** CropImageActivity started by `from`: confirm the crop and hand its result back. */
	private static void crop(Activity from) {
		Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CropImageActivity.class.getName(), asked.getComponent().getClassName());
		// The crop screen is built from the requested intent, so it gets the extras the opener
		// passed.
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, asked).setup().get();
		crop.findViewById(R.id.allimg_crop_btn_confirm).performClick();
		shadowOf(from).receiveResult(asked, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	private static void record(FaXingQuanUpLoadActivity up, long millis, int bytes) throws Exception {
		// A touch down on the record button at (5,5) and time 0 starts recording.
		up.layout.thirdButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The condition is never true, so this just waits the full millis; that wait is the length
		// of the hold.
		AppDriver.await(() -> false, millis);
		// The clip is written before the touch up, so the bytes are in the file when recording
		// stops.
		try (FileOutputStream out = new FileOutputStream(up.voicePath)) {
			out.write(new byte[bytes]);
		}
		up.layout.thirdButton.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void publishAPost() throws Exception {
		AppDriver.login("poster", false);
		// The name and photo are set on the account, and the test logs in again so the client
		// carries the profile. Without it, the upload is refused with a prompt for an avatar and
		// nickname.
		Backend.account("poster").set("name", "阿明");
		Backend.account("poster").set("photo", Backend.current().base() + "/upload/a.jpg");
		AppDriver.login("poster", false);
		ActivityController<FaXingQuanModelActivity> started = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup();
		FaXingQuanModelActivity home = started.get();
		AppDriver.settle();
		home.titleBar.centerText.performClick();
		// In this dialog, camera_camera leads to the album, as the ACTION_PICK assertion shows.
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_camera).performClick();
		File picked = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg"), 800, 1000);
		assertEquals(Intent.ACTION_PICK, answer(home, new Intent().setData(Uri.fromFile(picked))).getAction());
		crop(home);
		// Home is paused and stopped now, so restarting it later resumes it and reloads the feed.
		started.pause().stop();
		FaXingQuanUpLoadActivity up = AppDriver.follow(FaXingQuanUpLoadActivity.class);
		assertEquals(1, up.pictures.size());

		// step 1: a second photo from the camera, into the first small frame
		up.layout.leftImage.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
		// peek leaves the intent queued for answer to take. The camera's output file is written at
		// the path in EXTRA_OUTPUT first.
		Intent camera = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 600, 750);
		// The data is null because the camera's result is the file at EXTRA_OUTPUT, not a returned
		// intent.
		answer(up, null);
		crop(up);
		assertEquals(2, up.pictures.size());
		up.layout.primaryButton.performClick();

		// step 2: hold to record (no microphone here: the test writes the clip the recorder makes)
		record(up, 1300, 3000);
		assertEquals("重新录音", up.layout.thirdButton.getText().toString());
		up.layout.primaryButton.performClick();

		// step 3: the five attributes and the place
		pickAttributes(up);
		assertEquals("完成 | 自然 | 短发 | 男 | 黑色 | 小卷 | 获取位置",
				AppDriver.texts(up.getWindow().getDecorView()).replaceFirst("^取消 \\| ", "").replaceFirst(" \\|$", ""));
		up.layout.checkFourth.performClick();
		// Fetching the location shows the loading dialog; the test waits until it is hidden.
		assertTrue(AppDriver.await(() -> !((BaseFrameActivity) up).dialog.isShowing(), 5000));
		up.layout.primaryButton.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确定要上传这款发型吗？"));
		confirm.findViewById(R.id.tv_ok).performClick();
		assertTrue(AppDriver.await(up::isFinishing, 8000));
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

		// back on the home feed, the new post is first
		started.restart().start().resume();
		assertTrue(AppDriver.await(() -> home.fxqList.size() == 1, 5000));
		FXQInfo post = home.fxqList.get(0);
		// Expected order: the account nickname, then the five attributes from pickAttributes, then
		// a recording time of 1 for the 1300 ms hold.
		assertEquals("阿明 3 1 2 1 4 1", post.name + " " + post.style + " " + post.sex + " " + post.length + " "
				+ post.color + " " + post.curl + " " + post.recordingtime);
		// The URL minus the base and its "/" is the store key. The stored clip must be exactly the
		// 3000 bytes record wrote.
		String clip = post.recording.substring(Backend.current().base().length() + 1);
		assertEquals(3000, Backend.current().store().files.get(clip).bytes.length);
		assertTrue(Backend.current().store().files.containsKey(post.stylephoto.substring(Backend.current().base().length() + 1)));
	}

	@Test
	public void uploadNeedsLoginProfileRecordingAndAttributes() throws Exception {
		// Not logged in, because setUp cleared Const.user. Its upload tap shows the unlogin
		// prompt, and OK opens LoginActivity.
		FaXingQuanModelActivity home = FeedTest.home();
		home.titleBar.centerText.performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.unlogin), ((android.widget.TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
		prompt.findViewById(R.id.tv_ok).performClick();
		AppDriver.follow(LoginActivity.class);

		AppDriver.login("poster", false);
		home = FeedTest.home();
		// Logged in but without a name or photo: the prompt asks for them, and OK opens
		// EditorInfoFirstActivity.
		home.titleBar.centerText.performClick();
		prompt = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains("请先设置头像和昵称"));
		prompt.findViewById(R.id.tv_ok).performClick();
		AppDriver.follow(EditorInfoFirstActivity.class);

		File cover = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg"), 600, 750);
		// Opened directly with a file_path extra, which skips the home screen and the crop.
		FaXingQuanUpLoadActivity up = Robolectric.buildActivity(FaXingQuanUpLoadActivity.class,
				new Intent().putExtra("file_path", cover.getPath())).setup().get();
		up.layout.primaryButton.performClick();
		// The 300 ms hold is too short: a toast appears, and the next tap stays on step 2 with the
		// footer showing.
		record(up, 300, 3000);
		assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
		up.layout.primaryButton.performClick();
		assertEquals(android.view.View.VISIBLE, up.layout.footerLayout.getVisibility());
		record(up, 1100, 3000);
		up.layout.primaryButton.performClick();
		assertEquals(android.view.View.VISIBLE, up.layout.rowLayout.getVisibility());
		// Only the style is picked, so the tap opens no new dialog and the label stays "下一步". All
		// five attributes are needed.
		pick(up, up.layout.styleTab, 0);
		Dialog before = ShadowDialog.getLatestDialog();
		up.layout.primaryButton.performClick();
		assertEquals("下一步", up.layout.primaryButton.getText().toString());
		assertEquals(before, ShadowDialog.getLatestDialog());

		// 取消 steps back to the photos, where it asks before dropping everything
		up.layout.secondaryButton.performClick();
		assertEquals(android.view.View.VISIBLE, up.layout.footerLayout.getVisibility());
		// A second 取消 returns to the photos with the title bar showing, and a third asks before
		// finishing.
		up.layout.secondaryButton.performClick();
		assertEquals(android.view.View.VISIBLE, up.layout.titleBar.getVisibility());
		up.layout.secondaryButton.performClick();
		Dialog discard = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(discard.getWindow().getDecorView()).contains("如果取消将会清空您已编辑的数据"));
		discard.findViewById(R.id.tv_ok).performClick();
		assertTrue(up.isFinishing());
	}

	@Test
	public void aDiscardPromptCancelledEarlierLeavesTheUploadPromptItsOwn() throws Exception {
		AppDriver.login("poster", false);
		File cover = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg"), 600, 750);
		FaXingQuanUpLoadActivity up = Robolectric.buildActivity(FaXingQuanUpLoadActivity.class,
				new Intent().putExtra("file_path", cover.getPath())).setup().get();
		// The discard prompt opens at step 1 and is cancelled before the flow goes on.
		up.layout.secondaryButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
		up.layout.primaryButton.performClick();
		record(up, 1100, 3000);
		up.layout.primaryButton.performClick();
		pickAttributes(up);
		up.layout.primaryButton.performClick();
		// The latest dialog after the full flow must be the upload confirmation, not the discard
		// prompt cancelled earlier.
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确定要上传这款发型吗？"));
	}

	/** Step 3's five attributes: 自然, 短发, 男, 黑色, 小卷. */
	private static void pickAttributes(FaXingQuanUpLoadActivity up) {
		// Positions in each tab's option list; publishAPost checks both the labels they show and
		// the values sent.
		pick(up, up.layout.styleTab, 2);
		pick(up, up.layout.lengthTab, 1);
		pick(up, up.layout.sexTab, 1);
		pick(up, up.layout.colorTab, 0);
		pick(up, up.layout.curlTab, 3);
	}

	private static void pick(FaXingQuanUpLoadActivity up, android.widget.CheckBox tab, int position) {
		// A tab tap fills the shared sortPanel with that tab's options, and the item click picks
		// one by position.
		tab.performClick();
		((AdapterView<?>) up.layout.sortPanel).performItemClick(null, position, position);
	}
}
