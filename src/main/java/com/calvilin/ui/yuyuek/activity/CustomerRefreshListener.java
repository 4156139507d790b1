/*
 * Drives paging for the customer list. A pull down resets the page index to 1, empties the shown
 * customers and reloads. A pull up calls loadCustomers with the page state left as it is.
 */
package com.calvilin.ui.yuyuek.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 客户列表下拉刷新或者上提加载监听器
 */
final class CustomerRefreshListener implements OnRefreshListener2<ListView>
{
	
	private SelectCustomerActivity activity;
	
	CustomerRefreshListener(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// 重置页码
		SelectCustomerActivity.resetPageIndex(activity, 1);
		activity.customers.clear();
		activity.customerAdapter.notifyDataSetChanged();
		// Both pull directions are restored so the freshly emptied list can be paged again with a
		// pull up.
		activity.listView.setMode(Mode.BOTH);
		activity.loadCustomers();
	}
	
	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadCustomers();
	}
}
