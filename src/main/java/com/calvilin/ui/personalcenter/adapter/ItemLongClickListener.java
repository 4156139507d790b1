package com.calvilin.ui.personalcenter.adapter;

import android.util.Log;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.calvilin.R;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

/**
 * Sends the long-pressed item to the adapter's handler, with 0x6 as what and the FXQInfo as obj.
 * Returning true reports the long click as consumed.
 */
final class ItemLongClickListener implements OnLongClickListener {

	private PictureAdapter adapter;
	
	ItemLongClickListener(PictureAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public boolean onLongClick(View v) {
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
		// 0x6为长点击事件
		adapter.handler.sendMessage(adapter.handler.obtainMessage(0x6,a));
		Log.e("FaXingQuanModlePictureAdapter", "longclick id = "+a.id +" p = "+a.p);
		return true;
	}

}
