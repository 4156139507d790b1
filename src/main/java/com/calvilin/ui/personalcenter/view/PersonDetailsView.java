/*
 * Inflates the read-only profile detail layout and keeps references to its ten value cells as
 * TextViews. Callers fill them from profile data. Unlike the editing view, nothing is preset here,
 * so each cell shows whatever the layout XML holds until a caller sets its text.
 */
package com.calvilin.ui.personalcenter.view;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** 个人中心-个人信息详情*/
public final class PersonDetailsView {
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
	 * Inflating with a null parent defers the root's layout parameters until rootView is placed in
	 * a container. Every field is set only in this constructor.
	 */
	public PersonDetailsView(Context context) {
		rootView = LayoutInflater.from(context)
				.inflate(R.layout.md_fxq_personal_details, null);
		// 部分控件的查找结果未保存
		rootView.findViewById(R.id.tv_works_year);
		rootView.findViewById(R.id.rl_birthday);
		rootView.findViewById(R.id.rl_gongzuoshalong);
		rootView.findViewById(R.id.tv_hobby);
		rootView.findViewById(R.id.tv_gongzuoshalong);
		// Each value cell is cast to TextView, so any TextView subclass in the XML works. An
		// absent id leaves the field null, and the NullPointerException appears only when a caller
		// sets its text.
		this.sexText = ((TextView) rootView.findViewById(R.id.tv_sex_value));
		rootView.findViewById(R.id.tv_job_position);
		rootView.findViewById(R.id.rl_job_position);
		this.nameText = ((TextView) rootView.findViewById(R.id.tv_nick_value));
		this.birthdayText = ((TextView) rootView.findViewById(R.id.tv_birthday_value));
		rootView.findViewById(R.id.tv_address);
		this.salonText = ((TextView) rootView.findViewById(R.id.tv_gongzuoshalong_value));
		this.hobbyText = ((TextView) rootView.findViewById(R.id.tv_hobby_value));
		this.mobileText = ((TextView) rootView.findViewById(R.id.tv_mobile_value));
		rootView.findViewById(R.id.rl_address);
		rootView.findViewById(R.id.tv_mobile);
		rootView.findViewById(R.id.rl_works_year);
		rootView.findViewById(R.id.tv_birthday);
		this.positionText = ((TextView) rootView.findViewById(R.id.tv_job_position_value));
		this.addressText = ((TextView) rootView.findViewById(R.id.tv_address_value));
		rootView.findViewById(R.id.tv_sex);
		rootView.findViewById(R.id.rl_mobile);
		this.signText = ((TextView) rootView.findViewById(R.id.tv_jianjie_value));
		rootView.findViewById(R.id.rl_jianjie);
		rootView.findViewById(R.id.tv_jianjie);
		this.seniorityText = ((TextView) rootView.findViewById(R.id.tv_works_year_value));
		rootView.findViewById(R.id.tv_nick);
		rootView.findViewById(R.id.rl_name_sex);
		rootView.findViewById(R.id.rl_hobby);
	}

}
