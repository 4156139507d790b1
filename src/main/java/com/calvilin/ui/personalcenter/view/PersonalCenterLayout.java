/*
 * Builds the main personal-center screen in one step. It inflates the main layout, creates a
 * separately inflated list header, finds the pull-to-refresh list and the share panel with five
 * share icons, and then restricts the list's pull direction. All references are public fields that
 * the owning screen wires up.
 */
package com.calvilin.ui.personalcenter.view;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** 个人中心 */
public final class PersonalCenterLayout {
	public View rootView;
	public RelativeLayout shareLayout;
	public ImageView shareQq;
	public ImageView shareQzone;
	public ImageView shareMoments;
	public ImageView shareWeibo;
	public ImageView shareWechat;
	public PersonalHeaderViews header;
	public PullToRefreshListView listView;

	public PersonalCenterLayout(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_personal_main,
				null);
		// The header is inflated independently and is not added to rootView or listView here.
		// Whoever uses the list has to attach header.rootView.
		this.header = new PersonalHeaderViews(context);
		// The list must be found before setMode below runs. If lv_production is absent from the
		// layout, listView is null and construction fails at that call.
		this.listView = ((PullToRefreshListView) rootView
				.findViewById(R.id.lv_production));
		this.shareLayout = ((RelativeLayout) rootView
				.findViewById(R.id.rl_share));
		this.shareQq = ((ImageView) rootView
				.findViewById(R.id.share_qq_iv));
		this.shareQzone = ((ImageView) rootView.findViewById(R.id.share_qqzone_iv));
		this.shareMoments = ((ImageView) rootView
				.findViewById(R.id.share_friend_iv));
		this.shareWeibo = ((ImageView) rootView
				.findViewById(R.id.share_sina_iv));
		this.shareWechat = ((ImageView) rootView
				.findViewById(R.id.share_weixin_iv));
		// PULL_FROM_END lets only a pull at the bottom of the list trigger the refresh callback;
		// pulling at the top does nothing, so this mode suits loading more items rather than
		// reloading from the start.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}
}
