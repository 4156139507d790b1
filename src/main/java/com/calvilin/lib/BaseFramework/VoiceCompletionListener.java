/*
 * When a player finishes, stops and releases it, clears VoiceUtil.isPlaying, sends message 44 to
 * VoiceUtil.handlerVoice if one is set, and resets the icon through VoiceUtil.setImageResource.
 */
package com.calvilin.lib.BaseFramework;

import android.media.MediaPlayer;

final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener
{
	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		if (mp != null) {
			try
			{    	
				mp.stop();
				mp.release();
				// This clears only the local parameter; VoiceUtil keeps its own reference to the
				// released player.
				mp = null;
				VoiceUtil.isPlaying = false;
				if(VoiceUtil.handlerVoice != null) {
					VoiceUtil.handlerVoice.sendEmptyMessage(44);
				}
				VoiceUtil.setImageResource();
			} catch (Exception e) {
				mp.release();
				e.printStackTrace();
				VoiceUtil.isPlaying = false;
				VoiceUtil.setImageResource();
			}
		}
	}
}
