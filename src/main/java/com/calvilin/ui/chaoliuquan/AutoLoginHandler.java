/*
 * Reacts to messages posted to the bookshelf screen's handler: what 0 reloads the shelf for the
 * activity's current sortId, 1 and 96 show login-problem toasts, and any other code only reaches
 * the base Handler.
 */
package com.calvilin.ui.chaoliuquan;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoLoginHandler extends Handler {
    private BookShelfActivity activity;

    AutoLoginHandler(BookShelfActivity a) {
        this.activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.w("---doop---autoLoginHandler---",
                        "---before getBookShelf(bookSort);---");
                activity.loadBookshelf(activity.sortId);
                break;
            case 1:
                activity.showToast("用户名密码错误或者已被修改，请退出重登录。");
                break;
            case 96:
                activity.showToast("您已经处于登陆状态, 在其他设备上。");
                break;
        }
        super.handleMessage(msg);
    }
}
