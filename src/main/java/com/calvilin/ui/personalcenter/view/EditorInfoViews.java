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
	public TextView textView2;
	public TextView textView3;
	public TextView textView4;
	public RoundImageView avatarImage;
	public TextView textView5;
	public TextView textView6;
	public TextView textView7;
	public TextView textView8;
	public TextView textView9;
	public TextView textView10;
	public TextView textView11;
	public EditText editText1;
	public EditText editText2;
	public EditText editText3;
	public EditText editText4;
	public EditText editText5;
	public EditText editText6;
	public EditText sexEdit;
	public ScrollView scrollView;
	public RelativeLayout relativeLayout;
	public LinearLayout contentLayout; // 内容
	public LinearLayout linearLayout1;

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
		editText1 = ((EditText) rootView.findViewById(2131165803));
		rootView.findViewById(2131165756);
		textView1 = (TextView) rootView.findViewById(2131165762);
		rootView.findViewById(2131165761);
		// Sex is an EditText, unlike the other labels, so user input can replace the default set
		// at the end.
		sexEdit = ((EditText) rootView.findViewById(2131165793));
		textView2 = (TextView) rootView.findViewById(2131165799);
		textView3 = ((TextView) rootView.findViewById(2131165765));
		rootView.findViewById(2131165764);
		editText2 = ((EditText) rootView.findViewById(2131165794));
		rootView.findViewById(2131165767);
		linearLayout1 = (LinearLayout) rootView
				.findViewById(2131165786);
		editText3 = ((EditText) rootView.findViewById(2131165792));
		textView4 = ((TextView) rootView.findViewById(2131165795));
		rootView.findViewById(2131165773);
		relativeLayout = (RelativeLayout) rootView
				.findViewById(2131165798);
		// The cast needs the layout's view to be a RoundImageView; a plain ImageView under this id
		// throws ClassCastException.
		avatarImage = (RoundImageView) rootView.findViewById(2131165592);
		rootView.findViewById(2131165753);
		rootView.findViewById(2131165758);
		textView5 = (TextView) rootView.findViewById(2131165800);
		rootView.findViewById(2131165787);
		rootView.findViewById(2131165770);
		textView6 = ((TextView) rootView.findViewById(2131165790));
		rootView.findViewById(2131165595);
		rootView.findViewById(2131165448);
		textView7 = (TextView) rootView.findViewById(2131165789);
		rootView.findViewById(2131165785);
		editText4 = ((EditText) rootView.findViewById(2131165804));
		rootView.findViewById(2131165775);
		editText5 = ((EditText) rootView.findViewById(2131165802));
		textView8 = (TextView) rootView
				.findViewById(2131165784);
		rootView.findViewById(2131165772);
		rootView.findViewById(2131165705);
		rootView.findViewById(2131165791);
		rootView.findViewById(2131165755);
		textView9 = (TextView) rootView
				.findViewById(2131165788);
		rootView.findViewById(2131165769);
		editText6 = ((EditText) rootView
				.findViewById(2131165801));
		textView10 = ((TextView) rootView.findViewById(2131165796));
		rootView.findViewById(2131165783);
		textView11 = (TextView) rootView.findViewById(2131165797);
		rootView.findViewById(2131165759);
		// This runs after every lookup. It presets "男" so the field is not blank before data
		// arrives, and a loaded profile must overwrite it. If the id is absent, sexEdit is null
		// and this throws NullPointerException.
		sexEdit.setText("男");
	}
}
