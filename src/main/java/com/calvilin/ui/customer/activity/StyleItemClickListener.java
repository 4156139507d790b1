/*
 * Applies the tapped style to CustomerAddActivity: its id goes into styleId and its name into
 * moreInfoText, colored by Tool.color at the same row position. Only that row is marked checked in
 * styles, the adapter is refreshed, and the list is hidden with the slide-out animation if it is
 * on screen.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.unit.Style;

/** 新建客户界面 类型列表的条目点击监听 */
final class StyleItemClickListener implements AdapterView.OnItemClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/**
	 * 构造 - 初始化 客户添加界面
	 * 
	 * @param activity
	 */
	StyleItemClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(
			AdapterView<?> parent, View view, int position, long id) {
		// Each row's tv_style must carry its Style as the tag, or this cast fails.
		Style style = (Style) ((TextView) view.findViewById(R.id.tv_style)).getTag();
		
		this.activity.styleId = style.getId();
		this.activity.moreInfoText.setText(style.getName()); //显示所选类型名称
		// The color is picked by row position, so row 3 uses Tool.color[3], and Tool.color needs
		// at least as many entries as there are styles.
		this.activity.moreInfoText.setTextColor(this.activity.getResources().getColor(Tool.color[position]));
		
		// Clearing every flag before setting the tapped one leaves exactly one style checked,
		// which makes the list single-choice.
		for (int i = 0; i < this.activity.styles.size(); i++) { //刷新列表
			this.activity.styles.get(i).setCheck(false);
		}
		this.activity.styles.get(position).setCheck(true);
		this.activity.styleAdapter.notifyDataSetChanged();
		if (this.activity.styleList.isShown()) { //如果styleList处于显示状态，则添加滑出动画
			this.activity.styleList.setVisibility(View.GONE); //隐藏styleList的ListView控件
			this.activity.styleList.startAnimation(this.activity.slideOutAnimation);
		}
	}

}
