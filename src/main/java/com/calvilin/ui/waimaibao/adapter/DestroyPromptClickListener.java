/*
 * Opens the shared LayoutDialog as a "cannot be undone" prompt for one item. It hides the
 * phone-number views and sets an orange message, then wires OK to DestroyConfirmClickListener and
 * cancel to DestroyCancelClickListener.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;

final class DestroyPromptClickListener implements View.OnClickListener {
	
	final GoodsAdapter adapter;
	private final CustomerGoods goods;

	DestroyPromptClickListener(GoodsAdapter adapter, CustomerGoods goods) {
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
		messageText.setText("产品消耗后将不可撤销，是否继续？");
		TextView okText = (TextView) adapter.dialog.findViewById(R.id.ok_text);
		TextView cancelText = (TextView) adapter.dialog.findViewById(R.id.cancel_text);
		
		// The listeners are rebound on every open, because the same dialog serves all rows and all
		// prompt types.
		okText.setOnClickListener(new DestroyConfirmClickListener(this, goods));
		cancelText.setOnClickListener(new DestroyCancelClickListener(this));
	}
}
