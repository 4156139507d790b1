/*
 * Handles OK in the prompt from DestroyPromptClickListener. It posts the item's three ids to the
 * customerProductUseConsume path with a ConsumeResponseHandler, then closes the dialog. The list
 * is left untouched here, so any refresh comes from that handler sending message 0.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;

final class DestroyConfirmClickListener implements View.OnClickListener {

	private DestroyPromptClickListener activity;
	private final CustomerGoods goods;
	
	DestroyConfirmClickListener(	DestroyPromptClickListener prompt, CustomerGoods goods) {
		this.activity = prompt;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("consumeproductid", goods.getConsumeproductid());
		params.put("productid", goods.getProductid());
		params.put("customerid", goods.getCustomerid());
		
		a_2.post("/waimaibao/customer/customerProductUseConsume", params, new ConsumeResponseHandler(activity.adapter));
		activity.adapter.dialog.cancel();
	}
}
