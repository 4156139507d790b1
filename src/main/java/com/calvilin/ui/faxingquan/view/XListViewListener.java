/*
 * XListView calls onLoadMore at most once until its stopLoadMore is called.
 */
package com.calvilin.ui.faxingquan.view;

/**
 * XListView的加载更多回调
 */
public interface XListViewListener {
	void onLoadMore();
}
