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
	public View focusedCountLabel, fansCountLabel, ownerActionView, menuButton;

	/**
	 * A null parent means the header root's layout params take effect only when it is attached.
	 */
	public PersonalHeaderViews(Context context) {
		rootView = LayoutInflater.from(context)
				.inflate(2130903195, null);
		this.worksText = ((TextView) rootView.findViewById(2131165831));
		this.workCountView = ((TextView) rootView
				.findViewById(2131165825));
		// 部分控件的查找结果未保存
		rootView.findViewById(2131165824);
		ownerActionView = rootView.findViewById(2131165616);
		this.signView = ((TextView) rootView
				.findViewById(2131165644));
		this.backgroundImage = ((ImageView) rootView.findViewById(2131165735));
		focusedCountLabel = rootView.findViewById(2131165826);
		// The avatar id matches the one in EditorInfoViews. Each holder searches its own rootView,
		// so the two never point at the same view.
		this.avatarImage = ((RoundImageView) rootView
				.findViewById(2131165592));
		this.nameView = ((TextView) rootView
				.findViewById(2131165594));
		this.sexView = ((TextView) rootView
				.findViewById(2131165753));
		rootView.findViewById(2131165819);
		this.personDetailContainer = ((TextView) rootView
				.findViewById(2131165706));
		fansCountLabel = rootView.findViewById(2131165829);
		this.logoutView = ((TextView) rootView
				.findViewById(2131165606));
		this.fanCountView = ((TextView) rootView
				.findViewById(2131165830));
		rootView.findViewById(2131165820);
		this.concernCountView = ((TextView) rootView
				.findViewById(2131165827));
		// The five LinearLayouts are the header's containers. A missing id leaves the field null,
		// and callers touching it then fail.
		this.focusedContainer = ((LinearLayout) rootView
				.findViewById(2131165808));
		this.linearLayout2 = ((LinearLayout) rootView
				.findViewById(2131165822));
		this.fansContainer = ((LinearLayout) rootView
				.findViewById(2131165828));
		this.linearLayout4 = ((LinearLayout) rootView
				.findViewById(2131165823));
		menuButton = rootView.findViewById(2131165821);
		this.followButton = ((TextView) rootView
				.findViewById(2131165809));
		this.emptyView = ((LinearLayout) rootView
				.findViewById(2131165832));
	}
}
