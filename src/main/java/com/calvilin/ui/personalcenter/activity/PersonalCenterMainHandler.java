/*
 * Dispatches the messages posted to PersonalCenterMainActivity's handler by message code: some
 * only show a toast, others store the selected FXQInfo's id and position in the activity before
 * starting a request or dialog. Codes 111 and 112 carry the result of
 * PersonalCenterUploadListener's upload, and codes not listed are ignored.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

final class PersonalCenterMainHandler extends Handler {
	
	private PersonalCenterMainActivity activity;
	
	PersonalCenterMainHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LogUtil.e("---doop---HttpRequestPersonDetails---", "---before---");
			activity.requestPersonDetails();
			break;
		case 1:
			activity.showToast("用户名密码错误或者已被修改，请退出重登录。");
			break;
		case 55:
			activity.showToast("您不是会员暂时不能收藏");
			break;
		// Cases 3 and 5 differ only in the action type set (0 or 2) and the endpoint, and both
		// need msg.obj to be an FXQInfo.
		case 3:// 点赞
			activity.styleId = ((FXQInfo) msg.obj).id;
			activity.selectedPosition = ((FXQInfo) msg.obj).p;
			activity.setActionType(0);
			activity.showDialog("操作中");
			activity.requestPraiseCollectShare("/faxingquan/index/addpraise");
			break;
		case 4:
		{
			FXQInfo info = (FXQInfo) msg.obj;
			if (info != null) {
				activity.styleId = ((FXQInfo) msg.obj).id;
				activity.selectedInfo = info;
				activity.layout.shareLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
		case 5:// 收藏
			activity.styleId = ((FXQInfo) msg.obj).id;
			activity.selectedPosition = ((FXQInfo) msg.obj).p;
			activity.setActionType(2);
			activity.showDialog("操作中");
			activity.requestPraiseCollectShare("/faxingquan/index/addcollect");
			break;
		case 6:
			activity.selectedPosition = ((FXQInfo) msg.obj).p;
			activity.selectedStyleId = ((FXQInfo) msg.obj).id;
			// userType 0 always refuses; otherwise either a non-null Const.user or isLoagin is
			// enough to ask for confirmation with dialog id 4.
			if (activity.userType == 0) {
				activity.showToast("您不能删除别人的作品");
			} else if ((Const.user != null) || Const.isLoagin) {
				activity.showConfirmDialog(4, "您确定要删除当前发型吗？");
			} else {
				activity.showToast("请您先登陆");
			}
			break;
		case 10:
			activity.showToast("分享失败");
			break;
		case 11:// 分享成功
			// No styleId or action type is set here, so those fields keep whatever earlier
			// messages such as case 4 left in the activity.
			activity.requestPraiseCollectShare("/faxingquan/index/addshare");
			break;
		case 12:// 取消分享
			activity.dismissDialog();
			activity.showToast("取消分享");
			break;
		case 96:
			activity.showToast("您已经处于登陆状态, 在其他设备上。");
			break;
		case 100:
			Log.w("---doop---", "------PersonalCenterMainActivity---handleMessage---100----");
			activity.requestStyleList();
			break;
		case 101:
			activity.showConfirmDialog(4, "确定删除此作品？");
			break;
		case 111:
			// tempPath is written by PersonalCenterUploadListener just before it sends 111.
			activity.requestSetHomeBackground(activity.tempPath);
			break;
		case 112:
			activity.dismissDialog();
			activity.showToast("上传失败");
			break;
		}
	}
	
}
