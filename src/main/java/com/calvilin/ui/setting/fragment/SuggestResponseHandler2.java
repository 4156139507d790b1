/*
 * Handles replies for list pages. On both success and failure it first dismisses the progress and
 * ends the pull-to-refresh state. On success it then shows the server's message or passes the raw
 * body on to parseSuggestList.
 */
package com.calvilin.ui.setting.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class SuggestResponseHandler2 extends AsyncHttpResponseHandler {
	private FragmentSuggestion fragment;
	SuggestResponseHandler2(FragmentSuggestion fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		Log.e("FragmentSuggestion", "statusCode=" + statusCode
				+ "HttpRequestRanking  onSuccess" + response);
		fragment.dismissProgress();
		fragment.listView.onRefreshComplete();
		JSONObject json=JSONObject.parseObject(response);
		// Status is compared as text, so a numeric 0 in the JSON matches "0". The body is parsed a
		// second time, as SuggestInfo, in parseSuggestList.
		if(!json.getString("status").equals("0")){
			fragment.showToast(json.getString("msg"));
		}else{
		fragment.parseSuggestList(response);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response,
			Throwable throwable) {
		Log.e("FragmentSuggestion",response + "===" + throwable.getMessage());
		// curPage is unchanged on failure, so the next pull asks for the same page again.
		fragment.dismissProgress();
		fragment.showToast("请求失败，请重试");
		fragment.listView.onRefreshComplete();
	}
}
