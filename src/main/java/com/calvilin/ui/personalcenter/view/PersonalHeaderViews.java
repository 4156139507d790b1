/*
 * Inflates the header layout for the personal-center list and keeps references to its widgets:
 * avatar, background image, name, sex, signature, the counts of works, followed users and fans,
 * and the containers around them. PersonalCenterLayout creates one instance per screen. Callers
 * fill these widgets, for example from PersonInfo, whose counts are strings that fit
 * TextView.setText directly. Casts run at construction, so a type mismatch in the layout XML fails
 * immediately.
 */
package com.calvilin.ui.personalcenter.view;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

public final class PersonalHeaderViews {
	public View rootView;
	public TextView worksText;
	public TextView workCountView;
	public TextView signView;
	public TextView nameView;
	public TextView sexView;
	public TextView personDetailContainer;
	public TextView logoutView;
	public TextView fanCountView;
	public TextView concernCountView;
	public TextView followButton;
	public ImageView backgroundImage;
	public RoundImageView avatarImage;
	public LinearLayout focusedContainer;
	public LinearLayout linearLayout2;
	public LinearLayout fansContainer;
	public LinearLayout linearLayout4;
	public LinearLayout emptyView;
	/**
	 * These four are typed as plain View with no cast, so the layout may use any widget class for
	 * them; callers can set visibility or click listeners but not text without casting.
	 */
	public View focusedCountLabel, fansCountLabel, ownerActionView, menuButton;

	public PersonalHeaderViews(Context context) {
		rootView = LayoutInflater.from(context)
				.inflate(R.layout.md_fxq_personal_main_list_head, null);
		this.worksText = ((TextView) rootView.findViewById(R.id.tv_production_all));
		this.workCountView = ((TextView) rootView
				.findViewById(R.id.tv_number_production));
		// 部分控件的查找结果未保存
		rootView.findViewById(R.id.tv_production_top);
		// ownerActionView and logoutView come from ids named tv_divider2 and tv_divider1. The
		// field names, not the ids, show how callers treat them.
		ownerActionView = rootView.findViewById(R.id.tv_divider2);
		this.signView = ((TextView) rootView
				.findViewById(R.id.tv_content));
		this.backgroundImage = ((ImageView) rootView.findViewById(R.id.iv_top));
		focusedCountLabel = rootView.findViewById(R.id.tv_focused_top);
		this.avatarImage = ((RoundImageView) rootView
				.findViewById(R.id.iv_head));
		this.nameView = ((TextView) rootView
				.findViewById(R.id.tv_name));
		this.sexView = ((TextView) rootView
				.findViewById(R.id.tv_sex));
		rootView.findViewById(R.id.rl_personal_info);
		this.personDetailContainer = ((TextView) rootView
				.findViewById(R.id.tv_info));
		fansCountLabel = rootView.findViewById(R.id.tv_fans_top);
		this.logoutView = ((TextView) rootView
				.findViewById(R.id.tv_divider1));
		this.fanCountView = ((TextView) rootView
				.findViewById(R.id.tv_number_fans));
		rootView.findViewById(R.id.ll_name);
		this.concernCountView = ((TextView) rootView
				.findViewById(R.id.tv_number_focused));
		// focusedContainer, linearLayout2, fansContainer and linearLayout4 are all cast to
		// LinearLayout, so each of these ids must be a LinearLayout or a subclass of it in the
		// header XML.
		this.focusedContainer = ((LinearLayout) rootView
				.findViewById(R.id.ll_focused));
		this.linearLayout2 = ((LinearLayout) rootView
				.findViewById(R.id.ll_production_focused));
		this.fansContainer = ((LinearLayout) rootView
				.findViewById(R.id.ll_fans));
		this.linearLayout4 = ((LinearLayout) rootView
				.findViewById(R.id.ll_production));
		menuButton = rootView.findViewById(R.id.ll_info);
		this.followButton = ((TextView) rootView
				.findViewById(R.id.tv_focused));
		// emptyView is a LinearLayout in the header itself, not an empty view registered on the
		// list, so showing or hiding it is up to the caller.
		this.emptyView = ((LinearLayout) rootView
				.findViewById(R.id.ll_no_product));
	}
}
