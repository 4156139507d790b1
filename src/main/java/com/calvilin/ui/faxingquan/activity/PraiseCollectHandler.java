/*
 * Handles the reply to a praise, collect or share request, choosing which one by the url the
 * handler was built with. On status "0" the matching header button is selected, disabled and given
 * the highlight colour. The shown count is then raised by one locally instead of being reloaded. A
 * share only raises the share count and hides the share panel. A body that cannot be parsed ends
 * the method quietly after the dialog has closed.
 */
package com.calvilin.ui.faxingquan.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

final class PraiseCollectHandler extends AsyncHttpResponseHandler {
    private FaXingQuanDetailsActivity activity;
    private final String url;

    PraiseCollectHandler(FaXingQuanDetailsActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.e("HttpRequestPraise_collect_share", "statusCode=" + statusCode + "  onSuccess   getcommentlist"
                + content);
        activity.dismissDialog();
        JSONObject jsonObject;
        // Unlike the other handlers in this package, this one catches a parse error and returns
        // without showing a toast.
        try {
            jsonObject = JSONObject.parseObject(content);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (!jsonObject.getString("status").equals("0")) {
            activity.showToast(jsonObject.getString("msg"));
        } else {
            activity.showToast("成功");
            // "addcollect" is tested first, then "addpraise"; any other url is treated as a share.
            if (url.contains("addcollect")) {
                activity.headerViews.collectButton.setSelected(true);
                activity.headerViews.collectButton.setEnabled(false);
                activity.headerViews.collectButton.setEnabled(false);
                activity.headerViews.collectCount.setTextColor(Color.parseColor("#8FB700"));
                try {
                    // The new count is parsed from the text on screen, so "12" becomes "13". If
                    // the text is not a number, the count stays the same even though the button is
                    // already marked.
                    int collection = Integer.parseInt(activity.headerViews.collectCount.getText().toString()) + 1;
                    activity.headerViews.collectCount.setText(collection + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else if (url.contains("addpraise")) {
                activity.headerViews.praiseButton.setSelected(true);
                activity.headerViews.praiseButton.setEnabled(false);
                activity.headerViews.praiseButton.setEnabled(false);
                activity.headerViews.praiseCount.setTextColor(Color.parseColor("#8FB700"));
                try {
                    int praise = Integer.parseInt(activity.headerViews.praiseCount.getText().toString()) + 1;
                    activity.headerViews.praiseCount.setText(praise + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    int share = Integer.parseInt(activity.headerViews.shareCount.getText().toString()) + 1;
                    activity.headerViews.shareCount.setText(share + "");
                    // The share panel is hidden only when the count parses, because this call sits
                    // inside the try block.
                    activity.listLayout.headerLayout.setVisibility(View.GONE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
                                String content, Throwable throwable) {
        Log.e("HttpRequestPraise_collect_share", "failure############" + content + "===" + throwable.getMessage());
        Tool.showToast(UILApplication.getInstance(), "请求失败，请重试");
        activity.dismissDialog();
    }

}
