/*
 * Handles the reply to one delete request made by CustomerListAdapter.deleteCustomer, for the
 * Customer it was built with. Both outcomes cancel the progress dialog. Only a parsed status of 0
 * closes the delete dialog, removes the customer from the shared list, refreshes the adapter and
 * sends message 1 to the adapter's Handler; any other status shows the server's message instead.
 */
package com.calvilin.ui.customer.adapter;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.Result;

import org.apache.http.Header;

final class DeleteCustomerHandler extends AsyncHttpResponseHandler {

    private CustomerListAdapter adapter;
    private final Customer customer;
    
    DeleteCustomerHandler(CustomerListAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }
    
	@Override
	public final void onSuccess(final int statusCode, final String content) {
		Log.i("CustomerListActivity", "onSuccess############" + content);

		if (adapter.progressDialog != null) {
			adapter.progressDialog.cancel();
		}

		Result result = JSON.parseObject(content, Result.class);

		if (result.getStatus() == 0) {
			Tool.showToast(adapter.context, "删除成功");
			if (adapter.deleteDialog != null) {

				adapter.deleteDialog.cancel();
			}

			// List.remove(Object) drops the first element equal to this Customer;
			// notifyDataSetChanged then redraws the rows without it.
			adapter.customers.remove(customer);
			
			adapter.notifyDataSetChanged();
			
			// 通知删除完成
			Message msg = new Message();
			msg.what = 1;
			adapter.handler.sendMessage(msg);


		} else {
			Tool.showToast(adapter.context, result.getMsg());
		}

	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers,
			final String content, final Throwable error) {
		Log.i("CustomerListActivity", "failure############" + content);
		Tool.showToast(adapter.context, "网络连接失败");
		if (adapter.progressDialog != null) {
			adapter.progressDialog.cancel();
		}

	}

	
}
