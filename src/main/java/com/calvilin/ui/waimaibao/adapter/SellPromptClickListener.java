/*
 * Opens the shared LayoutDialog as the sell confirmation for one item. It hides the phone-number
 * views and shows an orange warning, then wires OK to SellConfirmClickListener and cancel to
 * SellCancelClickListener.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;

final class SellPromptClickListener implements View.OnClickListener {
	
	final GoodsAdapter adapter;
	private final CustomerGoods goods;

	SellPromptClickListener(GoodsAdapter adapter, CustomerGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		adapter.dialog.show();
		adapter.dialog.findViewById(R.id.title_phonenum_text).setVisibility(View.GONE);
		adapter.dialog.findViewById(R.id.edit_phonenum_layout).setVisibility(View.GONE);
		TextView messageText = (TextView) adapter.dialog.findViewById(R.id.title_message_text);
		messageText.setTextColor(adapter.context.getResources().getColor(R.color.orange));
		messageText.setText("产品外卖后将不可撤销，是否外卖？");
		TextView okText = (TextView) adapter.dialog.findViewById(R.id.ok_text);
		TextView cancelText = (TextView) adapter.dialog.findViewById(R.id.cancel_text);
		
		// Rebinding on each open replaces any listeners a different prompt or row left on these
		// shared views.
		okText.setOnClickListener(new SellConfirmClickListener(this, goods));
		cancelText.setOnClickListener(new SellCancelClickListener(this));
	}
}
