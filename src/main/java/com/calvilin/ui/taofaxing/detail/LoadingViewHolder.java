package com.calvilin.ui.taofaxing.detail;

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

/**
 * Inflates the loading layout and caches its views. Many IDs match DetailsViewHolder, but several
 * are bound to differently named fields here.
 */
public final class LoadingViewHolder
{
    public TextView actionView, titleView, likeView, infoView, timeView, countView, footerView, replyCountView, authorView, priceView, statusView, labelView, sourceView;
    public ImageView thumbImage;
    public EditText inputField;
    public View rootView;
    public ProgressImageView imageView;
    public ProgressBar progressBar;
    public LinearLayout contentLayout, commentLayout;
    public RelativeLayout mediaLayout;
    
    public LoadingViewHolder(Context context)
    {
        rootView = LayoutInflater.from(context).inflate(2130903203, null);
        rootView.findViewById(2131165861);
        titleView = (TextView) rootView.findViewById(2131165603);
        rootView.findViewById(2131165591);
        commentLayout = (LinearLayout) rootView.findViewById(2131165863);
        progressBar = (ProgressBar) rootView.findViewById(2131165590);
        rootView.findViewById(2131165587);
        rootView.findViewById(2131165860);
        timeView = (TextView) rootView.findViewById(2131165601);
        authorView = (TextView) rootView.findViewById(2131165605);
        likeView = (TextView) rootView.findViewById(2131165586);
        inputField = (EditText) rootView.findViewById(2131165864);
        replyCountView = (TextView) rootView.findViewById(2131165866);
        rootView.findViewById(2131165618);
        actionView = (TextView) rootView.findViewById(2131165644);
        infoView = (TextView) rootView.findViewById(2131165602);
        thumbImage = (ImageView) rootView.findViewById(2131165596);
        footerView = (TextView) rootView.findViewById(2131165862);
        contentLayout = (LinearLayout) rootView.findViewById(2131165666);
        countView = (TextView) rootView.findViewById(2131165589);
        rootView.findViewById(2131165579);
        priceView = (TextView) rootView.findViewById(2131165865);
        imageView = (ProgressImageView) rootView.findViewById(2131165585);
        rootView.findViewById(2131165859);
        sourceView = (TextView) rootView.findViewById(2131165588);
        statusView = (TextView) rootView.findViewById(2131165604);
        rootView.findViewById(2131165600);
        labelView = (TextView) rootView.findViewById(2131165599);
        mediaLayout = (RelativeLayout) rootView.findViewById(2131165597);
        // Starts with the content panel shown and the comment panel hidden, matching
        // DetailsViewHolder.
        contentLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        
        // Image spans the screen width at a 4:5 ratio
        RelativeLayout.LayoutParams paramsiv = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        paramsiv.width = PhoneInfoUtil.widthPixels;
        // A 1080 px width gives a 1350 px height. Only this image is sized here; nothing else is
        // resized.
        paramsiv.height = PhoneInfoUtil.widthPixels * 5 / 4;
        imageView.setLayoutParams(paramsiv);
    }
}
