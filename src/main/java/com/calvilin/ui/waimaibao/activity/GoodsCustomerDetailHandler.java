/*
 * Closes the detail screen's progress dialog if it is showing, on the thread whose looper this
 * handler was created on. Messages 0 and 1 do the same thing, and any other what value is ignored.
 * GoodsCustomerDetailResponseHandler sends 0 once a result arrives.
 */
package com.calvilin.ui.waimaibao.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 创建一个Handler它能够和Message对像相关联。每一个Handler实例都附属于一个单独的线程和消息队列，
 * 处理消息并将消息插入到消息队列中。可以将消息推进或者推出消息队列，执行消息队列中的消息。 <br>
 * 在调度消息时有两种主要的用法： <br>
 * <li>1:在线程中安排要执行的消息 <br>
 * <li>2:在不同的线程中排队一片操作 <br>
 * 
 */
final class GoodsCustomerDetailHandler extends Handler {

    private GoodsCustomerDetailActivity activity = null;

    GoodsCustomerDetailHandler(GoodsCustomerDetailActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
        default:
            return;
        case 1:
            if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
                activity.progressDialog.dismiss();
            }
            return;
        case 0:
            if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
