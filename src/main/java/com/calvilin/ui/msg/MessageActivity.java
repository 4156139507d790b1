/*
 * Lists SMS templates for editing and hands a chosen one to the messaging app for the number
 * passed in the intent. onCreate requests the list, and TemplateListHandler passes the response to
 * showTemplates, which rebuilds listLayout from rows made by createTemplateItem. Each row's tag
 * holds its MyMessage, which the row's listeners read and update and which SaveTemplateHandler
 * replaces after a save.
 */
package com.calvilin.ui.msg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;

import java.util.List;

public class MessageActivity extends Activity implements View.OnClickListener {
	public ProgressDialog progressDialog;
	/**
	 * Read from the "mtel" intent extra; SendSmsListener puts it after "smsto:".
	 */
	String phoneNumber;
	/**
	 * Holds one row per template; every add path inserts at index 0 and refuses once it holds 20
	 * children.
	 */
	LinearLayout listLayout;
	private TextView titleView;
	Context context;
	private Button backButton;
	private Button addButton;


	View createTemplateItem(MyMessage msg) {
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.template_item, null);
		EditText templateEditText = (EditText) itemView
				.findViewById(R.id.templateEditText);
		TextView sendTextView = (TextView) itemView
				.findViewById(R.id.sendTextView);
		// The tag is the row's current MyMessage. Listeners fetch it on each event instead of
		// keeping msg, so they see a replacement set by SaveTemplateHandler.
		itemView.setTag(msg);
		templateEditText.setText(msg.getTemplate());
		// id 0 with uid 0 marks an unsaved row, such as one made by the add button.
		if (msg.getId() == 0 && msg.getUid() == 0) {
			// 新建的模版获取焦点，在失去焦点的时候调用接口保存
			templateEditText.requestFocus();
		}
		// For example, id 5 with uid 0 is a built-in template: it is read-only here, and a tap
		// copies it into a new row through TemplateClickListener.
		if (msg.getUid() == 0 && msg.getId() != 0) {
			// 系统默认 不让编辑
			templateEditText.setFocusable(false);
		} else {
			// 自己设置的可以
			templateEditText.setFocusable(true);
		}
		templateEditText
				.setOnFocusChangeListener(new TemplateFocusListener(this,itemView,templateEditText));
		templateEditText.setOnClickListener(new TemplateClickListener(this,
				itemView));

		templateEditText.setOnTouchListener(new TemplateTouchListener(this));

		sendTextView.setOnClickListener(new SendSmsListener(this,templateEditText));
		
		return itemView;

	}
	
	/**
	 * 保存短信模版
	 */
	protected final void saveTemplate(final MyMessage msg, final View itemView) {
		// For an unsaved row id is 0; once SaveTemplateHandler swaps in the server's MyMessage,
		// later saves of the same row send that id.
		RequestParams params = new RequestParams();
		params.put("id", msg.getId());
		params.put("template", msg.getTemplate());
		// 发送HTTP请求
		a_2.post("/user/index/savesmstemplate", params, new SaveTemplateHandler(this,itemView));
	}
	
	
	protected final void showTemplates(String response) {
		MyMessageInfo datas = JSON.parseObject(response, MyMessageInfo.class);
		if (datas.getStatus() == 0) {
			List<MyMessage> list = datas.getData();
			// A status-0 response replaces every row, unsaved ones included, in server order.
			listLayout.removeAllViews();
			for (int i = 0; i < list.size(); i++) {
				MyMessage msg = list.get(i);
				View itemView = createTemplateItem(msg);
				listLayout.addView(itemView);
			}
		} else if (datas.getStatus() != 99) {
			// Status 99 is passed over silently; other non-zero statuses toast the server's msg.
			Tool.showToast(context, datas.getMsg());
		}

	}

	@Override
	public void onClick(View arg) {
		switch (arg.getId()) {
			// 添加短信模板
			case R.id.topbar_rbutton:
				{
					// Limit of 20 rows. The new MyMessage keeps id and uid at 0, so
					// createTemplateItem gives it focus and the focus listener saves it when focus
					// leaves.
					if (listLayout.getChildCount() < 20) {
						MyMessage msg = new MyMessage();
						msg.setTemplate("");
						View itemView = createTemplateItem(msg);
						listLayout.addView(itemView, 0);
					} else {
						Tool.showToast(context,"\u60a8\u6700\u591a\u53ea\u80fd\u62e5\u670920\u4e2a\u77ed\u4fe1\u6a21\u677f");
					}
					
				}
				break;
			// 返回
			case R.id.topbar_lbutton:
			{
					finish();
			}
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.template_list);
		super.onCreate(savedInstanceState);
		context = this;
		progressDialog = new ProgressDialog(this);
		phoneNumber   = this.getIntent().getStringExtra("mtel");
		listLayout = (LinearLayout) findViewById(R.id.tempLinearLayout);
		backButton = (Button) findViewById(R.id.topbar_lbutton);
		addButton =  (Button) findViewById(R.id.topbar_rbutton);
		titleView = (TextView) findViewById(R.id.topbar_mbutton);
		titleView.setText("\u77ed\u4fe1\u6a21\u677f");
		addButton.setText("\u6dfb\u52a0");
		backButton.setText("\u8fd4\u56de");
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		progressDialog.setMessage("\u52a0\u8f7d\u4e2d\u3002\u3002\u3002");
		progressDialog.show();
		a_2.post(
				"/user/index/getsmstemplate",
				new RequestParams(), new TemplateListHandler(this));

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Moves focus to focusLayout so no template field starts focused; a field that held focus
		// loses it and its focus listener runs.
		findViewById(R.id.focusLayout).requestFocus();
	}

}
