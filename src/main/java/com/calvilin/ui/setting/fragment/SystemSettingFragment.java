/*
 * Main settings panel. onCreateView inflates the layout and routes clicks on its rows, and on the
 * confirm dialog's buttons, into one onClick switch on view id. Rows for profile, about,
 * suggestion, password and boss swap a child fragment into the expand area, keep it in
 * currentFragment and slide the container in, with FragmentSlideListener refreshing it afterwards;
 * the collapse row slides the root view out through SlideAnimationListener. Cache size and
 * clearing run on CacheSizeThread and CacheClearThread, which report to cacheHandler, while
 * onResume reloads stored toggles and acts on the password-check flags left in Const.
 */
package com.calvilin.ui.setting.fragment;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.setting.UpdateAPKService;
import com.calvilin.ui.setting.activity.CheckPwdActivity;
import com.calvilin.ui.setting.bean.Versions;
import com.calvilin.ui.setting.dialog.PopupViewHolder;

/**
 * 设置主界面的Fragment
 */
@SuppressLint("ValidFragment") public final class SystemSettingFragment
	extends BaseSettingFragment implements View.OnClickListener {

	/**
	 * Suggestion badge inside this layout; shown only while the sugesstion preference is 0 and
	 * hidden once the suggestion page is opened.
	 */
	private ImageView badgeView;

	private boolean wifiOnly = false; // 用于标记是否开启仅wifi下载图片的功能

	private boolean isBoss = false; // 用于标记是否是BOSS模式

	private String versionName;

	/**
	 * Filled from PackageInfo in onCreateView, or set to 1 when the package lookup fails.
	 */
	int versionCode;

	/**
	 * Public so SlideAnimationListener can hide it after the collapse animation.
	 */
	public View rootView;

	private TextView textExpand;
	private TextView textPassword;
	/**
	 * Written by CacheStatusHandler and reset to a calculating message at each onResume.
	 */
	TextView textCacheSize;
	private RelativeLayout layoutCache;
	private RelativeLayout layoutAbout;
	private RelativeLayout layoutShare;
	private RelativeLayout layoutSuggestion;
	private RelativeLayout layoutRating;
	private RelativeLayout layoutUpdate;
	private ImageButton wifiToggle;
	private RelativeLayout layoutProfile;
	private RelativeLayout layoutContainer;
	private RelativeLayout layoutToggle;
	private TextView bossText;

	/**
	 * Loaded from R.anim.right_in and run on rootView to collapse the settings panel.
	 */
	private TranslateAnimation slideInAnim;
	/**
	 * Loaded from R.anim.left_out and run on layoutContainer when a child fragment is shown.
	 */
	private TranslateAnimation slideOutAnim;

	/**
	 * Created with the fragment, so it binds to the Looper of the constructing thread; the cache
	 * worker threads post to it to touch views there.
	 */
	Handler cacheHandler = new CacheStatusHandler(this);

	/**
	 * Last child fragment placed in the expand area; FragmentSlideListener reads it to call
	 * refresh() when the slide ends.
	 */
	public Fragment currentFragment = null;
	/**
	 * Replaced on every showConfirmDialog call; its type field tells the tv_ok branch which action
	 * to run.
	 */
	private DialogUtil dialog;
	private PopupViewHolder customDialog = null;
	/**
	 * Assigned only by the two-argument constructor; SlideAnimationListener shows it when the
	 * panel collapses.
	 */
	public TextView mainPanel;
	public ImageView suggestBadge;

	/**
	 * Starts null; startUpdateService reads its verurl as the download address passed to
	 * UpdateAPKService.
	 */
	Versions versions = null;

	public SystemSettingFragment() {
		super();

	}

	public SystemSettingFragment(TextView m, ImageView s) {
		super();
		mainPanel = m;
		suggestBadge = s;
	}

	/**
	 * 子Fragment向左滑入页面中
	 */
	private void slideInContainer() {
		LogUtil.e("FragmentSys", "------------------------------------------");
		// The container is made visible before the animation starts so the slide is drawn; a new
		// FragmentSlideListener is attached on each call.
		layoutContainer.setVisibility(View.VISIBLE);
		slideOutAnim.setAnimationListener(new FragmentSlideListener(this));
		layoutContainer.startAnimation(slideOutAnim);
		LogUtil.e("FragmentSys", "------------------------------------------  end");

	}

	/**
	 * 替换页面中的子Fragment
	 */
	private void replaceFragment(int container, Fragment f) {
		// Replaces whatever sits in setting_relativelayout_expand with f and commits the
		// transaction; callers keep f in currentFragment.
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.setting_relativelayout_expand, f);
		transaction.commit();
	}

	/**
	 * 显示提示弹窗
	 * 
	 * 6: 清除缓冲数据弹窗 8: 新版本升级提示
	 */
	private void showConfirmDialog(int type, String text) {
		// A new dialog is built on each call. Its type decides what tv_ok does: 8 starts the
		// update, any other type clears the cache.
		customDialog = new PopupViewHolder(getActivity());
		// The dialog wraps the holder's root view, and both text buttons report to this fragment's
		// onClick, where tv_cancel and tv_ok are handled.
		dialog = new DialogUtil(getActivity(), customDialog.rootView);
		dialog.type = type;

		customDialog.contentText.setText(text);
		customDialog.cancelText.setOnClickListener(this);
		customDialog.okText.setOnClickListener(this);
		dialog.show();
	}

	/**
	 * 启动升级任务
	 */
	final void startUpdateService() {
		Toast.makeText(getActivity(), "升级版本！", Toast.LENGTH_SHORT).show();
		Intent updateIntent = new Intent(getActivity(),
				UpdateAPKService.class);
		// The download address comes from versions.verurl, so versions must be set before the
		// update is confirmed.
		updateIntent.putExtra("url", versions.verurl);
		getActivity().startService(updateIntent);
	}

	protected final void showUpdatePrompt(String msg) {
		// Type 8 marks the dialog as an update prompt for the tv_ok branch.
		showConfirmDialog(8, msg);
	}

	/**
	 * 各界面元素的点击事件处理
	 */
	@Override
	public final void onClick(View v) {
		// One switch serves the settings rows and the confirm dialog's buttons; ids with no case,
		// such as containerLayout, fall through and do nothing.
		switch (v.getId()) {
		case R.id.layoutToggle:
		case R.id.txtExpand:
			// 收起设置界面
			if (!animating) {
				// The listener sets animating for the length of the run, so taps during the slide
				// cannot restart it.
				slideInAnim.setAnimationListener(new SlideAnimationListener(this));
				rootView.startAnimation(slideInAnim);
			}

			break;

		case R.id.wifiToggle:
			// Flips the wifi-only flag: e.g. from false, the toggle is selected, iswififirstmind
			// and iswifi are both saved as true and wifiOnly becomes true; iswifi is what onResume
			// reads back.
			if (wifiOnly) {
				wifiToggle.setSelected(false);
				SharePrefUtil.saveBoolean(UILApplication.getInstance(), 
						"iswififirstmind", false);
			} else {
				wifiToggle.setSelected(true);
				SharePrefUtil.saveBoolean(UILApplication.getInstance(),
						"iswififirstmind", true);
			}
			wifiOnly = !wifiOnly;

			SharePrefUtil.saveBoolean(getActivity(), "iswifi", wifiOnly);
			break;

		case R.id.layoutUpdate:
			// 检查更新
			showLoading("请稍等正在检测更新");
			
			// The parameters identify the client as stylist on android; the reply goes to
			// VersionResponseHandler.
			RequestParams params = new RequestParams();
			params.put("clienttype", "stylist");
			params.put("versiontype", "android");

			LogUtil.e("HttpGetVersion", "params############" + params);

			a_2.post("/xitongshezhi/index/getversion",
					params, new VersionResponseHandler(this));
			
			break;

		// Either the login flag or a non-null user opens the page here, whereas the password and
		// boss rows need both.
		case R.id.layoutSuggestion:
			// 跳转到反馈和建议界面
			if (Const.isLoagin || Const.user != null) {
				currentFragment = new FragmentSuggestion(layoutContainer);
				replaceFragment(R.id.setting_relativelayout_expand, currentFragment);
				slideInContainer();
				
				// Saving 1 marks the suggestion page as seen, which keeps both badges hidden since
				// only a stored 0 shows them.
				SharePrefUtil.saveInt(UILApplication.getInstance(), 
						"sugesstion", 1);
				badgeView.setVisibility(View.GONE);
			} else {
				Tool.showToast(getActivity(), "请您先登录");
			}
			break;

		case R.id.layoutRating:
			// 跳转到软件评分
			Tool.showToast(getActivity(), "软件评分");
			break;

		case R.id.layoutCache:
			// 清除缓存
			showConfirmDialog(6, "确定要清除本地缓存？");
			break;

		case R.id.textPassword:
			// 管理密码
			if (Const.isLoagin && Const.user != null) {
				// A vip value of "0" blocks the feature; any other value continues to the boss
				// check.
				if (Const.user.vip.equals("0")) {
					Tool.showToast(getActivity(), "您还不是会员,暂时无法使用BOSS管理功能");
				} else {
					// 判断是否是BOSS模式
					if (isBoss) {
						Intent currIntent = new Intent(getActivity(),
								CheckPwdActivity.class);
						currIntent.putExtra("datalock", 
								SharePrefUtil.getString(getActivity(),
										"gnpwd", ""));
						currIntent.putExtra("flag", 2);
						currIntent.putExtra("isleft", true);
						// left_open = 1 lets onResume open FragmentPassword once Const.isRight and
						// Const.isRight2 are both true. The request goes through the activity, so
						// request code 103 comes back to the activity's onActivityResult.
						Const.left_open = 1;
						getActivity().startActivityForResult(currIntent, 103);
					} else {
						// 非boss模式之间跳转到密码界面
						currentFragment = new FragmentPassword(layoutContainer);
						replaceFragment(R.id.setting_relativelayout_expand, currentFragment);
						slideInContainer();
					}
				}
			} else {
				Tool.showToast(getActivity(), "请您先登录");
			}
			break;

		case R.id.profile_rl:
			// 跳转到个人资料界面
			currentFragment = new FragmentProfile(layoutContainer);
			replaceFragment(R.id.setting_relativelayout_expand, currentFragment);
			slideInContainer();
			break;
		case R.id.layoutAbout:
			// 跳转到关于界面
			currentFragment = new FragmentAbout(layoutContainer);
			replaceFragment(R.id.setting_relativelayout_expand, currentFragment);
			slideInContainer();
			break;

		case R.id.tv_cancel:
			dialog.dismiss();
			break;

		case R.id.tv_ok:
			dialog.dismiss();

			if (dialog.type == 8) { // 新版本升级提示
				// With Wi-Fi enabled the update starts without asking; otherwise the user is
				// warned about mobile data first.
				if (((WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE))
						.isWifiEnabled()) {
					startUpdateService();
				} else {
					// The buttons are swapped relative to their labels: the positive button 取消
					// does nothing, and the negative button 确定 runs UpdateConfirmListener.
					new AlertDialog.Builder(getActivity())
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("检查到新版本")
							.setMessage(
									Html.fromHtml("<p>发现您尚未处于WiFi网络环境，下载升级会耗费您的流量。</p><p>您确定要下载并升级吗？</p>"))
							.setPositiveButton("取消", null)
							.setNegativeButton("确定", new UpdateConfirmListener(this))
							.show();
				}
			} else { // 清空缓存
				// Any type other than 8, here the type 6 dialog, clears the cache;
				// CacheStatusHandler dismisses this loading prompt when the thread reports.
				showLoading("正在清理中");
				new CacheClearThread(this).start();
			}

			break;

		case R.id.boss_text:
			// 便捷的BOSS管理菜单
			if (Const.isLoagin && Const.user != null) {
				// Same login and vip gate as the password row, but the boss menu opens without the
				// password check.
				if (Const.user.vip.equals("0")) {
					Tool.showToast(getActivity(), "您还不是会员,暂时无法使用BOSS管理功能");
				} else {
					currentFragment = new FragmentBoss(layoutContainer);
					replaceFragment(R.id.setting_relativelayout_expand, currentFragment);
					slideInContainer();
				}
			} else {
				Tool.showToast(getActivity(), "请您先登录");
			}
			
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_settings, container, false);

		rootView.findViewById(R.id.deliveryAddressAll);
		rootView.findViewById(R.id.deliveryAddressTitle);
		badgeView = (ImageView) rootView.findViewById(R.id.suggestBadge);

		layoutProfile = (RelativeLayout) rootView
				.findViewById(R.id.profile_rl);

		rootView.findViewById(R.id.setting_relativelayout_expand);
		layoutContainer = (RelativeLayout) rootView
				.findViewById(R.id.containerLayout);

		rootView.findViewById(R.id.imgArrow);
		bossText = (TextView) rootView.findViewById(R.id.boss_text);

		rootView
				.findViewById(R.id.setting_relativelayout_workingtime);
		layoutUpdate = (RelativeLayout) rootView
				.findViewById(R.id.layoutUpdate);

		wifiToggle = (ImageButton) rootView
				.findViewById(R.id.wifiToggle);
		layoutRating = (RelativeLayout) rootView
				.findViewById(R.id.layoutRating);
		layoutSuggestion = (RelativeLayout) rootView
				.findViewById(R.id.layoutSuggestion);
		rootView.findViewById(R.id.setting_relativelayout_suggestion);
		rootView.findViewById(R.id.setting_relativelayout_alterwpassword);
		rootView.findViewById(R.id.setting_about_imagi);
		layoutCache = (RelativeLayout) rootView
				.findViewById(R.id.layoutCache);

		rootView.findViewById(R.id.setting_about_us_sku);

		textExpand = (TextView) rootView.findViewById(R.id.txtExpand);
		textPassword = (TextView) rootView
				.findViewById(R.id.textPassword);
		textCacheSize = (TextView) rootView
				.findViewById(R.id.textCacheSize);

		layoutAbout = (RelativeLayout) rootView
				.findViewById(R.id.layoutAbout);
		layoutShare = (RelativeLayout) rootView
				.findViewById(R.id.layoutShare);
		layoutToggle = (RelativeLayout) rootView
				.findViewById(R.id.layoutToggle);

		textPassword.setOnClickListener(this);
		bossText.setOnClickListener(this);

		textExpand.setOnClickListener(this);
		layoutToggle.setOnClickListener(this);
		wifiToggle.setOnClickListener(this);
		layoutShare.setOnClickListener(this);
		layoutSuggestion.setOnClickListener(this);
		layoutProfile.setOnClickListener(this);
		layoutRating.setOnClickListener(this);
		layoutAbout.setOnClickListener(this);
		layoutCache.setOnClickListener(this);
		layoutUpdate.setOnClickListener(this);
		// Giving the container a click listener makes it clickable, so taps on its empty area are
		// consumed and not passed to rows beneath it.
		layoutContainer.setOnClickListener(this);

		// 读取当前版本信息
		try {
			PackageInfo packageInfo = getActivity().getPackageManager()
					.getPackageInfo(getActivity().getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;

			Log.e("getCurVersion", "curVersion = " + versionName
					+ " curVersionCode = " + versionCode);

		} catch (PackageManager.NameNotFoundException e) {
			Log.e("update", e.getMessage());
			// On NameNotFoundException the name comes from Const.versionName and the code is set
			// to 1.
			versionName = Const.versionName;
			versionCode = 1;
		}

		// Both loaded animations are cast to TranslateAnimation, so the anim resources must define
		// translate animations or the cast throws ClassCastException.
		slideOutAnim = (TranslateAnimation) AnimationUtils.loadAnimation(
				getActivity(), R.anim.left_out);
		slideInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(
				getActivity(), R.anim.right_in);

		if(SharePrefUtil.getInt(UILApplication.getInstance(), 
				"sugesstion", -1) == 0){
			badgeView.setVisibility(View.VISIBLE);
			
		} else {
			badgeView.setVisibility(View.GONE);
		}
		return rootView;
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		LogUtil.e("system setting ", "-----------------------------");
		
		// 判断是否是BOSS模式
		isBoss = SharePrefUtil.getBoolean(getActivity(), "is_boss",
				false);

		// 判断是否开启仅WIFI加载图片功能
		wifiOnly = SharePrefUtil.getBoolean(getActivity(), "iswifi", false);
		// Runs on every resume so the toggle follows the saved iswifi value each time the panel
		// returns.
		if (wifiOnly) {
			wifiToggle.setSelected(true);
		} else {
			wifiToggle.setSelected(false);
		}
		
		// 从密码验证界面返回需要支持自动强制跳转下一页
		LogUtil.e("system setting ", "isRight = " + Const.isRight 
				+ " isRight2 = " + Const.isRight2 + "Const.left_open = " + Const.left_open);
		
		// Both flags must be true to act; they and left_open are then reset whatever left_open
		// held, so the jump happens at most once per successful check.
		if(Const.isRight && Const.isRight2){
			// Saving is_boss true affects the next resume; the isBoss field itself is not reloaded
			// until then.
			if(Const.left_open == 1){	// 密码验证通过后直接进入密码管理界面
				SharePrefUtil.saveBoolean(getActivity(), "is_boss",
						true);
				
				currentFragment = new FragmentPassword(layoutContainer);
				replaceFragment(R.id.setting_relativelayout_expand, currentFragment);
				slideInContainer();
			}
			Const.isRight = false;
			Const.isRight2 = false;
			
			Const.left_open = -1;
		}
		
		// 计算缓存空间大小
		textCacheSize.setText("正在计算中");
		// A new size thread starts on every resume; its message 2 replaces the calculating text.
		new CacheSizeThread(this).start();

	}
	
}
