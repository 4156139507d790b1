/*
 * Handles both pull gestures on the goods history list. Pulling down restarts at page 1, empties
 * goodsList and its rows, and sets Mode.BOTH so both pulls work again before requesting. Pulling
 * up requests with the page currently held.
 */
package com.calvilin.ui.waimaibao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 在列表中上拉和下拉事件监听类
 * 
 */
final class GoodsHistoryPullRefreshListener implements OnRefreshListener2 {

    private GoodsHistoryActivity activity = null;

    GoodsHistoryPullRefreshListener(GoodsHistoryActivity activity) {
        this.activity = activity;
    }

    public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.page = 1;
        activity.goodsList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.refreshView.setMode(Mode.BOTH);
        activity.requestHistory();
        
    }
    
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.requestHistory();
    }

}
