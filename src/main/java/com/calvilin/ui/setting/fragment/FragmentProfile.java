/*
 * Has no views or logic of its own and only keeps the panel it is given; everything else comes
 * from BaseSettingFragment.
 */
package com.calvilin.ui.setting.fragment;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

/**
 * 个人资料界面. Lives inside the panel passed to the constructor, like the other child pages.
 */
@SuppressLint("ValidFragment")
public final class FragmentProfile extends BaseSettingFragment {
	public RelativeLayout mainPanel;

	public FragmentProfile(RelativeLayout panel) {
		mainPanel = panel;
	}

	/**
	 * No-arg constructor for framework re-creation. It leaves mainPanel null.
	 */
	public FragmentProfile() {
	}
}
