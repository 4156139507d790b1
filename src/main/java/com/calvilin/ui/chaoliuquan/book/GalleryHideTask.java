/*
 * Timer task that, on the timer's thread, posts message 1 to the activity's hideHandler, then
 * cancels and clears activity.hideTimer so the timer does not run again.
 */
package com.calvilin.ui.chaoliuquan.book;

import java.util.TimerTask;

final class GalleryHideTask extends TimerTask {
	
	private BookGalleryActivity activity;

	GalleryHideTask(BookGalleryActivity activity) {
		this.activity=activity;
	}
	
	@Override
    public final void run() {
        activity.hideHandler.sendEmptyMessage(1);
        if(activity.hideTimer!=null){
        	activity.hideTimer.cancel();
            activity.hideTimer = null;
        }
    }
}
