/*
 * Drives paging of the model list from pull gestures. Pull-down reloads from the start. Pull-up
 * sets nextId to the id of the last loaded FXQInfo, so loadFxqList fetches what follows. isPullUp
 * tells loadFxqList which of the two cases it is serving.
 */
package com.calvilin.ui.faxingquan.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

final class ModelPullRefreshListener implements OnRefreshListener2 {
	private FaXingQuanModelActivity modelActivity;
	ModelPullRefreshListener(FaXingQuanModelActivity activity){
		modelActivity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down restarts paging: nextId goes back to "0" and the adapter's selectedPosition to -1 (playback stopped)
		// before the list reloads.
		modelActivity.nextId = "0";
		modelActivity.isPullUp = false;
		modelActivity.listAdapter.selectedPosition = -1;
		modelActivity.listAdapter.stopPlaying();
		modelActivity.loadFxqList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		modelActivity.isPullUp = true;
		// On an empty list nextId keeps its current value, e.g. "0" after a pull-down.
		if(modelActivity.fxqList.size() > 0){
			modelActivity.nextId = ((FXQInfo) modelActivity.fxqList.get(modelActivity.fxqList.size() - 1)).id;
		}
		modelActivity.loadFxqList();
	}

}
