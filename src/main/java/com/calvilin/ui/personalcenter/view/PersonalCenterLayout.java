package com.calvilin.ui.personalcenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** 个人中心 */
public final class PersonalCenterLayout {
	/**
	 * Holder for the personal center screen: the list, the image row and a separate header.
	 */
	public View rootView;
	public RelativeLayout relativeLayout;
	public ImageView imageView1;
	public ImageView imageView2;
	public ImageView imageView3;
	public ImageView imageView4;
	public ImageView imageView5;
	public PersonalHeaderViews personalHeaderViews;
	public PullToRefreshListView listView;

	public PersonalCenterLayout(Context context) {
		rootView = LayoutInflater.from(context).inflate(2130903194,
				null);
		// The header is inflated independently and is not added to rootView or listView here.
		// Whoever uses the list has to attach personalHeaderViews.rootView.
		this.personalHeaderViews = new PersonalHeaderViews(context);
		this.listView = ((PullToRefreshListView) rootView
				.findViewById(2131165818));
		this.relativeLayout = ((RelativeLayout) rootView
				.findViewById(2131165623));
		this.imageView1 = ((ImageView) rootView
				.findViewById(2131165624));
		this.imageView2 = ((ImageView) rootView.findViewById(2131165625));
		this.imageView3 = ((ImageView) rootView
				.findViewById(2131165628));
		this.imageView4 = ((ImageView) rootView
				.findViewById(2131165626));
		this.imageView5 = ((ImageView) rootView
				.findViewById(2131165627));
		// PULL_FROM_END allows pulling only at the bottom of the list. A pull-down refresh from
		// the top is not enabled.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}
}
