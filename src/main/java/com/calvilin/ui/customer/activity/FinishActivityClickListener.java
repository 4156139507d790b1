/*
 * Closes CustomerAddActivity without setting a result, so a caller that started it for a result
 * receives the default canceled result.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/** 客户添加界面 关闭界面的点击监听 */
final class FinishActivityClickListener implements View.OnClickListener {

    /** 客户添加界面 */
    private CustomerAddActivity activity;

    /**
     * 构造 - 初始化 客户添加界面
     * 
     * @param activity
     */
    FinishActivityClickListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish(); //返回上一级页面
    }

}
