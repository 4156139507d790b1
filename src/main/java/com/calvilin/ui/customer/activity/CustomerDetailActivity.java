/*
 * Shows one customer's profile, fetched by the id in the "customerid" intent extra. onCreate
 * builds the views, the image options and a progress dialog, then posts the id to
 * "/customer/customer/getinfo" with CustomerInfoCallback, which passes the reply body to
 * showCustomerInfo. That method fills the fields, keeps the parsed customer for EditClickListener,
 * and hides the optional rows that are empty. The "flag" extra decides whether the edit button is
 * visible.
 */
package com.calvilin.ui.customer.activity;

import com.calvilin.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.CustomerInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 客户资料页面
 *
 */
public class CustomerDetailActivity extends Activity {

	
	private TextView titleText;
	
	private Button backButton;
	
	private Button editButton;
	
	private LinearLayout photoLayout;
	private LinearLayout professionLayout;
	private LinearLayout hobbyLayout;
	private LinearLayout remarkLayout;
	
	private ImageView avatarView;
	
	private TextView nameText;
	
	private TextView phoneText;
	
	private TextView genderText;
	
	
	private TextView remarkText;
	
	private TextView styleText;
	
	private TextView hobbyText;
	private TextView birthdayText;
	private TextView professionText;
	private TextView weixinText;
	
	private String[] styleNames;
	
	private boolean editable = false;
	
	private String customerId;
	
	ProgressDialog progressDialog;
	
	/**
	 * Set only by a successful showCustomerInfo. EditClickListener serializes it, so it stays null
	 * until the info has loaded.
	 */
	Customer customer;

	Handler handler = new DetailMessageHandler(this);
	
	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;
	
	protected final void showCustomerInfo(String content) {
		// Status 0 means success; any other status only shows the server's msg.
		CustomerInfo json = JSON.parseObject(content, CustomerInfo.class);
		if (json.getStatus() == 0) {
			customer = json.getData();
			// A photo value longer than one character shows the avatar and hides the placeholder
			// layout; otherwise the placeholder is shown instead.
			if (customer.getPhoto().length() > 1) {
				photoLayout.setVisibility(View.GONE);
				avatarView.setVisibility(View.VISIBLE);
			} else {
				photoLayout.setVisibility(View.VISIBLE);
				avatarView.setVisibility(View.GONE);
			}
			
			if (customer.getPhoto().contains("http://")) {
				imageLoader.displayImage(customer.getPhoto(), avatarView, displayOptions);
			} else {
				imageLoader.displayImage("http://" + customer.getPhoto(), avatarView, displayOptions);
			}
			
			// Calendar 1 is labelled solar; any other value is labelled lunar.
			if (customer.getCalendar() == 1) {
				birthdayText.setText(customer.getBirthday() + "(公历)");
			} else {
				birthdayText.setText(customer.getBirthday() + "(阴历)");
			}
			
			weixinText.setText(customer.getWeixin());
			professionText.setText(customer.getProfession());
			
			if (customer.getSex() == 1) {
				genderText.setText("男");
			} else {
				genderText.setText("女");
			}
			
			phoneText.setText(customer.getMtel());
			nameText.setText(customer.getName());
			// Style 0 leaves the label untouched. Style n reads entry n - 1 of styleNames and
			// Tool.color, so style 3 uses index 2, matching the 1-based ids CustomerAddActivity
			// assigns.
			if (customer.getStyle() != 0) {
				styleText.setText(styleNames[customer.getStyle() - 1]);
				styleText.setTextColor(getResources().getColor(Tool.color[customer.getStyle() - 1]));
			}
			remarkText.setText(customer.getRemark());
			hobbyText.setText(customer.getHobby());
			
			// Empty remark, hobby and profession rows are hidden.
			if (customer.getRemark() != null && customer.getRemark().length() == 0) {
				remarkLayout.setVisibility(View.GONE);
			}
			
			if (customer.getHobby().length() == 0) {
				hobbyLayout.setVisibility(View.GONE);
			}
			
			if (customer.getProfession().length() == 0) {
				professionLayout.setVisibility(View.GONE);
			}
			
		} else {
			Tool.showToast(this, json.getMsg());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_customer_detail);
		super.onCreate(savedInstanceState);
		
		Intent i = getIntent();
		customerId = i.getStringExtra("customerid");
		// A missing "flag" defaults to false, which hides the edit button.
		editable = i.getBooleanExtra("flag", false);
		
		
		imageLoader = ImageLoader.getInstance();

		// Images are cached in memory and on disc, decoded as RGB_565, scaled exactly and faded in
		// over 300 ms, with no placeholder for empty, failing or loading images.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(null).showImageOnFail(null)
				.resetViewBeforeLoading(true).showImageOnLoading(null).cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();

		
		styleNames = getResources().getStringArray(R.array.styleArray);
		
		titleText = (TextView) findViewById(R.id.bk_text);
		backButton = (Button) findViewById(R.id.bk_back_btn);
		editButton = (Button) findViewById(R.id.bk_extra_btn);
		titleText.setText("顾客资料");
		backButton.setText("返回");
		editButton.setText("编辑");
		
		if (editable) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
		
		professionLayout = (LinearLayout) findViewById(R.id.profession_layout);
		hobbyLayout = (LinearLayout) findViewById(R.id.hobby_layout);
		remarkLayout = (LinearLayout) findViewById(R.id.remark_layout);
		
		photoLayout = (LinearLayout) findViewById(R.id.photo_layout);
		
		avatarView = (ImageView) findViewById(R.id.image);
		
		birthdayText = (TextView) findViewById(R.id.birthday);
		professionText = (TextView) findViewById(R.id.profession);
		weixinText = (TextView) findViewById(R.id.weixin);
		genderText = (TextView) findViewById(R.id.gender);
		phoneText = (TextView) findViewById(R.id.phone);
		nameText = (TextView) findViewById(R.id.name);
		styleText = (TextView) findViewById(R.id.more_info);
		remarkText = (TextView) findViewById(R.id.remark);
		hobbyText = (TextView) findViewById(R.id.hobby);
		
		
		backButton.setOnClickListener(new BackClickListener(this));
		editButton.setOnClickListener(new EditClickListener(this));

		// The avatar and the placeholder are both squares of the screen width in pixels.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
		params.height = width;
		params.width = width;
		avatarView.setLayoutParams(params);
		
		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) photoLayout.getLayoutParams();
		params1.height = width;
		params1.width = width;
		avatarView.setLayoutParams(params1);
		
		photoLayout.setLayoutParams(params1);

		// An indeterminate, cancelable progress dialog is shown while the info request runs.
		progressDialog = ProgressDialog.show(this, "获取详细信息中...", "Please wait...", true, true);
		
		final com.loopj.android.http.RequestParams params2 = new com.loopj.android.http.RequestParams();
		params2.put("customerid", customerId);
		Log.i("login", "params############" + params2);
		com.loopj.android.http.a_2.post("/customer/customer/getinfo", params2, new CustomerInfoCallback(this));
	}
}
