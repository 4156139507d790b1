/*
 * Runs the member center screen. On creation it picks the member or non-member layout from
 * Const.user.vip, loads bound card details for members, and configures the LocationClient held by
 * the application. VipLocateClickListener starts that client, and onLocated shows the result,
 * stops the client and allows another request. VipBindClickListener then checks the form and calls
 * bindCard. Server replies go to VipCardInfoResponseHandler and VipActivateHandler.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.R;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.userCenter.TitleBar;

public class VipActivity extends BaseFrameActivity {
	EditText passwordEdit;
	EditText cardNoEdit;
	TextView bindTimeText;
	LinearLayout vipLayout;
	TextView privilegeText;
	TextView cardNoText;
	private Button bindButton;
	ImageView vipIcon;
	LinearLayout nonVipLayout;
	TextView serialText;
	String cardNo;
	String cardPwd;

	String lat;
	String lng;
	LocationClient locationClient;
	TextView locationText;
	private TextView locateButton;
	/**
	 * Sent as the location parameter by bindCard; it stays empty until onLocated runs.
	 */
	private String location = "";
	private Vibrator vibrator = null;
	private VipLocationListener locationListener = new VipLocationListener(this);
	/**
	 * true means no location request is running. VipLocateClickListener sets it false when it
	 * starts the client, and onLocated sets it back.
	 */
	boolean locating = true;
	private TitleBar titleBar = null;

	protected final void loadCardInfo() {
		RequestParams params = new RequestParams();
		LogUtil.e("httpcardinfo", "params############" + params);
		// Sends no parameters. The reply fills the card number, serial and bind time views.
		a_2.post("/user/index/bindedcardinfo", params, new VipCardInfoResponseHandler(this));
	}

	public final void onLocated(String currLocation) {
		try {
			if (a_2.isValid(currLocation)) {
				// Text containing "null" is shown as blank, but the unfiltered text is still
				// stored in location below and sent by bindCard.
				if (currLocation.contains("null")) {
					locationText.setText("");
				} else {
					locationText.setText(currLocation);
				}
			}
			location = currLocation;
			dismissDialog();
			// Stopping the client ends the periodic updates set by setScanSpan, and resetting
			// locating lets the locate button start another request.
			locationClient.stop();
			locating = true;

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	protected final void bindCard() {
		showDialog();
		RequestParams params = new RequestParams();
		params.put("cardno", cardNo);
		params.put("cardpwd", cardPwd);
		// location, lat and lng are sent as the fields currently hold them; the reply goes to
		// VipActivateHandler.
		params.put("location", location);
		params.put("lat", lat);
		params.put("lng", lng);
		// the params hold the card password, so they are not logged
		LogUtil.e("httpcardinfo", "params############");
		a_2.post("/user/index/bindcard", params, new VipActivateHandler(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.md_fxq_personal_vip_center);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		cardNoEdit = (EditText) findViewById(R.id.et_vip_number1);
		bindTimeText = (TextView) findViewById(R.id.tv_open_time);
		vipLayout = (LinearLayout) findViewById(R.id.ll_yikaitong);
		privilegeText = (TextView) findViewById(R.id.tv_tequan);
		cardNoText = (TextView) findViewById(R.id.tv_vip_number);
		bindButton = (Button) findViewById(R.id.btn_save);
		vipIcon = (ImageView) findViewById(R.id.iv_vip);
		nonVipLayout = (LinearLayout) findViewById(R.id.ll_kaitong);
		serialText = (TextView) findViewById(R.id.tv_vip_code);
		locateButton = (TextView) findViewById(R.id.tv_get_address);
		locationText = (TextView) findViewById(R.id.tv_address_value);
		// With no user loaded, neither layout is changed and no card info is requested.
		if (com.calvilin.lib.BaseFramework.Const.user != null) {
			if ("1".equals(com.calvilin.lib.BaseFramework.Const.user.vip)) {
				vipIcon.setImageResource(R.drawable.icon_vip);
				vipLayout.setVisibility(View.VISIBLE);
				nonVipLayout.setVisibility(View.GONE);
				privilegeText.setText("您的特权");
				// The dialog opened here is closed by VipCardInfoResponseHandler on both success
				// and failure.
				showDialog();
				loadCardInfo();
			} else {
				vipIcon.setImageResource(R.drawable.icon_vip_none);
				vipLayout.setVisibility(View.GONE);
				nonVipLayout.setVisibility(View.VISIBLE);
				privilegeText.setText("会员特权");
			}
		}
		bindButton.setOnClickListener(new VipBindClickListener(this));
		locateButton.setOnClickListener(new VipLocateClickListener(this));
		titleBar = new TitleBar(findViewById(R.id.common_top));
		titleBar.setTitles("返回", "", "会员中心");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new VipBackClickListener(this));
		// The client belongs to the application object, so this activity's listener must be
		// unregistered in onDestroy.
		locationClient = ((UILApplication) getApplication()).mLocationClient;
		vibrator = (Vibrator) getApplication().getSystemService("vibrator");
		((UILApplication) getApplication()).mVibrator01 = vibrator;
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setPoiExtraInfo(true);
		option.setAddrType("all");
		// With a 3000 ms span the client keeps reporting every three seconds until it is stopped;
		// onLocated stops it when it handles a result.
		option.setScanSpan(3000);
		option.setPriority(2);
		option.setPoiNumber(10);
		option.disableCache(true);
		locationClient.setLocOption(option);
	}

	@Override
	protected void onDestroy() {
		// Stopping and unregistering keeps the shared client from calling back into this activity
		// after it is destroyed.
		locationClient.stop();
		locationClient.unRegisterLocationListener(locationListener);
		super.onDestroy();
	}
}
