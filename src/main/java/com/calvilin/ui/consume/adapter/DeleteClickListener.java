/*
 * Delete button of a record row: it shows the adapter's shared layoutDialog with the head and
 * divider hidden and a message that the deletion cannot be undone.
 */
package com.calvilin.ui.consume.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.consume.unit.Consume;

final class DeleteClickListener implements View.OnClickListener {
	
	final ConsumeListAdapter adapter;
	private final Consume consume;
	
	DeleteClickListener(ConsumeListAdapter adapter, Consume consume){
		this.adapter=adapter;
		this.consume=consume;
	}

	@Override
	public final void onClick(View view) {
		adapter.layoutDialog.show();
		adapter.layoutDialog.findViewById(R.id.dialog_head).setVisibility(View.GONE);
		adapter.layoutDialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
		
		TextView dialogMsg = (TextView) adapter.
		layoutDialog.findViewById(R.id.dialog_msg);
		dialogMsg.setTextColor(adapter.context.getResources().getColor(R.color.dialog_content));
		dialogMsg.setText("消费记录删除后将不可撤销，是否删除？");
		final TextView confirmBtn = (TextView) adapter.
			layoutDialog.findViewById(R.id.confirmBtn);
		final TextView cancelBtn = (TextView) adapter.
			layoutDialog.findViewById(R.id.cancelBtn);
		
		// The listeners are replaced on each click, so confirm deletes the record whose button was
		// pressed last. Both reach the adapter through this listener.
		confirmBtn.setOnClickListener(new ConfirmDeleteListener(this,consume));
		cancelBtn.setOnClickListener(new CancelDeleteListener(this));
	}
}
