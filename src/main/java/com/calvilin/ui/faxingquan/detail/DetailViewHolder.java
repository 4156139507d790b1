package com.calvilin.ui.faxingquan.detail;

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

/**
 * Inflates the detail header and keeps the views that the handlers fill in. Every field is
 * assigned once, in this constructor.
 */
public final class DetailViewHolder {
    public LinearLayout bottomBar;
    public TextView collectButton;
    public TextView collectCount;
    public TextView colorText;
    public LinearLayout commentInput;
    public TextView praiseCount;
    public Button sendButton;
    public LinearLayout sharePanel;
    public TextView shareCount;
    public View rootView;
    public RoundImageView avatarImage;
    public ProgressImageView avatarProgress;
    public TextView commentCountText;
    public TextView commentList;
    public TextView createTimeText;
    public TextView locationText;
    public TextView lengthText;
    public TextView idText;
    public TextView nameText;
    public TextView titleText;
    public TextView sexText;
    public TextView styleText;
    public TextView praiseButton;
    public TextView curlText;
    public RelativeLayout downloadLayout;
    public ImageView voiceIcon;
    public RelativeLayout loadingLayout;
    public TextView downloadPercent;
    public ProgressBar voiceProgress;

    public DetailViewHolder(Context context) {
        // Because the parent is null, the root's own XML layout params do not apply until it is
        // added to a parent.
        rootView = LayoutInflater.from(context).inflate(2130903169, null);
        shareCount = (TextView) rootView.findViewById(2131165613);
        commentInput = (LinearLayout) rootView.findViewById(2131165611);
        commentList = (TextView) rootView.findViewById(2131165589);
        styleText = (TextView) rootView.findViewById(2131165601);
        rootView.findViewById(2131165600);
        curlText = (TextView) rootView.findViewById(2131165605);
        sharePanel = (LinearLayout) rootView.findViewById(2131165608);
        idText = (TextView) rootView.findViewById(2131165586);
        rootView.findViewById(2131165233);
        nameText = (TextView) rootView.findViewById(2131165594);
        rootView.findViewById(2131165591);
        rootView.findViewById(2131165598);
        rootView.findViewById(2131165607);
        rootView.findViewById(2131165587);
        avatarProgress = (ProgressImageView) rootView.findViewById(2131165585);
        collectCount = (TextView) rootView.findViewById(2131165615);
        downloadPercent = (TextView) rootView.findViewById(2131165599);
        downloadLayout = (RelativeLayout) rootView.findViewById(2131165597);
        voiceIcon = (ImageView) rootView.findViewById(2131165596);
        praiseCount = (TextView) rootView.findViewById(2131165610);
        loadingLayout = (RelativeLayout) rootView.findViewById(2131165232);
        titleText = (TextView) rootView.findViewById(2131165588);
        bottomBar = (LinearLayout) rootView.findViewById(2131165475);
        rootView.findViewById(2131165606);
        voiceProgress = (ProgressBar) rootView.findViewById(2131165590);
        praiseButton = (TextView) rootView.findViewById(2131165609);
        locationText = (TextView) rootView.findViewById(2131165595);
        rootView.findViewById(2131165374);
        sendButton = (Button) rootView.findViewById(2131165629);
        rootView.findViewById(2131165616);
        createTimeText = (TextView) rootView.findViewById(2131165593);
        avatarImage = (RoundImageView) rootView.findViewById(2131165592);
        collectButton = (TextView) rootView.findViewById(2131165614);
        sexText = (TextView) rootView.findViewById(2131165603);
        rootView.findViewById(2131165618);
        rootView.findViewById(2131165579);
        lengthText = (TextView) rootView.findViewById(2131165602);
        rootView.findViewById(2131165612);
        colorText = (TextView) rootView.findViewById(2131165604);
        commentCountText = (TextView) rootView.findViewById(2131165617);

        // The parent of avatarProgress must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarProgress.getLayoutParams();
        // The screen width is read once here. A later change to widthPixels does not resize this
        // view.
        layoutParams.width = PhoneInfoUtil.widthPixels;
        // The height is 5/4 of the width, rounded down by integer division. For example, 1080
        // gives 1350 and 1081 gives 1351.
        layoutParams.height = layoutParams.width * 5 / 4;
        avatarProgress.setLayoutParams(layoutParams);
    }
}
