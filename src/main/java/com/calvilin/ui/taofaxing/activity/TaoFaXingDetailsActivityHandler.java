/*
 * Dispatches Message codes for TaoFaXingDetailsActivity: 0 loads from the server and 999 loads
 * from local data, while 1 and 96 only show login-related toasts. Any other code is ignored. These
 * are the same codes TaoFaXingActivityHandler uses for the same cases.
 */
package com.calvilin.ui.taofaxing.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

final class TaoFaXingDetailsActivityHandler extends Handler {
    private TaoFaXingDetailsActivity activity;

    TaoFaXingDetailsActivityHandler(TaoFaXingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LogUtil.e("---doop---TaoFaXingDetailsActivity---", "---before---");
                activity.loadFromServer();
                break;
            case 1:
                activity
                        .showToast("用户名密码错误或者已被修改，请退出重登录。");
                break;
            case 999:
                activity.loadFromLocal();
                break;
            case 96:
                activity.showToast("您已经处于登陆状态, 在其他设备上。");
                break;
            default:
                break;
        }
    }
}
