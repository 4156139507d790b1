/*
 * Handles taps for every appointment row, reading the row's bean from the tapped view's tag. A
 * voice-button tap loads minute from the label, moves the isPlaying flag between the tapped and
 * previously playing rows, stops current playback and countdown, stores the row as
 * playingPosition, refreshes the list, and starts a VoicePlayThread only if the row was not
 * already playing. Row and action-icon taps forward the bean to uiHandler as message 99.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

final class YuYueClickListener implements View.OnClickListener
{
	YuYueAdapter adapter;

	YuYueClickListener( YuYueAdapter adapter )
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick( View v )
	{
		switch( v.getId() )
		{
		case R.id.tv_voice:
		{
			// The tapped label becomes the countdown target for VoiceHandler and the text
			// updaters.
			adapter.timeView = ( TextView ) v;
			String timeStr = adapter.timeView.getText().toString();
			// Drops the last character, so a label of 12 followed by a one-character suffix gives
			// 12; a label not in that form makes Integer.valueOf throw.
			adapter.minute = Integer.valueOf( timeStr.substring( 0, timeStr.length() - 1 ) );

			final YuYueManagerBean bean = ( YuYueManagerBean ) v.getTag();
			// the state before toggling decides between stopping and starting playback
			boolean wasPlaying = bean.isPlaying;
			if( bean.isPlaying )
			{
				if( adapter.playingPosition != -1 && adapter.playingPosition != bean.position )
				{
					adapter.beans.get( bean.position ).isPlaying = true;
					adapter.beans.get( adapter.playingPosition ).isPlaying = false;
				}
				else if( adapter.playingPosition != -1 )
				{
					adapter.beans.get( adapter.playingPosition ).isPlaying = false;
				}
				else
				{
					adapter.beans.get( bean.position ).isPlaying = false;
				}

				adapter.beans.get( bean.position ).isDownLoad = false;
				adapter.beans.get( adapter.playingPosition ).isDownLoad = false;

				adapter.minute = 0;

				VoiceUtil.stopPlaying();

				if( adapter.timer != null )
				{
					adapter.timerTask.cancel();
					adapter.timer.cancel();
					adapter.timerTask = null;
					adapter.timer = null;
				}

				( ( Activity ) adapter.context ).runOnUiThread( new TextResetRunnable( adapter ) );
			}
			else
			{
				if( adapter.playingPosition != -1 && adapter.playingPosition != bean.position )
				{
					if( adapter.playingPosition != -1 )
					{
						adapter.beans.get( bean.position ).isPlaying = true;
						adapter.beans.get( adapter.playingPosition ).isPlaying = false;
					}
				}
				else
				{
					adapter.beans.get( bean.position ).isPlaying = true;
				}

				VoiceUtil.stopPlaying();
				if( adapter.timer != null )
				{
					adapter.timerTask.cancel();
					adapter.timer.cancel();
					adapter.timerTask = null;
					adapter.timer = null;
				}
			}
			// Assigned after both branches, so the TextResetRunnable above, which runs at once
			// because clicks arrive on the UI thread, still sees the previous position.
			adapter.playingPosition = bean.position;
			adapter.notifyDataSetChanged();

			if( wasPlaying )
			{
				LogUtil.e( "语音存在   正在播放", "正在播放，再次点击.   停止播放---------------" );
			}
			else
			{
				VoicePlayThread thread = new VoicePlayThread( this, bean );
				thread.start();
			}
			break;
		}
		case R.id.rl_choise:
		case R.id.iv_choise:
		{
			final YuYueManagerBean bean = ( YuYueManagerBean ) v.getTag();
			Message msg = adapter.uiHandler.obtainMessage( 99, bean );
			adapter.uiHandler.sendMessage( msg );
			break;
		}
		default:
			break;
		}
	}
}
