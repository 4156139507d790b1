/*
 * Returns the picked customer to the caller. The first event argument is put in a bundle under
 * "customer" and set as the result with code 2, then the activity closes.
 */
package com.calvilin.ui.yuyuek.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calvilin.lib.BaseFramework.EventCallback;
import com.calvilin.ui.customer.unit.Customer;

final class SelectCustomerCallback implements EventCallback
{
	
	private SelectCustomerActivity activity;
	
	SelectCustomerCallback(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onEvent(Object... objects)
	{
		// The first argument must be a Customer, or the cast fails.
		Customer customer = (Customer) objects[0];
		Intent returnIntent = new Intent(activity.getThis(), AddYuyuekActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("customer", customer);
		returnIntent.putExtras(bundle);
		activity.setResult(2, returnIntent);
		activity.finish();
	}
}
