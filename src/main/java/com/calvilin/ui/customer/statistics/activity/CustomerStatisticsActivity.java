/*
 * Hosts two statistics pages in a ViewPager: the customer page at index 0 and the consumption page
 * at index 1, each with a matching entry in titles. The two tab layouts switch pages by index.
 * PageChangeListener copies the matching title into titleView whenever the selected page changes,
 * so both tab clicks and swipes update the header.
 */
package com.calvilin.ui.customer.statistics.activity;

import com.calvilin.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.ui.customer.statistics.wight.ConsumptionFragment;
import com.calvilin.ui.customer.statistics.wight.CustomerStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerStatisticsActivity extends FragmentActivity implements View.OnClickListener {

	private Button backButton;
	private Button hiddenButton;
	/**
	 * Package-visible, like titles, so PageChangeListener can update the header.
	 */
	TextView titleView;
	private LinearLayout customerTab;
	private LinearLayout statsTab;
	private ViewPager viewPager;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	List<String> titles = new ArrayList<String>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_layout:
			// Tab ids map to page indexes in the same order the fragments are added in onCreate.
			viewPager.setCurrentItem(0);
			break;
		case R.id.uesd_layout:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.consume_main);
		super.onCreate(savedInstanceState);
		backButton = (Button) findViewById(R.id.title_back_btn);
		hiddenButton = (Button) findViewById(R.id.finish_btn);
		hiddenButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_centre);
		backButton.setText("返回");
		backButton.setOnClickListener(new StatisticsBackListener(this));
		customerTab = (LinearLayout) findViewById(R.id.call_layout);
		statsTab = (LinearLayout) findViewById(R.id.uesd_layout);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments.add(new CustomerStatisticsFragment(this));
		fragments.add(new ConsumptionFragment(this));
		titles.add("顾客统计");
		titles.add("消费统计");
		viewPager.setAdapter(new StatisticsPagerAdapter(this, getSupportFragmentManager(), fragments, titles));
		viewPager.setCurrentItem(0);
		// The page listener is registered only after this line, so the first title has to be set
		// by hand.
		titleView.setText(titles.get(0));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		customerTab.setOnClickListener(this);
		statsTab.setOnClickListener(this);
	}
}
