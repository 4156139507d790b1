/*
 * Lists the advance-notice durations from a string-array resource and marks as selected the entry
 * equal to the "time" extra from the caller. Each string is wrapped in a TiQianTimeBean and shown
 * through TimeSlotAdapter. Item clicks and the cancel button are handled by separate listener
 * classes that each receive this activity.
 */
package com.calvilin.ui.yuyuek.activity;

import com.calvilin.R;
import android.os.Bundle;
import android.widget.ListView;

import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.ui.yuyuek.adapter.TimeSlotAdapter;
import com.calvilin.ui.yuyuek.bean.TiQianTimeBean;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TiQianTimeActivity extends BaseActivity {

	private TitleBar titleBar;

	// 所有提前时间数据源集合
	private String[] timeOptions;
	// 包装后的数据集合
	List<TiQianTimeBean> timeBeans;
	// 列表控件
	private ListView timeListView;
	// 选择适配器
	TimeSlotAdapter timeAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiqian_list_fragment);

		titleBar = new TitleBar(findViewById(R.id.ll));
		// The right title is left empty, so cancel is the only title-bar action set up here.
		titleBar.setTitles("取消", "", "提前时间");
		titleBar.leftText.setTextColor(getResources().getColor(
				R.color.headerTxtColor));
		titleBar.rightText.setTextColor(getResources().getColor(
				R.color.headerTxtColor));

		titleBar.centerText.setTextColor(getResources().getColor(
				R.color.headerTxtColor));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				null, null);// 清除右侧保存箭头图片
		// 设置头部左侧取消按钮的监听
		titleBar.leftText.setOnClickListener(new TiQianTimeCancelListener(this));

		// 找到列表控件
		timeListView = (ListView) findViewById(R.id.tiqian_list);
		// 之前选中的
		final String lastTime = getIntent().getStringExtra("time");
		// 所有时间选项
		timeOptions = getResources().getStringArray(R.array.tiqian_list);
		// 遍历生成列表数据
		this.timeBeans = new ArrayList<TiQianTimeBean>();
		// Matching is by exact string. If the extra is null or matches no option, nothing starts
		// selected; if the array held duplicates, every equal entry would be marked.
		for (int i = 0; i < timeOptions.length; i++) {
			TiQianTimeBean b = new TiQianTimeBean();
			// 填充当前的时间值
			b.setTime(timeOptions[i]);
			// 如果有之前已经设定的值，进行判断
			if (lastTime != null && lastTime.equals(timeOptions[i])) {
				// 如果之前有选中的就给选中
				b.setSelect(true);
			}
			this.timeBeans.add(b);
		}
		// 设置列表的适配器
		timeAdapter = new TimeSlotAdapter(this.timeBeans, this);
		timeListView.setAdapter(timeAdapter);
		/**
		 * 设置列表监听事件
		 */
		timeListView.setOnItemClickListener(new TiQianTimeItemClickListener(
				this));

	}

}
