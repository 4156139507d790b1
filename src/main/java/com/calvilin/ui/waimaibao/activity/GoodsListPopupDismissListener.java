/*
 * Turns the goods list title-bar arrow back to pointing down whenever the popup this listener is
 * attached to is dismissed.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.widget.PopupWindow;

/**
 * 悬浮窗口消失事件监听器
 * 
 */
final class GoodsListPopupDismissListener implements PopupWindow.OnDismissListener {

    private GoodsListActivity activity = null;

    GoodsListPopupDismissListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.arrowView.setBackgroundResource(R.drawable.title_bar_arrowdown);

    }

}
