/*
 * Drives the side menu's settings panel end to end against the test backend. Each test builds a
 * menu screen, opens the panel through openPanel, clicks its rows, then checks toasts, dialogs and
 * the activities and services that get started. popup reads and answers the confirm dialog the
 * panel raises before clearing the cache or upgrading. Results arrive asynchronously, so every
 * click is followed by AppDriver.settle or a polling await before anything is asserted.
 */
package com.calvilin.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.FileUtil;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.service.ServiceMenuMain;
import com.calvilin.ui.setting.activity.IntroductionActivity;
import com.calvilin.ui.setting.activity.UserXieYiActivity;
import com.calvilin.ui.setting.fragment.SystemSettingFragment;
import com.calvilin.userCenter.flash.Flash2Activity;
import com.calvilin.userCenter.flash.Flash3Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Backend;

/** The settings panel, opened from the side menu's header. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {

	/**
	 * Const.user is a static field, so it is reset before every test; otherwise a user signed in
	 * by an earlier test would still be seen by the panel.
	 */
	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		Const.user = null;
	}

	/** Opens the side menu's settings panel on a menu screen. */
	static SystemSettingFragment openPanel() {
		// setup() takes the activity through create, start and resume, so its views exist before
		// the header is clicked.
		FragmentActivity host = Robolectric.buildActivity(ServiceMenuMain.class).setup().get();
		host.findViewById(R.id.left_menu_behavior_header).performClick();
		// The header click swaps the container's fragment through a transaction that commits later
		// on the main looper; settle lets it land before findFragmentById reads the container.
		AppDriver.settle();
		return (SystemSettingFragment) host.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
	}

	/** Clicks a button of the panel's confirm popup. */
	static String popup(int button) {
		// The message is read before the button is clicked, because the click can close the
		// dialog; the caller gets the prompt text back to assert on.
		Dialog d = ShadowDialog.getLatestDialog();
		String text = ((TextView) d.findViewById(R.id.tv_content)).getText().toString();
		d.findViewById(button).performClick();
		return text;
	}

	@Test
	public void wifiOnlyHoldsBackCallsOffWifi() {
		Application app = RuntimeEnvironment.getApplication();
		// Wifi is reported disconnected and a newer version is published, so the update check
		// would find an upgrade if it were allowed to run.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		Backend.publishVersion("stylist", "android", 2, "3.2.0", "");
		SystemSettingFragment panel = openPanel();
		// The first click turns the wifi-only switch on; the toggle shows its state through
		// isSelected.
		panel.rootView.findViewById(R.id.wifiToggle).performClick();
		assertTrue(panel.rootView.findViewById(R.id.wifiToggle).isSelected());
		panel.rootView.findViewById(R.id.layoutUpdate).performClick();
		AppDriver.settle();
		// Off wifi the check ends with the request-failed toast and a WifiDialogActivity notice
		// instead of the upgrade dialog.
		assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast());
		WifiDialogActivity notice = AppDriver.follow(WifiDialogActivity.class);
		// A second click while the notice is up starts no further activity; confirm_btn then only
		// finishes the notice.
		panel.rootView.findViewById(R.id.layoutUpdate).performClick();
		AppDriver.settle();
		assertNull(shadowOf(app).getNextStartedActivity());
		notice.findViewById(R.id.confirm_btn).performClick();
		assertTrue(notice.isFinishing());
	}

	@Test
	public void cacheSizeShownAndCleared() throws Exception {
		File cached = new File(FileUtil.getRootPath(), "fxq/imagecache/a.jpg");
		cached.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(cached);
		// 3 * 1024 * 1024 / 2 = 1,572,864 bytes, exactly 1.5 in 1024-based megabytes, so the panel
		// is expected to show "1.5M".
		out.write(new byte[3 * 1024 * 1024 / 2]);
		out.close();
		SystemSettingFragment panel = openPanel();
		TextView size = (TextView) panel.rootView.findViewById(R.id.textCacheSize);
		// The size is computed off the click path, so the label is polled for up to 5000 ms
		// instead of being read at once.
		assertTrue(AppDriver.await(() -> size.getText().toString().equals("1.5M"), 5000));
		panel.rootView.findViewById(R.id.layoutCache).performClick();
		// Confirming with tv_ok starts the clear; the completion toast marks its end, after which
		// the label reads "0M" and the file is gone.
		assertEquals("确定要清除本地缓存？", popup(R.id.tv_ok));
		assertTrue(AppDriver.await(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("0M", size.getText().toString());
		assertFalse(cached.exists());
	}

	@Test
	public void updateCheckDownloadsThePackage() {
		SystemSettingFragment panel = openPanel();
		panel.rootView.findViewById(R.id.layoutUpdate).performClick();
		// No newer version is published yet, so the first check only reports that the app is up to
		// date.
		assertTrue(AppDriver.await(() -> "恭喜，您已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()), 5000));

		// Publishing version code 2 named 3.2.0 with release notes makes the next check offer the
		// upgrade, quoting the name as V3.2.0.
		Backend.publishVersion("stylist", "android", 2, "3.2.0", "修复若干问题");
		panel.rootView.findViewById(R.id.layoutUpdate).performClick();
		assertTrue(AppDriver.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null, 5000));
		assertEquals("目前有新版本可以升级(V3.2.0)，是否马上升级？", popup(R.id.tv_ok));
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The download URL is built from the version code: code 2 gives /upload/apk/stylist_2.apk
		// under Const.BASE_URL.
		assertEquals(Const.BASE_URL + "/upload/apk/stylist_2.apk", start.getStringExtra("url"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Robolectric only records started services, so the service is built by hand from the
		// intent the dialog sent, after external storage is marked mounted.
		UpdateAPKService service = Robolectric.buildService(UpdateAPKService.class, start).create().startCommand(0, 1).get();
		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(R.layout.layout_notofication_view, shadowOf(nm).getNotification(0).contentView.getLayoutId());
		// Notification 0 carries the progress layout while downloading; its removal, awaited for
		// up to 10000 ms, marks the end of the download.
		assertTrue(AppDriver.await(() -> shadowOf(nm).getNotification(0) == null, 10000));
		// After the download, an install activity is started for the saved file with the Android
		// package MIME type.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(service.apkFile.getPath(), install.getData().getPath());
		assertTrue(service.apkFile.length() > 0);
	}

	@Test
	public void homeFeedOffersTheUpdateDialog() {
		Backend.publishVersion("stylist", "android", 2, "3.2.0", "修复若干问题");
		// The upgrade can also come from the home feed screen, which starts
		// UpDateAPKDialogActivity showing the release notes.
		Robolectric.buildActivity(FaXingQuanModelActivity.class).setup();
		assertTrue(AppDriver.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
		UpDateAPKDialogActivity prompt = AppDriver.follow(UpDateAPKDialogActivity.class);
		assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains("修复若干问题"));
		prompt.findViewById(R.id.confirm_btn).performClick();
		assertTrue(prompt.isFinishing());
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(Const.BASE_URL + "/upload/apk/stylist_2.apk", start.getStringExtra("url"));
	}

	@Test
	public void aboutShowsVersionAndPages() {
		// The welcome ad link is published and Flash2Activity is run and settled first; later the
		// welcome screen's image must open that same link.
		Backend.setWelcomeAd("http://www.hairsite.example/");
		Robolectric.buildActivity(Flash2Activity.class).setup();
		AppDriver.settle();
		SystemSettingFragment panel = openPanel();
		panel.rootView.findViewById(R.id.layoutAbout).performClick();
		AppDriver.settle();
		assertTrue(AppDriver.texts(panel.rootView).contains("当前版本3.1.0"));

		panel.rootView.findViewById(R.id.welcome_rl).performClick();
		Flash3Activity flash = AppDriver.follow(Flash3Activity.class);
		flash.findViewById(R.id.imageView).performClick();
		assertEquals("http://www.hairsite.example/", shadowOf(flash).getNextStartedActivity().getDataString());

		panel.rootView.findViewById(R.id.introduction_rl).performClick();
		IntroductionActivity intro = AppDriver.follow(IntroductionActivity.class);
		assertEquals(3, ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter().getCount());

		panel.rootView.findViewById(R.id.user_greement_rl).performClick();
		UserXieYiActivity agreement = AppDriver.follow(UserXieYiActivity.class);
		// The agreement screen loads its page from Const.BASE_URL into a WebView, whose shadow
		// records the last URL loaded.
		assertEquals(Const.BASE_URL + "/stylistxieyi.html",
				shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
