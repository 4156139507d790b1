/*
 * Starts sharing the current post when one of the share icons is tapped. A user who is not logged
 * in only sees the share panel hidden and a login prompt. Otherwise the addshare action is posted,
 * and a new OnekeyShare is built for the tapped platform. It uses shareText plus the post id, the
 * post's photo and shareListener as the callback, and is shown in silent mode. Every case reads
 * cachedInfo, which InfoLoadHandler fills, so a details load must have succeeded first.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.UILApplication;

final class ShareClickListener implements View.OnClickListener {
    private FaXingQuanDetailsActivity activity;

    ShareClickListener(FaXingQuanDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both a user object and the login flag are needed; if either is missing, the method stops
        // before any request is sent.
        if (Const.user == null || !Const.isLoagin) {
            activity.listLayout.headerLayout.setVisibility(View.GONE);
            activity.showToast("请登录");
            return;
        }
        // The share request is sent before the platform is chosen, so it also goes out for a view
        // id that matches no case.
        activity.postStyleAction("/faxingquan/index/addshare");
        switch (v.getId()) {
            // The Tencent Weibo, QZone and Sina Weibo cases show a progress dialog; the two WeChat
            // cases show none.
            case R.id.share_qq_iv:// 腾讯微博
                activity.showDialog("正在分享");
                activity.oneKeyShare = new OnekeyShare();
                activity.oneKeyShare.setPlatform(TencentWeibo.NAME);
                activity.oneKeyShare.setText(activity.shareText + activity.cachedInfo.id);
                // These three cases pass the whole stylephoto string, which may hold several
                // "::"-joined urls. The WeChat cases pass only the first url.
                activity.oneKeyShare.setImageUrl(activity.cachedInfo.stylephoto);
                activity.oneKeyShare.setSilent(true);
                activity.oneKeyShare.setCallback(activity.shareListener);
                activity.oneKeyShare.show(UILApplication.getInstance());
                break;
            case R.id.share_qqzone_iv:// QQ空间
                activity.showDialog("正在分享");
                activity.oneKeyShare = new OnekeyShare();
                // QZone also gets a title, title url, site name and site url, which the Weibo
                // cases leave unset.
                activity.oneKeyShare.setTitle("示例发型师");
                activity.oneKeyShare.setTitleUrl("http://www.hairstyle.example/");
                activity.oneKeyShare.setText(activity.shareText + activity.cachedInfo.id);
                activity.oneKeyShare.setImageUrl(activity.cachedInfo.stylephoto);
                activity.oneKeyShare.setSite("示例网");
                activity.oneKeyShare.setSiteUrl("http://www.hairstyle.example/");
                activity.oneKeyShare.setCallback(activity.shareListener);
                activity.oneKeyShare.setPlatform(QZone.NAME);
                activity.oneKeyShare.setSilent(true);
                activity.oneKeyShare.show(UILApplication.getInstance());
                break;
            case R.id.share_sina_iv:// 新浪微博
                activity.showDialog("正在分享");
                activity.oneKeyShare = new OnekeyShare();
                activity.oneKeyShare.setPlatform(SinaWeibo.NAME);
                activity.oneKeyShare.setText(activity.shareText + activity.cachedInfo.id);
                activity.oneKeyShare.setImageUrl(activity.cachedInfo.stylephoto);
                activity.oneKeyShare.setSilent(true);
                activity.oneKeyShare.setCallback(activity.shareListener);
                activity.oneKeyShare.show(UILApplication.getInstance());
                break;
            case R.id.share_weixin_iv:// 微信
                activity.oneKeyShare = new OnekeyShare();
                activity.oneKeyShare.setPlatform(Wechat.NAME);
                activity.oneKeyShare.setText(activity.shareText + activity.cachedInfo.id);
                activity.oneKeyShare.setTitle("示例发型师");
                activity.oneKeyShare.setCallback(activity.shareListener);
                activity.oneKeyShare.setImageUrl(activity.cachedInfo.stylephoto.split("::")[0]);
                // The WeChat shares link to a web page whose r parameter is the post id.
                activity.oneKeyShare.setUrl("http://www.hairstyle.example/faxingquan/?p=1&a=webview&r=" + activity.cachedInfo.id);
                activity.oneKeyShare.setCallback(activity.shareListener);
                activity.oneKeyShare.setSilent(true);
                activity.oneKeyShare.show(UILApplication.getInstance());
                break;
            case R.id.share_friend_iv:// 微信朋友圈
                activity.oneKeyShare = new OnekeyShare();
                activity.oneKeyShare.setPlatform(WechatMoments.NAME);
                activity.oneKeyShare.setText(activity.shareText + activity.cachedInfo.id);
                activity.oneKeyShare.setTitle("示例发型师");
                activity.oneKeyShare.setCallback(activity.shareListener);
                activity.oneKeyShare.setImageUrl(activity.cachedInfo.stylephoto.split("::")[0]);
                activity.oneKeyShare.setUrl("http://www.hairstyle.example/faxingquan/?p=1&a=webview&r=" + activity.cachedInfo.id);
                activity.oneKeyShare.setSilent(true);
                activity.oneKeyShare.show(UILApplication.getInstance());
                break;
            // An unknown view id shares nothing, but the addshare request has already been sent.
            default:
                break;
        }
    }

}
