/*
 * Routes taps on a detail page's avatar and picture views to the DetailPagerAdapter's handler as
 * empty messages 6 and 7. Taps on any other view id are logged and ignored.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;

final class DetailPageClickListener implements View.OnClickListener {
    private DetailPagerAdapter adapter;

    DetailPageClickListener(DetailPagerAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void onClick(final View v) {
        LogUtil.e("viewpager onClick", "v ======== " + v.getId());

        // The handler is read through the adapter on each click, so messages reach whatever
        // Handler the adapter was constructed with.
        switch (v.getId()) {
            case R.id.fxq_view_left_userName:
                adapter.handler.sendEmptyMessage(6);
                break;
            case R.id.faxingquan_details_item_picture:
                adapter.handler.sendEmptyMessage(7);
                break;
        }
    }

}
