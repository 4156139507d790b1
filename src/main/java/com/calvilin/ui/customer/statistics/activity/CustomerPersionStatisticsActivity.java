/*
 * Shows one customer's consumption statistics and offers contact and navigation shortcuts for that
 * customer. onCreate reads the customer id and name from the launching intent, binds the views and
 * routes each shortcut layout to onClick. onResume posts the customer id every time the screen
 * resumes, and StatisticsResponseHandler passes the reply to showStatistics. showStatistics fills
 * the text fields, the money grid, a row of proportional colored bars and their legend. The phone
 * number from that reply is kept in mobile, which the call, SMS and appointment actions and the
 * package's dialog listeners read.
 */
package com.calvilin.ui.customer.statistics.activity;

import com.calvilin.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.activity.ConsumeManageActivity;
import com.calvilin.ui.customer.activity.CustomerDetailActivity;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.statistics.adapter.NameMoneyAdapter;
import com.calvilin.ui.customer.statistics.adapter.PercentBarAdapter;
import com.calvilin.ui.customer.statistics.unit.GridItem;
import com.calvilin.ui.customer.statistics.unit.PersionStatisticsDataInfo;
import com.calvilin.ui.customer.statistics.unit.PersionStatisticsInfo;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.waimaibao.activity.CustomerGoodsListActivity;
import com.calvilin.ui.yuyuek.activity.AddYuyuekActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerPersionStatisticsActivity extends Activity implements View.OnClickListener {
	private String customerId;
	private String customerName;
	private TextView firstConsumeView;
	private TextView lastConsumeView;
	private TextView sortView;
	private TextView consumeMoneyView;
	private NoScrollView gridView;
	private NoScrollView percentListView;
	private List<GridItem> gridItems;
	private NameMoneyAdapter gridAdapter;
	private PercentBarAdapter percentAdapter;
	private LinearLayout customerDetailLayout;
	private LinearLayout wechatLayout;//微信
	private LinearLayout menuLayout;//短信
	private LinearLayout callLayout;//电话
	private LinearLayout consumeManageLayout;
	private LinearLayout yuyuekLayout;
	private LinearLayout goodsLayout;
	private Button backButton;
	private Button hiddenButton;
	private TextView titleView;
	private LinearLayout barContainer;
	/**
	 * Bar backgrounds, chosen by item index. PercentBarAdapter holds the same nine colors in the
	 * same order, so each legend swatch matches its bar.
	 */
	private int[] barColors = { R.color.percent_cb_1, R.color.percent_cb_2, R.color.percent_cb_3, R.color.percent_cb_4, R.color.percent_cb_5, R.color.percent_cb_6, R.color.percent_cb_7, R.color.percent_cb_8,
			R.color.percent_cb_9 };
	/**
	 * Usable width in pixels for the whole bar row, so percentages that add up to 100 fill exactly
	 * this width.
	 */
	private int screenWidth;
	private Context context;
	/**
	 * Package-visible so the SMS menu listeners can cancel it; every SMS-layout click replaces it
	 * with a new dialog.
	 */
	AlertDialog menuDialog;
	/**
	 * Created once in onCreate and reused; the call listeners cancel it, and onClick shows it
	 * again later.
	 */
	LayoutDialog callDialog;
	/**
	 * Filled from the statistics reply and empty until the first successful response, so an
	 * earlier dial or SMS action carries no number.
	 */
	String mobile="";
	/**
	 * Parses the JSON reply into PersionStatisticsInfo. A status of 0 fills the screen; any other
	 * status only shows the reply's message as a toast and leaves the current values in place.
	 */
	protected final void showStatistics(String resultString) {
		PersionStatisticsInfo info = JSON.parseObject(resultString, PersionStatisticsInfo.class);
		if (info.getStatus() == 0) {
			PersionStatisticsDataInfo data = info.getData();
			firstConsumeView.setText(data.getFristconsume());
			lastConsumeView.setText(data.getLastconsume());
			sortView.setText(data.getSort());
			consumeMoneyView.setText(data.getConsumemoney());
			// This list replaces the empty one made in onCreate, and both adapters below share it.
			gridItems = data.getStatics();
			mobile=data.getMtel();
			gridAdapter = new NameMoneyAdapter(this, gridItems);
			gridView.setAdapter(gridAdapter);
			// Clears the bars from any earlier reply; without this, each refetch in onResume would
			// append another full row.
			barContainer.removeAllViews();
			for (int i = 0; i < gridItems.size(); i++) {
				// Percent arrives as text and is parsed here to size the bar.
				float percent = Float.parseFloat(gridItems.get(i).getPercent());
				// Keeps only the first two characters of the name, in place. Both adapters hold
				// this same list, so the grid and the legend display the shortened name.
				gridItems.get(i).setName(gridItems.get(i).getName().substring(0, 2));
				TextView textView = new TextView(this);
				// The width is the item's share of screenWidth, truncated to int. For example, on
				// a display 1080 pixels wide screenWidth is 1056, and 25 percent gives 25 * 1056 /
				// 100 = 264 pixels.
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) ((percent * screenWidth) / 100), ViewGroup.LayoutParams.MATCH_PARENT);
				textView.setBackgroundResource(barColors[i]);
				barContainer.addView(textView, lp);
			}
			percentAdapter = new PercentBarAdapter(this, gridItems);
			percentListView.setAdapter(percentAdapter);
		} else {
			Tool.showToast(this, info.getMsg());
		}
	}

	/**
	 * Dispatches clicks from the seven shortcut layouts registered in onCreate by view id; any
	 * other id falls through and does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cstv2_call_layout:
			// show() must come first because LayoutDialog sets its content layout in onCreate,
			// which runs on the first show; before that, the views looked up below do not exist
			// yet.
			callDialog.show();
			// Hides the button area and one cancel control of the shared menu layout, leaving a
			// plain confirm prompt.
			callDialog.findViewById(R.id.cmi_btn_layout).setVisibility(View.GONE);
			callDialog.findViewById(R.id.cmi_cancle).setVisibility(View.GONE);
			TextView textView=(TextView) callDialog.findViewById(R.id.cmi_tip);
			textView.setTextColor(context.getResources().getColor(R.color.hui_6));
			textView.setText("是否拨打"+mobile);
			TextView sureBtn=(TextView) callDialog.findViewById(R.id.cmi_sure);
			TextView cancelBtn=(TextView) callDialog.findViewById(R.id.cmi_finish);;
			// Listeners are attached on every show and replace the previous ones; both read this
			// activity's current mobile and callDialog.
			sureBtn.setOnClickListener(new CallClickListener(this));
			cancelBtn.setOnClickListener(new CancelCallListener(this));
			break;
		case R.id.cstv2_menu_layout:
			// A new AlertDialog is built on each click and stored, so the three menu listeners
			// cancel this instance.
			menuDialog = new AlertDialog.Builder(this).create();
			menuDialog.show();
			// The window is configured after show(), so its attributes apply to the visible dialog
			// and setContentView replaces the alert's own layout. The result sits at the bottom,
			// spans the full width and uses the mystyle animation.
			Window window = menuDialog.getWindow();
			WindowManager.LayoutParams lay = window.getAttributes();
			window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			lay.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(lay);
			window.setWindowAnimations(R.style.mystyle);
			window.setContentView(R.layout.cstv2_camera_menu_cancle_item);
			Button menuCancel = (Button) window.findViewById(R.id.camera_cancel);
			menuCancel.setOnClickListener(new CancelMenuListener(this));
			// Button one sends straight through the system SMS app; button two opens the in-app
			// message templates.
			Button menuSms = (Button) window.findViewById(R.id.cmi_button_one);
			menuSms.setText("直接发送");
			menuSms.setOnClickListener(new SmsClickListener(this));
			Button camera = (Button) window.findViewById(R.id.cmi_button_two);
			camera.setText("短信模板");
			camera.setOnClickListener(new MessageClickListener(this));
			break;
		case R.id.cstv2_wechat_layout:
            // Launches a fixed external app's launcher activity by explicit component, in a new
            // task.
            Intent intent = new Intent();         ;
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);
			break;
		case R.id.cstv2_customer_detail_layout:
			Intent customerDetailIntent=new Intent(CustomerPersionStatisticsActivity.this,CustomerDetailActivity.class);
			customerDetailIntent.putExtra("customerid", customerId);
			customerDetailIntent.putExtra("flag", true);
			startActivity(customerDetailIntent);
			break;
		case R.id.call_layout:
			Intent customerConsumeIntent=new Intent(CustomerPersionStatisticsActivity.this,ConsumeManageActivity.class);
			customerConsumeIntent.putExtra("customerid", customerId);
			startActivity(customerConsumeIntent);
			break;
		case R.id.uesd_layout:
			// A bossid equal to "0" blocks the goods list and shows an activation toast instead.
			if (Const.user.bossid.equals("0")){
				Tool.showToast(this, "功能未激活，请绑定BOSS版进行激活");
			}else{
				Intent timesIntent=new Intent(CustomerPersionStatisticsActivity.this,CustomerGoodsListActivity.class);
				timesIntent.putExtra("customerid", customerId);
				startActivity(timesIntent);
			}
			break;
		case R.id.yy_layout:
			// Passes the name from the launching intent and the number from the latest reply to
			// the appointment form.
			Intent yuyuekIntent=new Intent(CustomerPersionStatisticsActivity.this,AddYuyuekActivity.class);
			yuyuekIntent.putExtra("name", customerName);
			yuyuekIntent.putExtra("mtel", mobile);
			startActivity(yuyuekIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cstv2_main);
		super.onCreate(savedInstanceState);
		customerId = getIntent().getStringExtra("customerid");
		customerName=getIntent().getStringExtra("name");
		// Subtracts 24 pixels from the display width; showStatistics scales the bar widths against
		// this value.
		screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 24;
		backButton=(Button) findViewById(R.id.title_back_btn);
		hiddenButton=(Button) findViewById(R.id.finish_btn);
		hiddenButton.setVisibility(View.GONE);
		titleView=(TextView) findViewById(R.id.title_centre);
		backButton.setText("返回");
		titleView.setText("个人消费情况");
		backButton.setOnClickListener(new PersionBackListener(this));

		context=this;
		// Built once with the camera_menu_item layout; onClick reshapes it into the call prompt
		// each time it is shown.
		callDialog=new LayoutDialog(this,R.style.limit_dialog,R.layout.camera_menu_item);
		firstConsumeView = (TextView) findViewById(R.id.cstv2_first_consume);
		lastConsumeView = (TextView) findViewById(R.id.cstv2_last_consume);
		consumeMoneyView = (TextView) findViewById(R.id.cstv2_consume_money);
		sortView = (TextView) findViewById(R.id.cstv2_sort);
		gridView = (NoScrollView) findViewById(R.id.cstv2_grid);
		percentListView = (NoScrollView) findViewById(R.id.cstv2_percent_gride);
		barContainer = (LinearLayout) findViewById(R.id.container);
		customerDetailLayout=(LinearLayout) findViewById(R.id.cstv2_customer_detail_layout);
		wechatLayout=(LinearLayout) findViewById(R.id.cstv2_wechat_layout);
		menuLayout=(LinearLayout) findViewById(R.id.cstv2_menu_layout);
		callLayout=(LinearLayout) findViewById(R.id.cstv2_call_layout);
		consumeManageLayout=(LinearLayout) findViewById(R.id.call_layout);
		goodsLayout=(LinearLayout) findViewById(R.id.uesd_layout);
		yuyuekLayout=(LinearLayout) findViewById(R.id.yy_layout);
		customerDetailLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		menuLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		consumeManageLayout.setOnClickListener(this);
		goodsLayout.setOnClickListener(this);
		yuyuekLayout.setOnClickListener(this);
		// Starts empty so the field is not null before the first reply replaces it.
		gridItems = new ArrayList<GridItem>();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, including the return from the dialer, SMS or any other screen
		// opened here, so the statistics are refetched each time; on success the handler calls
		// showStatistics.
		RequestParams params = new RequestParams();
		params.put("customerid", customerId);
		Log.i("login", "params############" + params);
		a_2.post("/customer/statistics/gerenV2", params, new StatisticsResponseHandler(this));
		super.onResume();
	}
}
