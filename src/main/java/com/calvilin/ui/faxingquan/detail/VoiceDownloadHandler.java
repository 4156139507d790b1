/*
 * Takes download progress messages that carry an FXQInfo and shows the percentage in the
 * fragment's detail view. When progress equals the info's getMenuSize value, it hides the download
 * layout and starts playback on a VoicePlayThread.
 */
package com.calvilin.ui.faxingquan.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

/** 语音下载Handler **/
final class VoiceDownloadHandler extends Handler {
	/**
	 * Package-visible so that VoicePlayThread can reach the fragment's activity, views and
	 * playHandler.
	 */
	DetailsFragment fragment;

	VoiceDownloadHandler(DetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		FXQInfo tmpInfo = (FXQInfo) msg.obj;
		if (tmpInfo != null) {
			LogUtil.e("语音下载 info hashcode", tmpInfo.hashCode() + "");
			fragment.detailViews.downloadPercent.setText(tmpInfo.progress
					+ "%");
			LogUtil.e("下载进度", "-------" + tmpInfo.progress + "%");
			if (tmpInfo.progress == tmpInfo.getMenuSize()) {
				LogUtil.e("下载完毕", "-------" + tmpInfo.FileState + " p = "
						+ tmpInfo.p);
				// Progress is reset to 0 before playback starts.
				tmpInfo.progress = 0;
				fragment.detailViews.downloadLayout.setVisibility(View.GONE);
				fragment.detailViews.voiceIcon.setVisibility(View.VISIBLE);
				// 下载完成后直接播放
				new VoicePlayThread(this,
						 tmpInfo).start();
				fragment.detailViews.voiceIcon
						.setImageResource(R.drawable.play_end);
			}
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
