/*
 * Copies the tapped entry of the activity's phones array into the phone field. The dialog row
 * index maps straight to the array, so row 2 selects phones[2], and the array must match the order
 * of the rows shown.
 */
package com.calvilin.ui.customer.activity;

import android.content.DialogInterface;

/** 客户添加界面 电话号码选择监听 */
final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {

    /** 客户添加界面 */
    private CustomerAddActivity activity;

    /**
     * 构造 - 初始化 客户添加功能界面
     * 
     * @param activity
     */
    ChoiceDialogClickListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	//设置所点击而选中的电话号码
        this.activity.phoneEdit.setText(this.activity.phones[which]);
    }

}
