/*
 * Turns ShareSDK platform callbacks into messages on the fragment's commentHandler, so the toasts
 * and dialog dismissal happen in that handler. A completed share sends 11 and an error sends 10. A
 * cancel sends 12, except a cancel from QZone.
 */
package com.calvilin.ui.faxingquan.detail;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

final class ShareActionListener implements PlatformActionListener {

    private DetailsFragment outerActivity;

    ShareActionListener(DetailsFragment outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public final void onCancel(Platform arg0, int arg1) {
        Log.e("onCancel", "arg0 = " + arg0);
        // A cancel from QZone sends no message; any other platform sends 12, which dismisses the
        // progress dialog and shows a cancel toast.
        if (!(arg0 instanceof QZone)) {
            outerActivity.commentHandler.sendEmptyMessage(12);
        }
    }

    @Override
    public final void onComplete(Platform arg0, int arg1, HashMap<String, Object> map) {
        Log.e("onComplete", "arg0 = " + arg0 + " map = " + map);
        outerActivity.commentHandler.sendEmptyMessage(11);
    }

    @Override
    public final void onError(Platform arg0, int arg1, Throwable arg2) {
        Log.e("onError", "arg0 = " + arg0.getName() + " action = " + arg1 + " throwable = "
                + arg2.toString());
        arg2.printStackTrace();
        outerActivity.commentHandler.sendEmptyMessage(10);
    }
}
