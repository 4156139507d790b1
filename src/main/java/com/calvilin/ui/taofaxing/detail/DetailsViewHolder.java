/*
 * Inflates the md_fxq_tfx_details layout and holds typed references to its children in public
 * fields, so the activity and its handlers can reach them. The constructor also sets the starting
 * state: the content pane is shown, the edit pane is hidden, pull-to-refresh is disabled, and the
 * image sizes are derived from the screen width. Those sizes depend on PhoneInfoUtil.widthPixels
 * holding that width when the holder is built.
 */
package com.calvilin.ui.taofaxing.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;

public final class DetailsViewHolder
{
    /**
     * First thumbnail; it also gets the background drawable set at the end of the constructor.
     */
    public ImageView thumbImage;
    public LinearLayout footerLayout, contentLayout, commentLayout;
    public Button shareButton, favoriteButton, homeButton;
    /**
     * thumbImage2 is the iv_voice view that AudioPlayThread hands to VoiceUtil.
     */
    public ImageView avatarImage, thumbImage2, thumbImage3, thumbImage4, coverImage;
    public TextView titleView, priceView, nameView, contentView, locationView, dateView, timeView, typeView, replyView, countView, actionText, subtitleView;
    public EditText commentInput;
    /**
     * ResetScrollRunnable scrolls this view's refreshable view, and ScrollTouchListener measures
     * its first child to detect the bottom.
     */
    public PullToRefreshScrollView scrollView;
    public View rootView;
    
    public DetailsViewHolder(Context context)
    {
        // Inflated with a null parent, so the root's own layout params are not applied until the
        // activity attaches rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_tfx_details, null);
        rootView.findViewById(R.id.rl_loading);
        titleView = (TextView) rootView.findViewById(R.id.tv_looser);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_current_number);
        scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pscrollview);
        coverImage = (ImageView) rootView.findViewById(R.id.iv_big_picture);
        
        rootView.findViewById(R.id.tv_beizhu);
        commentInput = (EditText) rootView.findViewById(R.id.et_content);
        commentLayout = (LinearLayout) rootView.findViewById(R.id.ll_edit);
        avatarImage = (ImageView) rootView.findViewById(R.id.iv_2);
        nameView = (TextView) rootView.findViewById(R.id.tv_length);
        contentView = (TextView) rootView.findViewById(R.id.tv_save);
        thumbImage = (ImageView) rootView.findViewById(R.id.iv_1);
        rootView.findViewById(R.id.tv_divider);
        timeView = (TextView) rootView.findViewById(R.id.tv_style);
        rootView.findViewById(R.id.tv_divider3);
        thumbImage2 = (ImageView) rootView.findViewById(R.id.iv_voice);
        thumbImage3 = (ImageView) rootView.findViewById(R.id.iv_4);
        countView = (TextView) rootView.findViewById(R.id.tv_current);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.ll_styles_picture);
        rootView.findViewById(R.id.rl_top);
        rootView.findViewById(R.id.ll_style);
        priceView = (TextView) rootView.findViewById(R.id.tv_color);
        thumbImage4 = (ImageView) rootView.findViewById(R.id.iv_3);
        rootView.findViewById(R.id.rl_info);
        rootView.findViewById(R.id.ll_style_cysj);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        actionText = (TextView) rootView.findViewById(R.id.tv_content);
        locationView = (TextView) rootView.findViewById(R.id.tv_gender);
        dateView = (TextView) rootView.findViewById(R.id.tv_edit);
        typeView = (TextView) rootView.findViewById(R.id.tv_id);
        favoriteButton = (Button) rootView.findViewById(R.id.btn_collect_cancel);
        // shareButton is bound to the view with id btn_back, and favoriteButton to
        // btn_collect_cancel; go by the ids when wiring clicks.
        shareButton = (Button) rootView.findViewById(R.id.btn_back);
        replyView = (TextView) rootView.findViewById(R.id.tv_cancel_edit);
        homeButton = (Button) rootView.findViewById(R.id.footer_home);
        rootView.findViewById(R.id.pb_vioce);
        // Starting pane state; FavoriteResponseHandler swaps these two visibilities later.
        contentLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        // Pull gestures are off, so the view only scrolls; ScrollTouchListener handles the drag at
        // the top instead.
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        
        // Cover spans the screen width at a 4:5 ratio
        RelativeLayout.LayoutParams coverParam = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        coverParam.width = PhoneInfoUtil.widthPixels;
        // The integer math multiplies before dividing, so 1080 * 5 / 4 gives 1350; dividing first
        // would truncate widths that are not multiples of 4.
        coverParam.height = PhoneInfoUtil.widthPixels * 5 / 4;
        coverImage.setLayoutParams(coverParam);
        // Thumbnails take a quarter of the screen width at the same ratio
        LinearLayout.LayoutParams paramsGV = (LinearLayout.LayoutParams) thumbImage.getLayoutParams();
        paramsGV.width = PhoneInfoUtil.widthPixels / 4;
        // For example, 1080 / 4 gives 270 wide, and 270 * 5 / 4 gives 337 high, truncated from
        // 337.5.
        paramsGV.height = paramsGV.width * 5 / 4;
        LogUtil.e(" detailsview  发型圈 ", "width = " + paramsGV.width + " height =" + paramsGV.height);
        thumbImage.setLayoutParams(paramsGV);
        // One params object is shared by four views, so any later edit to paramsGV resizes all of
        // them on their next layout.
        avatarImage.setLayoutParams(paramsGV);
        thumbImage4.setLayoutParams(paramsGV);
        thumbImage3.setLayoutParams(paramsGV);
        
        thumbImage.setBackgroundResource(R.drawable.background_layout);
    }
}
