/*
 * Seeds feed content by sending requests through the app's own client, one blocking call per post,
 * comment or praise. Every request goes through call, which waits up to 5 seconds for the
 * asynchronous response. It throws unless the body contains "status":"0", so a failed seed stops
 * the test where it seeded rather than at a later assertion.
 */
package com.calvilin.ui.faxingquan;

import com.calvilin.AppDriver;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import server.Backend;

/** Posts and comments put on the stand-in through the app's own client, as a logged-in user would. */
public final class FeedData {
	private FeedData() {
	}

	/** Posts a hairstyle (style 1-5, sex "0"/"1") with the given photos ("u::u") and voice clip. */
	public static void post(int style, String sex, String photos, String recording, int seconds) {
		RequestParams p = new RequestParams();
		p.put("style", "" + style);
		// Length, color and curl are fixed at 2, 1 and 3 for every post; FeedTest's filter counts
		// rely on this.
		p.put("length", "2");
		p.put("color", "1");
		p.put("curl", "3");
		p.put("sex", sex);
		p.put("stylephoto", photos);
		p.put("recording", recording);
		p.put("recordingtime", "" + seconds);
		p.put("location", "");
		p.put("remark", "");
		call("/user/hairstyle/add", p);
	}

	/** n plain posts, styles 1..5 in turn, alternating sex. */
	public static void posts(int n) {
		for (int i = 0; i < n; i++) {
			// For i = 0..6 this gives styles 1,2,3,4,5,1,2 and sexes "0","1","0",... Each post
			// gets one photo URL p<i>.jpg on the current base, and no voice clip.
			post(1 + i % 5, "" + (i % 2), Backend.current().base() + "/upload/p" + i + ".jpg", "", 0);
		}
	}

	public static void comment(String styleid, String text) {
		RequestParams p = new RequestParams();
		p.put("styleid", styleid);
		p.put("comment", text);
		call("/faxingquan/index/addcomment", p);
	}

	public static void praise(String styleid) {
		RequestParams p = new RequestParams();
		p.put("styleid", styleid);
		call("/faxingquan/index/addpraise", p);
	}

	private static void call(String path, RequestParams p) {
		// A one-element array, so the anonymous handler can store the body that the wait condition
		// reads.
		final String[] body = { null };
		a_2.post(path, p, new AsyncHttpResponseHandler() {
			public void onSuccess(int status, String content) {
				body[0] = content;
			}

			public void onFailure(int status, Header[] headers, String content, Throwable error) {
				// A non-null marker, so a failure ends the wait at once and the check below
				// throws.
				body[0] = "failed";
			}
		});
		// On a timeout the body is still null, and the error message shows "null".
		if (!AppDriver.await(() -> body[0] != null, 5000) || !body[0].contains("\"status\":\"0\"")) {
			throw new AssertionError(path + ": " + body[0]);
		}
	}
}
