/*
 * Starts the countdown when a message arrives: whatever the message, it creates a fresh Timer that
 * runs a CountdownTask on the adapter's current timeView immediately and then every 1000 ms.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Timer;

final class VoiceHandler extends Handler
{

    private YuYueAdapter adapter;

    VoiceHandler( YuYueAdapter adapter )
    {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage( Message msg )
    {
        LogUtil.e( "handlerVoice", "------------------------" );
        adapter.timer = new Timer();
        adapter.timerTask = new CountdownTask( adapter, adapter.timeView );
        adapter.timer.schedule( adapter.timerTask, 0, 1000 );
    }
}
