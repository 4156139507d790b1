/*
 * Adds nothing to ViewPager: both constructors just forward, and the two-argument one is the one
 * XML inflation uses.
 */
package com.calvilin.ui.faxingquan.baseview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 嵌在列表头部里的ViewPager
 */
public class ChildViewPager extends ViewPager {

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
