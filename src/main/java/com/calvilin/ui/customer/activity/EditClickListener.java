/*
 * Opens CustomerEditorActivity with the loaded customer serialized to JSON in the "customer"
 * extra, then finishes the detail screen so it does not stay behind the editor.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

final class EditClickListener implements View.OnClickListener {
	
	private CustomerDetailActivity activity;
	
	EditClickListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(activity, CustomerEditorActivity.class);
		i.putExtra("customer", JSON.toJSONString(activity.customer));
		activity.startActivity(i);
		activity.finish();
	}

}
