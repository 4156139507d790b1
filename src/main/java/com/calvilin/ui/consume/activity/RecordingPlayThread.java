/*
 * Background thread that plays the entry's saved recording through VoiceUtil with
 * recordCompletionListener. It passes uiHandler and the code 1000, which ConsumeAddHandler has no
 * case for.
 */
package com.calvilin.ui.consume.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class RecordingPlayThread extends Thread {

	private ConsumeAddActivity activity;
	
	RecordingPlayThread(ConsumeAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		VoiceUtil.startPlaying(this.activity.consume.recording, this.activity.recordCompletionListener,
				this.activity.uiHandler, 1000);
	}
}
