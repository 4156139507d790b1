/*
 * Opens GoodsDetailActivity for one item, passing the goods serialized as JSON under the extra
 * "goods". If adapter.context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK for this
 * startActivity call.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calvilin.ui.waimaibao.activity.GoodsDetailActivity;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;

final class GoodsDetailClickListener implements View.OnClickListener {

	private GoodsAdapter adapter;
	private final CustomerGoods goods;
	
	GoodsDetailClickListener(GoodsAdapter goodsAdapterActivity, CustomerGoods goods) {
		this.adapter = goodsAdapterActivity;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods", JSON.toJSONString(goods));
        adapter.context.startActivity(intent);
	}
}
