/*
 * Inflates the detail header row layout and holds references to its views. The handlers in this
 * package reach views of these names to fill in data, show download and playback progress, and
 * toggle visibility. The constructor looks up each view once. It then sizes the large picture to
 * the screen width with a 4:5 width-to-height ratio.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.ui.faxingquan.view.ProgressImageView;

public final class DetailViewHolder {
    /**
     * Holds the ll_collect layout.
     */
    public LinearLayout bottomBar;
    public TextView collectButton;
    public TextView collectCount;
    public TextView colorText;
    /**
     * Holds the ll_share layout, not a text input.
     */
    public LinearLayout commentInput;
    public TextView praiseCount;
    /**
     * Holds the btn_jiantou button.
     */
    public Button sendButton;
    /**
     * Holds the ll_praise layout.
     */
    public LinearLayout sharePanel;
    public TextView shareCount;
    public View rootView;
    public RoundImageView avatarImage;
    /**
     * Holds iv_big_picture, the large picture that the constructor sizes to the screen width; the
     * round avatar is avatarImage.
     */
    public ProgressImageView avatarProgress;
    public TextView commentCountText;
    /**
     * Holds the tv_current text view.
     */
    public TextView commentList;
    public TextView createTimeText;
    public TextView locationText;
    public TextView lengthText;
    public TextView idText;
    public TextView nameText;
    /**
     * Holds the tv_current_number text view.
     */
    public TextView titleText;
    public TextView sexText;
    public TextView styleText;
    public TextView praiseButton;
    public TextView curlText;
    /**
     * Hidden by DetailMessageHandler once a voice download completes, when voiceIcon is shown in
     * its place.
     */
    public RelativeLayout downloadLayout;
    public ImageView voiceIcon;
    /**
     * Hidden when the detail data has been applied or when its request fails.
     */
    public RelativeLayout loadingLayout;
    /**
     * Shows download progress as text such as "40%100".
     */
    public TextView downloadPercent;
    /**
     * Its maximum is the recording time plus one, set when detail data arrives; VoicePlayHandler
     * moves and resets it during playback.
     */
    public ProgressBar voiceProgress;

    public DetailViewHolder(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_model_listview_item_details, null);
        shareCount = (TextView) rootView.findViewById(R.id.tv_number_share);
        commentInput = (LinearLayout) rootView.findViewById(R.id.ll_share);
        commentList = (TextView) rootView.findViewById(R.id.tv_current);
        styleText = (TextView) rootView.findViewById(R.id.tv_style);
        // Lookups whose result is discarded keep no reference; those views stay reachable only
        // through rootView.
        rootView.findViewById(R.id.ll_style_cysj);
        curlText = (TextView) rootView.findViewById(R.id.tv_looser);
        sharePanel = (LinearLayout) rootView.findViewById(R.id.ll_praise);
        idText = (TextView) rootView.findViewById(R.id.tv_id);
        rootView.findViewById(R.id.progressBar1);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        rootView.findViewById(R.id.rl_info);
        rootView.findViewById(R.id.iv_voice_download);
        rootView.findViewById(R.id.ll_praise_share_collect);
        rootView.findViewById(R.id.tv_divider);
        avatarProgress = (ProgressImageView) rootView.findViewById(R.id.iv_big_picture);
        collectCount = (TextView) rootView.findViewById(R.id.tv_number_collect);
        downloadPercent = (TextView) rootView.findViewById(R.id.tv_progress);
        downloadLayout = (RelativeLayout) rootView.findViewById(R.id.rl_download);
        voiceIcon = (ImageView) rootView.findViewById(R.id.iv_voice);
        praiseCount = (TextView) rootView.findViewById(R.id.tv_number_praise);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_loading);
        titleText = (TextView) rootView.findViewById(R.id.tv_current_number);
        bottomBar = (LinearLayout) rootView.findViewById(R.id.ll_collect);
        rootView.findViewById(R.id.tv_divider1);
        voiceProgress = (ProgressBar) rootView.findViewById(R.id.pb_vioce);
        praiseButton = (TextView) rootView.findViewById(R.id.tv_praise_top);
        locationText = (TextView) rootView.findViewById(R.id.tv_address);
        rootView.findViewById(R.id.viewpager);
        sendButton = (Button) rootView.findViewById(R.id.btn_jiantou);
        rootView.findViewById(R.id.tv_divider2);
        createTimeText = (TextView) rootView.findViewById(R.id.tv_time);
        avatarImage = (RoundImageView) rootView.findViewById(R.id.iv_head);
        collectButton = (TextView) rootView.findViewById(R.id.tv_collect_top);
        sexText = (TextView) rootView.findViewById(R.id.tv_gender);
        rootView.findViewById(R.id.tv_divider3);
        rootView.findViewById(R.id.rl_top);
        lengthText = (TextView) rootView.findViewById(R.id.tv_length);
        rootView.findViewById(R.id.tv_share_top);
        colorText = (TextView) rootView.findViewById(R.id.tv_color);
        commentCountText = (TextView) rootView.findViewById(R.id.tv_comment_number);

        // The cast requires the picture's parent to be a RelativeLayout. Width becomes
        // PhoneInfoUtil.widthPixels and height is width*5/4 with integer division, so 1080 wide
        // gives 1350 high.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarProgress.getLayoutParams();
        layoutParams.width = PhoneInfoUtil.widthPixels;
        layoutParams.height = layoutParams.width * 5 / 4;
        avatarProgress.setLayoutParams(layoutParams);
    }
}
