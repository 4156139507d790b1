/*
 * Handles the comment-list response for the details activity, writing straight into the activity's
 * fields: comments, page, loadingMore, adapter and the pull-up list view. A status of "0" means
 * success; any other status shows the server's msg and changes nothing else. The loadingMore flag
 * decides whether the returned page is appended to the list or replaces it as a fresh first load.
 * On failure the handler clears loadingMore, stops the load-more spinner and steps page back, so
 * the same page can be requested again.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.bean.Comment;

import java.util.List;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

final class CommentListHandler extends AsyncHttpResponseHandler {
    private FaXingQuanDetailsActivity activity;

    CommentListHandler(FaXingQuanDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.e("FaXingQuanDetailsActivity", "statusCode=" + statusCode + "  onSuccess   getcommentlist"
                + content);
        // The dialog is dismissed before the body is parsed, so it also closes when the status is
        // an error.
        activity.dismissDialog();
        JSONObject jsonObject = JSONObject.parseObject(content);
        if (!jsonObject.getString("status").equals("0")) {
            activity.showToast(jsonObject.getString("msg"));
        } else {
            JSONArray commentsJsonArray = jsonObject.getJSONArray("data");
            // The data array is turned back into a string and parsed into Comment beans; an empty
            // array gives an empty list, which still counts as success.
            List<Comment> newComments = JSON.parseArray(commentsJsonArray.toString(), Comment.class);
            Log.e("FaXingQuanDetailsActivity", "size=" + newComments.size());
            String pages = jsonObject.getString("pages");
            (activity.page + "").equals(pages);
            if (activity.loadingMore) {
                activity.comments.addAll(newComments);
                activity.loadingMore = false;
                // Paging ends when page equals pages or is one past it. For example, with pages
                // "3", both page 3 and page 4 show the no-more-comments toast and turn pull-up
                // loading off.
                if ((activity.page + "").equals(pages) || (activity.page-1 + "").equals(pages)) {
                    activity.showToast("没有更多评论");
                    activity.listLayout.listView.setPullLoadEnable(false);
                }
                activity.listLayout.listView.stopLoadMore();
                activity.adapter.notifyDataSetChanged();
            } else {
                // A fresh load replaces the list instead of appending to it, and attaches the
                // comments and the picture header to the adapter again.
                activity.comments.clear();
                activity.comments.addAll(newComments);
                activity.adapter.setComments(activity.comments);
                activity.adapter.setHeaderView(activity.pictureLayout);
                activity.adapter.notifyDataSetChanged();
                activity.listLayout.listView.setSelection(2);
                // Pull-up loading is turned on only when the first page returned at least one
                // comment.
                if (activity.comments.size() == 0) {
                    activity.listLayout.listView.setPullLoadEnable(false);
                } else {
                    activity.listLayout.listView.setPullLoadEnable(true);
                }
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
                                String content, Throwable throwable) {
        Log.e("FaXingQuanDetailsActivity", "failure############" + content + "===" + throwable.getMessage());
        Tool.showToast(UILApplication.getInstance(), "请求失败，请重试");
        activity.dismissDialog();
        // After a failure, page goes back by one but never below 1.
        if (activity.page != 1) {
            activity.page--;
        }
        if (activity.loadingMore) {
            activity.loadingMore = false;
            activity.listLayout.listView.stopLoadMore();
        }
    }
}
