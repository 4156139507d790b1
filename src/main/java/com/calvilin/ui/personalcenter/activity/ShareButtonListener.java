/*
 * Starts a silent OnekeyShare for activity.selectedInfo, choosing the target platform from the
 * clicked view's id. It proceeds only when Const.user is set and Const.isLoagin is true; otherwise
 * the share panel is hidden and a login toast is shown. Each case builds a new OnekeyShare into
 * activity.oneKeyShare and calls show after the progress dialog has appeared.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;

// 分享按钮点击
final class ShareButtonListener implements View.OnClickListener {

	private PersonalCenterMainActivity activity;

	ShareButtonListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Const.user != null && Const.isLoagin) {
			activity.showDialog("正在分享");
			// An id that matches no case still shows the dialog but starts no share.
			switch (v.getId()) {
			case R.id.share_sina_iv:
				activity.oneKeyShare = new OnekeyShare();
				activity.oneKeyShare.setPlatform(SinaWeibo.NAME);
				// The two Weibo cases append selectedInfo.id to shareText, attach stylephoto, and
				// register activity.shareListener as the result callback.
				activity.oneKeyShare.setText(activity.shareText + activity.selectedInfo.id);
				activity.oneKeyShare.setImageUrl(activity.selectedInfo.stylephoto);
				activity.oneKeyShare.setSilent(true);
				activity.oneKeyShare.setCallback(activity.shareListener);
				activity.oneKeyShare.show(activity.getThis());
				break;
			case R.id.share_qq_iv:
				activity.oneKeyShare = new OnekeyShare();
				activity.oneKeyShare.setPlatform(TencentWeibo.NAME);
				activity.oneKeyShare.setText(activity.shareText + activity.selectedInfo.id);
				activity.oneKeyShare.setImageUrl(activity.selectedInfo.stylephoto);
				activity.oneKeyShare.setSilent(true);
				activity.oneKeyShare.setCallback(activity.shareListener);
				activity.oneKeyShare.show(activity.getThis());
				break;
			case R.id.share_qqzone_iv:
				// QZone also takes a title, a title link, a site name and a site link, set here
				// from fixed strings along with the text and image.
				activity.oneKeyShare = new OnekeyShare();
				activity.oneKeyShare.setTitle("美发秀");
				activity.oneKeyShare.setTitleUrl("http://www.hairshow.example/");
				activity.oneKeyShare.setText(activity.shareText + activity.selectedInfo.id);
				activity.oneKeyShare.setImageUrl(activity.selectedInfo.stylephoto);
				activity.oneKeyShare.setSite("秀发站");
				activity.oneKeyShare.setSiteUrl("http://www.hairshow.example/");
				activity.oneKeyShare.setCallback(activity.shareListener);
				activity.oneKeyShare.setPlatform(QZone.NAME);
				activity.oneKeyShare.setSilent(true);
				activity.oneKeyShare.show(activity.getThis());
				break;
			case R.id.share_friend_iv:
				// The two WeChat cases send only shareText, without the post id or image, and
				// register no callback on this OnekeyShare.
				activity.oneKeyShare = new OnekeyShare();
				activity.oneKeyShare.setPlatform(WechatMoments.NAME);
				activity.oneKeyShare.setText(activity.shareText);
				activity.oneKeyShare.setTitle("美发秀");
				activity.oneKeyShare.setSilent(true);
				activity.oneKeyShare.show(activity.getThis());
				break;
			case R.id.share_weixin_iv:
				activity.oneKeyShare = new OnekeyShare();
				activity.oneKeyShare.setPlatform(Wechat.NAME);
				activity.oneKeyShare.setText(activity.shareText);
				activity.oneKeyShare.setTitle("美发秀");
				activity.oneKeyShare.setSilent(true);
				activity.oneKeyShare.show(activity.getThis());
				break;
			}
		} else {
			activity.layout.shareLayout.setVisibility(View.GONE);
			activity.showToast("请登录");
		}
	}
}
