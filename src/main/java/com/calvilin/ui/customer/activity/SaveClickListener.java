package com.calvilin.ui.customer.activity;

import android.view.View;

/** 客户添加界面的“保存”按钮的点击监听 */
final class SaveClickListener implements View.OnClickListener {

    /** 新建客户界面 */
    private CustomerAddActivity activity;

    /**
     * 构造 - 初始化 新建客户功能界面
     * 
     * @param activity
     */
    SaveClickListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Save just delegates to submitCustomer and keeps no state of its own.
     */
    @Override
    public final void onClick(View view) {
        this.activity.submitCustomer();
    }

}
