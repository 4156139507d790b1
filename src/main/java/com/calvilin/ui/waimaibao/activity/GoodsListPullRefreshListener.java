/*
 * Handles both pull gestures on the goods list. Pulling down hands the full reload to the static
 * GoodsListActivity.reloadGoods. Pulling up only calls requestGoods, leaving page and list state
 * to the activity.
 */
package com.calvilin.ui.waimaibao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 在列表中上拉或下拉时触发更新或刷新
 * 
 */
final class GoodsListPullRefreshListener implements OnRefreshListener2 {

    private GoodsListActivity activity = null;

    GoodsListPullRefreshListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
        GoodsListActivity.reloadGoods(activity);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.requestGoods();
    }

}
