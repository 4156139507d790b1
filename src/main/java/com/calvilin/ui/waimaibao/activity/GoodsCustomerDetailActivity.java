/*
 * Shows the profile of the customer whose id arrives as the "customerid" extra. This is the same
 * key CustomerGoodsListActivity sends. onCreate wires the views, makes the photo a screen-wide
 * square, shows a progress dialog and posts the info request. handleCustomerInfo parses the reply
 * and fills each field from the returned Customer.
 */
package com.calvilin.ui.waimaibao.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.R;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.CustomerInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商品发送对象详细Activity
 */
public class GoodsCustomerDetailActivity extends Activity {

	/**
	 * Shown in onCreate while the customer info is being fetched.
	 */
	ProgressDialog progressDialog;
	
	private TextView titleText;
	
	private Button returnButton, hiddenButton;
	
	private ImageView photoView;

	private TextView birthdayText, professionText, sexText, mobileText;

	private TextView nameText, styleText, hobbyText, remarkText;

	private ImageLoader imageLoader;
	
	/**
	 * Null until a reply with status 0 arrives.
	 */
	Customer customer;
	
	private String customerId;
	
	/**
	 * Loaded from R.array.style and indexed directly by the customer's style value.
	 */
	private String[] styles;
	
	Handler handler = new GoodsCustomerDetailHandler(this);
	
	/**
	 * 处理顾客信息
	 * 
	 * @param response
	 */
	protected final void handleCustomerInfo(String response) {
		// On status 0, fills every field from the returned Customer. Any other status shows the
		// server's msg.
		CustomerInfo info = JSON.parseObject(response, CustomerInfo.class);

		if (info.getStatus() == 0) {
			customer = info.getData();

			imageLoader.displayImage(customer.getPhoto(), photoView, ImageOptionsHolder.photoOptions);

			// Calendar 1 marks the birthday as solar (公历); any other value marks it as lunar (阴历).
			if (customer.getCalendar() == 1) {
				birthdayText.setText(customer.getBirthday() + "(公历)");
			} else {
				birthdayText.setText(customer.getBirthday() + "(阴历)");
			}
			professionText.setText(customer.getProfession());
			// Sex 1 shows male (男); every other value shows female (女).
			if (customer.getSex() == 1) {
				sexText.setText("男");
			} else {
				sexText.setText("女");
			}
			mobileText.setText(customer.getMtel());

			nameText.setText(customer.getName());

			// getStyle() must be a valid index into styles, or this throws.
			styleText.setText(styles[customer.getStyle()]);

			remarkText.setText(customer.getRemark());

			hobbyText.setText(customer.getHobby());

		} else {
			Tool.showToast(this, info.getMsg());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.customer_detail_activity);

		super.onCreate(savedInstanceState);
		
		customerId=getIntent().getStringExtra("customerid");

		imageLoader = ImageLoader.getInstance();
		
		styles = getResources().getStringArray(R.array.style);
		
		titleText=(TextView)findViewById(R.id.title_text);
		returnButton=(Button)findViewById(R.id.return_button);
		// The shared title bar's add_button is reused here and hidden, so its edit listener fires
		// only if something makes it visible again.
		hiddenButton=(Button)findViewById(R.id.add_button);
		
		titleText.setText("顾客资料");
		returnButton.setText("返回");
		hiddenButton.setVisibility(View.GONE);

		photoView = (ImageView) findViewById(R.id.photo_view);

		birthdayText = (TextView) findViewById(R.id.birthday_text);
		professionText = (TextView) findViewById(R.id.profession_text);
		sexText = (TextView) findViewById(R.id.sex_text);
		mobileText = (TextView) findViewById(R.id.mobile_text);

		nameText = (TextView) findViewById(R.id.name_text);
		styleText = (TextView) findViewById(R.id.style_text);
		remarkText = (TextView) findViewById(R.id.remark_text);
		hobbyText = (TextView) findViewById(R.id.hobby_text);

		// 返回事件
		returnButton.setOnClickListener(new GoodsCustomerDetailBackClickListener(this));
		
		// 编辑按钮事件
		hiddenButton.setOnClickListener(new GoodsCustomerDetailEditClickListener(this));

		// The photo is sized to screen width on both sides; for example, a 1080-pixel-wide screen
		// gives a 1080×1080 image area.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoView.getLayoutParams();
		params.height = screenWidth;
		params.width = screenWidth;
		photoView.setLayoutParams(params);
		
		// The dialog is indeterminate and can be cancelled by the user.
		progressDialog = ProgressDialog.show(this, "获取详细信息中...", "Please wait...", true, true);
		
		RequestParams params2 = new RequestParams();
		params2.put("customerid", customerId);
		Log.i("login", "params############" + params2);
		a_2.post("/waimaibao/customer/getCustomerInfo", params2, new GoodsCustomerDetailResponseHandler(this));
		
	}
}
