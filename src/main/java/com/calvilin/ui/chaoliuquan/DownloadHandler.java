/*
 * Reacts to messages on the download manager's handler: what 0 reloads the book list for the
 * activity's shelfId, 1 and 96 show login-problem toasts, and other codes only reach the base
 * Handler.
 */
package com.calvilin.ui.chaoliuquan;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DownloadHandler extends Handler {
    private DownloadManagerActivity activity;

    DownloadHandler(DownloadManagerActivity a) {
        this.activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.loadBookList(this.activity.shelfId);
                break;
            case 1:
                Toast.makeText(this.activity,
                        "用户名密码错误或者已被修改，请退出重登录。",
                        0).show();
                break;
            case 96:
                Toast.makeText(this.activity, "您已经处于登陆状态, 在其他设备上。",
                        0).show();
                break;
        }
        super.handleMessage(msg);
    }
}
