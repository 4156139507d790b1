/*
 * Turns numeric Message codes into actions on TaoFaXingActivity, running on the thread whose
 * Looper the Handler was built with. Code 0 reloads the list remotely and 999 reloads it from
 * local data. Codes 3, 4 and 5 post a praise, share or collect action for the FXQInfo carried in
 * msg.obj, and the rest show toasts or open the personal centre. TaoFaXingListResponseHandler
 * sends 999 when a request fails with no network. Codes that are not listed are ignored.
 */
package com.calvilin.ui.taofaxing.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;

final class TaoFaXingActivityHandler extends Handler {
    private TaoFaXingActivity activity;

    TaoFaXingActivityHandler(TaoFaXingActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LogUtil.e("---doop---HttpRequestPersonDetails---", "---before---");
                activity.loadRemoteCollect();
                break;
            case 1:
                activity
                        .showToast("用户名密码错误或者已被修改，请退出重登录。");
                break;
            case 999:
                activity.loadLocalCollect();
                break;
            case 2:
                activity.showToast("头像");
                activity.jump(PersonalCenterMainActivity.class, "uid",
                        "");
                break;
            case 6:
                activity.showToast("个人主页");
                break;
            case 3:
                // For codes 3 to 5, msg.obj must be an FXQInfo; any other object throws
                // ClassCastException. The keyword, parameters and action type (0 praise, 1 share,
                // 2 collect) are all set before the post runs.
                activity.keyword = ((FXQInfo) msg.obj).id;
                activity.createParams(((FXQInfo) msg.obj).p);
                activity.createActionType(0);
                activity.postCollectAction("/faxingquan/index/addpraise");
                break;
            case 4:
                activity.keyword = ((FXQInfo) msg.obj).id;
                activity.createParams(((FXQInfo) msg.obj).p);
                activity.createActionType(1);
                activity.postCollectAction("/faxingquan/index/addshare");
                break;
            case 5:
                activity.keyword = ((FXQInfo) msg.obj).id;
                activity.createParams(((FXQInfo) msg.obj).p);
                activity.createActionType(2);
                activity.postCollectAction("/faxingquan/index/addcollect");
                break;
            case 96:
                activity.showToast("您已经处于登陆状态, 在其他设备上。");
                break;
            default:
                break;
        }
    }
}
