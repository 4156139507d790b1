/*
 * Drives FaXingQuanUpLoadActivity's recording timer, countdown display and chained upload on the
 * thread that owns the handler. Timer tasks post tick codes to redraw the time label. Each upload
 * result posts 10 or 11, so the next file starts only after the previous one succeeds. Pictures,
 * then the voice, then the hairstyle submission therefore run strictly in sequence, sharing
 * selectedPicIndex, stylePhotoPath and statusText on the activity.
 */
package com.calvilin.ui.faxingquan.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.bean.UpLoadPicture;

/**
 * Codes: 12 elapsed tick, 15 countdown tick, 16 playing state, 10 and 11 upload success and
 * failure, 17 shows currentTicks.
 */
final class UploadMessageHandler extends Handler {
	private FaXingQuanUpLoadActivity uploadActivity;
	UploadMessageHandler(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case	12:{
			// Ticks that arrive after recording has stopped are dropped without touching the
			// label.
			if(!uploadActivity.isRecording){
				break;
			}
			int seconds = uploadActivity.elapsedTicks;
			uploadActivity.layout.timeLabel.setText(FaXingQuanUpLoadActivity.formatTime(seconds));

			// With steps of 10 from 0 this limit is reached exactly at 59990 ticks.
			if (seconds / 10 == 5999) {
				// 当录音时长达到上限后，停止录音
				uploadActivity.timer.cancel();
				uploadActivity.timer.cancel();
				// Both fields are cleared so that a later start builds a new Timer, since a
				// cancelled Timer cannot schedule again.
				uploadActivity.timer = null;
				uploadActivity.timerTask = null;
				uploadActivity.stopRecording();
			}
		}
		break;
	case 15:{
		uploadActivity.layout.timeLabel.setText(FaXingQuanUpLoadActivity.formatTime(uploadActivity.pausedTicks));
		// At 10 or below the countdown ends: pausedTicks is restored, both timers are cancelled
		// and the full length and record icon shown again.
		if (uploadActivity.pausedTicks <= 10) {
			// Reset to currentTicks, so the next countdown starts again from the full length.
			uploadActivity.pausedTicks = uploadActivity.currentTicks;
			if (null != uploadActivity.timer) {
				uploadActivity.timer.cancel();
				uploadActivity.timerTask = null;
			}

			if (null != uploadActivity.timer) {
				uploadActivity.timer.cancel();
				uploadActivity.timer = null;
			}
			uploadActivity.layout.timeLabel.setText(FaXingQuanUpLoadActivity.formatTime(uploadActivity.currentTicks));
			uploadActivity.layout.timeLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, uploadActivity.recordRedDot);
		}

	}
	break;
	case 16:{
		uploadActivity.restartTimer();
	}
	break;
	case 10:{
		// Each success advances selectedPicIndex: pictures upload one by one, the voice follows
		// the last picture, and the result after that is the voice URL.
		uploadActivity.selectedPicIndex++;
		if(uploadActivity.selectedPicIndex <= uploadActivity.pictures.size() - 1){
			// statusText still holds the URL just uploaded; it is appended with "::" before the
			// next picture starts.
			uploadActivity.stylePhotoPath += uploadActivity.statusText + "::"; 
			// Worked case with three pictures: the first two successes move the index to 1 and 2
			// and upload pictures 1 and 2. The third success sets the index to 3, equal to size,
			// so the voice goes next. The fourth sets it to 4 and submits.
			uploadActivity.uploadPicture(((UpLoadPicture) uploadActivity.pictures.get(uploadActivity.selectedPicIndex)).path, "jpg");
			LogUtil.e("uploadPic 图片", " uploadPic = " + uploadActivity.stylePhotoPath);
		}else if(uploadActivity.selectedPicIndex == uploadActivity.pictures.size()){
			//图片上传完毕 上传语音
			uploadActivity.stylePhotoPath += uploadActivity.statusText + "::";
			// Drops the trailing "::", e.g. "a::b::" becomes "a::b".
			uploadActivity.stylePhotoPath = uploadActivity.stylePhotoPath.substring(0, uploadActivity.stylePhotoPath.length() - 2);
			LogUtil.e("uploadPic 语音", " uploadPic = " + uploadActivity.stylePhotoPath);
			uploadActivity.uploadPicture( uploadActivity.voicePath, "mp3");
		}else if(uploadActivity.selectedPicIndex > uploadActivity.pictures.size()){
			// statusText now holds the voice upload's result, which is stored as recordingFileName
			// before submitting.
			uploadActivity.recordingFileName = uploadActivity.statusText;
			LogUtil.e("uploadPic 发型", " uploadVoice = " + uploadActivity.recordingFileName);
			uploadActivity.submitHairstyle();
		}
		
	}
	break;
	case 11: {
		// A failure at any step ends the chain: timers stop, the progress dialog closes and no
		// further upload starts.
		uploadActivity.cancelTimers();
		uploadActivity.progressDialog.dismiss();
		Tool.showToast(uploadActivity, "上传失败");
	}
	
	break;
	// Code 1 starts the record timer, while code 4 only logs.
	case 1:{
		uploadActivity.startRecordTimer();
		LogUtil.e("开始录音", "-------------");
	}
	break;
	case 4:{
		LogUtil.e("继续录音", "-------------");
	}
	break;
	case 17:{
		uploadActivity.layout.timeLabel.setText(FaXingQuanUpLoadActivity.formatTime(uploadActivity.currentTicks));
	}
	break;
	}
	}
}
