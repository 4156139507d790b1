/*
 * Dismisses CustomerDetailActivity's progress dialog for message codes 0 and 1 alike, but only
 * when the dialog exists and is showing. The isShowing check keeps dismiss from running on a
 * dialog that is already closed.
 */
package com.calvilin.ui.customer.activity;

import android.os.Handler;
import android.os.Message;

/** 客户详情界面的消息处理：关闭等待提示框 */
final class DetailMessageHandler extends Handler {

    /** 客户详情界面 */
    private CustomerDetailActivity activity;

    /**
     * 构造 - 初始化 客户详情界面
     * 
     * @param activity
     */
    DetailMessageHandler(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            if ((this.activity.progressDialog != null) && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss(); //关闭等待提示框
            }
            break;
        case 1:
            if ((this.activity.progressDialog != null) && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            break;
        // Other codes leave the dialog as it is.
        default:
            break;
        }
    }

}
