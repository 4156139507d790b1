/*
 * Turns the fragment's title-bar arrow back to pointing down whenever the popup this listener is
 * attached to is dismissed, however it was closed.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.widget.PopupWindow;

/**
 * 顾客列表悬浮窗口消失事件监听类
 *
 */
final class CustomerListPopupDismissListener implements PopupWindow.OnDismissListener {

    private CustomerListFragment activity = null;

    CustomerListPopupDismissListener(CustomerListFragment activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        activity.arrowView.setBackgroundResource(R.drawable.title_bar_arrowdown);
    }
}
