/*
 * Lets the user edit their profile and avatar. onCreate builds the views, routes taps to onClick
 * and picks which account rows to show from Const.user. onClick opens sub-screens for birthday
 * (100), hobby (101), account (103) and mobile (104), and onActivityResult copies their replies
 * into fields and labels. Avatar images from the album (5) or camera (6) go to CropImageActivity
 * (7), and the cropped file becomes the avatar. saveUserInfo posts the collected fields;
 * EditorInfoHandler calls it on message 10.
 */
package com.calvilin.ui.personalcenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.activitys.CropParams;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.view.EditorInfoViews;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.userCenter.TitleBar;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class EditorInfoFirstActivity extends BaseFrameActivity implements
		View.OnClickListener {
	/**
	 * The camera branch (code 6) rebuilds the image file as IMAGE_DIR plus this name, so a camera
	 * result is found only if this name matches the file the camera wrote; being static, it
	 * outlives any single instance.
	 */
	static String photoFileName = "";// 照相机拍照得到的图片为了统一问题，文件名找个常量来保持不变
	EditorInfoViews views = null;
	/**
	 * Becomes true only after a cropped image (code 7) is decoded into the avatar; onKeyDown
	 * checks it before the nickname.
	 */
	public boolean photoSelected = false;
	Handler handler = new EditorInfoHandler(this);
	/**
	 * Read by IntroTextWatcher on every edit of introEdit.
	 */
	int maxIntroLength = 100;// 简介最多字数
	private TitleBar titleBar = null;
	private static File sdcardDir = Environment.getExternalStorageDirectory(); // 获取SDCARD
	private static File headDir = new File(sdcardDir, "/My_head");
	/**
	 * Resolves to My_head/images/screenshots under external storage, computed once when the class
	 * loads.
	 */
	public static final File IMAGE_DIR = new File(headDir, "images/screenshots");
	String photoPath = "";// 相册或者照相得到的图片的路径
	AlertDialog photoDialog;
	private String birthday;
	DialogUtil exitDialog;
	public String nickname;
	public int sex;
	public String sign;
	public String hobby;
	public int seniority;
	public String position;
	public String qq;
	public String email;
	public String photo;
	public String smallPhoto;
	public String address;
	public String salon;
	public int focusCount;
	public int fansCount;
	int verifyStatus, realNameStatus;
	/**
	 * Sent as "calendar" by saveUserInfo and passed to the birthday picker so it opens in the
	 * current mode.
	 */
	private int calendar = 1;// 1为公历，0为阴历
	/**
	 * Value the public/private button sends next; OpenSnsResponseHandler flips it only after the
	 * server reports success.
	 */
	public int openSns = 1;
	PopupViewHolder confirmDialogView = null;

	/**
	 * 上传选择的头像
	 */
	void uploadPhoto(String path, String fileName) {
		// The params map stays empty; the outcome goes to UploadResultListener, and this method
		// leaves the wait dialog open.
		LogUtil.e("UploadLog", "picPath############" + path);
		showDialog("请稍等正在保存数据");
		FileUploader uploadUtil = FileUploader.getInstance();
		uploadUtil.setListener(new UploadResultListener(this));
		HashMap<String, String> params = new HashMap<String, String>();
		LogUtil.e("UploadLog", "params#############" + params);
		uploadUtil.upload(path, "pic", Const.BASE_IMG_URL, params, fileName, 0);
	}

	/**
	 * 弹出退出编辑确认框
	 */
	void showExitDialog() {
		// Builds a fresh holder on each call and routes its cancel and ok buttons to onClick
		// (tv_cancel, tv_ok); those branches dismiss exitDialog, so this method must have run
		// first.
		confirmDialogView = new PopupViewHolder(getThis());
		exitDialog = new DialogUtil(getThis(), confirmDialogView.rootView);
		confirmDialogView.contentText.setText("您确定要退出编辑吗？");
		confirmDialogView.cancelText.setOnClickListener(this);
		confirmDialogView.okText.setOnClickListener(this);
		exitDialog.show();
	}

	protected final void saveUserInfo() {
		// Sends the field values as they stand at call time and reads no views. In this activity,
		// onActivityResult fills hobby, birthday and calendar, and onKeyDown fills nickname. Ints
		// are stringified (sex 1 becomes "1"), and lat and lng are always "0".
		RequestParams params = new RequestParams();
		params.put("name", nickname);
		params.put("born", birthday);
		params.put("sign", sign);
		params.put("hobby", hobby);
		params.put("position", position);
		params.put("qq", qq);
		params.put("email", email);
		params.put("photo", photo);
		params.put("smallphoto", smallPhoto);
		params.put("address", address);
		params.put("salon", salon);
		params.put("sex",
				String.valueOf(sex));
		params.put("opensns",
				String.valueOf(openSns));
		params.put("seniority",
				String.valueOf(seniority));
		params.put("lat",
				String.valueOf(0));
		params.put("lng",
				String.valueOf(0));
		params.put("calendar",
				String.valueOf(calendar));// 是否为公历
		Log.e("PersonDetailsActivity", "params############" + params);
		a_2.post("/user/index/resetuserinfo", params,
				new UserInfoResponseHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		System.out.println("-----requestCode = " + requestCode
				+ "---------resultCode = " + resultCode + " data  = " + data);
		// Codes 100, 101, 103 and 104 check only that data is non-null, not resultCode, and they
		// never reach super.onActivityResult.
		if (requestCode == 101 && data != null) {
			hobby = data.getExtras().getString("hobby");
			views.hobbyText.setText(hobby);
		} else if (requestCode == 100 && data != null) {
			birthday = data.getExtras().getString("dateStr"); // 生日
			// Any value other than 1 is stored as 0 and labelled lunar; for example, 2 becomes 0
			// and the label reads the birthday plus "(阴历)".
			calendar = data.getExtras().getInt("calendar"); // 是否为公历
			if (calendar == 1) {
				calendar = 1;
				views.birthdayText
						.setText(new StringBuilder(String
								.valueOf(birthday)).append("(公历)")
								.toString());
			} else {
				calendar = 0;
				views.birthdayText
				.setText(new StringBuilder(String
						.valueOf(birthday)).append("(阴历)")
						.toString());
			}
		} else if (requestCode == 103 && data != null) {// 绑定邮箱
			String account = data.getExtras().getString("account");
			// When isNull(account) returns true, the info row shows with the account text;
			// otherwise the setup row shows.
			if (isNull(account)) {
				views.accountInfoLayout.setVisibility(View.VISIBLE);
				views.accountSetupLayout.setVisibility(View.GONE);
				views.accountText.setText(account);
			} else {
				views.accountInfoLayout.setVisibility(View.GONE);
				views.accountSetupLayout.setVisibility(View.VISIBLE);
			}
		} else if (requestCode == 104 && data != null) {// 绑定手机
			String mobile = data.getExtras().getString("mobile");
			// Same pattern as the account branch: isNull(mobile) true shows the info row with the
			// number, otherwise the unbound row shows.
			if (isNull(mobile)) {
				views.mobileInfoLayout.setVisibility(View.VISIBLE);
				views.mobileUnboundLayout.setVisibility(View.GONE);
				views.mobileText.setText(mobile);
			} else {
				views.mobileUnboundLayout.setVisibility(View.VISIBLE);
				views.mobileInfoLayout.setVisibility(View.GONE);
			}
		} else {

			// 图片剪裁参数
			CropParams mCropParams = new CropParams(12, 12, 160, 160, 640, 640);
			//跳相册
			if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

				if (data != null) {
					Uri uri = data.getData();
					// A Uri with an authority is resolved to a file path through the DATA column;
					// a Uri without one is used through getPath directly.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						// 查询选择图片
						Cursor cursor = getContentResolver().query(
								uri,
								new String[] { MediaColumns.DATA },
								null,
								null,
								null);
						// 返回 没找到选择图片
						if (null == cursor) {
							// A null or empty cursor ends here without starting a crop; in the
							// other cases the cursor is closed once the path is read.
							return;
						}
						// 光标移动至开头 获取图片路径
						if (!cursor.moveToFirst()) {
							cursor.close();
							return;
						}
						String mPath = cursor.getString(cursor
								.getColumnIndex(MediaColumns.DATA));
						cursor.close();
						Intent mCropImage = new Intent(this,
								CropImageActivity.class);
						mCropImage.putExtra("path", mPath);
						mCropImage.putExtra("cropParams", mCropParams);
						startActivityForResult(mCropImage, 7);
					} else {
						Intent mCropImage = new Intent(this,
								CropImageActivity.class);
						mCropImage.putExtra("path", uri.getPath());
						mCropImage.putExtra("cropParams", mCropParams);
						startActivityForResult(mCropImage, 7);
					}
				}
			} else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
				// 拍照得到的图片文件
				File mFile = new File(IMAGE_DIR, photoFileName);
				Intent mCropImage = new Intent(this, CropImageActivity.class);
				mCropImage.putExtra("path", mFile.getAbsolutePath());
				mCropImage.putExtra("cropParams", mCropParams);
				startActivityForResult(mCropImage, 7);
			} else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// Stores the cropped file path, shows it as the avatar and marks
					// photoSelected. The SoftReference is read right away while mBitmap still
					// holds the bitmap.
					photoPath = data.getStringExtra("path");
					LogUtil.e("拍照或者相册选择的路径", photoPath);
					// 刷新头像
					Bitmap mBitmap = BitmapFactory.decodeFile(photoPath);
					SoftReference<Bitmap> mBitmapSoftReference = new SoftReference<Bitmap>(
							mBitmap);
					views.avatarImage.setImageBitmap(mBitmapSoftReference
							.get());
					photoSelected = true;
				}
			}
			// Reached only for image request codes and for unmatched codes.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// tv_cancel and tv_ok belong to the exit dialog built by showExitDialog.
		case R.id.tv_cancel:
			exitDialog.dismiss();
			break;
		case R.id.tv_ok:
			exitDialog.dismiss();
			// Confirming the exit opens FaXingQuanModelActivity through jumpBefore, then closes
			// this editor.
			jumpBefore(FaXingQuanModelActivity.class);
			finish();
			break;
		case R.id.tv_modify_head:
			// 底部弹出框
			photoDialog = new AlertDialog.Builder(this)
					.create();
			photoDialog.show();
			Window mWindowDialog = photoDialog.getWindow();
			WindowManager.LayoutParams mParams = mWindowDialog.getAttributes();
			mWindowDialog.setGravity(Gravity.BOTTOM);
			mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			mWindowDialog.setAttributes(mParams);
			mWindowDialog.setWindowAnimations(R.style.animation_dialog_in_out);
			mWindowDialog.setContentView(R.layout.dialog_camera_layout);
			// 点击关闭 dialog
			Button mCloseDialog = (Button) mWindowDialog
					.findViewById(R.id.iv_colse_dialog);
			mCloseDialog.setOnClickListener(new DialogCancelClickListener(this));
			// 相册 点击事件
			Button mClickAlbum = (Button) mWindowDialog
					.findViewById(R.id.btn_select_picture);
			mClickAlbum.setOnClickListener(new AlbumClickListener(this));
			// 拍照点击事件
			Button mClickPhoto = (Button) mWindowDialog
					.findViewById(R.id.btn_tack_pictrue);
			mClickPhoto.setOnClickListener(new TakePhotoClickListener(this));
			 break;
		case R.id.et_sex_value:
			// Toggles the label only: "男" becomes "女", and any other text, empty included, becomes
			// "男". The sex field is not touched here.
			if (views.sexText.getText().toString().trim().equals("男")) { // 性别
				views.sexText.setText("女");
			} else {
				views.sexText.setText("男");
			}
			break;
		case R.id.et_birthday_value:
			// Passes the current calendar so the picker matches it; the reply arrives under code
			// 100.
			intent = new Intent(getThis(), BirthdayActivity.class);
			intent.putExtra("dateStr", "");
			intent.putExtra("calendar", calendar); // 阴历或者公历
			getThis().startActivityForResult(intent, 100);
			break;
		case R.id.tv_modify_pwd:
			jump(PwdSettingActivity.class);
			break;
		case R.id.tv_set_account:
			intent = new Intent(getThis(), AccountActivity.class);
			getThis().startActivityForResult(intent, 103);
			break;
		// Both entries open BindMobileActivity, and the reply is handled under code 104.
		case R.id.tv_bind_modible:
		case R.id.tv_mobile_state_modify:
			intent = new Intent(getThis(), BindMobileActivity.class);
			getThis().startActivityForResult(intent, 104);
			break;
		case R.id.ll_sv_child:
			a_2.hideKeyboard(this, views.nicknameView.getWindowToken());
			break;
		case R.id.tv_mobile_state_public:
			this.showDialog("正在修改中");
			// Sends openSns, the value the button offers. On success the response handler toggles
			// the local openSns and the button label.
			String openSnsValue = openSns + "";// 0:不公开，1:公开
			RequestParams params = new RequestParams();
			params.put("opensns", openSnsValue);
			Log.e("PersonDetailsActivity", "params############" + params);
			a_2.post("/user/index/setopensns", params,
					new OpenSnsResponseHandler(this));
			break;
		case R.id.et_hobby_value:
		case R.id.rl_hobby:
			intent = new Intent(getThis(), CustomerHobbyActivity.class);
			intent.putExtra("hobby", "");
			getThis().startActivityForResult(intent, 101);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化
	 * @param bundle
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		views = new EditorInfoViews(this);
		setContentView(views.rootView); // 填充布局
		titleBar = new TitleBar(this.findViewById(R.id.title));
		titleBar.setTitles("", "保存", "编辑资料");
		titleBar.leftText
				.setTextColor(this.getResources().getColor(R.color.black));
		titleBar.rightText
				.setTextColor(this.getResources().getColor(R.color.black));
		titleBar.centerText.setTextColor(this.getResources()
				.getColor(R.color.black));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
				null);
		titleBar.leftText.setOnClickListener(new EditorInfoActivityClickListener(this));
		titleBar.centerText.setOnClickListener(new EditorInfoSaveClickListener(this));
		// Each view registered here is handled by the id switch in onClick.
		views.avatarLayout.setOnClickListener(this);
		views.accountSetupLayout.setOnClickListener(this);
		views.passwordLayout.setOnClickListener(this);
		views.mobileUnboundLayout.setOnClickListener(this);
		views.birthdayText.setOnClickListener(this);
		views.hobbyText.setOnClickListener(this);
		views.hobbyLayout.setOnClickListener(this);
		views.openSnsText.setOnClickListener(this);
		views.modifyMobileLayout.setOnClickListener(this);
		views.contentLayout.setOnClickListener(this);
		views.sexText.setOnClickListener(this);
		views.introEdit.addTextChangedListener(new IntroTextWatcher(this));
		// The mobile rows always start in the unbound state; only a code 104 reply changes them.
		views.mobileUnboundLayout.setVisibility(View.VISIBLE);
		views.mobileInfoLayout.setVisibility(View.GONE);
		// A null Const.user falls to the else branch and shows the account setup row.
		if ((Const.user != null) && isNull(Const.user.username)) {
			views.accountInfoLayout.setVisibility(View.VISIBLE);
			views.accountSetupLayout.setVisibility(View.GONE);
			// 邮箱
			views.accountText.setText(Const.user.username);
		} else {
			views.accountInfoLayout.setVisibility(View.GONE);
			views.accountSetupLayout.setVisibility(View.VISIBLE);
		}
		// Clears both first-login and first-register flags each time this screen is created.
		SharePrefUtil.saveBoolean(getThis(), "isfirstlogin", false);
		SharePrefUtil.saveBoolean(getThis(), "isfirstregister", false);
	}

	/**
	 * 返回键：未设置头像或昵称时给出提示
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// The back press is always consumed (returns true), so back never closes the screen
			// here. A missing avatar is reported before the nickname is even read.
			if (!photoSelected) {
				showToast("请设置您的头像");
			} else {
				nickname = getText(views.nicknameView);
				if (!a_2.isValid(nickname)) {
					showToast("请设置您的昵称");
				}
			}
		} else {// 其他按键交给父类处理
			// Other keys, and back events that are not ACTION_DOWN, go to the default handling.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
