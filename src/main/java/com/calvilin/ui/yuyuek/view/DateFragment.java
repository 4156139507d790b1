package com.calvilin.ui.yuyuek.view;

import com.calvilin.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.ui.yuyuek.bean.Bean;

/**
 * 日期组件
 */
@SuppressLint("ValidFragment")
public final class DateFragment extends Fragment {
	/** 日期和星期的集合 */
	private Bean bean;
	/** 星期  */
	private TextView weekText;
	/** 日期 */
	private TextView dateText;
	private View rootView = null;

	/**
	 * Needed so the framework can re-create the fragment. An instance built this way reads the
	 * date and week back from its arguments.
	 */
	public DateFragment() {
	}

	private DateFragment(Bean bean) {
		this.bean = bean;
	}

	/**
	 * 
	 * @param bean 日期和星期的集合
	 */
	public static DateFragment newInstance(Bean bean) {
		DateFragment fragment = new DateFragment(bean);
		Bundle args = new Bundle();
		args.putString("date", bean.date);
		args.putString("week", bean.week);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.md_fxq_yuyuek_vpdate_item, container, false);
		weekText = (TextView) rootView.findViewById(R.id.tv_weekday);
		dateText = (TextView) rootView.findViewById(R.id.tv_date);
		initData();
		return rootView;
	}

	private void initData() {
		// Each text is set only when its value passes a_2.isValid. Otherwise the layout's own text
		// stays.
		if (bean == null && getArguments() != null) {
			bean = new Bean(0, 0, getArguments().getString("week"), getArguments().getString("date"));
		}
		if (bean != null) {
			String date = bean.date;
			String week = bean.week;
			if(a_2.isValid(date)){
				dateText.setText(date);
			}
			if(a_2.isValid(week)){
				weekText.setText(week);
			}
		}
	}
	
}
