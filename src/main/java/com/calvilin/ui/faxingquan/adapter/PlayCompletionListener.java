/*
 * When voice playback finishes, stops and releases the player, marks the adapter's selected item
 * as not playing, cancels and clears the static countdown timer with the count reset to 0, and
 * refreshes the list.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.media.MediaPlayer;

import com.calvilin.lib.BaseFramework.LogUtil;

final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    private FXQListAdapter adapter;

    PlayCompletionListener(FXQListAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        if (player != null) {
            // If any step throws, the catch still releases the player and marks the selected item
            // not playing, so the row is redrawn without its playing state.
            try {
                player.stop();
                player.release();
                adapter.items.get(adapter.selectedPosition).isPlaying = false;
                if (FXQListAdapter.playTimer != null) {
                    FXQListAdapter.playTimerTask.cancel();
                    FXQListAdapter.playTimer.cancel();
                    FXQListAdapter.playTimer = null;
                    FXQListAdapter.playTimerTask = null;
                    adapter.elapsedSeconds = 0;
                    LogUtil.e("播放完毕", "播放完毕--------------------");
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                player.release();
                e.printStackTrace();
                adapter.items.get(adapter.selectedPosition).isPlaying = false;
                adapter.notifyDataSetChanged();
            }

        }
    }

}
