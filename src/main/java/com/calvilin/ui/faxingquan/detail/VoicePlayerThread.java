/*
 * Plays a given voice path on its own thread, passing the fragment's voice icon, progress bar and
 * playHandler to VoiceUtil.startPlaying.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoicePlayerThread extends Thread {

    private DetailsFragment outerActivity;
    private final String voicePath;

    VoicePlayerThread(DetailsFragment outerActivity, String voicePath) {
        this.outerActivity = outerActivity;
        this.voicePath = voicePath;
    }

    @Override
    public final void run() {
        VoiceUtil.startPlaying(outerActivity.getActivity(), voicePath, outerActivity.detailViews.voiceIcon,
                outerActivity.detailViews.voiceProgress, outerActivity.playHandler);
    }

}
