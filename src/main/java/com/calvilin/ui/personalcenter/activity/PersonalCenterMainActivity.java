/*
 * Shows a user's personal center: a header with profile data and counters, a pull-to-refresh list
 * of that user's styles, a share panel, and actions to follow, log out, delete a post or upload a
 * new image. onCreate reads the "uid" extra, wires header views to onClick and share buttons to
 * their listeners, then requests the profile. Responses arrive through handler objects built with
 * this activity, which read and write its public fields (layout, adapter, personInfo, fxqList).
 * Confirm dialogs store a type in dialogUtil.type that the ok branch of onClick checks. Image
 * picking runs request code 5 (gallery) or 6 (camera), then 7 (crop), then the upload.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.activitys.CropParams;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.adapter.PictureAdapter;
import com.calvilin.ui.personalcenter.bean.PersonInfo;
import com.calvilin.ui.personalcenter.view.PersonalCenterLayout;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.userCenter.TitleBar;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalCenterMainActivity extends BaseFrameActivity implements
		OnClickListener {

	/** 拍照保存的文件名 */
	static String fileName = "";
	/**
	 * Root for the head-image folders below; it is resolved once, when the class loads.
	 */
	private static File sdcardDir = Environment.getExternalStorageDirectory();
	private static File headDir = new File(PersonalCenterMainActivity.sdcardDir, "/My_head");
	/**
	 * Folder from which the camera result is read back on request code 6, under the name held in
	 * fileName.
	 */
	public static final File screenshotDir = new File(PersonalCenterMainActivity.headDir, "images/screenshots");
	AlertDialog alertDialog;

	public PersonalCenterLayout layout = null;
	public PictureAdapter adapter = null;
	String userId = "";
	public PersonInfo personInfo = null;
	public Drawable placeholderDrawable = null;
	public Drawable failDrawable = null;
	ImageLoader imageLoader;

	DisplayImageOptions displayOptions;
	boolean isLoading = false;
	/**
	 * Set just before PersonDetailsActivity is opened, so that onRestart reloads page 1 and the
	 * profile once after the user returns; it is cleared at once so the reload is not repeated.
	 */
	private boolean reloadOnRestart = false;
	public List<FXQInfo> fxqList;

	String styleId = "";
	int selectedPosition = -1;
	/**
	 * Style id that a confirmed delete sends as "styleid"; the ok branch deletes only when
	 * a_2.isValid accepts it.
	 */
	String selectedStyleId = "";
	/**
	 * Page number sent as "curpage" with a page size of 15; onRestart resets it to 1 before
	 * reloading.
	 */
	int curPage = 1;
	/**
	 * 0 lets Back finish the activity directly; 1 enables the top-image photo dialog and makes the
	 * follow button open the logout confirm.
	 */
	Integer userType = 0;

	public FXQInfo selectedInfo = null;
	/**
	 * Shared with PictureAdapter, so list rows can post messages back to this activity.
	 */
	Handler handler = new PersonalCenterMainHandler(this);

	TitleBar titleBar = null;

	private PopupViewHolder dialogView = null;
	private DialogUtil dialogUtil;

	int actionType = -1;

	final void setActionType(int type) {
		actionType = type;
	}

	/**
	 * Builds a new popup and DialogUtil on every call, replacing the previous ones; both buttons
	 * report to this activity's onClick, where the tv_cancel and tv_ok cases dismiss dialogUtil
	 * and the stored type decides the action.
	 */
	final void showConfirmDialog(int type, String confirmString) {

		dialogView = new PopupViewHolder(getThis());
		dialogUtil = new DialogUtil(getThis(), dialogView.rootView);
		dialogUtil.type = type;
		dialogView.contentText.setText(confirmString);
		dialogView.cancelText.setOnClickListener(this);
		dialogView.okText.setOnClickListener(this);
		dialogUtil.show();
	}

	static void showDeleteDialog(PersonalCenterMainActivity activity, int position, String message) {
		// Type 4 is not 3, so on ok it takes the delete branch for selectedStyleId.
		activity.showConfirmDialog(4, message);
	}

	static void onStyleItemClick(PersonalCenterMainActivity activity, int position) {
		// 无操作
	}

	static Bitmap decodeBitmap(PersonalCenterMainActivity activity, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		new SoftReference<Bitmap>(bitmap);
		return bitmap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		layout = new PersonalCenterLayout(this);
		setContentView(layout.rootView);
		userId = getIntent().getStringExtra("uid");
		// A uid that a_2.isValid rejects becomes an empty string, so the equals checks and request
		// params below still get a string.
		if (!a_2.isValid(userId)) {
			userId = "";
			LogUtil.e("uid", "uid"
					+ " ====onCreate======= " + userId);
		}
		ListView listView = layout.listView.getRefreshableView();

		// The header is added before the adapter is set below, which older ListView versions
		// require.
		listView.addHeaderView(layout.header.rootView);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int m_Width = dm.widthPixels;

		placeholderDrawable = this.getResources().getDrawable(
				R.drawable.fxq_fw_a);

		failDrawable = this.getResources().getDrawable(
				R.drawable.fxq_xz_a);

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.defaultOptions;

		fxqList = new ArrayList<FXQInfo>();
		adapter = new PictureAdapter(this, fxqList, handler);

		layout.listView.setAdapter(adapter);

		titleBar = new TitleBar(findViewById(R.id.common_top));
		if (Const.user != null && userId.equals(Const.user.userid)) {
			titleBar.setTitles("返回", "", "个人中心");
		} else {
			titleBar.setTitles("返回", "", "个人中心");
		}
		titleBar.leftText.setTextColor(getResources().getColor(
				R.color.qingse));
		titleBar.rightText.setTextColor(getResources().getColor(
				R.color.qingse));
		titleBar.rightText
				.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		titleBar.leftText.setOnClickListener(new BackClickListener(this));
		layout.header.backgroundImage.setOnClickListener(this);
		layout.header.followButton.setOnClickListener(this);

		layout.header.focusedContainer.setOnClickListener(this);
		layout.header.fansContainer.setOnClickListener(this);
		layout.header.personDetailContainer.setOnClickListener(this);
		layout.header.menuButton.setOnClickListener(this);
		layout.header.avatarImage.setOnClickListener(this);

		layout.shareWechat.setOnClickListener(menuClickListener);
		layout.shareMoments.setOnClickListener(menuClickListener);
		layout.shareWeibo.setOnClickListener(menuClickListener);
		layout.shareQq.setOnClickListener(menuClickListener);
		layout.shareQzone.setOnClickListener(menuClickListener);
		layout.shareLayout.setOnClickListener(new HideViewClickListener(this));

		layout.listView
				.setOnRefreshListener(new RefreshListener(this));

		// The profile request goes out first, then the progress dialog is shown while it loads.
		requestPersonDetails();
		showDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back first closes an open share panel; otherwise it finishes only when userType is
			// 0, and any other type falls through to the default handling.
			if (layout.shareLayout.getVisibility() == View.VISIBLE) {
				layout.shareLayout.setVisibility(View.GONE);
				return true;
			} else {
				if (userType == 0) {
					finish();
					return true;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.e("uid", "uid" + " =========== "
				+ userId);

		// On the logged-in user's own page the follow button becomes a red logout button and both
		// counters show; anyone else's page hides the counters and disables the title.
		if (Const.user != null && Const.user.userid.equals(userId)) {
			layout.header.followButton.setText("退出登录");
			layout.header.followButton.setTextColor(Color
					.parseColor("#FF3A31"));
			layout.header.followButton.setVisibility(View.VISIBLE);

			titleBar.centerText.setVisibility(View.VISIBLE);

			layout.header.signView.setVisibility(View.VISIBLE);
			layout.header.focusedCountLabel.setVisibility(View.VISIBLE);
			layout.header.fansCountLabel.setVisibility(View.VISIBLE);

			layout.header.signView.setText(Const.user.sign);

			if (isNull(Const.user.photo)) {

				if (Const.user.photo.contains("http://")) {
					imageLoader.displayImage(Const.user.photo,
							layout.header.avatarImage,
							ImageOptionsHolder.headOptions);
				} else {
					imageLoader.displayImage("http://" + Const.user.photo,
							layout.header.avatarImage,
							ImageOptionsHolder.headOptions);
				}
			}

		} else {
			titleBar.centerText.setVisibility(View.VISIBLE);
			titleBar.centerText.setEnabled(false);
			layout.header.signView.setVisibility(View.VISIBLE);
			layout.header.focusedCountLabel.setVisibility(View.GONE);
			layout.header.fansCountLabel.setVisibility(View.GONE);

		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (reloadOnRestart) {
			reloadOnRestart = false;
			showDialog();
			curPage = 1;
			requestPersonDetails();

		}

		// Const.focusedCount and Const.fansAddCount use -1 for unset. When either is set, the
		// shown count becomes focusedCount + fansAddCount + 1, and both are reset to -1 so the
		// change applies once. Example: a shown "5" with fansAddCount 2 gives 5 + 2 + 1 = 8;
		// focusedCount 4 with fansAddCount -1 gives 4.
		if (Const.focusedCount != -1 || Const.fansAddCount != -1) {
			LogUtil.e("----", "focused = " + Const.focusedCount
					+ "  fans add = " + Const.fansAddCount);
			if (Const.focusedCount == -1) {
				String setString = layout.header.concernCountView
						.getText().toString();
				try {
					// A missing focusedCount is taken from the number currently shown; text that
					// does not parse counts as 1.
					Const.focusedCount = Integer.valueOf(setString);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					Const.focusedCount = 1;
				}
			}

			layout.header.concernCountView.setText(""
					+ (Const.focusedCount + Const.fansAddCount + 1));

			Const.focusedCount = -1;
			Const.fansAddCount = -1;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head:
			// Before the profile loads, the image page opens with an empty picPath.
			if (personInfo == null) {
				jump(ImageDetailActivity.class, "picPath", "");

			} else {
				jump(ImageDetailActivity.class, "picPath",
						personInfo.photo);
			}
			break;
		case R.id.iv_top:

			if (userType == 1) {
				// show() comes before the window is changed because an AlertDialog builds its own
				// content when shown, which would replace a layout set earlier; the window is then
				// pinned to the bottom at full width.
				alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.show();
				Window window = alertDialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
				// 设置显示宽度(根据需要自己定义)
				lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
				window.setAttributes(lp);
				// 设置动画
				window.setWindowAnimations(R.style.bottom_dialog_anim);
				window.setContentView(R.layout.camera_dialog);
				Button cancel = (Button) window.findViewById(R.id.camera_cancel);
				cancel.setOnClickListener(new PersonalCenterCancelClickListener(
						this));
				Button localPhoto = (Button) window
						.findViewById(R.id.camera_camera);
				localPhoto.setOnClickListener(new DialogSecondClickListener(
						this));
				Button takePhoto = (Button) window.findViewById(R.id.camera_phone);
				takePhoto.setOnClickListener(new PersonalCenterCameraClickListener(this));
			}
			break;
		case R.id.ll_focused:
			if (personInfo != null) {
				jump(FocusedUsersActivity.class, "uid",
						personInfo.userid);

			}
			break;
		case R.id.ll_fans:
			if (personInfo != null) {
				jump(FansUsersActivity.class, "uid",
						personInfo.userid);
			}
			break;
		case R.id.tv_info:
			if (Const.user == null) {
				showToast("请您先登录");
			} else {
				if (personInfo != null) {
					// Flagged before jumping so the edited details are fetched again when this
					// activity restarts.
					reloadOnRestart = true;
					jump(PersonDetailsActivity.class, "uid",
							personInfo.userid);

				}

			}
			break;
		case R.id.tv_cancel:
			dialogUtil.dismiss();
			break;
		case R.id.tv_ok:
			dialogUtil.dismiss();
			// Type 3 is the logout confirm; any other type, including the delete type 4, deletes
			// selectedStyleId when a_2.isValid accepts it.
			if (dialogUtil.type == 3) {
				showDialog("正在退出中");
				RequestParams params = new RequestParams();
				Log.e("HttpRequestPersonDetails", "params"
						+ "############" + params);
				a_2.post("/user/index/logout",
						params, new PersonalCenterLogoutHandler(this));
			} else if (a_2.isValid(selectedStyleId)) {
				// 删除帖子
				showDialog("正在删除中");
				String deleteStyleId = selectedStyleId;
				RequestParams params = new RequestParams();
				params.put("styleid", deleteStyleId);
				Log.e("HttpRequestDeleteStyle", "params############" + params);
				a_2.post("/user/hairstyle/destory",
						params, new PersonalCenterDeleteStyleHandler(this));
			}
			break;
		case R.id.tv_focused:
			// Follows the shown user only when userType is not 1 and the page is not the logged-in
			// user's own; otherwise the same button acts as logout, as onResume labels it, and
			// asks for confirmation with type 3.
			if (userType != 1 && (Const.user == null || !Const.user.userid.equals(userId))) {
				showDialog("正在操作中");
				RequestParams params = new RequestParams();
				params.put("uid", userId);
				Log.e("HttpRequestPersonDetails", "params############" + params);
				a_2.post("/user/concern/add", params, new FollowUserHandler(this));
			} else {
				showConfirmDialog(3, "您确定要退出吗？");
			}
			break;
		default:
			break;
		}
	}

	OnekeyShare oneKeyShare = null;

	/** 设置分享内容 */
	String shareText = "我正在使用云朵发型师助手3.0版，与优秀发型师们一起用语音分享发型；风格美学，顾客管理，时尚资讯，应有尽有；还新增了外卖宝功能哦，从此轻松管理所有外卖产品。"
			+ "http://www.app.example/faxingquan/?p=1&a=webview&r=";

	/**
	 * Field initializers run before onCreate, so this listener already exists when onCreate
	 * attaches it to the share buttons.
	 */
	private OnClickListener menuClickListener = new ShareButtonListener(this);
	PlatformActionListener shareListener = new ShareActionListener(this);

	String picPath = "";
	String tempPath = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode,

	Intent data) {

		System.out.println("-----requestCode = " + requestCode
				+ "---------resultCode = " + resultCode + " data  = " + data);

		// A gallery URI that has an authority is resolved through the MediaStore DATA column to a
		// file path; a URI without one is used through getPath. Either way the path goes to
		// CropImageActivity with request code 7.
		if (requestCode == 5 && resultCode == RESULT_OK) { // 相册获取图片

			CropParams cropParms = new CropParams(12, 6, 480, 240, 800, 400);

			if (null != data) {

				Uri uri = data.getData();

				if (!TextUtils.isEmpty(uri.getAuthority())) {

					Cursor cursor = getContentResolver().query(uri,

					new String[] { MediaStore.Images.Media.DATA }, null, null,
							null);

					if (null == cursor) {

						return;
					}

					int columnIndex = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					// An empty cursor or a missing column closes the cursor and returns before the
					// crop and before the super call.
					if (!cursor.moveToFirst() || columnIndex < 0) {
						cursor.close();
						return;
					}

					String path = cursor.getString(columnIndex);

					cursor.close();

					Intent intent = new Intent(this, CropImageActivity.class);

					intent.putExtra("path", path);

					intent.putExtra("cropParams", cropParms);

					startActivityForResult(intent, 7);
				} else {
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", uri.getPath());
					intent.putExtra("cropParams", cropParms);
					startActivityForResult(intent, 7);
				}
		}
		} else if (requestCode == 6 && resultCode == RESULT_OK) { // 拍照获取图片

			// The camera image is read back from screenshotDir under the current fileName, then
			// cropped like a gallery pick.
			File tempFile = new File(screenshotDir, fileName);
			CropParams cropParms = new CropParams(12, 6, 480, 240, 800, 400);
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("path", tempFile.getAbsolutePath());
			intent.putExtra("cropParams", cropParms);
			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK && null != data) { // 裁剪完成后上传图片

			// The cropped file's path comes back as the "path" extra and is uploaded to
			// Const.BASE_IMG_URL under the field "pic"; PersonalCenterUploadListener receives the
			// result while the progress dialog is showing.
			picPath = data.getStringExtra("path");
			LogUtil.e("拍照或者相册选择的路径", picPath);

			String targetPath = picPath;

			LogUtil.e("uploader", "picPath############" + targetPath);

			showDialog("请稍等正在上传图片");
			FileUploader uploader = FileUploader.getInstance();
			uploader.setListener(new PersonalCenterUploadListener(this));
			HashMap<String, String> params = new HashMap<String, String>();
			LogUtil.e("uploader", "params#############" + params);
			uploader.upload(targetPath, "pic", Const.BASE_IMG_URL, params,
					"jpg", 4);
		}

		// Reached for every request code except the early cursor returns above.
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Requests one page of 15 styles for userId at curPage; PostListHandler receives the reply.
	 */
	protected final void requestStyleList() {
		Log.w("---doop---",
				"------PersonalCenterMainActivity---HttpRequest------");
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		params.put("curpage", curPage + "");
		params.put("pagesize", "15");

		Log.e("PersonalCenterMainActivity", "params############" + params);
		a_2.post("/user/hairstyle/getlist", params,
				new PostListHandler(this));

	}

	/**
	 * The caller passes the endpoint path; the style sent is always the current styleId field, so
	 * it must be set before this call.
	 */
	protected final void requestPraiseCollectShare(String apiString) {

		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		Log.e("HttpRequestPraise_collect_share", "params############" + params);
		a_2.post(apiString, params,
				new PraiseCollectShareHandler(this));
	}

	/**
	 * Fetches the profile for userId; PersonDetailHandler receives the reply. onCreate and
	 * onRestart both call this.
	 */
	protected final void requestPersonDetails() {
		Log.w("---doop---",
				"------PersonalCenterMainActivity---HttpRequestPersonDetails-------");
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		Log.e("HttpRequestPersonDetails", "params############" + params);
		a_2.post("/user/user/getinfo",
				params, new PersonDetailHandler(this));
	}

	/**
	 * Sends the given photo value as "background"; AvatarUploadHandler receives the reply.
	 */
	protected final void requestSetHomeBackground(String photo) {

		RequestParams params = new RequestParams();
		params.put("background", photo);
		Log.e("HttpRequestSetHomeBackGround", "params############" + params);
		a_2.post("/user/user/sethomebackground",
				params, new AvatarUploadHandler(this));
	}

}
