/*
 * Cancels the activity's phone dialog on click. phoneDialog must already exist when this runs, and
 * nothing else on the activity changes.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/** 客户添加界面 关闭电话对话框的点击监听 */
final class PickerDismissClickListener implements View.OnClickListener {

    /** 客户添加界面 */
    private CustomerAddActivity activity;

    /**
     * 构造 - 初始化 客户添加功能界面
     * 
     * @param activity
     */
    PickerDismissClickListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	//关闭对话框
        this.activity.phoneDialog.cancel();
    }

}
