/*
 * Handles the reply to a request started from TaoFaXingDetailsActivity and updates that activity's
 * views on status "0". The shared isCollected flag picks one of two outcomes. When it is set, the
 * flag is cleared, the content and edit panes swap, and the typed text is copied into actionText.
 * When it is clear, the favorite button label flips. The dialog is dismissed before the status is
 * read, so every successful reply closes it.
 */
package com.calvilin.ui.taofaxing.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;

final class FavoriteResponseHandler extends AsyncHttpResponseHandler {

private TaoFaXingDetailsActivity activity;

FavoriteResponseHandler(TaoFaXingDetailsActivity activity) {
	this.activity = activity;
}

@Override
public final void onSuccess(int statusCode, String response) {
    Log.e("TaoFaXingDetailsActivity", "statusCode=" + statusCode + "  onSuccess  gethairinfo" + response);
    activity.dismissDialog();
    JSONObject jobj = JSONObject.parseObject(response);
    // Any status other than "0" or "99" shows the server's msg and leaves the flag and the views
    // untouched.
    if (!jobj.getString("status").equals("0") && !jobj.getString("status").equals("99")) {
        activity.showToast(jobj.getString("msg"));
    } else {

        if (jobj.getString("status").equals("99")) {
            Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode + "-------------------------------");
            TitleBar.autoLogin(activity, activity.handler);
        } else {
            activity.showToast("成功");
            // The flag is cleared here, so the next success of this handler takes the label branch
            // unless the activity sets it again.
            if (activity.isCollected) {
                activity.isCollected = false;
                // Swaps which pane is visible; for example, a VISIBLE contentLayout becomes GONE
                // and commentLayout is shown.
                if (activity.viewHolder.contentLayout.getVisibility() == View.VISIBLE) {
                    activity.viewHolder.contentLayout.setVisibility(View.GONE);
                    activity.viewHolder.commentLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.viewHolder.contentLayout.setVisibility(View.VISIBLE);
                    activity.viewHolder.commentLayout.setVisibility(View.GONE);
                }
                // Copies what was typed into commentInput into actionText, using the activity's
                // getText helper.
                activity.viewHolder.actionText.setText(activity.getText(activity.viewHolder.commentInput));
            } else {
                // Toggle the favorite button label
                if (activity.getText(activity.viewHolder.favoriteButton).contains("取消")) {
                    // The button text itself carries the favorite state: a label containing "取消"
                    // switches back to "收藏", and anything else becomes "取消收藏".
                    activity.viewHolder.favoriteButton.setText("收藏");
                } else {
                    activity.viewHolder.favoriteButton.setText("取消收藏");
                }
            }

        }
    }
}

@Override
public final void onFailure(int statusCode, Header[] headerArray, String errorResponse, Throwable throwable) {
    Log.e("TaoFaXingDetailsActivity", "failure############" + errorResponse + "===" + throwable.getMessage());
    Tool.showToast(activity, "请求失败，请重试");
    activity.dismissDialog();
}
}
