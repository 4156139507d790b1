package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvilin.R;

final class JobItemClickListener implements AdapterView.OnItemClickListener {
	private CustomerJobListActivity activity;
	
	JobItemClickListener(CustomerJobListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int index,
			long arg3) {
		Intent intent = new Intent();
		// The name is read from the tapped row's tv_text view, not the adapter. Result code 20
		// matches JobPickListener's request.
		intent.putExtra("job", ((TextView)view.findViewById(R.id.tv_text)).getText().toString());
		activity.setResult(20, intent);
		activity.finish();
	}
}
