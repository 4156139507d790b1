/*
 * Opens the shared delete dialog for one customer row, restyles it as a single warning line, and
 * wires its OK and cancel texts to this row. The listeners it creates reach the adapter through
 * the package-private adapter field.
 */
package com.calvilin.ui.customer.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.customer.unit.Customer;

final class DeleteDialogListener implements View.OnClickListener {

	final CustomerListAdapter adapter;

	/** 行信息 */
	private final Customer customer;

	DeleteDialogListener(CustomerListAdapter adapter, Customer customer) {
		this.adapter = adapter;
		this.customer = customer;
	}

	@Override
	public final void onClick(final View view) {

		Log.i("wangcp", "getCustomerid############"
				+ customer.getCustomerid());
		adapter.deleteDialog.show();

		// Hiding the title and content views leaves the tip text as the only message shown.
		adapter.deleteDialog.findViewById(R.id.textview_dialog_title)
				.setVisibility(View.GONE);
		adapter.deleteDialog.findViewById(R.id.textview_dialog_content)
				.setVisibility(View.GONE);

		TextView tv = (TextView) adapter.deleteDialog
				.findViewById(R.id.textview_dialog_tip);

		tv.setTextColor(adapter.context.getResources().getColor(
				R.color.tel_text));

		tv.setText("顾客删除后将不可撤销，是否删除？");

		TextView sureTextView = (TextView) adapter.deleteDialog
				.findViewById(R.id.textview_dialog_ok);
		TextView cancelTextView = (TextView) adapter.deleteDialog
				.findViewById(R.id.textview_dialog_cancel);

		// The listeners are replaced on every open, so OK always deletes the customer whose button
		// was tapped last.
		sureTextView.setOnClickListener(new ConfirmDeleteListener(this,
				customer));

		cancelTextView.setOnClickListener(new CancelDeleteListener(this));

	}

}
