/*
 * Stands in for net.simonvt.numberpicker.NumberPicker (SimonVT's NumberPicker back-port, which no
 * Maven registry serves). Written from this project's callers: the platform
 * android.widget.NumberPicker, with the value-change listener typed on this class.
 */
package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Looks and acts as the device's own picker, unlike the back-port, which draws its own widget and
 * also runs below Android 3.0.
 */
public class NumberPicker extends android.widget.NumberPicker {

	/** Hears the picker's value change from oldVal to newVal. */
	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	public NumberPicker(Context context) {
		super(context);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnValueChangedListener(final OnValueChangeListener listener) {
		if (listener == null) {
			super.setOnValueChangedListener(null);
			return;
		}
		super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
				listener.onValueChange(NumberPicker.this, oldVal, newVal);
			}
		});
	}
}
