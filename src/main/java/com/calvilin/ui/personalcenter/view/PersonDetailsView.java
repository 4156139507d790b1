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
	public TextView sexText;
	public TextView nameText;
	public TextView birthdayText;
	public TextView salonText;
	public TextView hobbyText;
	public TextView mobileText;
	public TextView positionText;
	public TextView addressText;
	public TextView signText;
	public TextView seniorityText;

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
		this.sexText = ((TextView) rootView.findViewById(2131165754));
		rootView.findViewById(2131165773);
		rootView.findViewById(2131165772);
		this.nameText = ((TextView) rootView.findViewById(2131165752));
		this.birthdayText = ((TextView) rootView.findViewById(2131165760));
		rootView.findViewById(2131165595);
		this.salonText = ((TextView) rootView.findViewById(2131165768));
		this.hobbyText = ((TextView) rootView.findViewById(2131165763));
		this.mobileText = ((TextView) rootView.findViewById(2131165765));
		rootView.findViewById(2131165775);
		rootView.findViewById(2131165448);
		rootView.findViewById(2131165769);
		rootView.findViewById(2131165759);
		this.positionText = ((TextView) rootView.findViewById(2131165774));
		this.addressText = ((TextView) rootView.findViewById(2131165776));
		rootView.findViewById(2131165753);
		rootView.findViewById(2131165764);
		this.signText = ((TextView) rootView.findViewById(2131165757));
		rootView.findViewById(2131165755);
		rootView.findViewById(2131165756);
		this.seniorityText = ((TextView) rootView.findViewById(2131165771));
		rootView.findViewById(2131165705);
		rootView.findViewById(2131165751);
		rootView.findViewById(2131165761);
	}

}
