/*
 * Returns the shared progress bar to zero and the voice icon to its idle image;
 * VoiceUtil.setImageResource runs it on the UI thread.
 */
package com.calvilin.lib.BaseFramework;

import com.calvilin.R;
final class VoiceViewResetTask implements Runnable {
	
	@Override
	public final void run() {
		if(VoiceUtil.bar != null) {
			VoiceUtil.bar.setProgress(0);
		}
		VoiceUtil.iv_voice.setImageResource(R.drawable.voice_cn);
	}
}
