/*
 * Finds the detail page's views once and hands them out as public fields; it sets no visibility,
 * text or listener itself.
 */
package com.calvilin.ui.faxingquan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.faxingquan.view.XListView;

/**
 * Inflates a detail page: the comment list, the share panel (headerLayout, hidden until the share
 * button is tapped) with its five platform icons, and the bottom bar with back, the comment input
 * and send.
 */
public final class SearchPanelHolder {
	public View rootView;
	/**
	 * Cast to the custom XListView, so the layout must declare that class under lv_comment; the
	 * caller gets load-more through setXListViewListener.
	 */
	public XListView listView;
	public LinearLayout headerLayout;
	public EditText searchInput;
	/** 返回 */
	public TextView hintView;
	/** 发表评论 */
	public TextView titleView;
	/** 分享图标：腾讯微博、QQ空间、新浪微博、微信好友、微信朋友圈 */
	public ImageView previewView;
	public ImageView closeIcon;
	public ImageView avatarView;
	public ImageView thumbView;
	public ImageView moreIcon;

	public SearchPanelHolder(Context context) {
		// With a null parent the root's layout_ attributes yield no LayoutParams, so the container
		// that rootView is added to decides its size.
		rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_model_details_viewpager_item_fragment, null);
		listView = (XListView) rootView.findViewById(R.id.lv_comment);
		headerLayout = (LinearLayout) rootView.findViewById(R.id.ll_share_panel);
		searchInput = (EditText) rootView.findViewById(R.id.et_comment);
		hintView = (TextView) rootView.findViewById(R.id.tv_back);
		titleView = (TextView) rootView.findViewById(R.id.tv_publish);
		// In the order of the list above, the five share ids go to previewView, closeIcon,
		// avatarView, thumbView and moreIcon.
		previewView = (ImageView) rootView.findViewById(R.id.share_qq_iv);
		closeIcon = (ImageView) rootView.findViewById(R.id.share_qqzone_iv);
		avatarView = (ImageView) rootView.findViewById(R.id.share_sina_iv);
		thumbView = (ImageView) rootView.findViewById(R.id.share_weixin_iv);
		moreIcon = (ImageView) rootView.findViewById(R.id.share_friend_iv);
	}
}
