/*
 * Builds test data on Backend through the same HTTP paths the app uses. upload sends raw bytes to
 * /upload and returns an absolute URL. posts logs in author and adds hairstyles, and collector
 * logs in a VIP who collects them. fromMenu opens the home feed and taps a side-menu grid item to
 * reach a screen.
 */
package com.calvilin.ui;

import android.app.Activity;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;


import java.awt.Color;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.Robolectric;

import server.Backend;
import server.Reply;

/** Test helpers for saved styles, e-magazines, the style test and the hair-colour compare. */
public final class StylesFixture {
	private StylesFixture() {
	}

	/** Uploads a file as the app's uploads do (POST /upload) and returns its URL. */
	public static String upload(byte[] bytes, String type) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(Backend.current().base() + "/upload?type=" + type).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/octet-stream");
			c.getOutputStream().write(bytes);
			// The Scanner with delimiter \A reads the whole reply as one token. Its url field is
			// relative, and Backend's base is prefixed below.
			String url = JSON.parseObject(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getString("url");
			return Backend.current().base() + "/" + url;
		} catch (Exception e) {
			// Any I/O or parse error fails the test at once.
			throw new AssertionError(e);
		}
	}

	/**
	 * Logs "author" in and posts one hairstyle per {style, length, curl, color, sex}, each with two
	 * uploaded photos; the posts get ids 1, 2, ... A sixth entry, when given, is the voice clip's URL.
	 */
	public static void posts(String[]... attrs) {
		AppDriver.login("author", false);
		for (String[] a : attrs) {
			// The two photo URLs are joined with "::" into one stylephoto value.
			String photos = upload(Reply.png(8, 10, Color.GRAY), "jpg") + "::" + upload(Reply.png(8, 10, Color.PINK), "jpg");
			// With no sixth entry, recording is empty and recordingtime is "0"; with one,
			// recordingtime is "3".
			AppDriver.post("/user/hairstyle/add", "style", a[0], "length", a[1], "curl", a[2], "color", a[3], "sex", a[4],
					"stylephoto", photos, "recording", a.length > 5 ? a[5] : "", "recordingtime", a.length > 5 ? "3" : "0",
					"location", "", "remark", "");
		}
	}

	/** Logs in a VIP user and collects the given posts on the home feed's path. */
	public static void collector(String name, String... postIds) {
		AppDriver.login(name, true);
		for (String id : postIds) {
			AppDriver.post("/faxingquan/index/addcollect", "styleid", id);
		}
	}

	/** Opens the home feed and taps the side menu's item, then creates the screen it starts. */
	public static <T extends Activity> T fromMenu(int position, Class<T> expected) {
		FaXingQuanModelActivity home = Robolectric.buildActivity(FaXingQuanModelActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gv_fxq_leftmenu);
		// A null view is passed, so the grid's listener gets only the position and an id equal to
		// it.
		grid.performItemClick(null, position, position);
		return AppDriver.follow(expected);
	}
}
