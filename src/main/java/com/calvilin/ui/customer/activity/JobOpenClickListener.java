/*
 * Starts CustomerJobListActivity with request code 20, passing the profession text now shown under
 * the key job. The reply comes back through the activity's onActivityResult.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

/** 客户添加界面 打开职业选择界面的点击监听 */
final class JobOpenClickListener implements View.OnClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/**
	 * 客户添加界面初始化
	 */
	JobOpenClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CustomerJobListActivity.class); //职业选择界面
		//用于显示之前是否选中
		intent.putExtra("job",  activity.professionText.getText().toString());
		activity.startActivityForResult(intent, 20);
	}

}
