/*
 * Handles both pull gestures on the customer list. Pulling down restarts from page 1, empties the
 * list and its rows, and sets Mode.BOTH so both pulls work again before fetching. Pulling up
 * fetches with whatever page the fragment currently holds.
 */
package com.calvilin.ui.waimaibao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 在列表中上拉下拉事件监听
 *
 */
final class CustomerListPullRefreshListener implements OnRefreshListener2 {

    private CustomerListFragment activity = null;

    CustomerListPullRefreshListener(CustomerListFragment activity) {
        this.activity = activity;
    }

    public final void onPullDownToRefresh(PullToRefreshBase refreshView) {

        activity.page = 1;
        activity.customers.clear();
        activity.customerAdapter.notifyDataSetChanged();
        activity.listView.setMode(Mode.BOTH);
        activity.requestCustomers();
    }

    public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.requestCustomers();
    }
}
