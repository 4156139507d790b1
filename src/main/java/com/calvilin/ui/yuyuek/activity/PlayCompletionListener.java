/*
 * Runs when playback of a recording ends. It stops and releases the player, clears
 * VoiceUtil.isPlaying, returns the audio manager to normal mode and swaps the seventh icon back to
 * the play image.
 */
package com.calvilin.ui.yuyuek.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.VoiceUtil;

final class PlayCompletionListener implements OnCompletionListener
{
	private AddYuyuekActivity activity;
	
	PlayCompletionListener(AddYuyuekActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCompletion(MediaPlayer player)
	{
		if (player != null)
		{
			try
			{
				// If stop or release throws, the catch block still releases the player and resets
				// the same flag, audio mode and icon, so the screen leaves its playing state.
				player.stop();
				player.release();
				player = null;
				VoiceUtil.isPlaying = false;
				
				// 设置回原始模式
				if (activity.audioManager != null)
				{
					activity.audioManager.setMode(AudioManager.MODE_NORMAL);
				}

				activity.view.seventhIcon.setImageResource(R.drawable.yuyuking_luyining_bofang);
			}
			catch (Exception ex)
			{
				player.release();
				ex.printStackTrace();
				
				VoiceUtil.isPlaying = false;
				// 设置回原始模式
				if (activity.audioManager != null)
				{
					activity.audioManager.setMode(AudioManager.MODE_NORMAL);
				}

				activity.view.seventhIcon.setImageResource(R.drawable.yuyuking_luyining_bofang);
			}
		}
	}
}
