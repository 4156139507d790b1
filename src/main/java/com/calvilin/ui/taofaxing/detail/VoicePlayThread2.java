/*
 * Runs VoiceUtil.startPlaying for one voice path on its own thread. It passes along the fragment's
 * thumbnail image, progress bar and voicePlayHandler.
 */
package com.calvilin.ui.taofaxing.detail;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoicePlayThread2 extends Thread {
	private TaoFaXingDetailFragment activity;
	private final String voicePath;
	VoicePlayThread2(TaoFaXingDetailFragment activity, String voicePath) {
		this.activity = activity;
		this.voicePath = voicePath;
	}
	@Override
	public void run() {
		VoiceUtil.startPlaying(activity.getActivity(),voicePath, activity.views.thumbImage, activity.views.progressBar, activity.voicePlayHandler);
	}
}
