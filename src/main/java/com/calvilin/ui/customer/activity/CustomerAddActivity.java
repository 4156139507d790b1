/*
 * Collects a new customer's details and posts them to the "/customer/customer/add" path. onCreate
 * wires the form, prefills name and phone from intent extras, and builds the style list from
 * R.array.styleArray with ids starting at 1. Job, hobby, remark and birthday values come back
 * through onActivityResult, told apart by result code. The avatar goes through album or camera,
 * then crop (request 7), then upload. submitCustomer checks phone, name and style before sending,
 * and handleAddResponse reads the server's status. Back closes the style list if it is shown;
 * otherwise back and the cancel button ask before discarding the form.
 */
package com.calvilin.ui.customer.activity;

import com.calvilin.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.activitys.CropParams;
import com.calvilin.ui.consume.adapter.StyleAdapter;
import com.calvilin.ui.consume.unit.Style;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.customer.upload.UploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客户信息页面
 * 
 */
public class CustomerAddActivity extends Activity implements View.OnClickListener {
	/**
	 * Names the camera capture file inside screenshotDir; onActivityResult reads it for request
	 * code 6 to find the photo to crop.
	 */
	static String cameraFileName = "";
	private static File externalStorageDir = Environment.getExternalStorageDirectory();
	private static File headDir = new File(externalStorageDir, "/My_head");
	/**
	 * Resolves to the My_head/images/screenshots folder under external storage.
	 */
	public static final File screenshotDir = new File(headDir, "images/screenshots");
	private TextView titleText;
	NoScrollView styleList;
	List<Style> styles;
	StyleAdapter styleAdapter;

	Animation slideInAnimation;
	Animation slideOutAnimation;
	
	String[] phones;
	LayoutDialog phoneDialog;
	private Context context;
	
	/**
	 * 0 means no style is chosen and blocks submitCustomer. Real style ids start at 1 because
	 * onCreate numbers them i + 1.
	 */
	int styleId = 0;
	EditText genderEdit;
	private EditText nameEdit;
	EditText phoneEdit;
	private TextView birthdayText;
	TextView professionText;
	TextView hobbyText;
	TextView remarkText;
	TextView moreInfoText;
	private TextView weixinText;
	
	private LinearLayout hobbyLayout;
	private LinearLayout birthdayLayout;
	private LinearLayout professionLayout;
	private LinearLayout remarkLayout;
	LinearLayout photoLayout;
	
	AlertDialog photoDialog;
	
	ProgressDialog progressDialog;
	
	/**
	 * photoPath is what submitCustomer sends as "photo" and starts empty. picPath holds the local
	 * cropped file from request code 7.
	 */
	String photoPath = "";
	
	String picPath = "";
	
	/**
	 * 2 matches neither value onCreate tests, so the birthday label keeps its layout text until a
	 * birthday result (result code 50) sets 1 or 0.
	 */
	int calendarType = 2;
	
	String birthday = "1990-1-1";
	
	private Button saveButton;
	
	private Button cancelButton;
	
	private String initialName = "";
	
	private String initialPhone = "";
	
	Handler handler = new AvatarUploadHandler2(this);
	
	private DialogInterface.OnClickListener phoneChoiceListener = new ChoiceDialogClickListener(this);
	
	ImageView avatarView;

	/**
	 * Builds a bottom-left, full-width dialog from R.layout.dialog_photo. Its cancel, album and
	 * camera buttons get listeners that receive this activity, and the dialog is kept in the
	 * package-private photoDialog field.
	 */
	final void showPhotoDialog() {
		photoDialog = new AlertDialog.Builder(this).create();
		// 此处需在show()后面，等dialog显示之后，获取window宽度，使设置的dialog宽度才能生效
		photoDialog.show();
		Window window = photoDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setContentView(R.layout.dialog_photo);
		window.setWindowAnimations(R.style.mystyle); // 添加动画

		Button cancelButton = (Button) window.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new DialogCancelClickListener(this));
		Button albumButton = (Button) window.findViewById(R.id.album_button);
		albumButton.setOnClickListener(new AlbumClickListener(this));
		Button cameraButton = (Button) window.findViewById(R.id.camera_button);
		cameraButton.setOnClickListener(new CameraCaptureClickListener(this));
	}
	
	/**
	 * 展示选择对话框
	 */
	private void showDiscardDialog() {
		phoneDialog.show();
		phoneDialog.findViewById(R.id.dialogbutton_layout).setVisibility(View.GONE);
		phoneDialog.findViewById(R.id.lv_picker).setVisibility(View.GONE);
		TextView message = ((TextView) phoneDialog.findViewById(R.id.message));
		message.setTextColor(context.getResources().getColor(R.color.line_gray));
		message.setText("如果取消将会清空您已编辑的数据，是否继续？");
		TextView button1 = ((TextView) phoneDialog.findViewById(R.id.button_yes));
		TextView button2 = ((TextView) phoneDialog.findViewById(R.id.button_no));
		button1.setOnClickListener(new FinishActivityClickListener(this));
		button2.setOnClickListener(new PickerDismissClickListener(this));
	}
	
	/**
	 * Submit button onclick method
	 */
	protected final void submitCustomer() {
		final String phone = (phoneEdit.getText().toString()).trim();
		if (phone.length() == 0) {
			Tool.showToast(this, "请填写顾客手机号");
			phoneEdit.requestFocus();
			
		} else if (!Tool.phoneCheck(phone)) {
			Tool.showToast(this, "请输入正确的手机号");
			phoneEdit.requestFocus();
			
		} else if (nameEdit.getText().toString().trim().length() == 0 || nameEdit.getText().toString().trim().length() < 2) {
			Tool.showToast(this, "请填写顾客姓名");
			nameEdit.requestFocus();
			
		} else if (styleId == 0) {
			Tool.showToast(this, "请选择风格");
			
		} else {
			progressDialog.setMessage("正在上传");
			progressDialog.show();
			final com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			// The name is sent untrimmed, while mtel is the trimmed phone.
			params.put("name", nameEdit.getText().toString());
			params.put("photo", photoPath);
			params.put("mtel", (phoneEdit.getText().toString()).trim());
			params.put("weixin", weixinText.getText().toString());
			// Only the exact text "男" maps to sex 1; any other gender text, including an empty
			// one, sends 0.
			if (genderEdit.getText().toString().equals("男")) {
				params.put("sex", "1");
			} else {
				params.put("sex", "0");
			}
			
			params.put("style", styleId + "");
			// calendar and birthday carry the defaults 2 and "1990-1-1" unless a birthday result
			// has changed them.
			params.put("calendar", calendarType + "");
			params.put("birthday", birthday);
			params.put("hobby", hobbyText.getText().toString());
			params.put("profession", professionText.getText().toString());
			params.put("remark", remarkText.getText().toString());
			Log.i("login", "params############" + params);
			com.loopj.android.http.a_2.post("/customer/customer/add", params, new AddCustomerResponseHandler(this));
		}
	}
	
	/**
	 * 添加显示
	 */
	protected final void handleAddResponse(final String content) {
		UploadResult json = JSON.parseObject(content, UploadResult.class);
		if (json.getStatus() == 0) {
			Tool.showToast(this, "添加成功");
			finish();
		} else {
			Tool.showToast(this, json.getMsg());
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The same crop parameters go to CropImageActivity for both album and camera photos.
		CropParams cropParams = new CropParams(14, 14, 1, 1, 1200, 1200);
		// Result codes 20 to 50 are matched before request codes, so a result carrying one of them
		// is handled here whatever request started it. For example, 50 reads "dateStr" and
		// "calendar" and relabels the birthday, where 1 means solar and any other value lunar.
		if (resultCode == 20) {
			String s = data.getExtras().getString("job");
			professionText.setText(s);
		} else if (resultCode == 30) {
			String s = data.getExtras().getString("hobby");
			hobbyText.setText(s);
		} else if (resultCode == 40) {
			String s = data.getExtras().getString("other");
			remarkText.setText(s);
		} else if (resultCode == 50) {
			birthday = data.getExtras().getString("dateStr");
			calendarType = data.getExtras().getInt("calendar");
			if (calendarType == 1) {
				birthdayText.setText(birthday + "(公历)");
			} else {
				birthdayText.setText(birthday + "(阴历)");
			}
		} else if (requestCode == 5 && resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();

				// A URI with an authority is resolved through MediaStore's DATA column, while one
				// without is treated as a file URI and its path is used directly. A null cursor
				// does nothing, and an empty cursor is closed with no crop started.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 从图库里面选择,返回的是图片的Uri,需要解析一下才能得到 图片的绝对路径
					Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
							null, null);
					if (cursor != null) {
						if (!cursor.moveToFirst()) {
							cursor.close();
							return;
						}
						String photo_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						cursor.close();

						Intent intent = new Intent(this, CropImageActivity.class);

						intent.putExtra("path", photo_path);
						intent.putExtra("cropParams", cropParams);

						startActivityForResult(intent, 7);
					}
				} else {
					Intent intent = new Intent(this, CropImageActivity.class);

					intent.putExtra("path", uri.getPath());
					intent.putExtra("cropParams", cropParams);

					startActivityForResult(intent, 7);
				}
			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {
			File temp = new File(screenshotDir, cameraFileName);

			Intent intent = new Intent(this, CropImageActivity.class);

			intent.putExtra("path", temp.getAbsolutePath());
			intent.putExtra("cropParams", cropParams);

			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK) {
			if (data != null) {
				picPath = data.getStringExtra("path");
				final String path = picPath;
				Log.i("devtag", "picPath############" + path);

				progressDialog.setMessage("正在上传头像...");
				progressDialog.show();

				FileUploader uploader = FileUploader.getInstance();
				uploader.setListener(new AvatarUploadResultListener(this));
				HashMap<String, String> extraParams = new HashMap<String, String>();
				Log.i("devtag", "params#############" + extraParams);

				uploader.upload(path, "pic", Const.BASE_IMG_URL, extraParams, "jpg", 0);

			}
		}
	}
	
	
	@Override
	public void onBackPressed() {
		if (styleList.isShown()) {
			styleList.setVisibility(View.GONE);
			styleList.startAnimation(slideOutAnimation);
		} else {
			showDiscardDialog();
		}
		return;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image:
			showPhotoDialog();
			break;
		case R.id.bk_back_btn:
			showDiscardDialog();
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_customer_add);
		super.onCreate(savedInstanceState);
		
		context = this;
		phoneDialog = new LayoutDialog(this, R.style.MyDialog, R.layout.dialog_layout);
		progressDialog = new ProgressDialog(this);
		
		titleText = (TextView) findViewById(R.id.bk_text);
		titleText.setText("添加顾客");
		saveButton = (Button) findViewById(R.id.bk_extra_btn);
		cancelButton = (Button) findViewById(R.id.bk_back_btn);
		saveButton.setText("保存");
		cancelButton.setText("取消");
		
		cancelButton.setOnClickListener(this);
		
		avatarView = (ImageView) findViewById(R.id.image);
		avatarView.setOnClickListener(this);
		birthdayText = (TextView) findViewById(R.id.birthday);
		professionText = (TextView) findViewById(R.id.profession);
		genderEdit = (EditText) findViewById(R.id.gender);
		phoneEdit = (EditText) findViewById(R.id.phone);
		nameEdit = (EditText) findViewById(R.id.name);
		weixinText = (TextView) findViewById(R.id.weixin);
		moreInfoText = (TextView) findViewById(R.id.more_info);
		remarkText = (TextView) findViewById(R.id.remark);
		hobbyText = (TextView) findViewById(R.id.hobby);
		remarkLayout = (LinearLayout) findViewById(R.id.remark_layout);
		birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout);
		professionLayout = (LinearLayout) findViewById(R.id.profession_layout);
		hobbyLayout = (LinearLayout) findViewById(R.id.hobby_layout);
		
		findViewById(R.id.more_info_layout);
		photoLayout = (LinearLayout) findViewById(R.id.photo_layout);
		
		// A missing phone extra becomes "", which split returns as one empty entry, so the phone
		// field is set to "".
		initialName = getIntent().getStringExtra("name");
		initialPhone = getIntent().getStringExtra("phone");
		if (initialPhone == null) initialPhone = "";
		nameEdit.setText(initialName);
		// Several numbers arrive joined by "#". For example, "111#222" yields two entries, so a
		// chooser dialog backed by phoneChoiceListener opens while the first number is prefilled.
		phones = initialPhone.split("#");
		if (phones.length > 1) {
			new AlertDialog.Builder(this).setIcon(android.R.drawable.btn_star).setTitle("选择电话")
			.setItems(phones, phoneChoiceListener).create().show();
			phoneEdit.setText(phones[0]);
		} else if (phones.length == 1) {
			phoneEdit.setText(phones[0]);
		}
		
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_bottom);
		
		styles = new ArrayList<Style>();
		String[] names = getResources().getStringArray(R.array.styleArray);
		// Style ids are 1-based (i + 1) so that 0 can mean no selection; every style starts with
		// flag 0.
		for (int i = 0; i < names.length; i++) {
			Style s = new Style();
			s.setId(i + 1);
			s.setFlag(0);
			s.setName(names[i]);
			styles.add(s);
		}
		styleList = (NoScrollView) findViewById(R.id.style_list);
		styleAdapter = new StyleAdapter(this, styles);
		styleList.setAdapter(styleAdapter);
		styleList.setOnFocusChangeListener(new PickerFocusChangeListener(this));
		styleList.setOnItemClickListener(new StyleItemClickListener(this));
		
		
		// TYPE_NULL keeps the soft keyboard from editing these fields; their text is set in code,
		// for example from onActivityResult.
		birthdayText.setInputType(InputType.TYPE_NULL);
		
		
		if (calendarType == 1) {
			birthdayText.setText(birthday + "(公历)");
		} else if (calendarType == 0) {
			birthdayText.setText(birthday + "(阴历)");
		}
		professionText.setInputType(InputType.TYPE_NULL);
		hobbyText.setInputType(InputType.TYPE_NULL);
		genderEdit.setInputType(InputType.TYPE_NULL);
		
		birthdayLayout.setOnClickListener(new BirthdayOpenClickListener(this));
		professionLayout.setOnClickListener(new JobOpenClickListener(this));
		genderEdit.setOnClickListener(new SexToggleClickListener(this));
		hobbyLayout.setOnClickListener(new HobbyOpenClickListener(this));
		remarkLayout.setOnClickListener(new OtherOpenClickListener(this));
		moreInfoText.setOnClickListener(new ShowPickerClickListener(this));
		
		photoLayout.setOnClickListener(new SubmitClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		
		// The photo area and avatar are sized as squares of the screen width, so a 1080-pixel-wide
		// display gives 1080 by 1080.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoLayout.getLayoutParams();
		params.height = width;
		params.width = width;
		
		photoLayout.setLayoutParams(params);
		
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
		params1.height = width;
		params1.width = width;
		
		avatarView.setLayoutParams(params1);
	}
}
