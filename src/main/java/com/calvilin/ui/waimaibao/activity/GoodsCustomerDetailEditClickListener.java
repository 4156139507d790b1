/*
 * Reopens the customer detail screen for the same customer. The activity's customer is serialized
 * to JSON with fastjson into the "customer" extra and a new instance is started. The current
 * instance then finishes, so it does not stay underneath.
 */
package com.calvilin.ui.waimaibao.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * 带着当前顾客重新打开顾客详情画面的单击事件监听类
 *
 */
final class GoodsCustomerDetailEditClickListener implements View.OnClickListener {

    private GoodsCustomerDetailActivity activity = null;

    GoodsCustomerDetailEditClickListener(GoodsCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GoodsCustomerDetailActivity.class);
        intent.putExtra("customer", JSON.toJSONString(activity.customer));
        activity.startActivity(intent);
        activity.finish();
    }

}
