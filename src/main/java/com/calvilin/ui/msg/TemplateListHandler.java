/*
 * Receives the reply to the template list request sent from onCreate. Success passes the body to
 * showTemplates and failure shows a fixed toast; both then dismiss the progress dialog if it is
 * still showing.
 */
package com.calvilin.ui.msg;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class TemplateListHandler extends
		AsyncHttpResponseHandler {
	private MessageActivity activity;

	TemplateListHandler(MessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("login", "onSuccess############" + response);
		// showTemplates runs before dismiss, so the dialog stays up while the rows are built.
		activity.showTemplates(response);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String response, Throwable error) {
		Log.i("login", "failure############" + response);
		Tool.showToast(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
