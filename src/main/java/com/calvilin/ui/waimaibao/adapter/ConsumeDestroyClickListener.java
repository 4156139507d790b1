/*
 * Handles OK in the prompt opened by ConsumePromptClickListener. It posts the item's
 * consumeproductid, productid and customerid to the customerProductUseDestroy path, with a
 * DestroyResponseHandler for the reply.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;

final class ConsumeDestroyClickListener implements View.OnClickListener {

	private ConsumePromptClickListener activity;
	private final CustomerGoods goods;
	
	ConsumeDestroyClickListener(ConsumePromptClickListener consumePromptActivity, CustomerGoods goods) {
		this.activity = consumePromptActivity;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("consumeproductid", goods.getConsumeproductid());
		params.put("productid", goods.getProductid());
		params.put("customerid", goods.getCustomerid());
		a_2.post("/waimaibao/customer/customerProductUseDestroy", params, new DestroyResponseHandler(activity.adapter));
		// The row is removed and redrawn straight after the post, without waiting for the reply.
		// The dialog is then closed.
		activity.adapter.goodsList.remove(goods);
		activity.adapter.notifyDataSetChanged();
		activity.adapter.dialog.cancel();
	}
}
