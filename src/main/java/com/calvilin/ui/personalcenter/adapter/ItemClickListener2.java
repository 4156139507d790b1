/*
 * Opens the detail pager for a tapped grid picture. It reads the FXQInfo stored on the tapped
 * image under that column's tag key and copies the adapter's whole list into the shared
 * Const.listAllPersonal. It then passes the item's absolute index p as the item extra.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.activity.PersonalViewPagerDetailsActivity;

final class ItemClickListener2 implements OnClickListener{

	private PictureAdapter adapter;
	
	ItemClickListener2(PictureAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		FXQInfo a = null;

		switch (v.getId()) {
		case R.id.image0:
			a = (FXQInfo) v.getTag(R.id.tag_first);
			break;
		case R.id.image1:
			a = (FXQInfo) v.getTag(R.id.tag_second);
			break;
		case R.id.image2:
			a = (FXQInfo) v.getTag(R.id.tag_third);
			break;
		}

		// Nothing happens when the view is none of the three images or carries no tag.
		if (a != null) {
			Const.listAllPersonal.clear();
			Const.listAllPersonal.addAll(adapter.infoList);
			Intent intent = new Intent(adapter.context,
					PersonalViewPagerDetailsActivity.class);
			intent.putExtra("item", a.p);
			adapter.context.startActivity(intent);
			Log.e("FaXingQuanModlePictureAdapter", "造型id=====" + a.id);
		}

	}

}
