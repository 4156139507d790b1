/*
 * Closes the customer detail screen when the back button is tapped, returning to the screen below
 * it in the back stack.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;

/**
 * 返回按钮单击事件监听类
 *
 */
final class GoodsCustomerDetailBackClickListener implements View.OnClickListener {

    private GoodsCustomerDetailActivity activity = null;

    GoodsCustomerDetailBackClickListener(GoodsCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
