/*
 * Shows a share panel in which each of five platform icons builds a new OnekeyShare request from
 * the same text and download link and shows it silently for that one platform. onCreateView binds
 * the views and builds shareText from the two on-screen labels. It also loads the close animation
 * and initializes ShareSDK, all before onClick can run. Share results reach ShareListener, which
 * posts codes to shareHandler so that ShareHandler shows a toast. Tapping closeLayout plays the
 * close animation, and its listener hides the panel and bottomLayout when it ends.
 */
package com.calvilin.ui.setting.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("ValidFragment")
public final class FragmentShare extends BaseSettingFragment implements OnClickListener{

	/**
	 * Public because ShareAnimationListener hides it when the close animation ends.
	 */
	public RelativeLayout panelLayout;
	private RelativeLayout closeLayout;
	private TextView titleText;
	private TextView contentText;
	private ImageView sinaWeiboIcon;
	
	private ImageView tencentWeiboIcon;
	private ImageView qzoneIcon;
	private ImageView wechatMomentsIcon;
	private ImageView wechatIcon;
	private View rootView;
	public RelativeLayout bottomLayout;
	private TranslateAnimation slideAnimation;
	/**
	 * Stays empty until onCreateView fills it, so every share request depends on the view having
	 * been created.
	 */
	private String shareText="";
	private String shareUrl ="http://www.stylist-share.example/download/stylist";
	/**
	 * Set by saveShareIcon, and null after a failed save.
	 */
	private String shareIconPath;
	public FragmentShare(){
		
	}
	/**
	 * Only this constructor sets bottomLayout, which the close animation's end hides. A fragment
	 * re-created by the system goes through the no-arg constructor instead.
	 */
	public FragmentShare(RelativeLayout bottomLayout){
		this.bottomLayout = bottomLayout;
		// Every platform click also clears this global flag.
		Const.isShowLeft = false;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e("FragmentShare", "onCreate---------------");
	}
	
	
	/**
	 * Writes the share_icon drawable to external storage as a quality-100 JPEG the first time
	 * only; later calls find the file and keep it as is. Any Throwable is printed and leaves
	 * shareIconPath null, and the WeChat branches then pass that null to setImagePath.
	 */
	private void saveShareIcon() {
		try {
			String dir = Environment.getExternalStorageDirectory()
					+ "/fxq/share";
			shareIconPath =dir + "shareicon.jpg";
			File file = new File(shareIconPath);
			// Creates the whole directory chain so that createNewFile does not fail on a missing
			// parent.
			file.getParentFile().mkdirs();
			if (!file.exists()) {
				file.createNewFile();
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.share_icon);
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			shareIconPath = null;
		}
	}

	/**
	 * Replaced on every platform click, so it holds only the most recent request.
	 */
	private OnekeyShare oneKeyShare = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_share, container,
				false);
		panelLayout =(RelativeLayout) rootView.findViewById(R.id.panelLayout);
		titleText =(TextView) rootView.findViewById(R.id.feedback_top_content);
		contentText=(TextView) rootView.findViewById(R.id.cancel_share);
		closeLayout=(RelativeLayout) rootView.findViewById(R.id.closeLayout);
		rootView.findViewById(R.id.feedback_top_layout);
		tencentWeiboIcon=(ImageView) rootView.findViewById(R.id.share_tool_bar_tencent);
		qzoneIcon =(ImageView) rootView.findViewById(R.id.share_tool_bar_qq);
		wechatMomentsIcon =(ImageView) rootView.findViewById(R.id.share_tool_bar_pengyouquan);
		sinaWeiboIcon =(ImageView) rootView.findViewById(R.id.share_tool_bar_sina);
		wechatIcon= (ImageView) rootView.findViewById(R.id.share_tool_bar_weixin);
		
		closeLayout.setOnClickListener(this);
		contentText.setOnClickListener(this);
		sinaWeiboIcon.setOnClickListener(this);
		tencentWeiboIcon.setOnClickListener(this);
		qzoneIcon.setOnClickListener(this);
		wechatIcon.setOnClickListener(this);
		wechatMomentsIcon.setOnClickListener(this);
		// The text is the title label, then the cancel label, then a download prompt and the link.
		shareText = titleText.getText().toString() + contentText.getText().toString() ;
		shareText =shareText +"打开连接即可下载:"+"http://www.stylist-share.example/download/stylist";
		// The cast holds only while the shake resource's root element is a translate.
		slideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(),R.anim.shake);
		LogUtil.e("FragmentShare", "onCreateView---------------");
		// Runs as the view is built, which is before any icon listener can call show().
		ShareSDK.initSDK(getActivity());
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("FragmentShare", "onResume---------------");
	}

	/**
	 * The no-arg Handler binds to the Looper of the thread that constructs this fragment, because
	 * field initializers run during construction.
	 */
	Handler shareHandler = new ShareHandler(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closeLayout:
			// Taps that arrive while the close animation plays are ignored, so the animation never
			// restarts midway.
			if(!animating){
				panelLayout.startAnimation(slideAnimation);// 发射之
				// Each tap installs a new listener on the shared animation, replacing the previous
				// one.
				slideAnimation.setAnimationListener(new ShareAnimationListener(this));
			}
			break;
		// This is the only branch that sets a title URL and a site name.
		case R.id.share_tool_bar_qq://qq空间
			Const.isShowLeft = false;
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setTitle("示例发型师");
			oneKeyShare.setTitleUrl(shareUrl);
			oneKeyShare.setText(shareText);
			oneKeyShare.setSite("示例网");
			oneKeyShare.setSiteUrl(shareUrl);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.setPlatform(QZone.NAME);
			oneKeyShare.setSilent(true);
			oneKeyShare.show(getActivity());
			break;
		case R.id.share_tool_bar_weixin://微信
			Const.isShowLeft = false;
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(Wechat.NAME);
			oneKeyShare.setText(shareText);
			oneKeyShare.setTitle("示例发型师");
			oneKeyShare.setSiteUrl(shareUrl);
			// Must run before setImagePath, since it is what sets shareIconPath.
			saveShareIcon();
			oneKeyShare.setImagePath(shareIconPath);
			oneKeyShare.setUrl(shareUrl);
			oneKeyShare.setSilent(true);
			oneKeyShare.show(getActivity());
			break;
		case R.id.share_tool_bar_pengyouquan://微信朋友圈
			Const.isShowLeft = false;
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(WechatMoments.NAME);
			oneKeyShare.setText(shareText);
			oneKeyShare.setTitle("示例发型师");
			oneKeyShare.setSiteUrl(shareUrl);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.setUrl(shareUrl);
			saveShareIcon();
			oneKeyShare.setImagePath(shareIconPath);
			oneKeyShare.setSilent(true);
			oneKeyShare.show(getActivity());
			break;
		// The Sina and Tencent branches send only the text and site URL, with no image.
		case R.id.share_tool_bar_sina://新浪微博
			Const.isShowLeft = false;
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(SinaWeibo.NAME);
			oneKeyShare.setText(shareText);
			oneKeyShare.setSilent(true);
			oneKeyShare.setSiteUrl(shareUrl);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.show(getActivity());
			break;
		case R.id.share_tool_bar_tencent://腾讯微博
			Const.isShowLeft = false;
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(TencentWeibo.NAME);
			oneKeyShare.setText(shareText);
			oneKeyShare.setSilent(true);
			oneKeyShare.setSiteUrl(shareUrl);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.show(getActivity());
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * One listener instance serves every branch that calls setCallback.
	 */
	private PlatformActionListener platformListener = new ShareListener(this);
	
}
