/*
 * For any message it receives, restarts the list adapter's countdown by passing the current
 * duration label and elapsedSeconds to FXQListAdapter.startTimer.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

final class TimeUpdateHandler extends Handler {
    private FXQListAdapter adapter;

    TimeUpdateHandler(FXQListAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void handleMessage(Message msg) {
        LogUtil.e("handlerVoice", "------------------------");
        FXQListAdapter.startTimer(adapter, adapter.playingTextView, adapter.elapsedSeconds);
    }

}
