package com.calvilin.ui.personalcenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** 个人中心-个人信息详情*/
public final class PersonDetailsView {
	/**
	 * Holds the inflated detail layout. inflate gets no parent, so the root's layout params only
	 * apply once a caller adds rootView to a container.
	 */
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

	/**
	 * A missing id leaves its field null. An id bound to another view type throws
	 * ClassCastException here, before the object exists.
	 */
	public PersonDetailsView(Context context) {
		rootView = LayoutInflater.from(context)
				.inflate(2130903186, null);
		// 部分控件的查找结果未保存
		rootView.findViewById(2131165770);
		rootView.findViewById(2131165758);
		rootView.findViewById(2131165766);
		rootView.findViewById(2131165762);
		rootView.findViewById(2131165767);
		this.textView1 = ((TextView) rootView.findViewById(2131165754));
		rootView.findViewById(2131165773);
		rootView.findViewById(2131165772);
		this.textView2 = ((TextView) rootView.findViewById(2131165752));
		this.textView3 = ((TextView) rootView.findViewById(2131165760));
		rootView.findViewById(2131165595);
		this.textView4 = ((TextView) rootView.findViewById(2131165768));
		this.textView5 = ((TextView) rootView.findViewById(2131165763));
		this.textView6 = ((TextView) rootView.findViewById(2131165765));
		rootView.findViewById(2131165775);
		rootView.findViewById(2131165448);
		rootView.findViewById(2131165769);
		rootView.findViewById(2131165759);
		this.textView7 = ((TextView) rootView.findViewById(2131165774));
		this.textView8 = ((TextView) rootView.findViewById(2131165776));
		rootView.findViewById(2131165753);
		rootView.findViewById(2131165764);
		this.textView9 = ((TextView) rootView.findViewById(2131165757));
		rootView.findViewById(2131165755);
		rootView.findViewById(2131165756);
		this.textView10 = ((TextView) rootView.findViewById(2131165771));
		rootView.findViewById(2131165705);
		rootView.findViewById(2131165751);
		rootView.findViewById(2131165761);
	}

}
