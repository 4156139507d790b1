/*
 * Handles the server's reply to a delete request, cancelling the progress dialog in every case. A
 * parsed Result with status 0 closes the dialog and drops the record. Any other status shows the
 * server's message, and a network failure shows a connection-failed toast.
 */
package com.calvilin.ui.consume.adapter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.unit.Consume;
import com.calvilin.ui.customer.unit.Result;

import org.apache.http.Header;

final class DeleteResponseHandler extends AsyncHttpResponseHandler {
	
	private ConsumeListAdapter adapter;
	private final Consume consume;
	
	DeleteResponseHandler(ConsumeListAdapter adapter, Consume consume){
		this.adapter=adapter;
		this.consume=consume;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		Log.i("CustomerListActivity", "onSuccess############" +content);
		if(adapter.progressDialog!=null){
			adapter.progressDialog.cancel();
		}
		
		Result result = JSON.parseObject(content, Result.class);
		if (result.getStatus() == 0) {
			Tool.showToast(adapter.context, "删除成功");
			if(adapter.layoutDialog!=null)
				adapter.layoutDialog.cancel();
			// remove(Object) drops the first element equal to this Consume. The handler is
			// messaged before notifyDataSetChanged redraws the list.
			adapter.consumes.remove(consume);
			adapter.handler.sendEmptyMessage(0);
			adapter.notifyDataSetChanged();
		} else {
			Tool.showToast(adapter.context, result.getMsg());
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String content, Throwable error) {
		Log.i("CustomerListActivity", "failure############" +content);
		if(adapter.progressDialog!=null){
			adapter.progressDialog.cancel();
		}
		Tool.showToast(adapter.context, "网络连接失败");
	}
	
}
