/*
 * Starts playback of the recording at recordPath on a background thread, passing the activity's
 * completion listener and handler along with the value 16.
 */
package com.calvilin.ui.yuyuek.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoicePlayThread extends Thread
{
	private AddYuyuekActivity activity;
	
	VoicePlayThread(AddYuyuekActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		VoiceUtil.startPlaying(activity.recordPath, activity.completionListener, activity.handler,
				16);
	}
}
