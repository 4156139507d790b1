/*
 * Plays the recorded voicePath on a background thread, handing VoiceUtil the activity's completion
 * listener and uiHandler.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoicePlayThread extends Thread {
	private FaXingQuanUpLoadActivity uploadActivity;
	VoicePlayThread(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	@Override
	public void run() {
		// Passes 16, which UploadMessageHandler answers with restartTimer.
		VoiceUtil.startPlaying(uploadActivity.voicePath, uploadActivity.completionListener,uploadActivity.uiHandler, 16);
	}

}
