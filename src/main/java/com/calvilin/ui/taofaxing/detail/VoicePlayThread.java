/*
 * Plays a downloaded recording on its own thread, handing VoiceUtil.startPlaying the activity, the
 * path md5VoicePath gives for info.recording, and the fragment's thumbnail, progress bar and
 * voicePlayHandler.
 */
package com.calvilin.ui.taofaxing.detail;

import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

final class VoicePlayThread extends Thread {

	private VoiceProgressHandler progressHandler;
	private final FXQInfo info;

	VoicePlayThread(VoiceProgressHandler progressHandler, FXQInfo info) {
		this.progressHandler = progressHandler;
		this.info = info;
	}

	@Override
	public void run() {
		VoiceUtil.startPlaying(progressHandler.fragment.getActivity(),
				VoiceUtil.md5VoicePath(info.recording),
				progressHandler.fragment.views.thumbImage, progressHandler.fragment.views.progressBar,
				progressHandler.fragment.voicePlayHandler);

	}
}
