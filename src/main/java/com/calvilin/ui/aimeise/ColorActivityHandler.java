/*
 * Turns message codes into actions on the color activity. Code 0 reloads the tint marks through
 * fetchTintMark. Code 1 shows a short toast saying the credentials are wrong or changed, code 96
 * one saying the user is logged in on another device. Other codes do nothing here.
 */
package com.calvilin.ui.aimeise;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/***
 * 通讯消息
 *
 */
final class ColorActivityHandler extends Handler {
    private AimeiseColorActivity activity;

    ColorActivityHandler(AimeiseColorActivity aimeiseColorActivity) {
        this.activity = aimeiseColorActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.fetchTintMark();
                break;
            case 1:
                Toast.makeText(this.activity, "用户名密码错误或者已被修改，请退出重登录。", Toast.LENGTH_SHORT).show();
                break;
            case 96:
                Toast.makeText(this.activity, "您已经处于登陆状态, 在其他设备上。", Toast.LENGTH_SHORT).show();
                break;
        }
        super.handleMessage(message);
    }
}
