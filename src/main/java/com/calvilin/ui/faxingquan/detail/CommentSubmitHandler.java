/*
 * Handles the server reply to posting a comment on the detail screen. When the status is "0" it
 * builds a Comment from the text still in the input box and the logged-in user, then puts it at
 * the top of the fragment's comment list. It then refreshes the adapter, clears the input box and
 * updates the comment count. Any other status shows the server's msg. On a transport failure it
 * puts the submitted text back into the input box. The progress dialog is dismissed on every path.
 */
package com.calvilin.ui.faxingquan.detail;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.bean.Comment;

import org.apache.http.Header;

final class CommentSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private DetailsFragment outerActivity;
    /**
     * The comment text as it was when submitted, kept so onFailure can restore it into the input
     * box.
     */
    private final String originalComment;

    CommentSubmitHandler(DetailsFragment outerActivity, String originalComment) {
        this.outerActivity = outerActivity;
        this.originalComment=originalComment;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.e("FaXingQuanDetailsActivity", "statusCode=" + statusCode
                + "  onSuccess   getcommentlist" + content);
        outerActivity.dismissProgress();

        JSONObject jsonObject = JSONObject.parseObject(content);
        if (jsonObject.getString("status").equals("0")) {
            outerActivity.showToast("评论成功");
            Comment comment = new Comment();
            // The text is read from the input box here, before it is cleared further down, so the
            // new row shows whatever the box holds when the reply arrives.
            comment.comment = outerActivity.listViews.searchInput.getText().toString();

            // With no logged-in user the new row has no nickname, uid, photo or vip.
            if (Const.user != null) {
                comment.nickname = Const.user.name;
                comment.uid = Const.user.userid;
                comment.photo = Const.user.photo;
                comment.vip=Const.user.vip;
            }

            comment.createtimecase = "刚刚";
            // Index 0 places the newest comment first, ahead of the loaded ones.
            outerActivity.comments.add(0, comment);

            outerActivity.adapter.setComments(outerActivity.comments);
            outerActivity.adapter.notifyDataSetChanged();
            outerActivity.listViews.listView.setSelection(outerActivity.adapter.getCount());
            outerActivity.listViews.searchInput.setText("");
            // The count shown is the adapter count less two: 7 adapter rows shows 5 comments.
            outerActivity.detailViews.commentCountText.setText("共" + (outerActivity.adapter.getCount() - 2) + "条评论");

        } else {
            outerActivity.showToast(jsonObject.getString("msg"));
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content,
                          Throwable error) {
        Log.e("FaXingQuanDetailsActivity", "failure############" + content + "==="
                + error.getMessage());
        Tool.showToast(UILApplication.getInstance(), "评论失败");
        // Restoring the submitted text means a failed post does not lose what the user typed.
        outerActivity.listViews.searchInput.setText(originalComment);
        outerActivity.dismissProgress();
    }

}
