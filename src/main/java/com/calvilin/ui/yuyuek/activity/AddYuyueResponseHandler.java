/*
 * Handles the server's reply to an add-appointment request sent from AddYuyuekActivity. The
 * constructor captures the submitted form fields, and onSuccess parses the JSON reply. On status
 * "0" it inserts a YuYueManagerBean built from those fields into YyKTable, then finishes the
 * activity. Both onSuccess and onFailure dismiss the activity's dialog before doing anything else,
 * so it closes whatever the outcome.
 */
package com.calvilin.ui.yuyuek.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

import org.apache.http.Header;

/**
 * Keeps the form values so that a successful response can be saved locally under the id the server
 * assigned.
 */
final class AddYuyueResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	
	/**
	 * The activity that sent the request; its dialog, toast, name, mtel and today fields are used
	 * when the reply arrives.
	 */
	private AddYuyuekActivity activity;
	
	private final String customerName;

	private final String customerPhone;

	private final String remark;

	private final String location;

	private final String sortId;

	private final String sortName;

	private final String extra;

	private final String type;

	AddYuyueResponseHandler(AddYuyuekActivity activity, String customerName, String customerPhone,
			String remark, String location, String sortId, String sortName, String extra, String type)
	{
		this.activity = activity;
		this.customerName = customerName;
		this.customerPhone = customerPhone;
		this.remark = remark;
		this.location = location;
		this.sortId = sortId;
		this.sortName = sortName;
		this.extra = extra;
		this.type = type;
	}

	@Override
	public final void onSuccess(int statusCode, String responseString)
	{
		LogUtil.i("addyuyue:onSuccess:responseString==" + responseString);

		activity.dismissDialog();
		// The body must be a JSON object with a status field; msg is only read when status differs
		// from "0".
		JSONObject jsonObject = JSONObject.parseObject(responseString);
		String status = jsonObject.getString("status");

		// Any status other than "0" shows the server's msg, and nothing is stored.
		if (!status.equals("0"))
		{
			String humanMsg = jsonObject.getString("msg");
			activity.showToast(humanMsg);
		}
		else
		{
			activity.showToast("添加成功");

			JSONObject json = jsonObject.getJSONObject("data");
			String newId = json.getString("id");
			// add yuyue to order manager
			YyKTable table = new YyKTable(activity);

			// The id comes from data.id in the response, and the local record is stored with 2 as
			// its last constructor argument.
			YuYueManagerBean bean = new YuYueManagerBean(customerName, customerPhone, remark,
					location, sortId, sortName, extra, type, 2);
			bean.id = newId;
			// The insert happens before either exit path below, so the record is stored whether
			// the screen just closes or returns RESULT_OK.
			table.insert(bean);
			
			// When both activity.name and activity.mtel are filled, the screen just closes.
			// Otherwise the caller gets RESULT_OK with dateindex set to today.
			if (!com.loopj.android.http.a_2.isBlank(activity.name) && !com.loopj.android.http.a_2.isBlank(activity.mtel))
			{
				activity.finish();
			}
			else
			{
				Intent intent = new Intent();
				intent.putExtra("dateindex", activity.today);

				LogUtil.e(this, "selectedDateIndex == " + activity.today);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		// On this path it only closes the dialog and logs. No toast is shown and nothing is
		// stored.
		activity.dismissDialog();
		LogUtil.i("addyuyue:onFailure:responseString==" + responseString);
	}

	@Override
	public final void onStart()
	{
		// Only defers to the superclass; nothing is shown or prepared here.
		super.onStart();
	}
}
