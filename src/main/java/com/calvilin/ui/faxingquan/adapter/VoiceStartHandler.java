package com.calvilin.ui.faxingquan.adapter;

import android.os.Handler;
import android.os.Message;

import com.calvilin.ui.faxingquan.bean.FXQInfo;

/**
 * Forwards each message to handle_voiceStart; msg.obj must be the FXQInfo to play.
 */
final class VoiceStartHandler extends Handler {

    private FXQListAdapter adapter;

    VoiceStartHandler(FXQListAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void handleMessage(Message msg) {
        adapter.handle_voiceStart((FXQInfo) msg.obj);
    }

}
