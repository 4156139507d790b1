/*
 * Switches the goods history to the tapped category. The page goes back to 1, cateId takes the
 * category id, only the tapped entry stays checked and its name becomes the title. The list is
 * then emptied and both pulls re-enabled before history is requested and the popup closes. Unlike
 * the customer version, no progress dialog is shown.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.calvilin.ui.waimaibao.unit.GoodsSort;

final class GoodsHistorySortItemClickListener implements AdapterView.OnItemClickListener {

    private GoodsHistoryActivity activity = null;

    GoodsHistorySortItemClickListener(GoodsHistoryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsSort sort = activity.categories.get(position);
        activity.page = 1;
        activity.cateId = sort.getCateid();
        for(int i=0;i<activity.categories.size();i++){
            activity.categories.get(i).setCheck(false);
        }
        activity.titleText.setText(sort.getCatename());
        activity.categories.get(position).setCheck(true);
        activity.goodsList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.refreshView.setMode(Mode.BOTH);
        activity.requestHistory();
        activity. categoryPopup.dismiss();
    }

}
