/*
 * Plays a freshly downloaded recording on its own thread. The file name comes from
 * VoiceUtil.md5VoicePath applied to the fragment's info.recording, and playback is given the
 * fragment's voice icon, progress bar and playHandler.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class VoiceDownloadPlayThread extends Thread {

    private DetailMessageHandler owner;

    VoiceDownloadPlayThread(DetailMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String voiceName = VoiceUtil.md5VoicePath(owner.outerActivity.info.recording);
        VoiceUtil.startPlaying(owner.outerActivity.getActivity(), voiceName, owner.outerActivity.detailViews.voiceIcon,
                owner.outerActivity.detailViews.voiceProgress, owner.outerActivity.playHandler);
    }

}
