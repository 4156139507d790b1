/*
 * Handles the end of voice playback: stops and releases the MediaPlayer, cancels the shared
 * countdown timer if one runs and resets minute, then clears isPlaying on the row at
 * playingPosition and refreshes the list so its button loses the playing background.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.media.MediaPlayer;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    private YuYueAdapter adapter;

    PlaybackCompletionListener( YuYueAdapter adapter )
    {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion( MediaPlayer mp )
    {
        if ( mp != null )
        {
            try
            {
                mp.stop();
                mp.release();
                // Clearing the local reference marks the player as released for the catch below.
                mp = null;

                if ( adapter.timer != null )
                {
                    adapter.timerTask.cancel();
                    adapter.timer.cancel();
                    adapter.timerTask = null;
                    adapter.timer = null;
                    adapter.minute = 0;
                    LogUtil.e( "播放完毕", "播放完毕--------------------" );
                }
                // If playingPosition is -1 this get throws; the catch still refreshes the list.
                YuYueManagerBean bean = adapter.beans.get( adapter.playingPosition );
                bean.isPlaying = false;
                adapter.notifyDataSetChanged();
            }
            catch ( Exception e )
            {
                // the player is already released once it has been cleared
                if ( mp != null )
                {
                    mp.release();
                }
                e.printStackTrace();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
