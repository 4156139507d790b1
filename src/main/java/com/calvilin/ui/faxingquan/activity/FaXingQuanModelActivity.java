/*
 * Runs a feed screen: a pull-to-refresh list headed by a three-page image pager with dot
 * indicators, filter and ranking panels, a sort popup, share icons and a flow that picks or takes
 * a photo, crops it and opens an upload screen. onCreate wires views, adapters and listeners, and
 * onPostCreate posts the first list request, whose response goes to a handler built with this
 * activity. The filter strings and the nextId cursor are shared state sent with every list and
 * ranking request. onResume saves the audio settings, registers the proximity sensor, starts the
 * poll thread and merges pending collect and praise changes into the list; onPause restores the
 * audio settings, and onStop clears the poll flag.
 */
package com.calvilin.ui.faxingquan.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.ui.faxingquan.adapter.DetailPagerAdapter;
import com.calvilin.ui.faxingquan.adapter.FXQListAdapter;
import com.calvilin.ui.faxingquan.adapter.PictureAdapter;
import com.calvilin.ui.faxingquan.baseview.ChildViewPager;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.download.DownloadManager;
import com.calvilin.ui.setting.bean.Versions;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.userCenter.TitleBar;
import com.calvilin.userCenter.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发型圈
 */

public class FaXingQuanModelActivity extends BaseActivity implements
		OnPageChangeListener, OnClickListener, SensorEventListener {
	/**
	 * Name of the photo file inside screenshotsDir; request code 6 in onActivityResult rebuilds
	 * the photo path from it, so it must be set before that result arrives.
	 */
	static String photoFileName = "";
	private static File externalStorageDir = Environment
			.getExternalStorageDirectory();
	private static File myHeadDir = new File(externalStorageDir, "/My_head");
	/**
	 * Folder where a taken photo is looked up before it is sent to cropping.
	 */
	public final static File screenshotsDir = new File(myHeadDir,
			"images/screenshots");

	private ImageView sinaIcon, tencentIcon, qzoneIcon, wechatIcon,
			momentsIcon;
	public PullToRefreshListView listView;
	public LinearLayout bottomLayout;
	private LinearLayout sortLayout1, sortLayout2;
	public CheckBox filterCheckBox1, filterCheckBox2;
	public RadioButton orderRadio1, orderRadio2, orderRadio3, orderRadio4;

	RelativeLayout overlayLayout;
	public RelativeLayout rankLayout;
	private LinearLayout iconLayout2, iconLayout3, iconLayout4, iconLayout5;
	/**
	 * One dot view per entry in indicatorResIds, taken from the children of the header's indicator
	 * layout in onCreate; it is null until then.
	 */
	private ImageView[] indicatorIcons;
	private int currentIndex;
	/**
	 * Its length, three, fixes both the number of pager pages and the number of dots, and it
	 * bounds the positions that setIndicator and onPageSelected accept.
	 */
	private int[] indicatorResIds = new int[] {
			R.drawable.guide_bg_1_1,R.drawable.selecter, 
			R.drawable.guide_bg_1_1};
	/**
	 * Keeps the bitmaps of the pager pages built in onCreate.
	 */
	private List<Bitmap> bitmapCache = new ArrayList<Bitmap>();
	/**
	 * Item whose share icons are showing; onClick reads its id, p and stylephoto, so it must be
	 * set before a share icon is tapped by a logged-in user.
	 */
	public FXQInfo currentFxq = null;
	List<FXQInfo> fxqList, listPraise;
	FXQListAdapter listAdapter;
	PictureAdapter gridAdapter;
	DetailPagerAdapter pagerAdapter;
	public ChildViewPager pagerView;
	List<View> pageViews;
	private LayoutInflater inflater;
	private View headerView;
	boolean firstLoad = true;
	/**
	 * -1 means no sort category or share click recorded yet; loadSortOptions sets sortCategory and
	 * onClick sets the other two.
	 */
	int sortCategory = -1, clickType = -1, clickPosition = -1;

	boolean isPullUp = false, isPictureModel = true;

	Drawable optionDrawable = null, arrowDrawable = null;
	/**
	 * Paging cursor: loadFxqList sends it as nextid and loadRanking as curpage, and onRestart
	 * resets it to "0" for a first-page reload.
	 */
	String nextId = "0";// 加载的页数
	// 分类选择
	int firstCategoryIndex = 0, defaultCategoryIndex = 0,
			thirdCategoryIndex = 0, secondCategoryIndex = 0,
			fourthCategoryIndex = 0;
	/**
	 * Handler given to both the list adapter and the pager adapter.
	 */
	Handler mainHandler = new FaXingQuanHandler(this);
	/**
	 * Non-null while a poll thread was started and onStop has not yet run; onResume starts a new
	 * thread only when this is null.
	 */
	private ModelMessagePollThread updateThread = null;
	TitleBar titleBar = null;
	PopupViewHolder dialogView = null;
	AlertDialog alertDialog;
	String curVersionName;
	int curVersionCode;
	private AudioManager audioManager;
	/**
	 * Audio mode and speakerphone state captured in onResume and put back in onPause, undoing what
	 * onSensorChanged changes.
	 */
	private int savedAudioMode;
	private boolean savedSpeakerphoneOn;

	/**
	 * Reads versionName and versionCode from the package manager; if this package is not found it
	 * falls back to "1.0.0" and 1 and returns before the success log line.
	 */
	void getCurVersion() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			curVersionName = info.versionName;
			curVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("update", e.getMessage());
			curVersionName = "1.0.0";
			curVersionCode = 1;
			return;
		}
		Log.e("getCurVersion", "curVersion = " + curVersionName
				+ " curVersionCode = " + curVersionCode);
	}

	/**
	 * Replaces fxqList with a new list of len placeholder items whose ids are "0" up to len-1;
	 * onCreate passes 0, so the adapters start on an empty list.
	 */
	private void populateList(int len) {
		fxqList = new ArrayList<FXQInfo>();
		for (int i = 0; i < len; i++) {
			FXQInfo obj = new FXQInfo();
			obj.id = "" + i;
			fxqList.add(obj);
		}
	}

	// 指示图案回到第一页，参数不使用
	void resetIndicator(int position) {
		setIndicator(0);
	}

	/***
	 * 设置滑动指示图案的状态
	 * 
	 * @param position
	 */
	final void setIndicator(int position) {
		// Out-of-range or already current positions change nothing, so repeated calls for the same
		// page do no work.
		if (position < 0
				|| position > indicatorResIds.length - 1
				|| currentIndex == position) {
			return;
		}
		System.out.println("position == " + position);
		// Highlights the new dot before dimming the old one, then records it; for example from
		// currentIndex 0 to position 2, dot 2 is selected, dot 0 goes back to normal and
		// currentIndex becomes 2.
		indicatorIcons[position]
				.setImageResource(R.drawable.indicator_select_bg);
		indicatorIcons[currentIndex]
				.setImageResource(R.drawable.indicator_normal_bg);
		currentIndex = position;
	}

	/****
	 * 加载分类选项
	 */

	final void loadSortOptions(int position) {
		// Creates sortItems on first use; onCreate calls this with 4 before building SortAdapter,
		// so the adapter gets a non-null list.
		if (sortItems == null)
			sortItems = new ArrayList<CustomerSort>();
		// Cleared and refilled in place rather than replaced, which keeps the same list object.
		sortItems.clear();
		sortCategory = position;
		String[] optionsValues = null;
		// Positions 0 to 3 pick their own string array; any other position, such as the 4 passed
		// from onCreate, uses the style array.
		switch (position) {
		case 0:
			optionsValues = getResources()
					.getStringArray(R.array.changdu);
			break;
		case 1:
			optionsValues = getResources()
					.getStringArray(R.array.gender);
			break;
		case 2:
			optionsValues = getResources()
					.getStringArray(R.array.color_fxq_model);
			break;
		case 3:
			optionsValues = getResources()
					.getStringArray(R.array.juandu);
			break;
		default:
			optionsValues = getResources()
					.getStringArray(R.array.styles_upload);
			break;
		}
		for (int i = 0; i < optionsValues.length; i++) {
			CustomerSort sortBean = new CustomerSort();
			// 排序id
			sortBean.setId(i + "");
			sortBean.setSort(optionsValues[i]);
			// 排序状态
			sortBean.setCheck(false);
			// 当前位置
			sortBean.setCurrentP(i);
			// Checks the option whose index equals the saved index for this category; a saved 0
			// checks the first option. For example, with secondCategoryIndex 2 and position 1,
			// only option 2 is checked. A saved index past the end of the array checks none.
			switch (position) {
			case 0:
				if (firstCategoryIndex != 0 && i == firstCategoryIndex) {
					sortBean.setCheck(true);
				} else if (firstCategoryIndex == 0 && i == 0) {
					sortBean.setCheck(true);
				}
				break;
			case 1:
				if (secondCategoryIndex != 0 && i == secondCategoryIndex) {
					sortBean.setCheck(true);
				} else if (secondCategoryIndex == 0 && i == 0) {
					sortBean.setCheck(true);
				}
				break;
			case 2:
				if (thirdCategoryIndex != 0 && i == thirdCategoryIndex) {
					sortBean.setCheck(true);
				} else if (thirdCategoryIndex == 0 && i == 0) {
					sortBean.setCheck(true);
				}
				break;
			case 3:
				if (fourthCategoryIndex != 0 && i == fourthCategoryIndex) {
					sortBean.setCheck(true);
				} else if (fourthCategoryIndex == 0 && i == 0) {
					sortBean.setCheck(true);
				}
				break;
			default:
				if (defaultCategoryIndex != 0 && i == defaultCategoryIndex) {
					sortBean.setCheck(true);
				} else if (defaultCategoryIndex == 0 && i == 0) {
					sortBean.setCheck(true);
				}
				break;
			}
			sortItems.add(sortBean);
		}
	}

	void setRefreshState(boolean refreshing) {
	}

	// 轮播页码前进一页，超出后回退，然后等待
	void advancePage() {
		// Moves the carousel counter one page forward; once it passes the last page index it is
		// pulled back by four.
		pageCounter.incrementAndGet();
		if (pageCounter.get() > pageViews.size() - 1) {
			pageCounter.getAndAdd(-4);
		}
		// Blocks the calling thread for 1.5 seconds, so this must not run on the main thread.
		try {
			Thread.sleep(1500L);
		} catch (InterruptedException e) {
		}
	}

	void showNoticeDialog() {
		// Replaces the shared dialogView and loadingDialog fields, so only the most recent dialog
		// is reachable through them; this one cannot be closed by touching outside it and has type
		// 1.
		dialogView = new PopupViewHolder(this);
		loadingDialog = new DialogUtil(this, dialogView.rootView);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.type = 1;
		dialogView.contentText.setText(getString(R.string.unlogin));
		// Both buttons go to the shared clickListener rather than to handlers of their own.
		dialogView.okText.setOnClickListener(clickListener);
		dialogView.cancelText.setOnClickListener(clickListener);
		loadingDialog.show();
	}

	/**
	 * Same as showNoticeDialog but with the profile prompt text, and without the outside-touch and
	 * type settings.
	 */
	void showSetProfileDialog() {
		dialogView = new PopupViewHolder(getThis());
		loadingDialog = new DialogUtil(getThis(), dialogView.rootView);
		dialogView.contentText.setText("为了让其他发型师更容易认识您，请先设置头像和昵称。");
		dialogView.okText.setOnClickListener(clickListener);
		dialogView.cancelText.setOnClickListener(clickListener);
		loadingDialog.show();
	}

	void showPhotoPickerDialog() {
		// The dialog is shown before its window is changed, because an AlertDialog installs its
		// own layout when first shown and would replace a content view set earlier.
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Pins the window to the bottom-left with x 0 and full width, so it spans the bottom edge.
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		attributes.x = 0;
		attributes.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(attributes);
		window.setWindowAnimations(R.style.bottom_dialog_anim);
		window.setContentView(R.layout.camera_dialog);
		((Button) window.findViewById(R.id.camera_cancel))
				.setOnClickListener(new PhotoDialogCancelListener(this));
		((Button) window.findViewById(R.id.camera_phone))
				.setOnClickListener(new TakePhotoClickListener(this));
		((Button) window.findViewById(R.id.camera_camera))
				.setOnClickListener(new PickAlbumClickListener(this));
	}

	// 筛选：发型，长度，曲度，颜色
	String style = "0";
	/**
	 * Filter values sent with each list and ranking request; "0" is their starting value, and sex
	 * starts empty.
	 */
	String length = "0";
	String curl = "0";
	String color = "0";
	String sex = "";
	private String browseMode = "0";

	/**
	 * Posts one page of the list: the filters, browse mode and nextId cursor with a page size of
	 * 12; the response goes to FXQListResponseHandler.
	 */
	protected final void loadFxqList() {
		RequestParams params = new RequestParams();
		params.put("browsemode", browseMode + "");
		params.put("style", style + "");
		params.put("length", length + "");
		params.put("curl", curl + "");
		params.put("color", color + "");
		params.put("sex", sex + "");
		params.put("nextid", nextId + "");
		params.put("pagesize", "12");
		Log.e("FaXingQuanModelActivity", "params############" + params);
		LogUtil.e("url----", "baseurl=" + Const.BASE_URL);
		a_2.post("/faxingquan/index/getlist2", params,
				new FXQListResponseHandler(this));
	}

	private String shareText = "我觉得这款发型非常不错，推荐你也来看看~http://www.hairstyle.example/faxingquan/?p=1&a=webview&r=";
	private OnekeyShare oneKeyShare = null;

	/**
	 * Reports an action on the item in styleId, which onClick sets, to the given server path.
	 */
	protected final void addSharePraise(String url) {
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		Log.e("HttpRequestPraise_collect_share", "params############" + params);
		a_2.post(url, params, new PraiseCollectResponseHandler(this));
	}

	/**
	 * Posts the ranking request with the same filters, sending nextId as curpage and a page size
	 * of 10.
	 */
	protected final void loadRanking() {
		RequestParams params = new RequestParams();
		params.put("style", style + "");
		params.put("length", length + "");
		params.put("curl", curl + "");
		params.put("color", color + "");
		params.put("sex", sex + "");
		params.put("curpage", nextId + "");
		params.put("pagesize", "10");
		Log.e("FaXingQuanModelActivity", "params############" + params);
		a_2.post("/faxingquan/index/ranking", params,
				new RankingResponseHandler(this));
	}

	String styleId = "";

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onClick(View v) {
		// Without a logged-in user it hides the overlay, shows a toast and returns before
		// currentFxq is read.
		if (Const.user == null || !Const.isLoagin) {
			overlayLayout.setVisibility(View.GONE);
			showToast("请登录");
			return;
		}
		// Records which item and list position the share applies to, and marks the click as type
		// 1.
		styleId = currentFxq.id;
		clickPosition = currentFxq.p;
		clickType = 1;
		switch (v.getId()) {
		// Each share case builds a new silent OnekeyShare for one platform with the share text
		// plus the item id, the item photo and platformListener, then reports the share to the
		// server right after show, without waiting for the share result.
		case R.id.share_tencent_iv:// 腾讯微博
			// Three of the five cases show a progress dialog first; the two chat cases do not.
			showDialog("正在分享");
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(TencentWeibo.NAME);
			oneKeyShare.setText(shareText + currentFxq.id);
			oneKeyShare.setImageUrl(currentFxq.stylephoto);
			oneKeyShare.setSilent(true);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.show(getThis());
			addSharePraise("/faxingquan/index/addshare");
			break;
		case R.id.share_qzone_iv:// Qzone
			showDialog("正在分享");
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setTitle("示例发型师");
			oneKeyShare.setTitleUrl("http://www.hairstyle.example/");
			oneKeyShare.setText(shareText + currentFxq.id);
			oneKeyShare.setImageUrl(currentFxq.stylephoto);
			oneKeyShare.setSite("示例网");
			oneKeyShare.setSiteUrl("http://www.hairstyle.example/");
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.setPlatform(QZone.NAME);
			oneKeyShare.setSilent(true);
			oneKeyShare.show(getThis());
			addSharePraise("/faxingquan/index/addshare");
			break;
		case R.id.share_sina_iv:// 新浪
			showDialog("正在分享");
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(SinaWeibo.NAME);
			oneKeyShare.setText(shareText + currentFxq.id);
			oneKeyShare.setImageUrl(currentFxq.stylephoto);
			oneKeyShare.setSilent(true);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.show(getThis());
			addSharePraise("/faxingquan/index/addshare");
			break;
		case R.id.share_weixin_iv:// 微信好友
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(Wechat.NAME);
			oneKeyShare.setText(shareText + currentFxq.id);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.setTitle("示例发型师");
			oneKeyShare.setImageUrl(currentFxq.stylephoto);
			// Unlike the first three cases, the two chat cases also set a title and a link made
			// from the same base address plus the item id.
			oneKeyShare
					.setUrl("http://www.hairstyle.example/faxingquan/?p=1&a=webview&r="
							+ currentFxq.id);
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.setSilent(true);
			oneKeyShare.show(getThis());
			LogUtil.e("share_weixin_iv", "share_weixin_iv--------------");
			addSharePraise("/faxingquan/index/addshare");
			break;
		case R.id.share_friend_iv:// 微信朋友圈
			oneKeyShare = new OnekeyShare();
			oneKeyShare.setPlatform(WechatMoments.NAME);
			oneKeyShare.setText(shareText + currentFxq.id);
			oneKeyShare.setTitle("示例发型师");
			oneKeyShare.setCallback(platformListener);
			oneKeyShare.setImageUrl(currentFxq.stylephoto);
			oneKeyShare
					.setUrl("http://www.hairstyle.example/faxingquan/?p=1&a=webview&r="
							+ currentFxq.id);
			oneKeyShare.setSilent(true);
			oneKeyShare.show(getThis());
			LogUtil.e("share_friend_iv", "share_friend_iv--------------");
			addSharePraise("/faxingquan/index/addshare");
			break;
		default:
			break;
		}
	}

	protected static final int PICK_PICTURE = 5;
	protected static final int CROP_PICTURE = 7;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		System.out.println("-----requestCode = " + requestCode
				+ "---------resultCode = " + resultCode + " data  = " + result);
		// The album result is resolved to a file path, then cropping is started with CROP_PICTURE
		// so its result returns here.
		if (requestCode == PICK_PICTURE && resultCode == RESULT_OK) {// 选择相册中图片
			if (result != null) {
				Uri uri = result.getData();
				// A URI with an authority is looked up in the media store for its file path; one
				// without an authority is used as a file path directly.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					Cursor cursor = getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					// A null or empty cursor ends the method early, skipping cropping and the
					// super call below.
					if (cursor == null)
						return;
					if (!cursor.moveToFirst()) {
						cursor.close();
						return;
					}
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", path);
					startActivityForResult(intent, CROP_PICTURE);
				} else {
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", uri.getPath());
					startActivityForResult(intent, CROP_PICTURE);
				}
			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {// 拍照
			File phto = new File(screenshotsDir, photoFileName);
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("path", phto.getAbsolutePath());
			startActivityForResult(intent, CROP_PICTURE);

		} else if (requestCode == CROP_PICTURE && resultCode == RESULT_OK) {
			if (result != null) {
				uploadPath = result.getStringExtra("path");
				LogUtil.e("拍照或者相册选择的路径", uploadPath);
				jump(FaXingQuanUpLoadActivity.class, "file_path", uploadPath);
			}
		}
		super.onActivityResult(requestCode, resultCode, result);
	}

	private String uploadPath = "";

	/*** 分享结果 **/
	private PlatformActionListener platformListener = new ShareResultListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The saved login flag and user are restored before super.onCreate, so Const reflects the
		// stored login during the rest of setup.
		boolean isStart = SharePrefUtil.getBoolean(this,
				"islogin", false);
		Const.isLoagin = isStart;
		if (isStart) {
			Const.user = (User) SerializableUtil.readObj();
		}
		SharePrefUtil.saveBoolean(UILApplication.getInstance(),
				"iswififirstmind", true);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_faxingquan_fragment);
		ShareSDK.initSDK(this);
		// -1 clears any click position left in Const from earlier.
		Const.currentClickP = -1;
		titleBar = new TitleBar(findViewById(R.id.nav_title_bar));
		titleBar.setTitles("菜单", "上传", "全部风格");
		titleBar.leftText.setTextColor(getResources().getColor(
				R.color.title_white));
		titleBar.rightText.setTextColor(getResources().getColor(
				R.color.title_white));
		titleBar.centerText.setTextColor(getResources().getColor(
				R.color.title_white));
		titleBar.leftText.setOnClickListener(new SlidingMenuToggleListener(this));
		titleBar.centerText.setOnClickListener(new LoginCheckClickListener(this));
		titleBar.rightText.setOnClickListener(new StyleDropdownClickListener(
				this));
		listView = (PullToRefreshListView) findViewById(R.id.fxq_listview);
		bottomLayout = (LinearLayout) findViewById(R.id.filter_pannel_main);
		sortLayout1 = (LinearLayout) findViewById(R.id.ll_picture_model);
		sortLayout2 = (LinearLayout) findViewById(R.id.ll_yulan_model);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlay_layout);

		filterCheckBox1 = (CheckBox) findViewById(R.id.picturelist_checkbox1);
		filterCheckBox2 = (CheckBox) findViewById(R.id.picturelist_checkbox2);

		rankLayout = (RelativeLayout) findViewById(R.id.rank_filter_panel);
		orderRadio1 = (RadioButton) findViewById(R.id.rb_changdu);
		orderRadio2 = (RadioButton) findViewById(R.id.rb_gender);
		orderRadio3 = (RadioButton) findViewById(R.id.rb_color);
		orderRadio4 = (RadioButton) findViewById(R.id.rb_juandu);
		rankingLayout = (RelativeLayout) findViewById(R.id.rank_list_panel);
		radioRankFirst = (RadioButton) findViewById(R.id.rb_changdu1);
		radioRankSecond = (RadioButton) findViewById(R.id.rb_gender1);
		radioRankThird = (RadioButton) findViewById(R.id.rb_color1);
		radioRankUser = (RadioButton) findViewById(R.id.rb_juandu1);

		tencentIcon = (ImageView) findViewById(R.id.share_tencent_iv);
		qzoneIcon = (ImageView) findViewById(R.id.share_qzone_iv);
		momentsIcon = (ImageView) findViewById(R.id.share_friend_iv);
		sinaIcon = (ImageView) findViewById(R.id.share_sina_iv);
		wechatIcon = (ImageView) findViewById(R.id.share_weixin_iv);

		iconLayout2 = (LinearLayout) findViewById(R.id.ll_changdu);
		iconLayout3 = (LinearLayout) findViewById(R.id.ll_gender);
		iconLayout4 = (LinearLayout) findViewById(R.id.ll_color);
		iconLayout5 = (LinearLayout) findViewById(R.id.ll_juandu);

		filterCheckBox1.setChecked(true);
		inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.detail_pager_main, null);
		pagerView = (ChildViewPager) headerView.findViewById(R.id.detail_vp);
		headerView.findViewById(R.id.fxq_indicator);
		LinearLayout dotlayout = (LinearLayout) headerView
				.findViewById(R.id.indicator_layout);
		// 底部分页图片标志
		indicatorIcons = new ImageView[indicatorResIds.length];
		for (int i = 0; i < indicatorResIds.length; i++) {
			indicatorIcons[i] = (ImageView) dotlayout.getChildAt(i);
			indicatorIcons[i].setEnabled(true);
			indicatorIcons[i].setTag(Integer.valueOf(i));
		}
		currentIndex = 0;

		pagerView.setOnPageChangeListener(this);

		pageViews = new ArrayList<View>();
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 200);
		// Builds one full-width, 200-pixel-high image page per drawable in indicatorResIds.
		for (int i = 0; i < indicatorResIds.length; i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(mParams);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Bitmap m = ((BitmapDrawable) getResources().getDrawable(
					indicatorResIds[i])).getBitmap();
			img.setImageBitmap(m);
			bitmapCache.add(m);
			pageViews.add(img);
		}
		// The grid adapter and the list adapter are built on the same list object.
		populateList(0);
		gridAdapter = new PictureAdapter(getThis(), fxqList);
		listAdapter = new FXQListAdapter(this, fxqList, mainHandler);
		listAdapter.attachListView(listView);

		listPraise = new ArrayList<FXQInfo>();
		pagerAdapter = new DetailPagerAdapter(pageViews, this, mainHandler,
				listPraise);
		pagerView.setAdapter(pagerAdapter);
		// The pager header is added before setAdapter, because older ListView versions reject
		// addHeaderView after an adapter is set.
		listView.getRefreshableView().addHeaderView(headerView);

		listView.setAdapter(gridAdapter);

		listView.setOnRefreshListener(new ModelPullRefreshListener(this));

		listView.getRefreshableView().setOnScrollListener(
				new ModelScrollListener(this));

		pagerView.setOnTouchListener(new ViewTouchListener(this));

		// / 过滤查询监听
		filterCheckBox2.setOnCheckedChangeListener(orderChangeListener);
		filterCheckBox1.setOnCheckedChangeListener(orderChangeListener);

		sortLayout1.setOnClickListener(clickListener);
		sortLayout2.setOnClickListener(clickListener);

		orderRadio1.setOnCheckedChangeListener(filterChangeListener);
		orderRadio2.setOnCheckedChangeListener(filterChangeListener);
		orderRadio3.setOnCheckedChangeListener(filterChangeListener);
		orderRadio4.setOnCheckedChangeListener(filterChangeListener);
		radioRankFirst.setOnCheckedChangeListener(filterChangeListener);
		radioRankSecond.setOnCheckedChangeListener(filterChangeListener);
		radioRankThird.setOnCheckedChangeListener(filterChangeListener);
		radioRankUser.setOnCheckedChangeListener(filterChangeListener);

		iconLayout2.setOnClickListener(clickListener);
		iconLayout3.setOnClickListener(clickListener);
		iconLayout4.setOnClickListener(clickListener);
		iconLayout5.setOnClickListener(clickListener);

		sinaIcon.setOnClickListener(this);
		tencentIcon.setOnClickListener(this);
		qzoneIcon.setOnClickListener(this);
		wechatIcon.setOnClickListener(this);
		momentsIcon.setOnClickListener(this);

		overlayLayout.setOnClickListener(new HideDropdownListener(this));

		// Fills sortItems with the style options before the sort adapter below is created from it.
		loadSortOptions(4);

		sortPopupView = getLayoutInflater().inflate(
				R.layout.popup_window_sort_listview, null);
		sortListView = (NoScrollView) sortPopupView
				.findViewById(R.id.popup_sort_listview);
		sortConfirmButton = (TextView) sortPopupView
				.findViewById(R.id.stylist_reset_tv);
		sortAdapter = new SortAdapter(this, sortItems);
		sortListView.setAdapter(sortAdapter);
		// 排序编辑
		sortAdapter.setEditMode(false);

		sortPopup = new PopupWindow(sortPopupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		sortPopup.setOutsideTouchable(true);

		// 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
		sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		// 设置点击menu以外其他地方以及返回键退出
		sortPopup.getContentView().setFocusableInTouchMode(true);
		sortPopup.getContentView().setFocusable(true);
		sortPopup.setAnimationStyle(
				R.style.AnimationPreview);
		sortPopup.setOnDismissListener(new PopupDismissListener(this));

		sortListView.setOnItemClickListener(new SortItemClickListener(this));
		// 重置风格
		sortConfirmButton.setOnClickListener(new ResetStyleClickListener(this));
		optionDrawable = getResources().getDrawable(R.drawable.optiontrans);
		arrowDrawable = getResources().getDrawable(R.drawable.edit_arrow);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

		// The version check is posted unless the starting intent carries the "sugesstion" extra
		// set to true.
		boolean isSuggestion = getIntent().getBooleanExtra("sugesstion", false);
		if (!isSuggestion) {
			// 检查版本
			RequestParams params = new RequestParams();
			params.put("clienttype", "stylist");
			params.put("versiontype", "android");
			LogUtil.e("HttpGetVersion", "params############" + params);
			a_2.post("/xitongshezhi/index/getversion", params,
					new VersionResponseHandler(this));
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with ShareSDK.initSDK in onCreate.
		ShareSDK.stopSDK(this);
	}

	Versions versionInfo = null;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back first closes an open overlay and consumes the key; only when no overlay is open
			// does it stop all downloads and fall back to the default handling.
			if (overlayLayout.getVisibility() == View.VISIBLE) {
				overlayLayout.setVisibility(View.GONE);
				ret = true;
			} else {
				DownloadManager.getInstance().stopAll();
				ret = super.onKeyDown(keyCode, event);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Atomic because advancePage, which sleeps and so runs off the main thread, and onPageSelected
	 * on the main thread both update it.
	 */
	AtomicInteger pageCounter = new AtomicInteger(0);
	boolean isContinue = true;

	@Override
	public void onPageSelected(int in) {
		// Syncs the carousel counter and dots with a page the user selected; setCurrentItem runs
		// only for positions inside the page range.
		pageCounter.getAndSet(in);
		setIndicator(in);
		if (in >= 0 && in < indicatorResIds.length)
			pagerView.setCurrentItem(in);
	}

	final Handler shareHandler = new PageChangeHandler(this);

	@Override
	protected void onPause() {
		// Stops proximity updates before restoring the audio state saved in onResume, so no late
		// sensor event can change it again.
		sensorManager.unregisterListener(this);
		audioManager.setMode(savedAudioMode);
		audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
		super.onPause();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate has finished, then shows the loading dialog and requests the first
		// page with nextId "0".
		System.gc();
		showDialog("请稍等正在加载数据");
		loadFxqList();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Const.isLoagin = SharePrefUtil.getBoolean(this,
				"islogin", false);
		LogUtil.e("", "------------进入onRestart-------------- isLogin = "
				+ Const.isLoagin);
		// When Const.isupload is set, the list reloads from the first page and the flag is cleared
		// so the next restart does not reload again.
		if (Const.isupload) {
			showDialog("请稍等正在加载数据");
			nextId = "0";
			loadFxqList();
			Const.isupload = false;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The audio state is saved before the listener is registered, so the saved values come
		// from before any sensor change.
		savedAudioMode = audioManager.getMode();
		savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
		sensorManager.registerListener(this, proximitySensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		if (Const.isLoagin) {
			Const.user = (User) SerializableUtil.readObj();
		}
		isContinue = true;
		pageCounter.set(0);
		// A new poll thread is started only when none is recorded; onStop clears the reference so
		// the next onResume creates one.
		if (updateThread == null) {
			updateThread = new ModelMessagePollThread(this);
			updateThread.start();
		}
		// Applies collect and praise changes recorded in Const.listFxqDetails to items with
		// matching ids, then clears the record so the same change is not counted twice.
		if (Const.listFxqDetails.size() > 0) {
			int pSize = 0;
			for (int i = 0; i < Const.listFxqDetails.size(); i++) {
				// 收藏
				for (int j = 0; j < fxqList.size(); j++) {
					if (Const.listFxqDetails.get(i).id
							.equals(fxqList.get(j).id)) {

						if (Const.listFxqDetails.get(i).isCollect) {
							fxqList.get(j).mycollect = "1";
							try {
								// The stored count is a string; for example collect "5" becomes
								// "6", while a non-numeric value is left unchanged and only
								// logged.
								pSize = Integer
										.parseInt(fxqList.get(j).collect);
								pSize++;
								fxqList.get(j).collect = pSize + "";
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}

						}

						if (Const.listFxqDetails.get(i).isPraise) {
							fxqList.get(j).myprise = "1";
							try {
								pSize = Integer.parseInt(fxqList.get(j).praise);
								pSize++;
								fxqList.get(j).praise = pSize + "";
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			if (listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			}
			Const.listFxqDetails.clear();
		}
		LogUtil.e("", "------------进入onResume-------------- isLogin = "
				+ Const.isLoagin);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float range = event.values[0];
		// Both branches turn on the speakerphone in communication mode; at the sensor's maximum
		// range music volume goes to max/1.1 truncated (15 gives 13), otherwise to half (15 gives
		// 7).
		if (range == proximitySensor.getMaximumRange()) {
			audioManager.setSpeakerphoneOn(true);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					(int) (audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.1),
					0);

		} else {
			audioManager.setSpeakerphoneOn(true);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			audioManager
					.setStreamVolume(
							AudioManager.STREAM_MUSIC,
							audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
							0);
		}

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		dismissDialog();
		// Clears the poll flag that onResume sets and drops the thread reference.
		isContinue = false;
		updateThread = null;
		LogUtil.e("发型圈onStop", "onStop----------isContinue = " + isContinue);
	}

	private SensorManager sensorManager;
	private Sensor proximitySensor;

	/**
	 * One listener serves all eight filter and ranking radio buttons.
	 */
	private CompoundButton.OnCheckedChangeListener filterChangeListener = new FilterCheckedChangeListener(
			this);

	/**
	 * One listener serves both view-mode checkboxes.
	 */
	private CompoundButton.OnCheckedChangeListener orderChangeListener = new OrderCheckedChangeListener(
			this);

	private NoScrollView sortListView;
	PopupWindow sortPopup;
	private View sortPopupView;

	/***
	 * 分享和收藏相关
	 */
	OnClickListener clickListener = new ActionClickListener(this);

	DialogUtil loadingDialog;
	TextView sortConfirmButton;

	List<CustomerSort> sortItems;
	SortAdapter sortAdapter;
	public RelativeLayout rankingLayout;
	RadioButton radioRankFirst;
	RadioButton radioRankSecond;
	RadioButton radioRankThird;
	RadioButton radioRankUser;
	List<FXQInfo> fxqInfoList;
}
