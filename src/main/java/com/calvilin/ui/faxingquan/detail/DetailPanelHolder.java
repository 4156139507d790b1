/*
 * Looks up every view of the upload layout once, in the constructor, and exposes them as public
 * fields. Nothing here sets visibility, text or listeners, so all step switching and event
 * handling is left to the caller.
 */
package com.calvilin.ui.faxingquan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilin.R;

/**
 * Inflates the upload screen. Its three steps are titleBar (the photos), footerLayout (hold to
 * record) and rowLayout (the attribute tabs, the location and the option list sortPanel); the
 * cover photo and the two bottom buttons stay on every step.
 */
public final class DetailPanelHolder {
	/**
	 * The root of the inflated tree; every other field is found beneath it.
	 */
	public View rootView;
	public ImageView topImage;
	public View titleBar;
	public ImageView leftImage;
	public ImageView middleImage;
	public ImageView sideImage;
	public View footerLayout;
	public TextView timeLabel;
	public Button thirdButton;
	public View rowLayout;
	public CheckBox styleTab;
	public CheckBox lengthTab;
	public CheckBox sexTab;
	public CheckBox colorTab;
	public CheckBox curlTab;
	/** 位置 */
	public CheckBox checkFourth;
	public ListView sortPanel;
	public TextView primaryButton;
	public TextView secondaryButton;

	/**
	 * context is used only to get a LayoutInflater and is not kept.
	 */
	public DetailPanelHolder(Context context) {
		// Inflated with no parent, so the root element's layout_ attributes produce no
		// LayoutParams; the container that rootView is later added to decides its size.
		rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_model_upload1, null);
		// Each cast assumes the layout's element type: a mismatch throws ClassCastException here,
		// and an id that is not found leaves the field null.
		topImage = (ImageView) rootView.findViewById(R.id.topImage);
		titleBar = rootView.findViewById(R.id.ll_upload_photos);
		leftImage = (ImageView) rootView.findViewById(R.id.leftImage);
		middleImage = (ImageView) rootView.findViewById(R.id.middleImage);
		sideImage = (ImageView) rootView.findViewById(R.id.sideImage);
		footerLayout = rootView.findViewById(R.id.ll_upload_record);
		timeLabel = (TextView) rootView.findViewById(R.id.tv_time);
		thirdButton = (Button) rootView.findViewById(R.id.btn_record);
		rowLayout = rootView.findViewById(R.id.ll_upload_attrs);
		styleTab = (CheckBox) rootView.findViewById(R.id.cb_fengge);
		lengthTab = (CheckBox) rootView.findViewById(R.id.cb_changdu);
		sexTab = (CheckBox) rootView.findViewById(R.id.cb_gender);
		colorTab = (CheckBox) rootView.findViewById(R.id.cb_color);
		curlTab = (CheckBox) rootView.findViewById(R.id.cb_juandu);
		checkFourth = (CheckBox) rootView.findViewById(R.id.tv_share_address);
		sortPanel = (ListView) rootView.findViewById(R.id.lv_upload_sort);
		primaryButton = (TextView) rootView.findViewById(R.id.primaryButton);
		secondaryButton = (TextView) rootView.findViewById(R.id.secondaryButton);
	}
}
