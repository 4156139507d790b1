/*
 * Stacks a full-size ImageView and a centered ProgressWheel in a RelativeLayout built in code.
 * Callers show the wheel, feed it percentages through setPro, then hide it.
 */
package com.calvilin.ui.faxingquan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvilin.lib.BaseFramework.ProgressWheel;

/**
 * 带加载进度的图片：图片铺满，加载时中间显示进度圆环（百分比）
 */
public class ProgressImageView extends RelativeLayout {
	private ImageView img;
	private ProgressWheel whell;

	public ProgressImageView(Context context) {
		this(context, null);
	}

	public ProgressImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		img = new ImageView(context);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		whell = new ProgressWheel(context, null);
		whell.setVisibility(View.GONE);
		// 48 dp converted to pixels, for example 96 px at density 2.0; the cast drops any
		// fraction.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		LayoutParams lp = new LayoutParams(size, size);
		lp.addRule(CENTER_IN_PARENT);
		addView(whell, lp);
	}

	public ImageView getImg() {
		return img;
	}

	/** 加载进度圆环 */
	public ProgressWheel getWhell() {
		return whell;
	}

	/** 进度，百分比 */
	public void setPro(int percent) {
		// Maps a percentage to wheel degrees: 25 gives 90, and integer division makes 33 give 118
		// instead of 118.8.
		whell.setProgress(percent * 360 / 100);
		whell.setText(percent + "%");
	}

	public void setProShow() {
		// Reset to 0 before being shown, so the previous load's value never flashes.
		setPro(0);
		whell.setVisibility(View.VISIBLE);
	}

	public void setProGone() {
		whell.setVisibility(View.GONE);
	}

	public void setImageBitmap(Bitmap bitmap) {
		img.setImageBitmap(bitmap);
	}
}
