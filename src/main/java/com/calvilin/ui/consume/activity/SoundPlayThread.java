/*
 * Background thread that plays the file at currentRecordPath. It passes uiHandler and code 16,
 * which ConsumeAddHandler maps to setRecordMode(0).
 */
package com.calvilin.ui.consume.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class SoundPlayThread extends Thread {

	private ConsumeAddActivity activity;
	
	SoundPlayThread(ConsumeAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		VoiceUtil.startPlaying(this.activity.currentRecordPath, this.activity.playCompletionListener, this.activity.uiHandler, 16);
	}
}
