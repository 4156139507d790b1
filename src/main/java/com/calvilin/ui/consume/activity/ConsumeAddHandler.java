/*
 * Turns numeric message codes into screen updates for the add activity on the handler's looper
 * thread. It dismisses the progress dialog, finishes a save or shows an uploaded photo, and
 * updates the recording, playback and countdown time labels. Upload callbacks, the touch recorder
 * and the playback threads post these codes. The handler reads and resets the activity's shared
 * timer, tick and seconds fields.
 */
package com.calvilin.ui.consume.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

final class ConsumeAddHandler extends Handler {

	private ConsumeAddActivity activity;

	ConsumeAddHandler(ConsumeAddActivity topicActivity) {
		this.activity = topicActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		Bitmap bmp;
		switch (msg.what) {
			case 0:
				// Code 0 is the upload failure path, and it only hides the progress dialog if one
				// is showing.
				if ((this.activity.progressDialog != null) && this.activity.progressDialog.isShowing()) {
					this.activity.progressDialog.dismiss();
				}
				break;
			case 100:
				// With saving set, the finished upload was the recording, so the form is submitted
				// and the flag is cleared; otherwise the upload was the photo, which is shown.
				if (this.activity.saving) {
					this.activity.submit();
					this.activity.saving = false;
				} else {
					if ((this.activity.progressDialog != null) && this.activity.progressDialog.isShowing()) {
						this.activity.progressDialog.dismiss();
					}
					this.activity.photoLayout.setVisibility(View.GONE);
					this.activity.stylePhoto.setVisibility(View.VISIBLE);
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// A sample size of 2 halves each side, so a 2000x1500 file decodes to 1000x750
					// and needs a quarter of the pixels.
					opts.inSampleSize = 2;
					bmp = BitmapFactory.decodeFile(this.activity.photoPath, opts);
					this.activity.stylePhoto.setImageBitmap(bmp);
				}
				break;
			/**
			 * 12:记录正在录制的录音长度
			 */
			case 12:
				if (this.activity.recording) {
					int time = this.activity.recordTick;
					this.activity.recordTimeView.setText(ConsumeAddActivity.formatTime(time));

					// Because of integer division, every tick from 59990 through 59999 matches,
					// and the match stops the timer, the task and the recording.
					if (time / 10 == 5999) {
						this.activity.recordTimerTask.cancel();
						this.activity.recordTimer.cancel();
						// Nulling the fields after cancelling lets the later null checks see that
						// no timer is running.
						ConsumeAddActivity.clearRecordTimerTask(this.activity, null);
						ConsumeAddActivity.clearRecordTimer(this.activity, null);
						ConsumeAddActivity.stopRecording(this.activity);
					}
				}
				break;
			/**
			 * 1:开始录制声音
			 */
			case 1:
				ConsumeAddActivity.startRecordTimer(this.activity);

				LogUtil.e("开始录音", "-------------");

				break;
			/**
			 * 15:播放声音
			 */
			case 15:
				this.activity.recordTimeView.setText(ConsumeAddActivity.formatTime(this.activity.playedSeconds));

				// Once the remaining value is 10 or less, counting ends: the counter is refilled
				// from playSeconds, the timers are cleared, and the label goes back to the full
				// length with the record icon.
				if (this.activity.playedSeconds <= 10) {

					this.activity.playedSeconds = this.activity.playSeconds;
					if (this.activity.recordTimer != null) {
						this.activity.recordTimer.cancel();
						ConsumeAddActivity.clearRecordTimer(this.activity, null);
					}
					if (this.activity.recordTimerTask != null) {
						this.activity.recordTimerTask.cancel();
						ConsumeAddActivity.clearRecordTimerTask(this.activity, null);
					}
					this.activity.recordTimeView.setText(ConsumeAddActivity.formatTime(this.activity.playSeconds));
					this.activity.recordTimeView.setCompoundDrawablesWithIntrinsicBounds(this.activity.recordIcon, null,
							null, null);
				}
				break;
			/**
			 * 16:切换回录制模式
			 */
			case 16:
				this.activity.setRecordMode(0);
				break;
			/**
			 * 17:显示预览界面上的录音长度
			 */
			case 17:
				this.activity.recordTimeView.setText(ConsumeAddActivity.formatTime(this.activity.playSeconds));
				// When an existing entry is being edited, the stored recordingtime string replaces
				// the label, multiplied by 1000, so "12" is formatted as 12000.
				if (this.activity.editing && (this.activity.consume != null)) {
					int length = Integer.valueOf(this.activity.consume.recordingtime);
					this.activity.recordTimeView.setText(ConsumeAddActivity.formatTime(length * 1000));
				}
				break;
			/**
			 * 177:显示消费统计详情页录音的时长
			 */
			case 177:
				this.activity.recordedTimeView.setText(ConsumeAddActivity.formatTime(this.activity.playSeconds));
				break;
			/**
			 * 155:播放消费统计详情页录音的剩余时间
			 */
			case 155:
				// This is the same end-of-playback check as code 15, but it acts on the details
				// label and leaves the icon as it is.
				this.activity.recordedTimeView.setText(ConsumeAddActivity.formatTime(this.activity.playedSeconds));

				if (this.activity.playedSeconds <= 10) {
					this.activity.playedSeconds = this.activity.playSeconds;
					if (this.activity.recordTimer != null) {
						this.activity.recordTimer.cancel();
						ConsumeAddActivity.clearRecordTimer(this.activity, null);
					}
					if (this.activity.recordTimerTask != null) {
						this.activity.recordTimerTask.cancel();
						ConsumeAddActivity.clearRecordTimerTask(this.activity, null);
					}
					this.activity.recordedTimeView.setText(ConsumeAddActivity.formatTime(this.activity.playSeconds));
				}
				break;
			/**
			 * 166:开始详情页录音的倒计时
			 */
			case 166:
				// Starts a countdown on the details label from detailsSeconds.
				ConsumeAddActivity.startCountdownTimer(this.activity, this.activity.recordedTimeView, this.activity.detailsSeconds);
				break;
			default:
				break;
		}
	}
}
