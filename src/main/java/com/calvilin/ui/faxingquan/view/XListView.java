/*
 * The footer TextView is the whole load-more UI: setPullLoadEnable shows it, a tap or a scroll
 * stop at the last row starts one load, and the loading flag blocks further loads until the caller
 * calls stopLoadMore.
 */
package com.calvilin.ui.faxingquan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可加载更多的ListView：底部"查看更多"，点击或滑到底部时回调onLoadMore，
 * 直到stopLoadMore后才能再次加载。本应用不使用下拉刷新。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	private XListViewListener listener;
	private TextView footerView;
	private boolean pullLoadEnable = false;
	private boolean loading = false;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 20, 0, 20);
		footerView.setText("查看更多");
		footerView.setOnClickListener(this);
		footerView.setVisibility(View.GONE);
		// Added as non-selectable, so the footer is not a list item click; taps reach only its own
		// OnClickListener.
		addFooterView(footerView, null, false);
		// Calls super because the list listens to its own scrolls; a caller's setOnScrollListener
		// would replace this and end scroll-triggered loading.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	/** 下拉刷新：本应用不使用，调用方总是关闭 */
	public void setPullRefreshEnable(boolean enable) {
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText("查看更多");
	}

	private void startLoadMore() {
		if (pullLoadEnable && !loading && listener != null) {
			loading = true;
			footerView.setText("正在加载…");
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the footer, so this checks that the footer row is visible; for
		// example, 10 items plus the footer give a last index of 10.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
