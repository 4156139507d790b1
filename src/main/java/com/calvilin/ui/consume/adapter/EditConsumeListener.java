/*
 * Opens ConsumeAddActivity for a record row from the adapter's context, passing the Consume as a
 * fastjson string under the "consume" extra.
 */
package com.calvilin.ui.consume.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calvilin.ui.consume.activity.ConsumeAddActivity;
import com.calvilin.ui.consume.unit.Consume;

final class EditConsumeListener implements View.OnClickListener {
	
	private ConsumeListAdapter adapter;
	private final Consume consume;
	
	EditConsumeListener(ConsumeListAdapter adapter,Consume consume){
		this.adapter=adapter;
		this.consume=consume;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.context,
				ConsumeAddActivity.class);
		intent.putExtra("consume", JSON.toJSONString(this.consume));
		this.adapter.context.startActivity(intent);
	}
}
