/*
 * Plays the downloaded recording of an FXQInfo on its own thread, passing the fragment's voice
 * icon, progress bar and playHandler to VoiceUtil.startPlaying together with the path from
 * VoiceUtil.md5VoicePath.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

/** 语音播放线程 **/
final class VoicePlayThread extends Thread {
	private VoiceDownloadHandler handler = null;
	private final FXQInfo fxqInfo;

	VoicePlayThread(VoiceDownloadHandler h,
			FXQInfo info) {
		this.handler = h;
		this.fxqInfo = info;
	}

	public void run() {
		VoiceUtil.startPlaying(handler.fragment
				.getActivity(), VoiceUtil
				.md5VoicePath(fxqInfo.recording),
				handler.fragment.detailViews.voiceIcon,
				handler.fragment.detailViews.voiceProgress,
				handler.fragment.playHandler);
	}
}
