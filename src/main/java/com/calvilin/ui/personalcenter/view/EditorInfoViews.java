/*
 * Inflates the profile-editing layout once in the constructor and looks up its child widgets by
 * id, exposing them as public fields. A screen then fills and reads those fields. Inflating with a
 * null parent means the root's XML layout_* attributes take effect only once rootView is added to
 * a container. Each cast runs at construction, so a widget whose XML type differs from its field
 * type throws ClassCastException right away. An id missing from the layout leaves its field null
 * instead, and the failure shows up later when that field is used. The lookups do not depend on
 * each other's order; only the final setText must come after sexText is assigned.
 */
package com.calvilin.ui.personalcenter.view;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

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
	/**
	 * These three are typed as plain View, so no cast is applied and any widget type in the layout
	 * fits.
	 */
	public View signatureLayout, nameLayout, hobbyLayout;

	/**
	 * All fields are assigned only here, so a new instance is needed for each inflated screen; the
	 * Context's theme styles the inflated widgets.
	 */
	public EditorInfoViews(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.md_fxq_personal_details_editor, null);
		scrollView = (ScrollView) rootView.findViewById(R.id.sv);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_sv_child);
		// 部分控件的查找结果未保存
		rootView.findViewById(R.id.rl_gongzuoshalong);
		positionText = ((EditText) rootView.findViewById(R.id.et_job_position_value));
		rootView.findViewById(R.id.tv_jianjie);
		textView1 = (TextView) rootView.findViewById(R.id.tv_hobby);
		hobbyLayout = rootView.findViewById(R.id.rl_hobby);
		sexText = ((EditText) rootView.findViewById(R.id.et_sex_value));
		modifyMobileLayout = (TextView) rootView.findViewById(R.id.tv_mobile_state_modify);
		mobileText = ((TextView) rootView.findViewById(R.id.tv_mobile_value));
		rootView.findViewById(R.id.rl_mobile);
		introEdit = ((EditText) rootView.findViewById(R.id.et_jianjie_value));
		rootView.findViewById(R.id.tv_gongzuoshalong);
		// accountInfoLayout and mobileInfoLayout are cast to specific layout classes, so changing
		// their container type in XML breaks construction.
		accountInfoLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_after_set_account);
		nicknameView = ((EditText) rootView.findViewById(R.id.et_nick_value));
		// The et_ id suggests an editable field, but the field is a TextView. The cast still
		// succeeds when the widget is an EditText, because EditText extends TextView; only the
		// editing API is hidden behind this type.
		birthdayText = ((TextView) rootView.findViewById(R.id.et_birthday_value));
		rootView.findViewById(R.id.tv_job_position);
		mobileInfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_bind_mobile);
		// RoundImageView comes from the project's framework library, so the iv_head widget in this
		// layout must be declared as that class.
		avatarImage = (RoundImageView) rootView.findViewById(R.id.iv_head);
		rootView.findViewById(R.id.tv_sex);
		rootView.findViewById(R.id.rl_birthday);
		openSnsText = (TextView) rootView.findViewById(R.id.tv_mobile_state_public);
		rootView.findViewById(R.id.tv_account);
		rootView.findViewById(R.id.tv_works_year);
		passwordLayout = ((TextView) rootView.findViewById(R.id.tv_modify_pwd));
		rootView.findViewById(R.id.tv_address);
		rootView.findViewById(R.id.tv_mobile);
		accountSetupLayout = (TextView) rootView.findViewById(R.id.tv_set_account);
		rootView.findViewById(R.id.rl_set_account);
		addressText = ((EditText) rootView.findViewById(R.id.et_address_value));
		rootView.findViewById(R.id.rl_address);
		seniorityText = ((EditText) rootView.findViewById(R.id.et_works_year_value));
		avatarLayout = (TextView) rootView
				.findViewById(R.id.tv_modify_head);
		rootView.findViewById(R.id.rl_job_position);
		rootView.findViewById(R.id.tv_nick);
		nameLayout = rootView.findViewById(R.id.rl_nick);
		signatureLayout = rootView.findViewById(R.id.rl_jianjie);
		accountText = (TextView) rootView
				.findViewById(R.id.tv_account_value);
		rootView.findViewById(R.id.rl_works_year);
		salonText = ((EditText) rootView
				.findViewById(R.id.et_gongzuoshalong_value));
		// Like birthdayText, hobbyText is held as a TextView even though its id has the et_
		// prefix.
		hobbyText = ((TextView) rootView.findViewById(R.id.et_hobby_value));
		rootView.findViewById(R.id.rl_modify_head);
		mobileUnboundLayout = (TextView) rootView.findViewById(R.id.tv_bind_modible);
		rootView.findViewById(R.id.tv_birthday);
		// This runs after every lookup. It presets "男" so the field is not blank before data
		// arrives, and a loaded profile must overwrite it. If the id is absent, sexText is null
		// and this throws NullPointerException.
		sexText.setText("男");
	}
}
