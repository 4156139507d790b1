/*
 * Handles OK in the sell prompt. It starts the sell request through sellGoods, then removes the
 * row and redraws the list without waiting for the reply, and closes the dialog.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;

import com.calvilin.ui.waimaibao.unit.CustomerGoods;

final class SellConfirmClickListener implements View.OnClickListener {

	private SellPromptClickListener activity;
	private final CustomerGoods goods;
	
	SellConfirmClickListener(SellPromptClickListener sellPromptActivity, CustomerGoods goods) {
		this.activity = sellPromptActivity;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		activity.adapter.sellGoods(goods);
		activity.adapter.goodsList.remove(goods);
		activity.adapter.notifyDataSetChanged();
		activity.adapter.dialog.cancel();
	}
}
