package com.calvilin.ui.personalcenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

/**
 * Holds the profile editing screen. Every reference is found once, within this rootView only, so
 * later calls work on this instance's views.
 */
public final class EditorInfoViews {
	public View rootView;
	public TextView textView1;
	public TextView modifyMobileLayout;
	public TextView mobileText;
	public TextView birthdayText;
	public RoundImageView avatarImage;
	public TextView openSnsText;
	public TextView passwordLayout;
	public TextView accountSetupLayout;
	public TextView avatarLayout;
	public TextView accountText;
	public TextView hobbyText;
	public TextView mobileUnboundLayout;
	public EditText positionText;
	public EditText introEdit;
	public EditText nicknameView;
	public EditText addressText;
	public EditText seniorityText;
	public EditText salonText;
	public EditText sexText;
	public ScrollView scrollView;
	public RelativeLayout mobileInfoLayout;
	public LinearLayout contentLayout; // 内容
	public LinearLayout accountInfoLayout;
	public View signatureLayout, nameLayout, hobbyLayout;

	/**
	 * Inflated with no parent, so rootView is detached until a caller adds it somewhere.
	 */
	public EditorInfoViews(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				2130903188, null);
		scrollView = (ScrollView) rootView.findViewById(2131165781);
		contentLayout = (LinearLayout) rootView.findViewById(2131165782);
		// 部分控件的查找结果未保存
		rootView.findViewById(2131165766);
		positionText = ((EditText) rootView.findViewById(2131165803));
		rootView.findViewById(2131165756);
		textView1 = (TextView) rootView.findViewById(2131165762);
		hobbyLayout = rootView.findViewById(2131165761);
		// Sex is an EditText, unlike the other labels, so user input can replace the default set
		// at the end.
		sexText = ((EditText) rootView.findViewById(2131165793));
		modifyMobileLayout = (TextView) rootView.findViewById(2131165799);
		mobileText = ((TextView) rootView.findViewById(2131165765));
		rootView.findViewById(2131165764);
		introEdit = ((EditText) rootView.findViewById(2131165794));
		rootView.findViewById(2131165767);
		accountInfoLayout = (LinearLayout) rootView
				.findViewById(2131165786);
		nicknameView = ((EditText) rootView.findViewById(2131165792));
		birthdayText = ((TextView) rootView.findViewById(2131165795));
		rootView.findViewById(2131165773);
		mobileInfoLayout = (RelativeLayout) rootView
				.findViewById(2131165798);
		// The cast needs the layout's view to be a RoundImageView; a plain ImageView under this id
		// throws ClassCastException.
		avatarImage = (RoundImageView) rootView.findViewById(2131165592);
		rootView.findViewById(2131165753);
		rootView.findViewById(2131165758);
		openSnsText = (TextView) rootView.findViewById(2131165800);
		rootView.findViewById(2131165787);
		rootView.findViewById(2131165770);
		passwordLayout = ((TextView) rootView.findViewById(2131165790));
		rootView.findViewById(2131165595);
		rootView.findViewById(2131165448);
		accountSetupLayout = (TextView) rootView.findViewById(2131165789);
		rootView.findViewById(2131165785);
		addressText = ((EditText) rootView.findViewById(2131165804));
		rootView.findViewById(2131165775);
		seniorityText = ((EditText) rootView.findViewById(2131165802));
		avatarLayout = (TextView) rootView
				.findViewById(2131165784);
		rootView.findViewById(2131165772);
		rootView.findViewById(2131165705);
		nameLayout = rootView.findViewById(2131165791);
		signatureLayout = rootView.findViewById(2131165755);
		accountText = (TextView) rootView
				.findViewById(2131165788);
		rootView.findViewById(2131165769);
		salonText = ((EditText) rootView
				.findViewById(2131165801));
		hobbyText = ((TextView) rootView.findViewById(2131165796));
		rootView.findViewById(2131165783);
		mobileUnboundLayout = (TextView) rootView.findViewById(2131165797);
		rootView.findViewById(2131165759);
		// This runs after every lookup. It presets "男" so the field is not blank before data
		// arrives, and a loaded profile must overwrite it. If the id is absent, sexText is null
		// and this throws NullPointerException.
		sexText.setText("男");
	}
}
