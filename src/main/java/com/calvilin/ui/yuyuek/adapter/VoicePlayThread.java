/*
 * Background thread that hands one bean's recording to VoiceUtil.startPlaying together with the
 * adapter's completion listener and voiceHandler, which end and start the countdown.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

/**
 * 语音播放
 */
final class VoicePlayThread extends Thread
{
	private final YuYueManagerBean bean;

	private YuYueClickListener clickListener;

	VoicePlayThread( YuYueClickListener clickListener, final YuYueManagerBean bean )
	{
		this.clickListener = clickListener;
		this.bean = bean;
	}

	@Override
	public void run()
	{
		VoiceUtil.startPlaying( bean.recording, clickListener.adapter.completionListener, clickListener.adapter.voiceHandler );
	}
}
