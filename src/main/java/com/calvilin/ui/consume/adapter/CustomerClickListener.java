/*
 * Click handler that CustomerConsumeAdapter creates for each bound row. It opens
 * ConsumeManageActivity for that row's customer, using the adapter's context.
 */
package com.calvilin.ui.consume.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.calvilin.ui.consume.activity.ConsumeManageActivity;
import com.calvilin.ui.customer.unit.Customer;

final class CustomerClickListener implements OnClickListener{

	private CustomerConsumeAdapter adapter;
	private final Customer customer;
	CustomerClickListener(CustomerConsumeAdapter adapter,Customer customer){
		this.adapter=adapter;
		this.customer=customer;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context, ConsumeManageActivity.class);
		// Appending "" turns the id into a string, so a receiver reads it with
		// getStringExtra("customerid").
		intent.putExtra("customerid",customer.getCustomerid()+"");
		adapter.context.startActivity(intent);
	}

}
