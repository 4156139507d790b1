package com.calvilin.ui.yuyuek.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Holds the two pickers and the separator between them, looked up once from a freshly inflated
 * layout.
 */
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
		// Inflated with no parent. The caller adds rootView to its own container.
		rootView = LayoutInflater.from(context).inflate(2130903211, null);
		leftPicker = (NumberPicker) rootView.findViewById(2131165923);
		pickerRow = (LinearLayout) rootView.findViewById(2131165924);
		separatorText = (TextView) rootView.findViewById(2131165925);
		rightPicker = (NumberPicker) rootView.findViewById(2131165922);
	}
}
