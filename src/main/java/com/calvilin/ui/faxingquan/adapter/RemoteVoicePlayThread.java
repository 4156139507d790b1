/*
 * Starts voice playback on its own thread from the item's pathVoice, passing the list adapter's
 * completion listener and timer handler to VoiceUtil.
 */
package com.calvilin.ui.faxingquan.adapter;

import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

/**
 * 在新线程中播放语音
 */
final class RemoteVoicePlayThread extends Thread {

    private final FXQInfo info;

    private FXQListAdapter adapter;

    RemoteVoicePlayThread(FXQListAdapter adp, FXQInfo info) {
        adapter = adp;
        this.info = info;
    }

    @Override
    public final void run() {
        VoiceUtil.startPlaying(info.pathVoice, adapter.completionListener, adapter.timerHandler);
    }

}
