/*
 * Handler that turns numbered messages into work on FaXingQuanDetailsActivity. Share outcomes and
 * comment reloads posted from other threads therefore run on the thread that owns the handler.
 */
package com.calvilin.ui.faxingquan.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Codes 10 to 12 come from ShareActionListener and 100 from InfoLoadHandler; other codes are
 * ignored.
 */
final class DetailsUiHandler extends Handler {
    private FaXingQuanDetailsActivity activity;

    DetailsUiHandler(FaXingQuanDetailsActivity activity) {
        // The no-argument constructor binds the handler to the creating thread's Looper, so it
        // must be built on the UI thread.
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                activity.showToast("分享成功");
                break;
            case 12:
                // Only a cancel closes the share dialog here.
                activity.dismissDialog();
                activity.showToast("取消分享");
                break;
            case 10:
                activity.showToast("分享失败");
                break;
            case 100:
                activity.loadComments();
                break;
            default:
                break;
        }
    }


}
