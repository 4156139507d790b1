/*
 * Receives voice download progress as an FXQInfo in msg.obj and shows its percentage in labelView.
 * When progress equals getMenuSize(), it swaps the progress layout for the stop thumbnail and
 * starts VoicePlayThread. Messages without an object are ignored.
 */
package com.calvilin.ui.taofaxing.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

final class VoiceProgressHandler extends Handler {

	TaoFaXingDetailFragment fragment;

	VoiceProgressHandler(TaoFaXingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		FXQInfo o = (FXQInfo) msg.obj;
		if (o != null) {
			LogUtil.e("语音下载 info hashcode", o.hashCode() + "");
			fragment.views.labelView.setText(o.progress + "%");

			LogUtil.e("下载进度", "-------" + o.progress + "%");

			// The shared info's progress is zeroed before the views are swapped and playback
			// starts.
			if (o.progress == o.getMenuSize()) {
				LogUtil.e("下载完毕", "-------" + o.FileState + " p = " + o.p);
				o.progress = 0;

				fragment.views.mediaLayout.setVisibility(View.GONE);
				fragment.views.thumbImage.setVisibility(View.VISIBLE);

				VoicePlayThread thread = new VoicePlayThread(
						VoiceProgressHandler.this, o);
				thread.start();

				fragment.views.thumbImage.setImageResource(R.drawable.stopimg);
			}
		}
	}
}
