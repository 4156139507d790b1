/*
 * Opens CustomerPersionStatisticsActivity for the tapped customer row, passing the customer's id
 * and name as extras.
 */
package com.calvilin.ui.customer.adapter;

import android.content.Intent;
import android.view.View;

import com.calvilin.ui.customer.statistics.activity.CustomerPersionStatisticsActivity;
import com.calvilin.ui.customer.unit.Customer;

final class RowClickListener implements View.OnClickListener {

	private final Customer customer;
	private CustomerListAdapter adapter;

	RowClickListener(CustomerListAdapter adapter, Customer customer) {
		this.adapter = adapter;
		this.customer = customer;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(adapter.context,
				CustomerPersionStatisticsActivity.class);
		// Appending "" makes the id a String whatever its type, so the receiving activity must
		// read it as a String extra.
		intent.putExtra("customerid", customer.getCustomerid() + "");
		intent.putExtra("name", customer.getName());
		adapter.context.startActivity(intent);
	}

}
