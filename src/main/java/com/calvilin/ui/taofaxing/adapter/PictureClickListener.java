/*
 * Opens the pager detail screen when an image in the picture grid is tapped. It copies the
 * adapter's full bean list into the shared Const.listAllTFX. It then passes the tapped bean's
 * stored index as the "item" extra, so the pager can start on that bean.
 */
package com.calvilin.ui.taofaxing.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.taofaxing.activity.TaoFaXingViewPagerDetailsActivity;
import com.calvilin.ui.taofaxing.bean.TFXBean;

final class PictureClickListener implements OnClickListener {

	private PictureGridAdapter adapter;

	PictureClickListener(PictureGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// PictureGridAdapter.getView tags each shown image with its bean, and an image without a
		// tag does nothing.
		TFXBean showBean = (TFXBean) v.getTag();
			if (showBean != null) {
				// The shared list is replaced and not appended to, so the "item" index lines up
				// with the adapter's order, because the adapter stored each bean's index in
				// position.
				Const.listAllTFX.clear();
				Const.listAllTFX.addAll(adapter.beans);
				final Intent intent = new Intent(adapter.context, TaoFaXingViewPagerDetailsActivity.class);
				intent.putExtra("item", showBean.position);
				adapter.context.startActivity(intent);
				Log.e("TFXPictureAdapter", "item  p =====" +showBean.position);
			}

	}
}
