/*
 * Cleans up when playback ends. It frees the player, clears VoiceUtil's playing flag, returns
 * audio to normal mode, and resets the time label to the entry's stored length with the record
 * icon.
 */
package com.calvilin.ui.consume.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class RecordPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	private ConsumeAddActivity activity;

	RecordPlaybackCompletionListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (mp != null) {
			try {
				// If stop throws, the catch still releases the player, and the finally block
				// resets the state and labels in both cases.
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
				// The stored recordingtime string is parsed and multiplied by 1000 before
				// formatting, so "8" is shown as formatTime(8000).
				int time = Integer.valueOf(this.activity.consume.recordingtime);
				this.activity.recordTimeView.setText(ConsumeAddActivity.formatTime(time * 1000));
				this.activity.recordTimeView.setCompoundDrawablesWithIntrinsicBounds(this.activity.recordIcon, null,
						null, null);
			}
		}
	}
}
