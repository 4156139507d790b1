/*
 * Fills the detail fragment from the server reply for a single post. On status "0" it parses data
 * into an FXQInfo, stores it in both info and fxqInfo, and stamps it with the fragment's menuId.
 * It then writes the avatar, name, vip badge, time, location, recording length, style, sex, id,
 * hair attributes, the user's own praise and collect state, and the counters into the header
 * views. Finally it posts message 100 to commentHandler and sets the photo row as the adapter's
 * header. A non-zero status, or data that parses to null, shows the server's msg. A network
 * failure only hides the loading layout and the progress dialog.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.R;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

import org.apache.http.Header;

final class HairInfoResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {


    private DetailsFragment outerActivity;

    HairInfoResponseHandler(DetailsFragment outerActivity) {
        this.outerActivity =outerActivity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.e("FaXingQuanDetailsActivity", "statusCode=" + statusCode
                + "  onSuccess" + "  gethairinfo" + content);

        JSONObject jsonObject = JSONObject.parseObject(content);
        // Stays true unless the status-0 path runs to its end, so the msg toast at the bottom
        // appears only for a non-zero status. The null-data case returns early after showing its
        // own toast.
        boolean isError = true;
        if (jsonObject.getString("status").equals("0")) {
            // The data field is read as a string and parsed a second time into FXQInfo.
            outerActivity.info = JSON.parseObject(jsonObject.getString("data"), FXQInfo.class);
            if (outerActivity.info != null) {
                // fxqInfo is the copy that ShareClickListener reads for the share text, id and
                // images.
                outerActivity.fxqInfo = outerActivity.info;
                outerActivity.info.menuID = outerActivity.menuId;
            }
            Log.e("FaXingQuanDetailsActivity", "info=" + outerActivity.info);
            if (outerActivity.info == null) {
                outerActivity.showToast(jsonObject.getString("msg"));
                return;
            }

            if (a_2.isValid(outerActivity.info.photo)) {
                if (outerActivity.info.photo.contains("http")) {
                    outerActivity.imageLoader.displayImage(outerActivity.info.photo, outerActivity.detailViews.avatarImage,
                            ImageOptionsHolder.options);
                } else {
                    outerActivity.imageLoader.displayImage("http://" + outerActivity.info.photo, outerActivity.detailViews.avatarImage,
                            ImageOptionsHolder.options);
                }
            } else {
                outerActivity.imageLoader.displayImage("", outerActivity.detailViews.avatarImage,
                        ImageOptionsHolder.options);
            }

            // The name is set first, then overwritten with an empty string when it fails the
            // validity check.
            outerActivity.detailViews.nameText.setText(outerActivity.info.name);


            if (!a_2.isValid(outerActivity.info.name)) {
                outerActivity.detailViews.nameText.setText("");
            }

            Drawable drawable = UILApplication.getInstance().getResources().getDrawable(R.drawable.fxq_fw_a);
            Drawable drawable1 = UILApplication.getInstance().getResources().getDrawable(R.drawable.fxq_xz_a);
            // A valid vip other than "0" puts the fxq_fw_a icon to the right of the name. A
            // missing or "0" vip puts fxq_xz_a there.
            if (a_2.isValid(outerActivity.info.vip) && !outerActivity.info.vip.equals("0")) {
                outerActivity.detailViews.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                outerActivity.detailViews.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            }
            outerActivity.detailViews.createTimeText.setText(outerActivity.info.createtimecase);
            if (a_2.isValid(outerActivity.info.location)) {
                outerActivity.detailViews.locationText.setText(outerActivity.info.location);
                // Locations of ten or more characters are left-aligned with marquee ellipsizing;
                // shorter ones are right-aligned.
                if (outerActivity.info.location.length() >= 10) {
                    outerActivity.detailViews.locationText.setGravity(Gravity.LEFT);
                    outerActivity.detailViews.locationText
                            .setEllipsize(TextUtils.TruncateAt.MARQUEE);
                } else {
                    outerActivity.detailViews.locationText.setGravity(Gravity.RIGHT);
                }
                // A location that contains the text "null" anywhere is blanked, after its
                // alignment has already been set.
                if (outerActivity.info.location.contains("null")) {
                    outerActivity.detailViews.locationText.setText("");
                }
            } else {
                outerActivity.detailViews.locationText.setText("");
            }

            // The recording time must parse as an integer. The progress bar maximum is one more
            // than that value, so "15" gives a maximum of 16.
            int time2 = Integer.parseInt(outerActivity.info.getRecordingtime());
            outerActivity.detailViews.voiceProgress.setMax(time2 + 1);

            a_2.showStyle(outerActivity.info.style, outerActivity.detailViews.styleText);

            // Only "1" shows male; every other non-null value shows female.
            if (outerActivity.info.sex.equals("1")) {
                outerActivity.detailViews.sexText.setText("男");
            } else {
                outerActivity.detailViews.sexText.setText("女");
            }
            if (a_2.isValid(outerActivity.info.id)) {
                outerActivity.detailViews.idText.setText("编号：" + outerActivity.info.id);
            } else {
                outerActivity.detailViews.idText.setText("");
            }

            outerActivity.detailViews.lengthText.setText(a_2.arrayText(UILApplication.getInstance(), outerActivity.info.length, 0));
            outerActivity.detailViews.colorText.setText(a_2.arrayText(UILApplication.getInstance(), outerActivity.info.color, 2));
            outerActivity.detailViews.curlText.setText(a_2.arrayText(UILApplication.getInstance(), outerActivity.info.curl, 3));
            // Only the exact value "1" marks the user's own praise or collect. Nothing here
            // deselects these views, so one that is already selected stays selected.
            if (a_2.isValid(outerActivity.info.myprise) && "1".equals(outerActivity.info.myprise)) {
                outerActivity.detailViews.praiseButton.setSelected(true);
                outerActivity.detailViews.praiseCount.setTextColor(Color.parseColor("#8FB700"));
            }
            if (a_2.isValid(outerActivity.info.mycollect) && "1".equals(outerActivity.info.mycollect)) {
                outerActivity.detailViews.collectButton.setSelected(true);
                outerActivity.detailViews.collectCount.setTextColor(Color.parseColor("#8FB700"));
            }
            // The share, praise and collect counters are shown exactly as the response gives them.
            outerActivity.detailViews.shareCount.setText(outerActivity.info.share);
            outerActivity.detailViews.praiseCount.setText(outerActivity.info.praise);
            outerActivity.detailViews.collectCount.setText(outerActivity.info.collect);
            outerActivity.detailViews.commentCountText.setText("共" + outerActivity.info.comment + "条评论");

            // The loading layout is hidden only after every header view has been filled.
            outerActivity.detailViews.loadingLayout.setVisibility(View.GONE);

            // Message 100 is the code that DetailMessageHandler maps to loadComments.
            outerActivity.commentHandler.sendEmptyMessage(100);


            // The adapter first gets the photo row, and the list is scrolled to position 2.
            outerActivity.adapter.setHeaderView(outerActivity.photoViews);
            outerActivity.adapter.notifyDataSetChanged();
            outerActivity.listViews.listView.setSelection(2);

            isError = false;
        }
        if (isError) {

            outerActivity.showToast(jsonObject.getString("msg"));
        }

    }


    @Override
    public final void onFailure(int statusCode, Header[] headers, String content,
                          Throwable error) {
        Log.e("FaXingQuanDetailsActivity", "failure############" + content + "==="
                + error.getMessage());
        // Failure hides the loading layout and the progress dialog without showing a toast.
        outerActivity.detailViews.loadingLayout.setVisibility(View.GONE);
        outerActivity.dismissProgress();
    }


}
