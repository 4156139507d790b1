/*
 * Opens the detail pager for a tapped grid image. The view id picks which tag key holds the
 * FXQInfo, the adapter's whole list is copied into Const.listAll, and the item's list index p goes
 * into the "item" extra. Taps on views with another id, or with no tag under the matching key, do
 * nothing.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.activity.FaXingQuanViewPagerDetailsActivity;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

final class PictureClickListener implements View.OnClickListener {
    private PictureAdapter adapter;

    PictureClickListener(PictureAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void onClick(final View v) {
        FXQInfo info = null;
        switch (v.getId()) {
            case R.id.faxingquan_details_pictrue:
                info = (FXQInfo) v.getTag(R.id.view_tag_key_0);
                break;
            case R.id.faxingquan_details_pictrue2:
                info = (FXQInfo) v.getTag(R.id.view_tag_key_1);
                break;
            case R.id.faxingquan_details_pictrue3:
                info = (FXQInfo) v.getTag(R.id.view_tag_key_2);
                break;
        }

        if (info != null) {
            Intent intent = new Intent(adapter.context, FaXingQuanViewPagerDetailsActivity.class);
            Const.listAll.clear();
            // All items are copied, not just the tapped row, so the flat index p set by
            // PictureAdapter points into this list.
            Const.listAll.addAll(adapter.items);
            intent.putExtra("item", info.p);
            adapter.context.startActivity(intent);
            Log.e("FaXingQuanModlePictureAdapter", "p=====" + info.p);
        }
    }

}
