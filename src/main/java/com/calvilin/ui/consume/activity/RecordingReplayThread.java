/*
 * Background thread that plays the entry's saved recording with playCompletionListener. It passes
 * uiHandler and code 166, which ConsumeAddHandler handles by starting the details countdown.
 */
package com.calvilin.ui.consume.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class RecordingReplayThread extends Thread {

	private ConsumeAddActivity activity;
	
	RecordingReplayThread(ConsumeAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		VoiceUtil.startPlaying(this.activity.consume.recording, this.activity.playCompletionListener,
				this.activity.uiHandler, 166);
	}
}
