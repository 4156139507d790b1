/*
 * Handles the server reply to a feedback submission for FragmentSuggestion, dismissing the
 * progress indicator on both outcomes. A reply whose JSON status is "0" counts as success: the
 * text still in feedbackInput becomes a new Suggest at the top of suggestList, the adapter is
 * notified, the empty view is hidden and the input is cleared. Any other status shows the server's
 * msg, and a failed request shows a retry toast.
 */
package com.calvilin.ui.setting.fragment;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.setting.bean.Suggest;

import org.apache.http.Header;

/**
 * 反馈信息网络请求的返回结果处理器
 */
final class SuggestResponseHandler extends AsyncHttpResponseHandler {
	private FragmentSuggestion suggestFragment;

	SuggestResponseHandler(FragmentSuggestion f) {
		this.suggestFragment = f;
	}

	@Override
	public final void onSuccess(int code, String response) {
		Log.e("FragmentSuggestion", "statusCode=" + code
				+ "HttpRequestRanking  onSuccess" + response);

		suggestFragment.dismissProgress();
		JSONObject jsonData = JSONObject.parseObject(response);
		String status = jsonData.getString("status");
		if (!status.equals("0")) {
			suggestFragment.showToast(jsonData.getString("msg"));
		} else {
			suggestFragment.showToast("反馈成功");

			Suggest data = new Suggest();
			// The content is read here before feedbackInput is cleared at the end; reversing these
			// steps would store an empty entry.
			data.setContent(suggestFragment.feedbackInput.getText().toString());
			// createtime is kept in seconds, e.g. 1,234,567,890,123 ms becomes 1,234,567,890.
			data.setCreatetime(System.currentTimeMillis() / 1000L);
			data.setLasttime(0L);
			data.setReply("");
			suggestFragment.suggestList.add(0, data);
			suggestFragment.suggestAdapter.notifyDataSetChanged();
			suggestFragment.emptyView.setVisibility(View.GONE);
			suggestFragment.feedbackInput.setText("");

		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable error) {
		Log.e("FragmentSuggestion", responseString + "===" + error.getMessage());
		suggestFragment.dismissProgress();
		Tool.showToast(suggestFragment.getActivity(), "请求失败，请重试");
	}
}
