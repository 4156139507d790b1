/*
 * Builds the About settings page: four rows each get a listener constructed with this fragment,
 * and onResume writes the installed version name into versionText.
 */
package com.calvilin.ui.setting.fragment;

import com.calvilin.R;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Const;

/**
 * Lives inside the panel passed to the constructor, and that panel is hidden when the collapse
 * animation ends. ValidFragment is suppressed because of the non-default constructor.
 */
@SuppressLint("ValidFragment")
public final class FragmentAbout extends BaseSettingFragment {
	private View rootView;
	/**
	 * Package-private, unlike the other views, so classes in this package can reach it.
	 */
	LinearLayout expandList;
	private TextView versionText;
	private RelativeLayout flashRow;
	private RelativeLayout introRow;
	private RelativeLayout agreementRow;
	public RelativeLayout mainPanel;
	private RelativeLayout toggleRow;

	public FragmentAbout(RelativeLayout panel) {
		mainPanel = panel;
		// Creating the fragment also clears the global Const.isShowLeft flag.
		Const.isShowLeft = false;
	}

	/**
	 * No-arg constructor for framework re-creation. It leaves mainPanel null.
	 */
	public FragmentAbout() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Must run first so slideInAnim is loaded before the listeners below can start it.
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.md_sys_setting_about,
				container, false);

		flashRow = (RelativeLayout) rootView.findViewById(R.id.welcome_rl);
		toggleRow = (RelativeLayout) rootView.findViewById(R.id.rl_top);
		expandList = (LinearLayout) rootView.findViewById(R.id.rootView);
		introRow = (RelativeLayout) rootView.findViewById(R.id.introduction_rl);
		rootView.findViewById(R.id.tv_default_top);
		versionText = (TextView) rootView.findViewById(R.id.tv_version);
		agreementRow = (RelativeLayout) rootView.findViewById(R.id.user_greement_rl);

		// Every row must exist in the layout, or setOnClickListener throws on a null view.
		toggleRow.setOnClickListener(new AboutExpandClickListener(this));
		flashRow.setOnClickListener(new FlashClickListener(this));
		introRow.setOnClickListener(new IntroClickListener(this));
		agreementRow.setOnClickListener(new UserAgreementClickListener(this));
		return rootView;
	}

	@Override
	public final void onResume() {
		// getActivity is non-null here, since onResume runs only while the fragment is attached.
		super.onResume();
		try {
			// Read on every resume so the text matches the installed package.
			String version = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0).versionName;
			// The fixed prefix is followed directly by versionName with no space, and a null
			// versionName shows as the word null.
			versionText.setText("当前版本" + version);
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, the label is blanked instead of keeping its previous text.
			versionText.setText("");
		}
	}
}
