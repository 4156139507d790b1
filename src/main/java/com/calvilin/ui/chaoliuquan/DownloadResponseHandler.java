/*
 * Routes the download list's JSON reply. Status "0" with a data array stores the array in
 * activity.books and calls addBookItems to build the list. Status 99 triggers automatic re-login,
 * which reports to the activity's handler. Anything else, including status 0 without data, shows
 * the server's msg as a toast.
 */
package com.calvilin.ui.chaoliuquan;

import android.util.Log;
import android.widget.Toast;

import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;
import org.json.JSONObject;

final class DownloadResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
	private DownloadManagerActivity activity;

	DownloadResponseHandler(DownloadManagerActivity a) {
		this.activity = a;
	}

	// success callback with the JSON body
	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		Log.w("---doop---", "---onSuccess---" + json.toString() + "------"
				+ statusCode + "------" + json.optString("status"));
		if ("0".equals(json.optString("status"))
				&& json.optJSONArray("data") != null) {
			this.activity.books = json.optJSONArray("data");
			DownloadManagerActivity.addBookItems(this.activity);
		} else if (json.optInt("status")==99) {
			TitleBar.autoLogin(this.activity, this.activity.handler);
		} else {
			Toast.makeText(this.activity, json.optString("msg"),
					0).show();
		}
		super.onSuccess(statusCode, headers, json);
	}
}
