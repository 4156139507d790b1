/*
 * Handles taps on the share icons for the current post. A logged-in user gets a fresh OnekeyShare
 * set up for the tapped platform: the text is the fragment's shareText plus the post id, the image
 * is the post's style photo and shareListener is the callback. The share is shown silently and
 * recorded with submitAction on the addshare path. Tencent Weibo, QZone and Sina Weibo show a
 * loading dialog and record the share before it is shown. The two WeChat targets show no dialog,
 * share only the first "::"-separated image, add a web link carrying the post id, and record the
 * share after it is shown.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.R;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

final class ShareClickListener implements View.OnClickListener {

    private DetailsFragment outerActivity;

    ShareClickListener(DetailsFragment outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public final void onClick(View v) {
        // Both a user object and the login flag are required; if either is missing, the else
        // branch hides the header and asks the user to log in.
        if (Const.user != null && Const.isLoagin) {
            switch (v.getId()) {
                case R.id.share_qq_iv:
                    outerActivity.showLoading("正在分享");
                    // The share is recorded before it is shown, so the record does not depend on
                    // the outcome later reported to shareListener.
                    outerActivity.submitAction("/faxingquan/index/addshare");
                    // Each tap stores a new OnekeyShare on the fragment, so settings made for an
                    // earlier platform do not carry over.
                    outerActivity.oneKeyShare = new OnekeyShare();
                    outerActivity.oneKeyShare.setPlatform(TencentWeibo.NAME);
                    outerActivity.oneKeyShare.setText(outerActivity.shareText + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setImageUrl(outerActivity.fxqInfo.stylephoto);
                    outerActivity.oneKeyShare.setSilent(true);
                    outerActivity.oneKeyShare.setCallback(outerActivity.shareListener);
                    outerActivity.oneKeyShare.show(UILApplication.getInstance());
                    break;
                case R.id.share_qqzone_iv:
                    outerActivity.showLoading("正在分享");
                    outerActivity.submitAction("/faxingquan/index/addshare");
                    outerActivity.oneKeyShare = new OnekeyShare();
                    // QZone is the only platform here given a title URL, a site name and a site
                    // URL.
                    outerActivity.oneKeyShare.setTitle("示例应用");
                    outerActivity.oneKeyShare.setTitleUrl("http://www.sampleapp.example/");
                    outerActivity.oneKeyShare.setText(outerActivity.shareText + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setImageUrl(outerActivity.fxqInfo.stylephoto);
                    outerActivity.oneKeyShare.setSite("示例网站");
                    outerActivity.oneKeyShare.setSiteUrl("http://www.sampleapp.example/");
                    outerActivity.oneKeyShare.setCallback(outerActivity.shareListener);
                    outerActivity.oneKeyShare.setPlatform(QZone.NAME);
                    outerActivity.oneKeyShare.setSilent(true);
                    outerActivity.oneKeyShare.show(UILApplication.getInstance());
                    break;
                case R.id.share_sina_iv:
                    outerActivity.showLoading("正在分享");
                    outerActivity.submitAction("/faxingquan/index/addshare");
                    outerActivity.oneKeyShare = new OnekeyShare();
                    outerActivity.oneKeyShare.setPlatform(SinaWeibo.NAME);
                    outerActivity.oneKeyShare.setText(outerActivity.shareText + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setImageUrl(outerActivity.fxqInfo.stylephoto);
                    outerActivity.oneKeyShare.setSilent(true);
                    outerActivity.oneKeyShare.setCallback(outerActivity.shareListener);
                    outerActivity.oneKeyShare.show(UILApplication.getInstance());
                    break;
                // The WeChat targets show no loading dialog and record the share only after show
                // has been called.
                case R.id.share_weixin_iv:
                    outerActivity.oneKeyShare = new OnekeyShare();
                    outerActivity.oneKeyShare.setPlatform(Wechat.NAME);
                    outerActivity.oneKeyShare.setText(outerActivity.shareText + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setTitle("示例应用");
                    outerActivity.oneKeyShare.setCallback(outerActivity.shareListener);
                    LogUtil.e("微信分享",
                            "--------imageurl" + outerActivity.fxqInfo.stylephoto + " url = "
                                    + outerActivity.fxqInfo.id);
                    // stylephoto can hold several images joined by "::" and only the first is
                    // shared, so "a.jpg::b.jpg" gives "a.jpg". The platforms above pass the whole
                    // string.
                    outerActivity.oneKeyShare.setImageUrl(outerActivity.fxqInfo.stylephoto.split("::")[0]);
                    // The link carries the post id as its r parameter.
                    outerActivity.oneKeyShare.setUrl("http://www.sampleapp.example/faxingquan/?p=1&a=webview&r=" + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setCallback(outerActivity.shareListener);
                    outerActivity.oneKeyShare.setSilent(true);
                    LogUtil.e("微信分享", "imageurl" + outerActivity.fxqInfo.stylephoto + " url = "
                            + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.show(UILApplication.getInstance());
                    outerActivity.submitAction("/faxingquan/index/addshare");
                    break;
                case R.id.share_friend_iv:
                    outerActivity.oneKeyShare = new OnekeyShare();
                    outerActivity.oneKeyShare.setPlatform(WechatMoments.NAME);
                    outerActivity.oneKeyShare.setText(outerActivity.shareText + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setTitle("示例应用");
                    outerActivity.oneKeyShare.setCallback(outerActivity.shareListener);
                    outerActivity.oneKeyShare
                            .setImageUrl(outerActivity.fxqInfo.stylephoto.split("::")[0]);
                    outerActivity.oneKeyShare.setUrl("http://www.sampleapp.example/faxingquan/?p=1&a=webview&r=" + outerActivity.fxqInfo.id);
                    outerActivity.oneKeyShare.setSilent(true);
                    // Moments is shown with the fragment's activity as its context; every other
                    // platform here uses the application instance.
                    outerActivity.oneKeyShare.show(outerActivity.getActivity());
                    outerActivity.submitAction("/faxingquan/index/addshare");
                    break;
            }
        } else {
            // Hides the header layout, the same effect TipCloseClickListener has, before showing
            // the login toast.
            outerActivity.listViews.headerLayout.setVisibility(View.GONE);
            outerActivity.showToast("请登录");
        }

    }

}
