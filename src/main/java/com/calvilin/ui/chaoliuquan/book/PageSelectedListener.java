/*
 * On each page selection, shows the counter as the position counted from one over the size of
 * pageUrls; position 4 of 12 reads 5/12. It then schedules a GalleryHideTask 1000 ms later on a
 * fresh Timer stored in hideTimer.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.view.View;
import android.widget.AdapterView;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

final class PageSelectedListener implements AdapterView.OnItemSelectedListener{
	private BookGalleryActivity activity;
	PageSelectedListener(BookGalleryActivity c){
		this.activity = c;
	};


	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		LogUtil.i("onItemSelected:view="+view+";position="+position);
		activity.pageIndicator.setVisibility(View.VISIBLE);
		activity.pageIndicator.setText((position+1)+"/"
				+ this.activity.pageUrls.size());
		TimerTask task = new GalleryHideTask(activity);  
		activity.hideTimer = new Timer();                                
		activity.hideTimer.schedule(task, 1000); 
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
