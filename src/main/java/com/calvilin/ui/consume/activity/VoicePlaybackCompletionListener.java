/*
 * Cleans up when playback ends. It stops and releases the player, releasing again in the catch if
 * stop throws, then clears VoiceUtil's playing flag, returns audio to normal mode and restores the
 * record icon. Unlike RecordPlaybackCompletionListener, it leaves the time label unchanged.
 */
package com.calvilin.ui.consume.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	private ConsumeAddActivity activity;

	VoicePlaybackCompletionListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (mp != null) {
			try {
				mp.stop();
				mp.release();
			} catch (Exception e) {
				mp.release();
				e.printStackTrace();
			} finally {
				VoiceUtil.isPlaying = false;
				if (this.activity.audioManager != null) {
					this.activity.audioManager.setMode(AudioManager.MODE_NORMAL);
				}
				this.activity.recordTimeView.setCompoundDrawablesWithIntrinsicBounds(this.activity.recordIcon, null,
						null, null);
			}
		}
	}
}
