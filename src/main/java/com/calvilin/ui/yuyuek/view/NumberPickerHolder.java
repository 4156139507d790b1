/*
 * Inflates md_fxq_yuyuek_settime with no parent and exposes its two NumberPickers, their row and
 * the text between them as public fields.
 */
package com.calvilin.ui.yuyuek.view;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.simonvt.numberpicker.NumberPicker;

public final class NumberPickerHolder {
	/** 根view */
	public View rootView;
	/** 左侧选择器 */
	public NumberPicker leftPicker;
	/** 选择器容器 */
	public LinearLayout pickerRow;
	/** 分隔文字 */
	public TextView separatorText;
	/** 右侧选择器 */
	public NumberPicker rightPicker;

	public NumberPickerHolder(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_yuyuek_settime, null);
		// leftPicker is bound to np_addyuyue_minutes and rightPicker to np_addyuyue_hour.
		leftPicker = (NumberPicker) rootView.findViewById(R.id.np_addyuyue_minutes);
		pickerRow = (LinearLayout) rootView.findViewById(R.id.ll_addyuyuek_settiqiantime);
		separatorText = (TextView) rootView.findViewById(R.id.tv_addyuyuek_tiqiantime);
		rightPicker = (NumberPicker) rootView.findViewById(R.id.np_addyuyue_hour);
	}
}
