package com.calvilin.ui.personalcenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

/**
 * Header block for the personal center. It is built apart from PersonalCenterLayout's root, so it
 * has no parent until a caller adds rootView, for example as a list header.
 */
public final class PersonalHeaderViews {
	public View rootView;
	public TextView textView1;
	public TextView textView2;
	public TextView textView3;
	public TextView textView4;
	public TextView textView5;
	public TextView textView6;
	public TextView textView7;
	public TextView textView8;
	public TextView textView9;
	public TextView textView10;
	public ImageView imageView;
	public RoundImageView avatarImage;
	public LinearLayout linearLayout1;
	public LinearLayout linearLayout2;
	public LinearLayout linearLayout3;
	public LinearLayout linearLayout4;
	public LinearLayout linearLayout5;

	/**
	 * A null parent means the header root's layout params take effect only when it is attached.
	 */
	public PersonalHeaderViews(Context context) {
		rootView = LayoutInflater.from(context)
				.inflate(2130903195, null);
		this.textView1 = ((TextView) rootView.findViewById(2131165831));
		this.textView2 = ((TextView) rootView
				.findViewById(2131165825));
		// 部分控件的查找结果未保存
		rootView.findViewById(2131165824);
		rootView.findViewById(2131165616);
		this.textView3 = ((TextView) rootView
				.findViewById(2131165644));
		this.imageView = ((ImageView) rootView.findViewById(2131165735));
		rootView.findViewById(2131165826);
		// The avatar id matches the one in EditorInfoViews. Each holder searches its own rootView,
		// so the two never point at the same view.
		this.avatarImage = ((RoundImageView) rootView
				.findViewById(2131165592));
		this.textView4 = ((TextView) rootView
				.findViewById(2131165594));
		this.textView5 = ((TextView) rootView
				.findViewById(2131165753));
		rootView.findViewById(2131165819);
		this.textView6 = ((TextView) rootView
				.findViewById(2131165706));
		rootView.findViewById(2131165829);
		this.textView7 = ((TextView) rootView
				.findViewById(2131165606));
		this.textView8 = ((TextView) rootView
				.findViewById(2131165830));
		rootView.findViewById(2131165820);
		this.textView9 = ((TextView) rootView
				.findViewById(2131165827));
		// The five LinearLayouts are the header's containers. A missing id leaves the field null,
		// and callers touching it then fail.
		this.linearLayout1 = ((LinearLayout) rootView
				.findViewById(2131165808));
		this.linearLayout2 = ((LinearLayout) rootView
				.findViewById(2131165822));
		this.linearLayout3 = ((LinearLayout) rootView
				.findViewById(2131165828));
		this.linearLayout4 = ((LinearLayout) rootView
				.findViewById(2131165823));
		rootView.findViewById(2131165821);
		this.textView10 = ((TextView) rootView
				.findViewById(2131165809));
		this.linearLayout5 = ((LinearLayout) rootView
				.findViewById(2131165832));
	}
}
