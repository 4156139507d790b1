/*
 * Caches one customer row's views so a recycled row can be rebound without findViewById; the
 * constructor ignores its adapter argument.
 */
package com.calvilin.ui.waimaibao.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 顾客信息显示类
 * 
 */
final class CustomerViewHolder {
    RelativeLayout itemLayout;
    ImageView photoView;
    TextView lastConsumeView;
    TextView mobileView;
    TextView sexView;
    TextView nameView;

    CustomerViewHolder(CustomerListAdapter adapter) {}
}
