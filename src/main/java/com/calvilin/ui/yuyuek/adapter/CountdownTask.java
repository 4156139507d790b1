/*
 * Timer task for the voice countdown: each tick, on the Timer thread, decrements the adapter's
 * minute and posts a CountdownTextUpdater through the context, which must be an Activity.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.app.Activity;
import android.widget.TextView;

import java.util.TimerTask;

final class CountdownTask extends TimerTask
{
    YuYueAdapter adapter;
    
    private final TextView timeView;

    CountdownTask( YuYueAdapter adapter, final TextView view )
    {
        this.adapter = adapter;
        this.timeView = view;
    }
    
    @Override
    public void run()
    {
        System.out.println( "minute =      time = " + adapter.minute );
        adapter.minute--;
        ( ( Activity ) adapter.context ).runOnUiThread( new CountdownTextUpdater( this, timeView ) );
    }
}
