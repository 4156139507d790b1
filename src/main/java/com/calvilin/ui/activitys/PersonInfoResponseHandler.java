/*
 * Receives the profile response that FaXingQuanMenuFragment.onResume requested. It keeps the
 * parsed PersonInfo on the fragment and writes the hairstyle, concern and fan counts into the
 * header views.
 */
package com.calvilin.ui.activitys;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.ui.personalcenter.bean.PersonInfo;

import org.apache.http.Header;

final class PersonInfoResponseHandler extends AsyncHttpResponseHandler {
    private FaXingQuanMenuFragment menuFragment;

	PersonInfoResponseHandler(FaXingQuanMenuFragment menuFragment2) {
        menuFragment = menuFragment2;
    }

    @Override
	public final void onSuccess(int statusCode, String content) {
        Log.e("HttpRequestPersonDetails", "statusCode=" + statusCode + "  onSuccess   getinfo" + content);
        JSONObject parseObject = JSONObject.parseObject(content);
        // A status of "0" counts as success; any other status leaves the cached profile and the
        // views as they were.
        if (parseObject.getString("status").equals("0")) {
            menuFragment.personInfo = JSON.parseObject(parseObject.getString("data"), PersonInfo.class);
            menuFragment.hairstyleCountView.setText(menuFragment.personInfo.hairstylenum);
            menuFragment.concernCountView.setText(menuFragment.personInfo.concernnum);
            menuFragment.fanCountView.setText(menuFragment.personInfo.fannum);
        }
    }

    @Override
	public final void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        // Failures are only logged, so the header keeps whatever counts it showed before the
        // request.
        Log.e("HttpRequestPersonDetails", "failure############" + content + "===" + error.getMessage());
    }
}
