/*
 * Toggles the sort popup from the header's filter control. firstLoad decides the direction: when
 * true, the arrow shows as selected and the popup opens below the filter tab bar; otherwise the
 * arrow resets and the popup closes.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;

final class TaoFaXingFilterClickListener implements View.OnClickListener {
    private TaoFaXingActivity activity;

    TaoFaXingFilterClickListener(TaoFaXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogUtil.e("centerTx", "centerTx = " + activity.firstLoad);

        // Index 4 differs from the 0 to 3 used by the four filter tabs in
        // TaoFaXingTabClickListener.
        activity.updateSortAdapter(4);
        activity.popupConfirm.setVisibility(View.VISIBLE);
        if (activity.firstLoad) {
            activity.userHeader.rightText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, activity.drawableSelected, null);
            activity.sortAdapter.notifyDataSetChanged();
            activity.sortPopup.showAsDropDown(activity
                    .findViewById(R.id.filter_tab_bar), 0, 0);
        } else {
            activity.userHeader.rightText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, activity.drawableNormal, null);
            activity.sortPopup.dismiss();
            activity.firstLoad = false;
        }

        // Net effect of one click: true becomes false after opening and false becomes true after
        // closing, so successive clicks alternate.
        activity.firstLoad = !activity.firstLoad;
    }
}
