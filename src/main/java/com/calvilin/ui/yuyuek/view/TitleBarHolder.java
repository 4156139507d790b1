/*
 * Despite its name, inflates the md_fxq_yuyuek_addyuyuek form layout with no parent and binds its
 * inputs, labels, selection icons, rows and containers to public fields. Nothing is wired or
 * initialised here; a caller attaches rootView and sets listeners and text. Field names are
 * ordinal and do not describe the views, so the ids in the constructor are the only guide to what
 * each one holds.
 */
package com.calvilin.ui.yuyuek.view;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleBarHolder {

    /** 根view */
    public View rootView;
    /** 返回 */
    public ImageView backIcon;
    /** 返回 */
    public TextView backText;
    /** 标题 */
    public TextView titleText;
    /**
     * Bound to iv_addyuyuek_add_user.
     */
    public ImageView rightIcon;
    /** 编辑框 */
    public EditText firstInput;
    /** 编辑框布局 */
    public LinearLayout firstRow;
    /** 提示文字 */
    public TextView hintText;
    /** 副标题 */
    public TextView subtitleText;
    /**
     * secondRow wraps ll_addyuyuek_txt; the matching input is thirdInput (et_addyuyuek_txt), while
     * secondInput is et_addyuyuek_name.
     */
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
     * Every lookup casts directly, so a view of another type under one of these ids throws
     * ClassCastException. The six *_select icons, in the order xijian, ranfa, huli, zaoxing,
     * tangfa, xichui, go to backIcon, secondIcon, thirdIcon, fifthIcon, sixthIcon and eighthIcon.
     * Their cb_ labels, in the same order, go to eleventhText, hintText, fifthText, backText,
     * ninthText and sixthText.
     */
    public TitleBarHolder(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_yuyuek_addyuyuek, null);
        backIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_xijian_select);
        backText = (TextView) rootView.findViewById(R.id.cb_addyuyuek_zaoxing);
        // titleText holds tv_addyuyuek_recordlength, the text beside the record and play icons.
        titleText = (TextView) rootView.findViewById(R.id.tv_addyuyuek_recordlength);
        rightIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_add_user);
        firstInput = (EditText) rootView.findViewById(R.id.et_addyuyuek_contact);
        rootView.findViewById(R.id.tv_addyuyue_week);
        firstRow = (LinearLayout) rootView.findViewById(R.id.ll_addyuyuek_record);
        hintText = (TextView) rootView.findViewById(R.id.cb_addyuyuek_ranfa);
        rootView.findViewById(R.id.ll_name);
        subtitleText = (TextView) rootView.findViewById(R.id.tv_addyuyue_time);
        secondRow = (LinearLayout) rootView.findViewById(R.id.ll_addyuyuek_txt);
        secondInput = (EditText) rootView.findViewById(R.id.et_addyuyuek_name);
        secondIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_ranfa_select);
        thirdRow = (LinearLayout) rootView.findViewById(R.id.ll_record);
        thirdIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_huli_select);
        // fourthIcon is the record icon, seventhIcon the play icon and twelfthText is tv_record.
        fourthIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_record);
        // fourthText and subtitleText hold the date and time texts; eighthRow and ninthRow are the
        // date and lead-time rows.
        fourthText = (TextView) rootView.findViewById(R.id.tv_addyuyue_date);
        fifthIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_zaoxing_select);
        fifthText = (TextView) rootView.findViewById(R.id.cb_addyuyuek_huli);
        sixthText = (TextView) rootView.findViewById(R.id.cb_addyuyuek_xichui);
        sixthIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_tangfa_select);
        seventhIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_play);
        eighthIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_xichui_select);
        thirdInput = (EditText) rootView.findViewById(R.id.et_addyuyuek_txt);
        ninthText = (TextView) rootView.findViewById(R.id.cb_addyuyuek_tangfa);
        tenthIcon = (ImageView) rootView.findViewById(R.id.iv_addyuyuek_txt);
        eleventhText = (TextView) rootView.findViewById(R.id.cb_addyueyuek_xijian);
        eighthRow = (LinearLayout) rootView.findViewById(R.id.ll_addyuyuek_date);
        ninthRow = (LinearLayout) rootView.findViewById(R.id.ll_addyuyuek_tiqiantime);
        twelfthText = (TextView) rootView.findViewById(R.id.tv_record);
        // firstContainer to sixthContainer take the rl_ wrappers in the order xichui, xijian,
        // zaoxing, ranfa, tangfa, huli, which differs from the icon order.
        firstContainer = (RelativeLayout) rootView.findViewById(R.id.rl_addyuyuek_xichui);
        secondContainer = (RelativeLayout) rootView.findViewById(R.id.rl_addyuyuek_xijian);
        thirdContainer = (RelativeLayout) rootView.findViewById(R.id.rl_addyuyuek_zaoxing);
        fourthContainer = (RelativeLayout) rootView.findViewById(R.id.rl_addyuyuek_ranfa);
        fifthContainer = (RelativeLayout) rootView.findViewById(R.id.rl_addyuyuek_tangfa);
        sixthContainer = (RelativeLayout) rootView.findViewById(R.id.rl_addyuyuek_huli);
    }
}
