/*
 * Receives share results from the sharing library and passes each one to the activity's uiHandler
 * as a message code, so the follow-up work is done by that handler and not inside the library
 * callback.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

/**
 * Turns platform results into uiHandler codes: 11 complete, 12 cancel, 10 error.
 */
final class ShareActionListener implements PlatformActionListener {
    private FaXingQuanDetailsActivity activity;

    ShareActionListener(FaXingQuanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        Log.e("onCancel", "arg0 = " + platform);
        // A cancel from QZone sends nothing, so the handler never gets a cancel code for that
        // platform.
        if (!(platform instanceof QZone)) {
            activity.uiHandler.sendEmptyMessage(12);
        }
    }

    @Override
    public final void onComplete(Platform platform, int action,
                                 HashMap<String, Object> map) {
        Log.e("onComplete", "arg0 = " + platform + " map = " + map);
        activity.uiHandler.sendEmptyMessage(11);
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {
        // Unlike the other two callbacks, this one calls getName on platform and so needs it
        // non-null.
        Log.e("onError", "arg0 = " + platform.getName() + " throwable = " + throwable.toString());
        activity.uiHandler.sendEmptyMessage(10);
    }
}
