/*
 * Inflates the md_fxq_yuyuek_main layout and exposes its views as public fields for a screen to
 * wire up; the holder has no behaviour of its own. The layout is inflated with no parent, so the
 * caller must add rootView to a container, and the root's layout attributes are not turned into
 * layout parameters.
 */
package com.calvilin.ui.yuyuek.view;

import com.calvilin.R;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class ListPageHolder {

    /** 根view */
    public View rootView;
    /** 返回 */
    public Button backButton;
    /**
     * Bound to cb_yuyue_model, while secondCheckBox is bound to cb_birthday_model.
     */
    public CheckBox firstCheckBox;
    /** 第一个列表 */
    public PullToRefreshListView firstList;
    /** 空布局 */
    public LinearLayout emptyLayout;
    /** ListView切换器 */
    public ViewPager pager;
    public CheckBox secondCheckBox;
    /** 第二个列表 */
    public PullToRefreshListView secondList;
    /** 标题 */
    public TextView titleText;
    /** 标签项布局 */
    public LinearLayout tabLayout;
    /** 内容布局 */
    public LinearLayout contentLayout;
    /** 顶部布局 */
    public LinearLayout headerLayout;
    /** 计数文字 */
    public TextView countText;
    /** 底部布局 */
    public LinearLayout footerLayout;
    /**  图标 */
    public ImageView iconView;
    /** 确认按钮 */
    public Button confirmButton;

    /**
     * Every lookup casts directly, so a view of another type under one of these ids throws
     * ClassCastException here.
     */
    public ListPageHolder(Context context) {
        rootView= LayoutInflater.from(context).inflate(R.layout.md_fxq_yuyuek_main, null);
        // backButton is bound to btn_time, not to a dedicated back id.
        backButton= (Button) rootView.findViewById(R.id.btn_time);
        firstCheckBox= (CheckBox) rootView.findViewById(R.id.cb_yuyue_model);
        // firstList and emptyLayout take the birthday-remind ids, while secondList and
        // headerLayout take the yuyue-remind ones, so field order does not follow the ids.
        firstList= (PullToRefreshListView) rootView.findViewById(R.id.lv_birthday_remind);
        emptyLayout= (LinearLayout) rootView.findViewById(R.id.ll_birthday_remind);
        pager= (ViewPager) rootView.findViewById(R.id.vp_date);
        secondCheckBox= (CheckBox) rootView.findViewById(R.id.cb_birthday_model);
        secondList= (PullToRefreshListView) rootView.findViewById(R.id.lv_yuyue_remind);
        titleText= (TextView) rootView.findViewById(R.id.tv_yuyue_remind);
        tabLayout= (LinearLayout) rootView.findViewById(R.id.ll_birthday_model);
        rootView.findViewById(R.id.rl_date);
        contentLayout= (LinearLayout) rootView.findViewById(R.id.ll_yuyue_model);
        headerLayout= (LinearLayout) rootView.findViewById(R.id.ll_yuyue_remind);
        countText= (TextView) rootView.findViewById(R.id.tv_birthday_remind);
        rootView.findViewById(R.id.ll_remind);
        footerLayout= (LinearLayout) rootView.findViewById(R.id.ll_no_remind);
        iconView= (ImageView) rootView.findViewById(R.id.iv_no_icon);
        confirmButton= (Button) rootView.findViewById(R.id.btn_content);
    }
}
