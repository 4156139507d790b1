/*
 * Robolectric tests of the logged-in user's own page. Each test resets the server and clears
 * Const.user, then logs in and seeds posts over HTTP with post. It then opens the page from the
 * feed's side menu with ownPage. The tests check the header counts, paging of the post list,
 * opening the avatar and a post, deleting by long press, changing the background through camera
 * and gallery, and logging out. ProfileTest reuses ownPage and cancel. MediaProvider is registered
 * under the media store authority, so the camera path's call into the media store gets an answer.
 */
package com.calvilin.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.ImageDetailActivity;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.personalcenter.activity.PersonalViewPagerDetailsActivity;
import com.calvilin.ui.personalcenter.adapter.PictureAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.Backend;
import server.PersonalApi;

/** The own page, reached from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

	@Before
	public void setUp() throws Exception {
		// Const.user is static, so it is cleared before each test; otherwise a login from one test
		// would carry into the next.
		AppDriver.server();
		Const.user = null;
	}

	/** Calls the stand-in through the app's client, in the logged-in session, and waits for the answer. */
	static void call(String path, RequestParams params) {
		// A one-element array lets the anonymous handler set the flag, since a captured local must
		// be effectively final.
		final boolean[] done = { false };
		a_2.post(path, params, new AsyncHttpResponseHandler() {
			// Both onSuccess and onFailure set the flag, so call returns after any answer and
			// never checks the outcome.
			public void onSuccess(int status, String content) {
				done[0] = true;
			}

			public void onFailure(int status, Header[] headers, String body, Throwable error) {
				done[0] = true;
			}
		});
		// If no answer comes within 5000 ms the await result is ignored and call returns anyway.
		AppDriver.await(() -> done[0], 5000);
	}

	/** Publishes n posts of the logged-in user, as the feed's upload does. */
	static void post(int n) {
		// Each round sends one post with the same five fields set to "1" and its own photo URL
		// ending in i.jpg; for example, n = 2 sends 0.jpg and then 1.jpg.
		for (int i = 0; i < n; i++) {
			RequestParams params = new RequestParams();
			for (String f : new String[] { "style", "length", "color", "curl", "sex" }) {
				params.put(f, "1");
			}
			params.put("stylephoto", Const.BASE_URL + "/upload/" + i + ".jpg");
			// Posts go out one after another, because call waits for each answer before the next
			// round.
			call("/user/hairstyle/add", params);
		}
	}

	static PersonalCenterMainActivity ownPage() {
		// For a logged-in user the side menu's login entry leads to the own page rather than the
		// login screen.
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		home.findViewById(R.id.left_menu_btn_login).performClick();
		PersonalCenterMainActivity page = AppDriver.follow(PersonalCenterMainActivity.class);
		// The first adapter is kept and compared by identity; the wait ends once page.adapter is a
		// different object, which marks the first page of posts as loaded, and its result is not
		// asserted.
		PictureAdapter first = page.adapter;
		AppDriver.await(() -> page.adapter != first, 5000);
		return page;
	}

	@Test
	public void ownPageShowsHeaderAndPostsAndLoadsMore() {
		AppDriver.login("stylist1", false);
		post(16);
		PersonalCenterMainActivity page = ownPage();
		String texts = AppDriver.texts(page.getWindow().getDecorView());
		// With 16 posts the header shows 16 works and zero follows and fans, but the list starts
		// with only 15, so the first page holds 15.
		assertTrue(texts, texts.contains("退出登录 | 16 | 作品 | 0 | 关注 | 0 | 粉丝 | 共16个作品"));
		assertEquals(15, page.fxqList.size());
		// Pulling from the end loads the one remaining post, shows the no-more-data toast and sets
		// the list's mode to DISABLED, so no further pulls can start.
		page.layout.listView.setRefreshing(Mode.PULL_FROM_END);
		assertTrue(AppDriver.await(() -> page.fxqList.size() == 16, 5000));
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(Mode.DISABLED, page.layout.listView.getMode());
	}

	@Test
	public void avatarAndPostOpenTheirScreens() {
		AppDriver.login("stylist1", false);
		post(2);
		PersonalCenterMainActivity page = ownPage();
		page.layout.header.avatarImage.performClick();
		AppDriver.follow(ImageDetailActivity.class);
		// populateItems makes the ListView build its rows; only then can image1 be found and
		// clicked.
		shadowOf(page.layout.listView.getRefreshableView()).populateItems();
		page.findViewById(R.id.image1).performClick();
		PersonalViewPagerDetailsActivity details = AppDriver.follow(PersonalViewPagerDetailsActivity.class);
		// Clicking image1 opens the details screen with the item extra equal to 1; the default -1
		// would show that no extra was passed.
		assertEquals(1, details.getIntent().getIntExtra("item", -1));
	}

	/** Clicks the confirm dialog's OK (tv_ok). */
	static void confirm() {
		AppDriver.await(() -> true, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
	}

	/** Clicks the confirm dialog's cancel (tv_cancel). */
	static void cancel() {
		AppDriver.await(() -> true, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
	}

	@Test
	public void longPressDeletesAPost() {
		AppDriver.login("stylist1", false);
		post(2);
		PersonalCenterMainActivity page = ownPage();
		shadowOf(page.layout.listView.getRefreshableView()).populateItems();
		// Long-pressing image0 asks for confirmation, and confirming removes one of the two posts
		// from both the list and the backend's Personal area, so both counts go from 2 to 1.
		page.findViewById(R.id.image0).performLongClick();
		confirm();
		assertTrue(AppDriver.await(() -> page.fxqList.size() == 1, 5000));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Backend.current().store().area(PersonalApi.Personal.class).posts.size());
	}

	/** The device's media store: a camera intent with a file output has the file scanned (answered with its own uri). */
	public static class MediaProvider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * The arg is taken as a file path and returned as a file uri under Intent.EXTRA_STREAM;
		 * method and extras are ignored.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		/**
		 * The other operations do nothing: query and getType give null, insert gives no uri, and
		 * update and delete report zero rows.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Changes the background from the gallery, then from the camera, each through crop and upload. */
	@Test
	public void backgroundFromGalleryAndCamera() throws Exception {
		AppDriver.login("stylist1", false);
		PersonalCenterMainActivity page = ownPage();
		// Storage state and the provider are set before the loop, so they hold for both the camera
		// round and the gallery round.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		// One small temp file serves both rounds: it is the gallery's picked file and the source
		// copied into the camera's output file.
		File picture = File.createTempFile("background", ".jpg");
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		// camera_camera runs first, then camera_phone; after the click the rounds are told apart
		// only by whether the started intent carries an EXTRA_OUTPUT uri.
		for (int button : new int[] { R.id.camera_camera, R.id.camera_phone }) {
			page.layout.header.backgroundImage.performClick();
			ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(button).performClick();
			Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
			Uri shot = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			// Camera round: the picture is copied to the requested output path and the result has
			// no intent. Gallery round: the result intent's data points at the temp file.
			if (shot != null) {
				Files.copy(picture.toPath(), new File(shot.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shot == null ? new Intent().setData(Uri.fromFile(picture)) : null);
			Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
			assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
			// The crop screen gets the path it should crop: the camera's output path in one round,
			// the gallery file's path in the other.
			assertEquals(shot == null ? picture.getPath() : shot.getPath(), crop.getStringExtra("path"));
			shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
			String before = Backend.account("stylist1").get("homebackground");
			// The toast is reset so the wait sees only this round's success. The backend's
			// homebackground must then be an upload URL different from the value read before, so
			// the second round proves a second upload.
			ShadowToast.reset();
			assertTrue(AppDriver.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
			assertTrue(Backend.account("stylist1").get("homebackground").startsWith(Const.BASE_URL + "/upload/"));
			assertFalse(Backend.account("stylist1").get("homebackground").equals(before));
		}
	}

	@Test
	public void logOutReturnsToTheFeed() {
		AppDriver.login("stylist1", false);
		PersonalCenterMainActivity page = ownPage();
		// On the own page followButton leads to logout. Confirming finishes the page, clears
		// Const.user and starts the feed screen next.
		page.layout.header.followButton.performClick();
		confirm();
		assertTrue(AppDriver.await(page::isFinishing, 5000));
		assertEquals(null, Const.user);
		AppDriver.follow(FaXingQuanModelActivity.class);
	}
}
