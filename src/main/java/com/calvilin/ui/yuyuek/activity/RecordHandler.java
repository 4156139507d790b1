/*
 * Runs UI updates on the main thread for AddYuyuekActivity's recording screen, switching on
 * message codes sent by its timers and upload callbacks. It reads and writes the activity's timer
 * fields and duration counters, so each case assumes those fields belong to the current recording
 * or playback.
 */
package com.calvilin.ui.yuyuek.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

final class RecordHandler extends Handler {
	private AddYuyuekActivity addYuyuekActivity;

	RecordHandler(AddYuyuekActivity addYuyuekActivity) {
		this.addYuyuekActivity = addYuyuekActivity;
	}

	/**
	 * Message codes: 12 recording tick, 1 started, 4 resumed (log only), 10 upload done and save,
	 * 15 playback countdown tick, 17 show recorded length, 16 reset play button. Code 11 from
	 * PicUploadListener has no case and is ignored.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 12:
			// 更新录音计时器界面显示
			if (this.addYuyuekActivity.recording) {
				int tickCounts = this.addYuyuekActivity.tickCount;
				this.addYuyuekActivity.view.titleText.setText(AddYuyuekActivity.formatDuration(tickCounts));
				// 达到最长录音时间时停止
				if (tickCounts / 10 == 5999) {
					this.addYuyuekActivity.timerTask.cancel();
					this.addYuyuekActivity.timer.cancel();

					AddYuyuekActivity.access$4700(this.addYuyuekActivity, null);
					AddYuyuekActivity.access$4600(this.addYuyuekActivity, null);
					AddYuyuekActivity.access$5900(this.addYuyuekActivity);
				}
			}
			break;
		case 1:
			// 开始录音界面显示
			AddYuyuekActivity.access$6100(this.addYuyuekActivity);
			LogUtil.e("开始录音", "-------------");
			break;
		case 4:
			// 继续录音界面显示
			LogUtil.e("继续录音", "-------------");
			break;
		case 10:
			String name = this.addYuyuekActivity.view.secondInput.getText().toString();
			String phone = this.addYuyuekActivity.view.firstInput.getText().toString();
			// The memo sent with the save is always empty. seconds is turned into a string by
			// concatenation.
			String memo = "";
			String appointTime = this.addYuyuekActivity.view.fourthText.getText().toString();
			String uploadDate = this.addYuyuekActivity.startTime;
			String remindTime = this.addYuyuekActivity.advanceTime;
			
			AddYuyuekActivity.access$4400(this.addYuyuekActivity, name, phone, memo,
					appointTime, uploadDate,  remindTime, this.addYuyuekActivity.recordUrl, this.addYuyuekActivity.seconds+"");
			break;
		case 15:
			// 更新播放倒计时显示
			this.addYuyuekActivity.view.titleText.setText(AddYuyuekActivity.formatDuration(this.addYuyuekActivity.pausedSeconds));
			// 倒计时结束时
			if (this.addYuyuekActivity.pausedSeconds <= 10) {
				this.addYuyuekActivity.pausedSeconds = this.addYuyuekActivity.recordedSeconds;
				if (this.addYuyuekActivity.timer != null) {
					this.addYuyuekActivity.timer.cancel();
					AddYuyuekActivity.access$4600(this.addYuyuekActivity, null);
				}
				if (this.addYuyuekActivity.timerTask != null) {
					this.addYuyuekActivity.timerTask.cancel();
					AddYuyuekActivity.access$4700(this.addYuyuekActivity, null);
				}
				this.addYuyuekActivity.view.titleText.setText(AddYuyuekActivity.formatDuration(this.addYuyuekActivity.recordedSeconds));
			}
			break;
		case 17:
			// 更新录音计时器界面显示
			this.addYuyuekActivity.view.titleText.setText(AddYuyuekActivity.formatDuration(this.addYuyuekActivity.recordedSeconds));
			break;
		case 16:
			AddYuyuekActivity.access$7000(this.addYuyuekActivity);
			break;
		}
	}
}
