/*
 * Edits an existing customer record: onCreate fills the form from a Customer parsed from the
 * launching intent's "customer" JSON, and picker screens and dialogs feed values back through
 * onActivityResult. onActivityResult also chains a gallery or camera image into a crop screen and
 * then into an avatar upload. saveCustomer checks phone, name and style, then posts every field
 * with photoUrl to /customer/customer/edit, and handleSaveResult closes the screen on status 0.
 * Listener objects are built with this activity, and the state lives in package-visible fields
 * such as photoDialog, styleIndex, calendarType and birthday.
 */
package com.calvilin.ui.customer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.activitys.CropParams;
import com.calvilin.ui.consume.adapter.StyleAdapter;
import com.calvilin.ui.consume.unit.Style;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.customer.upload.UploadResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 增加、修改客户资料
 */
public class CustomerEditorActivity extends Activity implements View.OnClickListener{
		
	/**
	 * Built in onCreate from the styleArray resource; item i gets id i+1, so a customer style
	 * value n maps to index n-1.
	 */
	List<Style>                styles;
	private ImageLoader        imageLoader;
	private DisplayImageOptions imageOptions;
	private Customer           customer;
	private Context            context;
	
	/**
	 * Name of the camera capture file inside screenshotDir; the request-6 branch of
	 * onActivityResult builds its path from this static value, so it must already hold that name
	 * when the camera result arrives.
	 */
	static String imageFileName = ""; 
	private static File externalDir = Environment.getExternalStorageDirectory();
    private static File headDir = new File(externalDir, "/My_head");
    /**
     * Directory where camera captures are looked up, resolved once from external storage when the
     * class loads.
     */
    public static final File screenshotDir = new File(headDir, "images/screenshots");
    
    private TextView        titleView;	
	ImageView               avatarView;  //头像	
	LinearLayout            photoLayout;
	ProgressDialog          uploadDialog;
	AlertDialog             photoDialog;
	/**
	 * Starts as the customer's existing photo address in onCreate, so an unchanged avatar is sent
	 * again as "photo" on save.
	 */
	String                  photoUrl = "";  //上传返回的图像地址
	String                  picPath  = "";	
    LayoutDialog confirmDialog;
	
    private Button          saveButton;   //保存
    private Button          cancelButton; //取消
	
	 

    ///////////////////界面元素///////////////////////////////////////////
	
	EditText  nameEdit;     // 姓名
	TextView  birthdayView; // 生日
	TextView  professionView; // 职业
	EditText  genderEdit;     // 性别	   	
	EditText  weixinEdit;     // 微信
	EditText  phoneEdit;      // 手机	
	TextView  styleView;      // 风格	
	TextView  remarkView;     // 备注信息	
	TextView  hobbyView;      // 爱好
	
	/////////外层的容器
	private LinearLayout birthdayLayout;
	private LinearLayout professionLayout;
	private LinearLayout remarkLayout;
	private LinearLayout hobbyLayout;
	
	NoScrollView            styleListView;
	StyleAdapter styleAdapter;	
	Animation               slideInAnimation;
	Animation               slideOutAnimation;
	
	/**
	 * 0 means no style chosen; saveCustomer refuses to post while it is 0.
	 */
	int          styleIndex = 0;   //风格ID，从1开始计数
	int          calendarType = 1; //生日类型：1-公历，其他-阴历
	/**
	 * Sent as-is as "birthday"; onCreate replaces this default with the customer's stored date,
	 * and a result with code 50 replaces it again.
	 */
	String       birthday     = "1990-1-1"; //生日日期
	
	Handler handler = new EditorMessageHandler(this);
	
	/**
	 * The dialog is shown first and its views are then set up, hiding the title and divider and
	 * attaching fresh finish and cancel listeners every time it opens.
	 */
	private void showCancelConfirm() {
		// 确认是否放弃编辑的confirm
		confirmDialog.show();
		confirmDialog.findViewById(R.id.confirm_title).setVisibility(View.GONE);
		confirmDialog.findViewById(R.id.confirm_line).setVisibility(View.GONE);
		
		TextView msgText = (TextView) confirmDialog.findViewById(R.id.confirm_body);
		msgText.setTextColor(context.getResources().getColor(
				R.color.com_red));
		msgText.setText("如果取消将会清空您已编辑的数据，是否继续？");

		TextView clickable = (TextView) confirmDialog
				.findViewById(R.id.account_finish);
		TextView clickable2 = (TextView) confirmDialog
				.findViewById(R.id.account_cancel);
		
		clickable.setOnClickListener(new FinishClickListener(this));
		clickable2.setOnClickListener(new NDialogCancelListener(this));
	}
	
	/**
	 * 从底部弹出头像对话框
	 */
	static void showPhotoDialog(CustomerEditorActivity activity) {
		activity.photoDialog = new AlertDialog.Builder(activity).create();
		activity.photoDialog.show();
		Window window = activity.photoDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.bottom_dialog_anim);
		window.setContentView(R.layout.camera_dialog);
		((Button) window.findViewById(R.id.camera_cancel)).setOnClickListener(new PhotoDialogCancelListener(activity));
		((Button) window.findViewById(R.id.camera_phone)).setOnClickListener(new TakePhotoListener(activity));
		((Button) window.findViewById(R.id.camera_camera)).setOnClickListener(new PickPhotoListener(activity));
	}
	
	/***
     * 保存顾客信息
     */
    protected final void saveCustomer() {
		
		String phone = phoneEdit.getText().toString().trim();
		
		if(phone.length() == 0) {
			
			Tool.showToast(this, "请填写顾客手机号");
			phoneEdit.requestFocus();
			
		} else if(!Tool.phoneCheck(phone)){
			
			Tool.showToast(this, "请输入正确的手机号");
			phoneEdit.requestFocus();
			
		} else if(nameEdit.getText().toString().trim().length() == 0) {
			
			Tool.showToast(this, "请填写顾客姓名");
			nameEdit.requestFocus();
			
		} else if(styleIndex == 0) {
			
			Tool.showToast(this, "请选择风格");
			
		} else {
			
			RequestParams params = new RequestParams();
			params.put("customerid",""+customer.getCustomerid());
			params.put("name", nameEdit.getText().toString());  			
			params.put("photo", photoUrl);  			
			params.put("mtel", phone);  
			params.put("weixin", weixinEdit.getText().toString());
			// Gender text "男" becomes "1"; any other text, including empty, becomes "0".
			if(genderEdit.getText().toString().equals("男")) { //0=女，1=男
				params.put("sex", "1"); 
			} else {
				params.put("sex", "0"); 
			}
			params.put("style", styleIndex + ""); 
			params.put("calendar",  calendarType+ ""); 
			params.put("birthday", birthday); 
			params.put("hobby", hobbyView.getText().toString());
			params.put("profession", professionView.getText().toString()); 
			params.put("remark", remarkView.getText().toString()); 
			
			
			Log.i("login", "params############" + params);
			
			// The reply is passed to EditorHttpResponseHandler, which holds this activity.
			com.loopj.android.http.a_2.post("/customer/customer/edit", params, new EditorHttpResponseHandler(this));

		}
    }
    
    /***
     * 处理服务器返回的保存数据
     * @param content
     */
    protected final void handleSaveResult(String content) {
    	UploadResult ur = JSON.parseObject(content, UploadResult.class);
    	if(ur.getStatus() == 0) {
    		Tool.showToast(this, "添加成功");       		
    		finish();  		
    	} else {
    		Tool.showToast(this, ur.getMsg());
    	}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// The same crop settings are passed to every crop request started below.
		CropParams cropParams=new CropParams(14, 14,1,1,1200,1200);  
		
		// Result codes 20 to 50 are tested before any request code, so a result carrying one of
		// them is handled here whatever request started it; each reads one named extra into its
		// field.
		if (resultCode == 20) {
			
			String job = intent.getExtras().getString("job");
			professionView.setText(job);
			
		} else if (resultCode == 30) {
			
			String hobby = intent.getExtras().getString("hobby");
			hobbyView.setText(hobby);	
			
		} else if (resultCode == 40) {
			
			String other = intent.getExtras().getString("other");
			remarkView.setText(other);				
			
		} else if (resultCode == 50) {
			
			// Stores the picked date and calendar type and labels the date (公历) for type 1 and
			// (阴历) otherwise, the same way onCreate does.
			birthday = intent.getExtras().getString("dateStr");
			calendarType = intent.getExtras().getInt("calendar");
			if(calendarType == 1) {
				birthdayView.setText(birthday+"(公历)");
			} else {
				birthdayView.setText(birthday+"(阴历)");
			}
			
		} // Pick from gallery
		else if (requestCode == 5 && resultCode == RESULT_OK) { 
			
			if (intent != null) {
				Uri uri = intent.getData();
				
				// A URI with an authority is resolved through the content resolver's MediaStore
				// DATA column to get a file path; one without an authority has its path used
				// directly.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					
					Cursor cursor = getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA }, null,
							null, null);
					// A null cursor or one with no rows ends the handling without opening the crop
					// screen.
					if (null == cursor) {
						return;
					}
					if (!cursor.moveToFirst()) {
						cursor.close();
						return;
					}
					String imgPath = cursor.getString(cursor .getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					
					Intent cropIntent=new Intent(CustomerEditorActivity.this, CropImageActivity.class);
					cropIntent.putExtra("path", imgPath);
					cropIntent.putExtra("cropParams", cropParams);
					startActivityForResult(cropIntent, 7); // 剪切	
					
				} else {
					
					Intent cropIntent=new Intent(CustomerEditorActivity.this, CropImageActivity.class);
					cropIntent.putExtra("path", uri.getPath());
					cropIntent.putExtra("cropParams", cropParams);
					startActivityForResult(cropIntent, 7); // 剪切
				}
			}
				
			} // Pick from camera
			else if (requestCode == 6	&& resultCode == RESULT_OK) {

				// The camera branch does not read the returned intent; it opens the file named by
				// screenshotDir and imageFileName.
				File screenshotFile = new File(screenshotDir,
						imageFileName);

				Intent cropIntent=new Intent(CustomerEditorActivity.this, CropImageActivity.class);
				cropIntent.putExtra("path", screenshotFile.getAbsolutePath());
				cropIntent.putExtra("cropParams", cropParams);
				startActivityForResult(cropIntent, 7); // 剪切
						
			} else if (requestCode == 7 && resultCode == RESULT_OK) {
				if (intent != null) {
					
					picPath = intent.getStringExtra("path");
					Log.i("editor", "picPath############" + picPath);
					
					uploadDialog = new ProgressDialog(this);
					uploadDialog.setMessage("正在上传头像...");
					uploadDialog.show();
					FileUploader m = FileUploader.getInstance(); 
					// Upload outcomes go to AvatarUploadHandler, which holds this activity.
					m.setListener(new AvatarUploadHandler(this));
					HashMap<String, String> params = new HashMap<String, String>();
					Log.i("editor", "params#############" + params);
					m.upload(picPath, "pic", Const.BASE_IMG_URL, params, "jpg", 0);	
				}
			}
	}
	
	/**
	 * 返回取消
	 */
	@Override
	public void onBackPressed() {
		// When the style list is open, Back only hides it with the slide-out animation; otherwise
		// it asks whether to discard the edits.
		if(styleListView.isShown()) {
			styleListView.setVisibility(View.GONE);
			styleListView.startAnimation(slideOutAnimation);
			return;
		} else {
			showCancelConfirm();
		}
	}
	
	@Override	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_cancel_btn:
			showCancelConfirm();
			break;
		}
	}
	
	/**
	 * Order matters below: customer must be parsed before the form is filled, and styles must be
	 * built before styleView is labelled from it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.page_customer_editor);
		super.onCreate(savedInstanceState);
		context = this;
		confirmDialog = new LayoutDialog(this, R.style.com_dialog_black, R.layout.dialog_confirm);
		
		// 获取传递过来的customer
		customer = JSON.parseObject(getIntent().getStringExtra("customer"), Customer.class);
		
		
		// 初始化global的imageLoader
		imageLoader = ImageLoader.getInstance();
		imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(null)
		.showImageOnFail(null)
		.resetViewBeforeLoading(true)
		.showImageOnLoading(null)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		
		///////////顶部
		titleView = (TextView) this.findViewById(R.id.common_titlebar_title_text);
		titleView.setText("编辑顾客信息");
		
		saveButton  = (Button) this.findViewById(R.id.common_ok_btn);
		cancelButton  = (Button) this.findViewById(R.id.common_cancel_btn);
		saveButton.setText("保存");
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		
		/////////////头像
		avatarView   = (ImageView) findViewById(R.id.iv_photo);
		
		/////////////内容区域
		birthdayView    = (TextView)findViewById(R.id.edit_birthday);
		professionView  = (TextView)findViewById(R.id.edit_profession);
		genderEdit  = (EditText)findViewById(R.id.edit_gender);
		weixinEdit  = (EditText)findViewById(R.id.edit_weixin);
		phoneEdit   = (EditText)findViewById(R.id.edit_mtel);
		nameEdit    = (EditText)findViewById(R.id.edit_name);
		styleView   = (TextView)findViewById(R.id.edit_style);
		remarkView     = (TextView)findViewById(R.id.edit_remark);
		hobbyView   = (TextView)findViewById(R.id.edit_hobby);
		
		remarkLayout      = (LinearLayout)findViewById(R.id.remark_layout);
		birthdayLayout    = (LinearLayout)findViewById(R.id.birthday_layout);
		professionLayout  = (LinearLayout)findViewById(R.id.profession_layout);
		hobbyLayout    = (LinearLayout)findViewById(R.id.hobby_layout);
		findViewById(R.id.title_ll);
		
		//输入框
		birthdayView.setInputType(android.text.InputType.TYPE_NULL);
		professionView.setInputType(android.text.InputType.TYPE_NULL);
		hobbyView.setInputType(android.text.InputType.TYPE_NULL);
		genderEdit.setInputType(android.text.InputType.TYPE_NULL);
		
		// 初始化照片
		photoLayout  = (LinearLayout)findViewById(R.id.tag_photo);
		if(customer.getPhoto().trim().length() == 0) { 
			avatarView.setVisibility(View.GONE);
			photoLayout.setVisibility(View.VISIBLE);
		}  else {
			photoLayout.setVisibility(View.GONE);
			avatarView.setVisibility(View.VISIBLE);
			photoUrl = customer.getPhoto();
			
			if(customer.getPhoto().contains("http://")) {
				imageLoader.displayImage(customer.getPhoto(), avatarView, imageOptions);
			} else {
				imageLoader.displayImage("http://"+customer.getPhoto(), avatarView, imageOptions);
			}
		}
		
		
		calendarType = customer.getCalendar();
		birthday = customer.getBirthday();
		if(calendarType == 1) {
			birthdayView.setText(birthday+"(公历)");
		} else {
			birthdayView.setText(birthday+"(阴历)");
		}
		professionView.setText(customer.getProfession());
		if(customer.getSex() == 1) {
			genderEdit.setText("男");
		} else {
			genderEdit.setText("女");
		}		
		
		phoneEdit.setText(customer.getMtel());
		weixinEdit.setText(customer.getWeixin());
		nameEdit.setText(customer.getName());
		remarkView.setText(customer.getRemark());
		hobbyView.setText(customer.getHobby());
		
		
		// 初始化
		birthdayLayout.setOnClickListener(new BirthdayPickListener(this));
		professionLayout.setOnClickListener(new JobPickListener(this));
		genderEdit.setOnClickListener(new GenderPickListener(this));
		hobbyLayout.setOnClickListener(new HobbyPickListener(this));
		remarkLayout.setOnClickListener(new OtherPickListener(this));
		styleView.setOnClickListener(new ShowPanelListener(this));
		photoLayout.setOnClickListener(new EditorRefreshClickListener(this));
		avatarView.setOnClickListener(new EditorRefreshClickListenerAlt(this));
		saveButton.setOnClickListener(new EditorClickListener(this));
		
		
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
					
		styles = new ArrayList<Style>();
		String[] styleNames = getResources().getStringArray(R.array.styleArray);		
		for(int i=0;i<styleNames.length;i++) {
			Style style = new Style();
			style.setId(i+1);
			style.setFlag(0);
			style.setName(styleNames[i]);
			
			// Style 0 leaves every item unchecked; for example style 3 checks only the item at i =
			// 2.
			if(customer.getStyle() != 0 && i == customer.getStyle()-1) {
				style.setCheck(true);
			} else {
				style.setCheck(false);
			}
			styles.add(style);
		}
				
		// The label and colour use index style-1, so style 3 reads styles.get(2) and
		// Tool.color[2].
		styleIndex = customer.getStyle();
		styleView.setText(styles.get(customer.getStyle()-1).getName());
		styleView.setTextColor(this.getResources().getColor(
				Tool.color[customer.getStyle()-1]));
		styleListView = (NoScrollView)findViewById(R.id.style_listview);
		styleAdapter = new StyleAdapter(this, styles);
		styleListView.setAdapter(styleAdapter);
		styleListView.setOnFocusChangeListener(new EditorFocusListener(this));
		styleListView.setOnItemClickListener(new EditorStyleItemClickListener(this));
		
		// Both the placeholder and the avatar are sized to a square of the screen width, for
		// example 1080 × 1080 pixels on a 1080-pixel-wide display.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w = dm.widthPixels;
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)photoLayout.getLayoutParams();
		params1.height = w;
		params1.width = w;		
		photoLayout.setLayoutParams(params1); 

		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)avatarView.getLayoutParams();
		params2.height = w;
		params2.width = w;		
		avatarView.setLayoutParams(params2); 
		
	}
	
	/**
	 * 选择生日时候调用
	 */
	@Override
	protected Dialog onCreateDialog(int id) {		
		final Calendar c = Calendar.getInstance();
		return new DatePickerDialog(this, new EditorDateSetListener(this),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
	}
}
