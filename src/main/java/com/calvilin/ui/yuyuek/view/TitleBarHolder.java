package com.calvilin.ui.yuyuek.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds every view of one inflated title-bar layout, looked up once in the constructor so callers
 * use the fields instead of repeating findViewById.
 */
public final class TitleBarHolder {

    /** 根view */
    public View rootView;
    /** 返回 */
    public ImageView backIcon;
    /** 返回 */
    public TextView backText;
    /** 标题 */
    public TextView titleText;
    public ImageView rightIcon;
    /** 编辑框 */
    public EditText firstInput;
    /** 编辑框布局 */
    public LinearLayout firstRow;
    /** 提示文字 */
    public TextView hintText;
    /** 副标题 */
    public TextView subtitleText;
    public LinearLayout secondRow;
    public EditText secondInput;
    public ImageView secondIcon;
    public LinearLayout thirdRow;
    public ImageView thirdIcon;
    public ImageView fourthIcon;
    public TextView fourthText;
    public ImageView fifthIcon;
    public TextView fifthText;
    public TextView sixthText;
    public ImageView sixthIcon;
    public ImageView seventhIcon;
    public ImageView eighthIcon;
    /** 第三个编辑框 */
    public EditText thirdInput;
    public TextView ninthText;
    public ImageView tenthIcon;
    public TextView eleventhText;
    public LinearLayout eighthRow;
    public LinearLayout ninthRow;
    public TextView twelfthText;
    public RelativeLayout firstContainer;
    public RelativeLayout secondContainer;
    public RelativeLayout thirdContainer;
    public RelativeLayout fourthContainer;
    public RelativeLayout fifthContainer;
    public RelativeLayout sixthContainer;

    /**
     * Each cast must match the widget type declared in the layout, or construction fails with
     * ClassCastException. An id missing from the layout leaves its field null.
     */
    public TitleBarHolder(Context context) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container. The caller must attach rootView to a parent itself.
        rootView = LayoutInflater.from(context).inflate(2130903206, null);
        backIcon = (ImageView) rootView.findViewById(2131165883);
        backText = (TextView) rootView.findViewById(2131165885);
        titleText = (TextView) rootView.findViewById(2131165897);
        rightIcon = (ImageView) rootView.findViewById(2131165874);
        firstInput = (EditText) rootView.findViewById(2131165873);
        rootView.findViewById(2131165869);
        firstRow = (LinearLayout) rootView.findViewById(2131165896);
        hintText = (TextView) rootView.findViewById(2131165891);
        rootView.findViewById(2131165820);
        subtitleText = (TextView) rootView.findViewById(2131165871);
        secondRow = (LinearLayout) rootView.findViewById(2131165875);
        secondInput = (EditText) rootView.findViewById(2131165872);
        secondIcon = (ImageView) rootView.findViewById(2131165892);
        thirdRow = (LinearLayout) rootView.findViewById(2131165900);
        thirdIcon = (ImageView) rootView.findViewById(2131165895);
        fourthIcon = (ImageView) rootView.findViewById(2131165877);
        fourthText = (TextView) rootView.findViewById(2131165868);
        fifthIcon = (ImageView) rootView.findViewById(2131165886);
        fifthText = (TextView) rootView.findViewById(2131165894);
        sixthText = (TextView) rootView.findViewById(2131165879);
        sixthIcon = (ImageView) rootView.findViewById(2131165889);
        seventhIcon = (ImageView) rootView.findViewById(2131165898);
        eighthIcon = (ImageView) rootView.findViewById(2131165880);
        thirdInput = (EditText) rootView.findViewById(2131165876);
        ninthText = (TextView) rootView.findViewById(2131165888);
        tenthIcon = (ImageView) rootView.findViewById(2131165899);
        eleventhText = (TextView) rootView.findViewById(2131165882);
        eighthRow = (LinearLayout) rootView.findViewById(2131165867);
        ninthRow = (LinearLayout) rootView.findViewById(2131165870);
        twelfthText = (TextView) rootView.findViewById(2131165901);
        firstContainer = (RelativeLayout) rootView.findViewById(2131165878);
        secondContainer = (RelativeLayout) rootView.findViewById(2131165881);
        thirdContainer = (RelativeLayout) rootView.findViewById(2131165884);
        fourthContainer = (RelativeLayout) rootView.findViewById(2131165890);
        fifthContainer = (RelativeLayout) rootView.findViewById(2131165887);
        sixthContainer = (RelativeLayout) rootView.findViewById(2131165893);
    }
}
