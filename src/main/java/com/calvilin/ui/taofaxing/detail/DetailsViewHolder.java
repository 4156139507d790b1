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

/**
 * Inflates the details layout and caches its views. Every ID must exist with the cast type, or
 * construction throws.
 */
public final class DetailsViewHolder
{
    public ImageView thumbImage;
    public LinearLayout footerLayout, contentLayout, commentLayout;
    public Button shareButton, favoriteButton, homeButton;
    public ImageView avatarImage, thumbImage2, thumbImage3, thumbImage4, coverImage;
    public TextView titleView, priceView, nameView, contentView, locationView, dateView, timeView, typeView, replyView, countView, actionText, subtitleView;
    public EditText commentInput;
    public PullToRefreshScrollView scrollView;
    public View rootView;
    
    public DetailsViewHolder(Context context)
    {
        rootView = LayoutInflater.from(context).inflate(2130903202, null);
        rootView.findViewById(2131165232);
        titleView = (TextView) rootView.findViewById(2131165605);
        subtitleView = (TextView) rootView.findViewById(2131165588);
        scrollView = (PullToRefreshScrollView) rootView.findViewById(2131165577);
        coverImage = (ImageView) rootView.findViewById(2131165585);
        
        rootView.findViewById(2131165861);
        commentInput = (EditText) rootView.findViewById(2131165864);
        commentLayout = (LinearLayout) rootView.findViewById(2131165863);
        avatarImage = (ImageView) rootView.findViewById(2131165582);
        nameView = (TextView) rootView.findViewById(2131165602);
        contentView = (TextView) rootView.findViewById(2131165866);
        thumbImage = (ImageView) rootView.findViewById(2131165581);
        rootView.findViewById(2131165587);
        timeView = (TextView) rootView.findViewById(2131165601);
        rootView.findViewById(2131165618);
        thumbImage2 = (ImageView) rootView.findViewById(2131165596);
        thumbImage3 = (ImageView) rootView.findViewById(2131165584);
        countView = (TextView) rootView.findViewById(2131165589);
        footerLayout = (LinearLayout) rootView.findViewById(2131165580);
        rootView.findViewById(2131165579);
        rootView.findViewById(2131165860);
        priceView = (TextView) rootView.findViewById(2131165604);
        thumbImage4 = (ImageView) rootView.findViewById(2131165583);
        rootView.findViewById(2131165591);
        rootView.findViewById(2131165600);
        contentLayout = (LinearLayout) rootView.findViewById(2131165666);
        actionText = (TextView) rootView.findViewById(2131165644);
        locationView = (TextView) rootView.findViewById(2131165603);
        dateView = (TextView) rootView.findViewById(2131165862);
        typeView = (TextView) rootView.findViewById(2131165586);
        favoriteButton = (Button) rootView.findViewById(2131165858);
        shareButton = (Button) rootView.findViewById(2131165857);
        replyView = (TextView) rootView.findViewById(2131165865);
        homeButton = (Button) rootView.findViewById(R.id.footer_home);
        rootView.findViewById(2131165590);
        // Starts on the content panel with the comment panel hidden. FavoriteResponseHandler swaps
        // the two.
        contentLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        // Pull gestures are turned off, so only plain scrolling remains.
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        
        // Cover spans the screen width at a 4:5 ratio
        RelativeLayout.LayoutParams coverParam = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        // PhoneInfoUtil.widthPixels must be set before construction. A zero width gives zero-sized
        // views.
        coverParam.width = PhoneInfoUtil.widthPixels;
        // Multiplying before dividing keeps precision: a 1080 px width gives a 1080 x 1350 cover.
        coverParam.height = PhoneInfoUtil.widthPixels * 5 / 4;
        coverImage.setLayoutParams(coverParam);
        // Thumbnails take a quarter of the screen width at the same ratio
        LinearLayout.LayoutParams paramsGV = (LinearLayout.LayoutParams) thumbImage.getLayoutParams();
        paramsGV.width = PhoneInfoUtil.widthPixels / 4;
        // Integer division truncates: 1080 / 4 = 270 wide, and 270 * 5 / 4 = 337.5 becomes 337
        // high.
        paramsGV.height = paramsGV.width * 5 / 4;
        LogUtil.e(" detailsview  发型圈 ", "width = " + paramsGV.width + " height =" + paramsGV.height);
        thumbImage.setLayoutParams(paramsGV);
        // One LayoutParams object is shared by four views. Changing its fields later resizes all
        // of them at the next layout.
        avatarImage.setLayoutParams(paramsGV);
        thumbImage4.setLayoutParams(paramsGV);
        thumbImage3.setLayoutParams(paramsGV);
        
        thumbImage.setBackgroundResource(2130837870);
    }
}
