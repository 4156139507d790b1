/*
 * Handler that toggles the crop activity's progress bar: message 2000 shows it, and message 2001
 * cancels any pending 2000 and hides it.
 */
package com.calvilin.ui.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CropHandler extends Handler{

	private CropImageActivity activity;
	CropHandler(CropImageActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) 
	  { 
		  switch(msg.what) 
		  { 
		  case 2000:
			  activity.progressBar.setVisibility(View.VISIBLE);
			  return;
			  
		  case 2001: 
				// Dropping queued 2000 messages stops a delayed show from making the bar reappear
				// after this hide.
				activity.handler.removeMessages(2000);
			  activity.progressBar.setVisibility(View.INVISIBLE); 
		  } 
	  } 
}
