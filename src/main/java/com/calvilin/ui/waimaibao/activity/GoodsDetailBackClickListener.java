/*
 * Closes the goods detail screen when the back button is tapped, without saving or sending
 * anything.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;

/**
 * 创建 返回按钮的单击事件监听类
 * 
 */
final class GoodsDetailBackClickListener implements View.OnClickListener {

    private GoodsDetailActivity activity = null;

    GoodsDetailBackClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
