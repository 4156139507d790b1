/*
 * Fills the details header from the post-info response, then starts the comment load. On status
 * "0" the data object is parsed into an FXQInfo on the activity, and every header view is set from
 * its fields. These cover the avatar, the name with a badge, time, location, voice length, style,
 * sex, id, length/colour/curl labels, praise and collect state and counts, and up to four
 * pictures. Only after all of this does it post message 100, so comments always load after the
 * header. On failure it hides the loading layout and dismisses the dialog but does not request
 * comments.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

import org.apache.http.Header;

import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;

final class InfoLoadHandler extends AsyncHttpResponseHandler {
    private FaXingQuanDetailsActivity activity;

    InfoLoadHandler(FaXingQuanDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.e("FaXingQuanDetailsActivity", "statusCode=" + statusCode + "  onSuccess  gethairinfo" + content);
        JSONObject jsonObject = JSONObject.parseObject(content);
        if (!jsonObject.getString("status").equals("0")) {
            activity.showToast(jsonObject.getString("msg"));
        } else {
            // cachedInfo keeps the last non-null info, so a null parse leaves the earlier post in
            // place for the share buttons. The method then returns before touching any view.
            activity.info = JSON.parseObject(jsonObject.getString("data"), FXQInfo.class);
            if (activity.info != null) {
                activity.cachedInfo = activity.info;
            }
            Log.e("FaXingQuanDetailsActivity", "info=" + activity.info);
            if (activity.info == null) {
                return;
            }
            if (a_2.isValid(activity.info.photo)) {
                if (activity.info.photo.contains("http")) {
                    activity.imageLoader.displayImage(activity.info.photo, activity.headerViews.avatarImage, ImageOptionsHolder.avatarOptions);
                } else {
                    activity.imageLoader.displayImage("http://" + activity.info.photo, activity.headerViews.avatarImage, ImageOptionsHolder.avatarOptions);
                }
            } else {
                activity.imageLoader.displayImage("", activity.headerViews.avatarImage, ImageOptionsHolder.avatarOptions);
            }
            activity.headerViews.nameText.setText(activity.info.name);
            // The name is set first and then replaced with an empty string when isValid rejects
            // it.
            if (!a_2.isValid(activity.info.name)) {
                activity.headerViews.nameText.setText("");
            }
            Drawable vip = UILApplication.getInstance().getResources().getDrawable(R.drawable.fxq_fw_a);
            Drawable no = UILApplication.getInstance().getResources().getDrawable(R.drawable.fxq_xz_a);
            // Any valid vip value other than "0" shows the fxq_fw_a drawable at the right of the
            // name; a missing value or "0" shows fxq_xz_a. Both drawables are loaded every time.
            if (a_2.isValid(activity.info.vip) && !activity.info.vip.equals("0")) {
                activity.headerViews.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, vip, null);
            } else {
                activity.headerViews.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, no, null);
            }
            activity.headerViews.createTimeText.setText(activity.info.createtimecase);
            activity.headerViews.locationText.setText(activity.info.location);
            // The progress maximum is the recording time plus one, so "15" gives 16. A non-numeric
            // value throws NumberFormatException here, and the header views after this line are
            // not filled.
            activity.headerViews.voiceProgress.setMax(Integer.parseInt(activity.info.getRecordingtime()) + 1);
            a_2.showStyle(activity.info.style, activity.headerViews.styleText);
            // Only "1" maps to the male label; every other value shows the female label.
            if (activity.info.sex.equals("1"))
                activity.headerViews.sexText.setText("男");
            else
                activity.headerViews.sexText.setText("女");
            if (a_2.isValid(activity.info.id)) {
                activity.headerViews.idText.setText("编号：" + activity.info.id);
            } else {
                activity.headerViews.idText.setText("");
            }
            // The three label lookups pass different indexes to arrayText: 0 for length, 2 for
            // colour and 3 for curl.
            activity.headerViews.lengthText.setText(a_2.arrayText(UILApplication.getInstance(), activity.info.length, 0));
            activity.headerViews.colorText.setText(a_2.arrayText(UILApplication.getInstance(), activity.info.color, 2));
            activity.headerViews.curlText.setText(a_2.arrayText(UILApplication.getInstance(), activity.info.curl, 3));
            // A post the user has already praised is shown selected, disabled and in the highlight
            // colour, so it cannot be praised again. The collect block below does the same for
            // collected posts.
            if (a_2.isValid(activity.info.myprise) && "1".equals(activity.info.myprise)) {
                activity.headerViews.praiseButton.setSelected(true);
                activity.headerViews.praiseCount.setEnabled(false);
                activity.headerViews.praiseButton.setEnabled(false);
                activity.headerViews.praiseCount.setTextColor(Color.parseColor("#8FB700"));
            }
            if (a_2.isValid(activity.info.mycollect) && "1".equals(activity.info.mycollect)) {
                activity.headerViews.collectButton.setSelected(true);
                activity.headerViews.collectCount.setEnabled(false);
                activity.headerViews.collectButton.setEnabled(false);
                activity.headerViews.collectCount.setTextColor(Color.parseColor("#8FB700"));
            }
            // The counts are written exactly as the server sends them; PraiseCollectHandler later
            // parses these texts back to add one.
            activity.headerViews.shareCount.setText(activity.info.share);
            activity.headerViews.praiseCount.setText(activity.info.praise);
            activity.headerViews.collectCount.setText(activity.info.collect);
            activity.headerViews.commentCountText.setText("共" + activity.info.comment + "条评论");
            // stylephoto holds urls joined by "::"; a value with no separator gives a single url.
            if (a_2.isValid(activity.info.stylephoto)) {
                activity.imageUrls = activity.info.stylephoto.split("::");
                int length = activity.imageUrls.length;
                // 最多显示4张图片
                if (length > 1) {
                    // commentList shows the capped number, e.g. six urls show "4".
                    if (length > 4) {
                        length = 4;
                    }
                    activity.headerViews.commentList.setText(length + "");
                    // The large view shows the first url at full size, whether there is one url or
                    // several.
                    activity.imageLoader.displayImage(activity.imageUrls[0], activity.headerViews.avatarProgress.getImg(), activity.displayOptions);
                } else {
                    activity.headerViews.commentList.setText("1");
                    activity.imageLoader.displayImage(activity.imageUrls[0], activity.headerViews.avatarProgress.getImg(), activity.displayOptions);
                }
                // Only the slots for existing images are made visible; none are hidden here.
                // Thumbnails load a_2.smallImageUrl of each url rather than the raw url.
                switch (length) {
                    // Each case fills slots from photo1 upward, so slot N shows the thumbnail of
                    // url N-1.
                    case 4:
                        activity.pictureLayout.photo1.setVisibility(View.VISIBLE);
                        activity.pictureLayout.photo2.setVisibility(View.VISIBLE);
                        activity.pictureLayout.photo3.setVisibility(View.VISIBLE);
                        activity.pictureLayout.photo4.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[0]), activity.pictureLayout.photo1, activity.displayOptions);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[1]), activity.pictureLayout.photo2, activity.displayOptions);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[2]), activity.pictureLayout.photo3, activity.displayOptions);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[3]), activity.pictureLayout.photo4, activity.displayOptions);
                        break;

                    case 3:
                        activity.pictureLayout.photo1.setVisibility(View.VISIBLE);
                        activity.pictureLayout.photo2.setVisibility(View.VISIBLE);
                        activity.pictureLayout.photo3.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[0]), activity.pictureLayout.photo1, activity.displayOptions);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[1]), activity.pictureLayout.photo2, activity.displayOptions);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[2]), activity.pictureLayout.photo3, activity.displayOptions);
                        break;
                    case 2:
                        activity.pictureLayout.photo1.setVisibility(View.VISIBLE);
                        activity.pictureLayout.photo2.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[0]), activity.pictureLayout.photo1, activity.displayOptions);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[1]), activity.pictureLayout.photo2, activity.displayOptions);
                        break;
                    case 1:
                        activity.pictureLayout.photo1.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(a_2.smallImageUrl(activity.imageUrls[0]), activity.pictureLayout.photo1, activity.displayOptions);
                        break;
                    default:
                        break;
                }
            }
            // The loading layout is hidden only here and in onFailure; a non-"0" status or null
            // info leaves it visible.
            activity.headerViews.loadingLayout.setVisibility(View.GONE);
            // Comments load only after the details succeed: code 100 makes uiHandler call
            // loadComments.
            activity.uiHandler.sendEmptyMessage(100);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        // Failure does not post message 100, so no comment request follows a failed details load.
        Log.e("FaXingQuanDetailsActivity", "failure############" + content + "===" + throwable.getMessage());
        Tool.showToast(UILApplication.getInstance(), "请求失败，请重试");
        activity.headerViews.loadingLayout.setVisibility(View.GONE);
        activity.dismissDialog();
    }
}
