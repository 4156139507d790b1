/*
 * Inflates md_fxq_tfx_details_content and holds typed references to its children in public fields
 * for the caller to fill. It reuses many view ids from DetailsViewHolder but maps them to
 * different field names; for example, tv_gender is titleView here and locationView there. The
 * constructor shows the content pane, hides the edit pane, and sizes the large image from
 * PhoneInfoUtil.widthPixels.
 */
package com.calvilin.ui.taofaxing.detail;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.faxingquan.view.ProgressImageView;

public final class LoadingViewHolder
{
    public TextView actionView, titleView, likeView, infoView, timeView, countView, footerView, replyCountView, authorView, priceView, statusView, labelView, sourceView;
    public ImageView thumbImage;
    public EditText inputField;
    public View rootView;
    /**
     * Bound to id iv_big_picture; the cast requires the layout to hold a ProgressImageView there,
     * not a plain ImageView.
     */
    public ProgressImageView imageView;
    /**
     * progressBar is pb_vioce; labelView (tv_progress) and mediaLayout (rl_download) are the other
     * views in this holder tied to progress and download.
     */
    public ProgressBar progressBar;
    public LinearLayout contentLayout, commentLayout;
    public RelativeLayout mediaLayout;
    
    public LoadingViewHolder(Context context)
    {
        // Null parent: the root's own layout params are ignored until the caller attaches
        // rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_tfx_details_content, null);
        rootView.findViewById(R.id.tv_beizhu);
        titleView = (TextView) rootView.findViewById(R.id.tv_gender);
        rootView.findViewById(R.id.rl_info);
        commentLayout = (LinearLayout) rootView.findViewById(R.id.ll_edit);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_vioce);
        rootView.findViewById(R.id.tv_divider);
        rootView.findViewById(R.id.ll_style);
        timeView = (TextView) rootView.findViewById(R.id.tv_style);
        authorView = (TextView) rootView.findViewById(R.id.tv_looser);
        likeView = (TextView) rootView.findViewById(R.id.tv_id);
        inputField = (EditText) rootView.findViewById(R.id.et_content);
        replyCountView = (TextView) rootView.findViewById(R.id.tv_save);
        rootView.findViewById(R.id.tv_divider3);
        actionView = (TextView) rootView.findViewById(R.id.tv_content);
        infoView = (TextView) rootView.findViewById(R.id.tv_length);
        // Here thumbImage is the iv_voice view, whereas in DetailsViewHolder thumbImage is iv_1.
        thumbImage = (ImageView) rootView.findViewById(R.id.iv_voice);
        footerView = (TextView) rootView.findViewById(R.id.tv_edit);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        countView = (TextView) rootView.findViewById(R.id.tv_current);
        rootView.findViewById(R.id.rl_top);
        // priceView is bound to tv_cancel_edit, which DetailsViewHolder calls replyView.
        priceView = (TextView) rootView.findViewById(R.id.tv_cancel_edit);
        imageView = (ProgressImageView) rootView.findViewById(R.id.iv_big_picture);
        rootView.findViewById(R.id.tv_collect);
        sourceView = (TextView) rootView.findViewById(R.id.tv_current_number);
        statusView = (TextView) rootView.findViewById(R.id.tv_color);
        rootView.findViewById(R.id.ll_style_cysj);
        labelView = (TextView) rootView.findViewById(R.id.tv_progress);
        mediaLayout = (RelativeLayout) rootView.findViewById(R.id.rl_download);
        // Same starting pane state as DetailsViewHolder: content visible, edit pane gone.
        contentLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        
        // Image spans the screen width at a 4:5 ratio
        RelativeLayout.LayoutParams paramsiv = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        paramsiv.width = PhoneInfoUtil.widthPixels;
        // For example, 720 px wide gives 720 * 5 / 4 = 900 px high; multiplying first keeps
        // integer precision.
        paramsiv.height = PhoneInfoUtil.widthPixels * 5 / 4;
        imageView.setLayoutParams(paramsiv);
    }
}
