/*
 * Shows the adapter's minute plus the common_quot string on the voice label after each tick; when
 * minute reaches -1 it cancels the shared timer and restores the label to the playing row's
 * recording length.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.widget.TextView;

final class CountdownTextUpdater implements Runnable
{
    private final TextView timeView;

    private CountdownTask task;

    CountdownTextUpdater( CountdownTask task, final TextView view )
    {
        this.task = task;
        this.timeView = view;

    }
    
    @Override
    public void run()
    {
        timeView.setText( task.adapter.minute
                + task.adapter.context.getResources().getString( R.string.common_quot ) );
        
        // A label of 3 shows 2, 1, 0 on successive ticks, then -1 triggers the reset.
        if ( task.adapter.minute == -1 )
        {
            if ( task.adapter.timer != null )
            {
                task.adapter.timerTask.cancel();
                task.adapter.timer.cancel();
                task.adapter.timerTask = null;
                task.adapter.timer = null;
                task.adapter.minute = 0;
            }
            timeView.setText( task.adapter.beans.get( task.adapter.playingPosition ).recordingtime + task.adapter.context.getResources().getString( R.string.common_quot ) );
        }
    }

}
