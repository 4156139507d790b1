/*
 * Restores the tapped voice label to the recording length of the bean at playingPosition plus
 * common_quot; run when a tap stops playback.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

final class TextResetRunnable implements Runnable
{
    private YuYueAdapter adapter;
    
    TextResetRunnable( YuYueAdapter adapter )
    {
        this.adapter = adapter;
    }

    @Override
    public void run()
    {
        adapter.timeView.setText( adapter.beans.get( adapter.playingPosition ).recordingtime
                + adapter.context.getResources().getString( R.string.common_quot ) );
    }

}
