/*
 * Forwards the submit button click to CustomerAddActivity.submitCustomer and adds no checks of its
 * own. It holds nothing beyond the activity reference.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/** 客户添加界面的“提交”按钮的点击监听 */
final class SubmitClickListener implements View.OnClickListener {

    /** 新建客户界面 */
    private CustomerAddActivity activity;

    /**
     * 构造 - 初始化 新建客户功能界面
     * 
     * @param activity
     */
    SubmitClickListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	//提交新建客户
    	this.activity.submitCustomer();
    }

}
