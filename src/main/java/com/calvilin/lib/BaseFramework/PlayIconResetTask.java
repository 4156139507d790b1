/*
 * Shows the playing image on VoiceUtil.iv_voice; the first VoiceUtil.startPlaying overload posts
 * it to the UI thread only after setting that icon.
 */
package com.calvilin.lib.BaseFramework;

import com.calvilin.R;
final class PlayIconResetTask implements Runnable {

	@Override
	public final void run() {
		VoiceUtil.iv_voice.setImageResource(R.drawable.voice_playing_cn);
	}
}
