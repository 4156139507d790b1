/*
 * Plays the loaded item's recording on a background thread through VoiceUtil, passing the activity
 * context and the voice icon view.
 */
package com.calvilin.ui.taofaxing.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class AudioPlayThread extends Thread {
private TaoFaXingDetailsActivity activity;

AudioPlayThread(TaoFaXingDetailsActivity activity) {
	this.activity = activity;
}

@Override
public final void run() {
    VoiceUtil.startPlaying(activity.getThis(), activity.fxqInfo.recording, activity.viewHolder.thumbImage2);
}
}
