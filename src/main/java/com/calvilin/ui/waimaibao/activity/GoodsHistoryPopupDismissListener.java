/*
 * Turns the history screen's title-bar arrow back to pointing down whenever the popup this
 * listener is attached to is dismissed.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.widget.PopupWindow;

final class GoodsHistoryPopupDismissListener implements PopupWindow.OnDismissListener {

    private GoodsHistoryActivity activity = null;

    GoodsHistoryPopupDismissListener(GoodsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.arrowView.setBackgroundResource(R.drawable.title_bar_arrowdown);
        
    }

}
