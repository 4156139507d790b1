/*
 * Shows one customer's consumption summary and offers actions on that customer. onCreate reads
 * "customerid" from the intent, binds the totals and four statistic rows, and routes every tap to
 * the single onClick. onResume posts the summary request, so the numbers reload whenever the
 * screen comes back to the front. onClick opens related screens, starts WeChat, shows an SMS
 * choice sheet or a call confirmation, or opens a price dialog whose confirm posts an add request.
 * The helper listeners read callDialog, actionDialog and mobile directly, so those fields are
 * package-private.
 */
package com.calvilin.ui.consume.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.unit.Consumer;
import com.calvilin.ui.consume.unit.ConsumerDataInfo;
import com.calvilin.ui.consume.unit.ConsumerInfo;
import com.calvilin.ui.customer.activity.CustomerDetailActivity;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.unit.Result;

import java.util.List;

public class ConsumeManageActivity extends Activity implements View.OnClickListener{

	private Button rightButton;

	private Button backButton;

	private TextView titleText;

	/** 上下文 */
	private Context appContext;

	/**
	 * Built once in onCreate and shown again on every call tap; ContactDialogCancelListener
	 * cancels it.
	 */
	LayoutDialog callDialog;

	/**
	 * Replaced by a new dialog on each SMS tap; the three SMS listeners cancel whichever instance
	 * is current.
	 */
	AlertDialog actionDialog;

	private LinearLayout addConsumeItem;

	private LinearLayout consumeListItem;

	private LinearLayout customerDetailItem;

	private LinearLayout wechatItem;

	private LinearLayout smsItem;

	private LinearLayout callItem;

	/**
	 * Taken from the "customerid" extra (null if the extra is absent). It is sent with every
	 * request and forwarded to every screen opened from here.
	 */
	private String customerId;

	private TextView totalMoney;

	private TextView totalCount;

	private TextView statMoney0;

	private TextView statCount0;

	private TextView statMoney1;

	private TextView statCount1;

	private TextView statMoney2;

	private TextView statCount2;

	private TextView statMoney3;

	private TextView statCount3;

	/**
	 * The four icons stand for service types 1, 5, 2 and 3. Tapping one tags priceInput with its
	 * number, and that tag is later sent as "sevice".
	 */
	private ImageView payTypeIcon1;
	private ImageView payTypeIcon5;
	private ImageView payTypeIcon2;
	private ImageView payTypeIcon3;

	/**
	 * Uses the same layout as callDialog. Here etTel holds the amount, and btnRight/btCancel are
	 * wired to this activity's onClick.
	 */
	private LayoutDialog addConsumeDialog;

	/**
	 * Looked up again on each icon tap; its tag holds the chosen service type. It is null until
	 * the first icon tap.
	 */
	private EditText priceInput;

	/**
	 * Must hold at least four entries, because showManageData reads indices 0 to 3.
	 */
	private List<Consumer> statistics;

	private ConsumerDataInfo consumerInfo;

	/**
	 * Starts empty so the call and SMS actions have a value before any summary loads.
	 */
	String mobile = "";

	/**
	 * Sends only customerid. Called from onResume and again after a successful add while the price
	 * dialog is showing.
	 */
	private void fetchManageData() {
		RequestParams params = new RequestParams();

		params.put("customerid",customerId);

		Log.i("CustomerListActivity", "params############" + params);

		com.loopj.android.http.a_2.post("/xiaofeiku/consume/guanliV2", params, new ConsumeManageResponseHandler(this));
	}

	/**
	 * On status 0 it stores the data, caches mobile, and writes the totals and four stat rows.
	 * Index 0 goes to the tv_month views, 1 to tv_half_year, 2 to tv_three_month and 3 to tv_year,
	 * following the bindings in onCreate. Any other status shows the server's msg and leaves the
	 * views as they were.
	 */
	protected final void showManageData(String data) {
		ConsumerInfo consumerInfo = JSON.parseObject(data, ConsumerInfo.class);
		if (consumerInfo.getStatus() == 0) {
			this.consumerInfo = consumerInfo.getData();
			statistics = this.consumerInfo.getStatics();

			// Cached before the views are filled, so the call and SMS actions use this customer's
			// number once any load has succeeded.
			mobile = this.consumerInfo.getMtel();

			totalMoney.setText(this.consumerInfo.getMoney());
			totalCount.setText(this.consumerInfo.getNum());

			statMoney0.setText(statistics.get(0).getMoney());
			statCount0.setText(statistics.get(0).getNum());

			statMoney1.setText(statistics.get(1).getMoney());
			statCount1.setText(statistics.get(1).getNum());

			statMoney2.setText(statistics.get(2).getMoney());
			statCount2.setText(statistics.get(2).getNum());

			statMoney3.setText(statistics.get(3).getMoney());
			statCount3.setText(statistics.get(3).getNum());

		} else {
			Tool.showToast(ConsumeManageActivity.this, consumerInfo.getMsg());
		}
	}

	/**
	 * On status 0, the dialog is closed and the summary reloaded only if the dialog is still
	 * showing. If the user cancelled it before the reply came, the totals wait for the next
	 * onResume. A non-zero status shows the server's msg and keeps the dialog open for another
	 * try.
	 */
	protected final void handleAddResult(String data) {
		Result result = JSON.parseObject(data, Result.class);
		if (result.getStatus() == 0) {

			if (addConsumeDialog != null && addConsumeDialog.isShowing()) {
				addConsumeDialog.dismiss();
				fetchManageData();
			}
			Tool.showToast(ConsumeManageActivity.this, "添加成功");
		} else {
			Tool.showToast(ConsumeManageActivity.this, result.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case is a clicked view id. btnRight and btCancel reach this switch only from
		// addConsumeDialog, because the price cases wire them here, while callDialog's buttons get
		// their own listeners.
		switch (v.getId()) {
			case R.id.title_btn_left:
				finish();
				break;

			case R.id.item_addconsume:
				intent = new Intent(this,ConsumeAddActivity.class);
				intent.putExtra("customerid",customerId);
				startActivity(intent);
				break;

			case R.id.item_consumelist:
				intent = new Intent(this,ConsumeListActivity.class);
				intent.putExtra("customerid",customerId);
				startActivity(intent);
				break;

			case R.id.item_customerdetail:
				intent = new Intent(this,CustomerDetailActivity.class);
				intent.putExtra("customerid",customerId);
				startActivity(intent);
				break;
			// Opens WeChat's launcher screen by explicit component, using the MAIN action, the
			// LAUNCHER category and a new task.
			case R.id.item_wechat:
				intent = new Intent();
				ComponentName comp = new ComponentName("com.tencent.mm",
						"com.tencent.mm.ui.LauncherUI");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(comp);
				startActivityForResult(intent, 0);
				break;
			case R.id.item_sms:
				// A fresh sheet each time. setContentView on its window after show() replaces the
				// empty AlertDialog content with the custom layout, pinned to the bottom at full
				// width.
				actionDialog = new AlertDialog.Builder(this).create();
				actionDialog.show();
				Window smsWin = actionDialog.getWindow();
				WindowManager.LayoutParams lp1 = smsWin.getAttributes();
				smsWin.setGravity(Gravity.BOTTOM | Gravity.LEFT);
				lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
				smsWin.setAttributes(lp1);
				smsWin.setWindowAnimations(R.style.dialog_animstyle);
				smsWin.setContentView(R.layout.activity_listitem_contactway_dialog);
				Button dialogCancel1 = (Button) smsWin.findViewById(R.id.btnCancel);
				dialogCancel1.setOnClickListener(new SmsDialogCancelListener(this));

				Button dialogLeft1 =  (Button) smsWin.findViewById(R.id.btLeft);
				// The left button sends straight to mobile through SendSmsListener; the right
				// button opens the template screen through TemplateSmsListener.
				dialogLeft1.setText("直接发送");
				dialogLeft1.setOnClickListener(new SendSmsListener(this));

				Button dialogRight1 = (Button) smsWin.findViewById(R.id.btRight);
				dialogRight1.setText("短信模板");
				dialogRight1.setOnClickListener(new TemplateSmsListener(this));
				break;
			case R.id.item_call:
				// The title and tel rows are hidden so only the 是否拨打 line with the number remains.
				// Before the summary loads, mobile is still empty.
				callDialog.show();
				callDialog.findViewById(R.id.tvTitle).setVisibility(View.GONE);
				callDialog.findViewById(R.id.tvTel).setVisibility(View.GONE);

				TextView m_dialogContent = (TextView) callDialog.findViewById(R.id.tvMsg);
				m_dialogContent.setTextColor(appContext.getResources().getColor(R.color.warn));
				m_dialogContent.setText("是否拨打" + mobile);

				TextView dialogRight = (TextView) callDialog.findViewById(R.id.btnRight);
				TextView dialogCancel = (TextView) callDialog.findViewById(R.id.btCancel);
				dialogRight.setOnClickListener(new ConsumeDialListener(this));
				dialogCancel.setOnClickListener(new ContactDialogCancelListener(this));
				break;

			// Each price icon opens the same dialog, tags priceInput with its service type and
			// clears old text. It then points the confirm and cancel buttons back at this onClick,
			// so the confirm case can read the tag.
			case R.id.consumepriceline1:
				addConsumeDialog.show();
				priceInput = (EditText) addConsumeDialog.findViewById(R.id.etTel);
				priceInput.setTag(1);
				priceInput.setText("");

				TextView dialogRightConsume = (TextView) addConsumeDialog.findViewById(R.id.btnRight);
				TextView dialogCancelConsume = (TextView) addConsumeDialog.findViewById(R.id.btCancel);
				dialogRightConsume.setOnClickListener(this);
				dialogCancelConsume.setOnClickListener(this);
				break;
			case R.id.consumepriceline2:
				addConsumeDialog.show();
				priceInput = (EditText) addConsumeDialog.findViewById(R.id.etTel);
				priceInput.setTag(2);
				priceInput.setText("");
				TextView dialogRightConsume2 = (TextView) addConsumeDialog.findViewById(R.id.btnRight);
				TextView dialogCancelConsume2 = (TextView) addConsumeDialog.findViewById(R.id.btCancel);
				dialogRightConsume2.setOnClickListener(this);
				dialogCancelConsume2.setOnClickListener(this);
				break;
			case R.id.consumepriceline3:
				addConsumeDialog.show();
				priceInput = (EditText) addConsumeDialog.findViewById(R.id.etTel);
				priceInput.setTag(3);
				priceInput.setText("");
				TextView dialogRightConsume3 = (TextView) addConsumeDialog.findViewById(R.id.btnRight);
				TextView dialogCancelConsume3 = (TextView) addConsumeDialog.findViewById(R.id.btCancel);
				dialogRightConsume3.setOnClickListener(this);
				dialogCancelConsume3.setOnClickListener(this);
				break;
			case R.id.consumepriceline5:
				addConsumeDialog.show();
				priceInput = (EditText) addConsumeDialog.findViewById(R.id.etTel);
				priceInput.setTag(5);
				priceInput.setText("");
				TextView dialogRightConsume5 = (TextView) addConsumeDialog.findViewById(R.id.btnRight);
				TextView dialogCancelConsume5 = (TextView) addConsumeDialog.findViewById(R.id.btCancel);
				dialogRightConsume5.setOnClickListener(this);
				dialogCancelConsume5.setOnClickListener(this);
				break;
			// Confirm of the price dialog. Input that trims to nothing gets a toast and focus, and
			// nothing is posted. Otherwise customerid, the trimmed price and the tag as "sevice"
			// are posted. Example: tapping consumepriceline2 and typing " 30 " sends price "30"
			// and sevice "2", and ConsumeAddResponseHandler gets the reply.
			case R.id.btnRight:
				String price = priceInput.getText().toString().trim();
				if(price.length() == 0){
					Tool.showToast(ConsumeManageActivity.this, "请填写消费金额");
					priceInput.requestFocus();
					return;
				}
				RequestParams params = new RequestParams();

				params.put("customerid",customerId);
				params.put("price",priceInput.getText().toString().trim());
				params.put("sevice",priceInput.getTag().toString());
				Log.i("CustomerListActivity", "params############" + params);

				com.loopj.android.http.a_2.post("/xiaofeiku/consume/add", params, new ConsumeAddResponseHandler(this));
				break;
			// Dismisses only while the dialog is showing; otherwise nothing happens.
			case R.id.btCancel:
				if (addConsumeDialog != null && addConsumeDialog.isShowing()) {
					addConsumeDialog.dismiss();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Both dialogs are built here, and all six action rows and four price icons share this
	 * activity as their click listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_consume_manage);
		Intent intent = getIntent();
		customerId = intent.getStringExtra("customerid");
		rightButton = (Button) findViewById(R.id.title_btn_right);
		backButton = (Button) findViewById(R.id.title_btn_left);
		rightButton.setVisibility(View.GONE);
		backButton.setText("返回");
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("消费管理");

		appContext = this;

		// Two separate instances of one layout, so wiring btnRight in one leaves the other alone.
		callDialog = new LayoutDialog(this,R.style.AlertActivity,R.layout.activity_customergroup_dialog);
		addConsumeDialog = new LayoutDialog(this,R.style.AlertActivity,R.layout.activity_customergroup_dialog);

		totalMoney = (TextView) findViewById(R.id.tv_total_money);
		totalCount = (TextView) findViewById(R.id.tv_total_count);

		statMoney0 = (TextView) findViewById(R.id.tv_month_money);
		statCount0 = (TextView) findViewById(R.id.tv_month_count);

		statMoney1 = (TextView) findViewById(R.id.tv_half_year_money);
		statCount1 = (TextView) findViewById(R.id.tv_half_year_count);

		statMoney2 = (TextView) findViewById(R.id.tv_three_month_money);
		statCount2 = (TextView) findViewById(R.id.tv_three_month_count);

		statMoney3 = (TextView) findViewById(R.id.tv_year_money);
		statCount3 = (TextView) findViewById(R.id.tv_year_count);

		addConsumeItem = (LinearLayout) findViewById(R.id.item_addconsume);
		consumeListItem = (LinearLayout) findViewById(R.id.item_consumelist);
		customerDetailItem = (LinearLayout) findViewById(R.id.item_customerdetail);
		wechatItem = (LinearLayout) findViewById(R.id.item_wechat);
		smsItem = (LinearLayout) findViewById(R.id.item_sms);
		callItem = (LinearLayout) findViewById(R.id.item_call);

		payTypeIcon1 = (ImageView) findViewById(R.id.consumepriceline1);
		payTypeIcon5 = (ImageView) findViewById(R.id.consumepriceline5);
		payTypeIcon2 = (ImageView) findViewById(R.id.consumepriceline2);
		payTypeIcon3 = (ImageView) findViewById(R.id.consumepriceline3);

		addConsumeItem.setOnClickListener(this);
		consumeListItem.setOnClickListener(this);
		customerDetailItem.setOnClickListener(this);
		wechatItem.setOnClickListener(this);
		smsItem.setOnClickListener(this);
		callItem.setOnClickListener(this);
		payTypeIcon1.setOnClickListener(this);
		payTypeIcon5.setOnClickListener(this);
		payTypeIcon2.setOnClickListener(this);
		payTypeIcon3.setOnClickListener(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Refreshing here, not only in onCreate, brings the totals up to date after returning from
	 * ConsumeAddActivity or the list screen.
	 */
	@Override
	protected void onResume() {
		fetchManageData();
		super.onResume();
	}
}
