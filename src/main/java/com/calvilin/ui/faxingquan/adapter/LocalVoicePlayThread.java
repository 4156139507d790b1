/*
 * Plays a cached voice file off the calling thread, handing VoiceUtil the file path plus the list
 * adapter's completion listener and timer handler, reached through the ItemClickListener that
 * created it.
 */
package com.calvilin.ui.faxingquan.adapter;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class LocalVoicePlayThread extends Thread {

    private final String path;
    private ItemClickListener clickListener;

    LocalVoicePlayThread(ItemClickListener listener, final String path) {
        clickListener = listener;
        this.path = path;
    }

    @Override
    public final void run() {
        VoiceUtil.startPlaying(path, clickListener.adapter.completionListener,
                clickListener.adapter.timerHandler);
    }

}
