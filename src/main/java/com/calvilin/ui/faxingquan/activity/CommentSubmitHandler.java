/*
 * Handles the reply to posting a comment. On status "0" it builds a Comment locally from the input
 * box and the logged-in user and puts it at the top of the activity's comment list. It then
 * refreshes the adapter and the count text, clears the input and hides the comment panel. Any
 * other status shows the server's msg instead. On failure it writes originalComment back into the
 * input box, so the typed text is shown again.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.bean.Comment;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

final class CommentSubmitHandler extends AsyncHttpResponseHandler {
    private FaXingQuanDetailsActivity activity;
    private final String originalComment;

    CommentSubmitHandler(FaXingQuanDetailsActivity activity, String originalComment) {
        super();
        this.activity = activity;
        this.originalComment = originalComment;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.e("FaXingQuanDetailsActivity", "statusCode=" + statusCode + "  onSuccess   getcommentlist"
                + content);
        activity.dismissDialog();
        JSONObject jsonObject = JSONObject.parseObject(content);
        if (!jsonObject.getString("status").equals("0")) {
            activity.showToast(jsonObject.getString("msg"));
        } else {
            activity.showToast("评论成功");
            Comment comment = new Comment();
            // The text is read from the input box when the reply arrives, so this read has to come
            // before the box is cleared further down.
            comment.comment = activity.listLayout.searchInput.getText().toString();
            // Without a logged-in user, the local comment has no nickname, uid or photo.
            if (Const.user != null) {
                comment.nickname = Const.user.name;
                comment.uid = Const.user.userid;
                comment.photo = Const.user.photo;
            }
            // The new comment gets a fixed "just now" time label instead of a server timestamp.
            comment.createtimecase = "刚刚";
            activity.comments.add(0, comment); // 本地插入数据
            activity.adapter.setComments(activity.comments);
            activity.adapter.notifyDataSetChanged();
            activity.listLayout.listView.setSelection(activity.adapter.getCount());
            activity.listLayout.searchInput.setText("");
            // The total is the adapter's item count after the insert, not a number returned by the
            // server.
            activity.headerViews.commentCountText.setText("共" + activity.adapter.getCount()
                    + "条评论");
            activity.commentLayout.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
                                String content, Throwable throwable) {
        Log.e("FaXingQuanDetailsActivity", "failure############" + content + "===" + throwable.getMessage());
        Tool.showToast(UILApplication.getInstance(), "请求失败，请重试");
        activity.listLayout.searchInput.setText(originalComment);
        activity.dismissDialog();
    }
}
