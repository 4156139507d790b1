/*
 * Lets the user pick an hour and a minute on two number pickers that start at the current time,
 * and an advance-notice duration chosen on TiQianTimeActivity. The duration is shown in
 * separatorText as "提前" followed by the value. Tapping the picker row strips that prefix, passes
 * the rest to TiQianTimeActivity under request code 2, and onActivityResult writes the returned
 * "time" back. Title-bar and picker callbacks are separate listener classes that each receive this
 * activity.
 */
package com.calvilin.ui.yuyuek.activity;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.ui.yuyuek.view.NumberPickerHolder;
import com.calvilin.userCenter.TitleBar;

import java.util.Date;

/**
 * 预约时间设置。
 * 
 */

public class SetTimeActivity extends BaseActivity implements View.OnClickListener {

	// 头部标题栏
	private TitleBar titleBar;

	private NumberPickerHolder timeLayout;
	// 用户选择的时间
	String selectedTime = "5分钟";

	// 小时
	int hour;
	// 分钟
	int minute;

	// 从TiQianTimeActivity回传回来的结果编号是2
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data是Activity返回回来的数据，即TiQianTimeActivity返回回来的时间数据
		if (requestCode == 2 && resultCode == 2) {
			String time = data.getStringExtra("time");
			if (time != null) {
				selectedTime = time;
				// The two-character "提前" prefix added here is the one onClick removes with
				// substring(2), so the two must stay in step.
				timeLayout.separatorText.setText("提前" + selectedTime);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_addyuyuek_settiqiantime:
			// 跳转到提前时间设置页面
			Intent intent = new Intent(this, TiQianTimeActivity.class);
			String time = timeLayout.separatorText.getText().toString();
			// Drops the first two characters, the "提前" prefix: for example "提前5分钟" becomes "5分钟",
			// which TiQianTimeActivity compares with its options.
			intent.putExtra("time", time.substring(2, time.length()));
			// Request code 2 must match the check in onActivityResult, or the chosen time is
			// ignored.
			startActivityForResult(intent, 2);

			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		timeLayout = new NumberPickerHolder(this);
		setContentView(timeLayout.rootView);

		titleBar = new TitleBar(findViewById(R.id.ll));
		titleBar.setTitles("取消", "保存", "时间设置");
		titleBar.leftText.setTextColor(getResources().getColor(
				R.color.headerTxtColor));
		titleBar.rightText.setTextColor(getResources().getColor(
				R.color.headerTxtColor));

		titleBar.centerText.setTextColor(getResources().getColor(
				R.color.headerTxtColor));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				null, null);// 清除右侧保存箭头图片
		// 设置头部左侧取消按钮的监听
		titleBar.leftText.setOnClickListener(new SetTimeCancelListener(this));
		// 设置头部保存按钮的监听
		titleBar.centerText.setOnClickListener(
				new SetTimeConfirmListener(this));

		// hour and minute start at the current time, the same values the pickers are set to below.
		hour = new Date().getHours();
		minute = new Date().getMinutes();

		// 一、设置小时 选择器
		timeLayout.rightPicker.setMaxValue(23);
		// rightPicker holds hours (0–23) and leftPicker holds minutes (0–59).
		timeLayout.rightPicker.setMinValue(0);
		// 二、设置分钟 选择器
		timeLayout.leftPicker.setMaxValue(59);
		timeLayout.leftPicker.setMinValue(0);
		// The ranges are set before setValue so the starting values fall inside them.
		Date d = new Date();
		// 设置初始显示值，采用系统当前时间
		timeLayout.rightPicker.setValue(d.getHours());// 小时
		timeLayout.leftPicker.setValue(d.getMinutes());// 分钟
		// 小时监听的回调函数，滚动后获取当前的小时值
		timeLayout.rightPicker.setOnValueChangedListener(
				new HourChangeListener(this));
		// 分钟监听的回调函数，滚动后获取当前的分钟值
		timeLayout.leftPicker.setOnValueChangedListener(
				new MinuteChangeListener(this));
		// 提前时间监听的回调函数
		timeLayout.pickerRow.setOnClickListener(this);
	}

}
