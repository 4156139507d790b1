/*
 * Resets state after voice playback ends. It stops and releases the player, clears VoiceUtil's
 * shared isPlaying flag, returns the audio manager to normal mode, and puts the red-dot drawable
 * back under the time label. The catch path repeats the same reset, so the flag and label are
 * restored even when stopping throws.
 */
package com.calvilin.ui.faxingquan.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoicePlaybackCompletionListener implements
		MediaPlayer.OnCompletionListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	VoicePlaybackCompletionListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mp != null) {
			try {
				mp.stop();
				mp.release();
				mp = null;
				VoiceUtil.isPlaying = false;
				// audioManager may be null, in which case the audio mode is left as it is.
				if(null != uploadActivity.audioManager){
					uploadActivity.audioManager.setMode(AudioManager.MODE_NORMAL);
				}
				uploadActivity.layout.timeLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, uploadActivity.recordRedDot);
			} catch (Exception e) {
				mp.release();
				e.printStackTrace();
				VoiceUtil.isPlaying = false;
				if(null != uploadActivity.audioManager){
					uploadActivity.audioManager.setMode(AudioManager.MODE_NORMAL);
				}
				uploadActivity.layout.timeLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, uploadActivity.recordRedDot);
			}

		}
	}

}
