package com.calvilin.ui.yuyuek.view;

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

/**
 * Holds the views of a page with two pull-to-refresh lists switched by a ViewPager, looked up once
 * in the constructor.
 */
public final class ListPageHolder {

    /** 根view */
    public View rootView;
    /** 返回 */
    public Button backButton;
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
     * The casts must match the widget types in the layout, or this throws ClassCastException. An
     * id absent from the layout leaves its field null.
     */
    public ListPageHolder(Context context) {
        // Inflated with no parent, so the root's layout params are not resolved. Callers attach
        // rootView themselves.
        rootView= LayoutInflater.from(context).inflate(2130903208, null);
        backButton= (Button) rootView.findViewById(2131165906);
        firstCheckBox= (CheckBox) rootView.findViewById(2131165916);
        firstList= (PullToRefreshListView) rootView.findViewById(2131165911);
        emptyLayout= (LinearLayout) rootView.findViewById(2131165910);
        pager= (ViewPager) rootView.findViewById(2131165905);
        secondCheckBox= (CheckBox) rootView.findViewById(2131165919);
        secondList= (PullToRefreshListView) rootView.findViewById(2131165909);
        titleText= (TextView) rootView.findViewById(2131165917);
        tabLayout= (LinearLayout) rootView.findViewById(2131165918);
        rootView.findViewById(2131165904);
        contentLayout= (LinearLayout) rootView.findViewById(2131165915);
        headerLayout= (LinearLayout) rootView.findViewById(2131165907);
        countText= (TextView) rootView.findViewById(2131165920);
        rootView.findViewById(2131165908);
        footerLayout= (LinearLayout) rootView.findViewById(2131165912);
        iconView= (ImageView) rootView.findViewById(2131165913);
        confirmButton= (Button) rootView.findViewById(2131165914);
    }
}
