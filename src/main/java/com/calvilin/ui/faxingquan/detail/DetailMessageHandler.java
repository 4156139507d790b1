/*
 * Dispatches messages for the detail fragment on this handler's looper. Message 999 carries an
 * FXQInfo download-progress update. Messages 10, 11 and 12 report share failure, success and
 * cancel. Message 100 reloads the comments. When a download's progress equals getMenuSize(), the
 * handler hides the download bar, shows the voice icon and starts VoiceDownloadPlayThread to play
 * the file.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

final class DetailMessageHandler extends Handler {

    /**
     * Package-visible so VoiceDownloadPlayThread can reach the fragment through this handler.
     */
    DetailsFragment outerActivity;

    DetailMessageHandler(DetailsFragment outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        FXQInfo info = null;
        switch (msg.what) {
            case 999:
                info = (FXQInfo) msg.obj;
                if (info != null) {
                    LogUtil.e("语音下载 info hashcode", "" + info.hashCode());
                    // Shows the progress followed by "%100", so 40 appears as "40%100".
                    outerActivity.detailViews.downloadPercent.setText(info.progress + "%100");
                    LogUtil.e("下载进度", "-------" + info.progress + "%");
                    // Progress equal to getMenuSize() marks the download as finished. progress is
                    // reset to 0 on the same info object before playback starts.
                    if (info.progress == info.getMenuSize()) {
                        LogUtil.e("下载完毕", "-------" + info.FileState + " p = "
                                + info.p);
                        info.progress = 0;
                        outerActivity.detailViews.downloadLayout.setVisibility(View.GONE);
                        outerActivity.detailViews.voiceIcon.setVisibility(View.VISIBLE);
                        new VoiceDownloadPlayThread(this).start();
                        outerActivity.detailViews.voiceIcon.setImageResource(R.drawable.play_end);
                    }
                }
                break;
            // Failure and cancel also dismiss the progress dialog; success only shows a toast.
            case 10:
                outerActivity.dismissProgress();
                outerActivity.showToast("分享失败");
                break;
            case 11:
                outerActivity.showToast("分享成功");
                break;
            case 12:
                outerActivity.dismissProgress();
                outerActivity.showToast("取消分享");
                break;
            case 100:
                outerActivity.loadComments();
                break;
        }

    }

}
