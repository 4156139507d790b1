package com.calvilin.ui.faxingquan.adapter;

import android.os.Handler;
import android.os.Message;

import com.calvilin.ui.faxingquan.bean.FXQInfo;

/**
 * Forwards each message to refresh; msg.obj must be the FXQInfo to play.
 */
final class VoiceStartHandler extends Handler {

    private FXQListAdapter adapter;

    VoiceStartHandler(FXQListAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void handleMessage(Message msg) {
        FXQListAdapter.refresh(adapter, (FXQInfo) msg.obj);
    }

}
