/*
 * Drives a three-step form for publishing a hairstyle photo. In step one the user sees the photo
 * passed in as "file_path" and can add images to three slots, each taken by camera or picked from
 * the album and then cropped. In step two the user records a voice note by pressing and holding.
 * In step three the user picks five attributes from tabbed lists. The step flags, the `pictures`
 * list, the timers and the recording fields are shared by the click handlers, the activity-result
 * callback and the helper listener classes. The final upload sends the selected picture first;
 * submitHairstyle then posts every collected field. While resumed, a proximity sensor listener
 * reroutes audio output and restores the saved audio state on pause.
 */
package com.calvilin.ui.faxingquan.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.kubility.demo.MP3Recorder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.faxingquan.bean.UpLoadPicture;
import com.calvilin.ui.faxingquan.detail.CommentViewHolder;
import com.calvilin.ui.faxingquan.detail.DetailPanelHolder;
import com.calvilin.ui.setting.dialog.PopupViewHolder;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "ShowToast", "SimpleDateFormat", "HandlerLeak", "SetJavaScriptEnabled", "JavascriptInterface" })
public class FaXingQuanUpLoadActivity extends BaseFrameActivity implements
		SensorEventListener,
		View.OnClickListener {
	
	// Path of the photo passed in as the "file_path" extra; onCreate adds it as the first entry of
	// `pictures` and shows it in the top image.
	private String filePath = "";
	
	DetailPanelHolder layout = null;
	
	// Only onClick sets this, to 1, 2 or 3. After a crop returns, onActivityResult reads it to
	// decide which image view and tag receive the new picture.
	int picSlot = -1;//点击的图片位置
	
	// -1 until loadSortItems first runs; a tab tap (selectSortType) then sets it to the tab's
	// category: 0 length, 1 sex, 2 color, 3 curl, 4 style.
	int sortType = -1;
	
	// Entry 0 is always the initial file_path photo. Cropped images are appended, and an entry is
	// removed when its slot is given a new image.
	List<UpLoadPicture> pictures = null;//上传图片列表

	// Attribute ids are sent as strings; "0" stays in place until a selection replaces it.
	String styleId = "0";
	String sexId = "0";
	String lengthId = "0";
	String curlId = "0";
	String colorId = "0";
	private String location = "";			//位置信息
	
	//是否选择发型,性别,头发长度,弯曲度,颜色，默认为未选择
	public boolean styleChosen = false;
	public boolean sexChosen = false;
	public boolean lengthChosen = false;
	public boolean curlChosen = false;
	public boolean colorChosen = false;
	
	//性别  长度  发型 颜色  弯曲度   的索引，当选择项时开始记录
	int styleIndex = 0;
	int sexIndex = 0;
	int curlIndex = 0;
	int lengthIndex = 0;
	int colorIndex = 0;
	
	public int selectedPicIndex = 0;//用户所选未变的图片索引
	// Every transition in onClick sets all three flags together, so exactly one of them is true at
	// any time.
	private boolean isFirstStep = true;//是否处在发型图片上传流程第一步
	private boolean isSecondStep = false;//是否处在发型图片上传流程第二步
	private boolean isThirdStep = false;//是否处在发型图片上传流程第三步
	
	public String stylePhotoPath = "";//发型样图路径
	public String recordingFileName = "";//语音 服务器路径名
	
	// The proximity sensor is fetched in onCreate, registered in onResume and unregistered in
	// onPause.
	private SensorManager sensorManager;
	private Sensor proxiSensor;
	AudioManager audioManager;
	// True once onSensorChanged has captured the audio mode, speakerphone state and music volume.
	// onPause restores them only while this is true, then clears it so the next sensor event
	// captures a fresh snapshot.
	private boolean audioSaved = false;
	private int savedAudioMode;
	private boolean savedSpeakerphone;
	private int savedMusicVolume;
	
	private Vibrator mVibrator00 ;
	LocationClient locationClient;
    private FaXingQuanLocationListener faXingQuanLocationListener =new FaXingQuanLocationListener(this);
    private DialogUtil dialogUtil = null;//确认，取消窗口帮助角
    private CommentViewHolder confirmLayout = null;//上传提示框视图单元实例
    private PopupViewHolder cancelLayout = null;//取消操作提示框视图单元实例
	MP3Recorder mp3Recorder = null;
	boolean hasAlerted = false;	//已显示过上传提示时直接上传
	Drawable recordRedDot = null;
	private Drawable redRoundIcon = null;
	
	private CompoundButton.OnCheckedChangeListener listener = new UploadCheckChangeListener(this);
	MediaPlayer.OnCompletionListener completionListener = new VoicePlaybackCompletionListener(this);

	Animation slideIn;
	Animation slideOut;
	
	//------------图片存储相关参数
	static String photoFileName = "";
	// Both directories are resolved once, when the class loads, from the external storage root.
	private static File rootFile = Environment.getExternalStorageDirectory();//存储卡路径
	private static File headFile = new File(rootFile, "/My_head");
	// Camera captures land here; onActivityResult rebuilds the file from this folder plus
	// photoFileName.
	public static final File screenshotFile = new File(headFile, "images/screenshots");//拍照图片缓存文件夹
	
	List<CustomerSort> sortList;//属性项列表
	SortAdapter sortAdapter;
	
	//------------音频相关参数
	private static String uploadVoicePath = Environment.getExternalStorageDirectory() + "/fxq/uploadvoice";
	private String picturePath = "";//图片本地存储路径
	// Stays null until startRecording assigns the fixed mp3 path; a recording shorter than one
	// second sets it to an empty string.
	public String voicePath = null;//语音本地存储路径
	boolean isRecording = false;//正在录音
	ProgressDialog progressDialog;
	private View.OnTouchListener touchListener = new RecordTouchListener(this);
	// Holds one Timer and one TimerTask at a time; cancelTimers and restartTimer cancel both and
	// set both to null, because a cancelled Timer cannot schedule again.
	Timer timer = null;
	TimerTask timerTask;
	
	// Counters updated by the timer tasks; pausedTicks receives currentTicks when playback is
	// stopped from the time label.
	int elapsedTicks = 0;
	int minute = 0;
	int currentTicks = 0;
	int pausedTicks = 0;
	int recordSeconds;
	Date recordStartDate;
	Date recordEndDate;
	
	// The voice duration comes from these wall-clock timestamps, not from the tick counters;
	// stopRecording reads the start value, so it must be set when recording begins.
	long recordStartMillis;
	long recordEndMillis;
	AlertDialog dialog;
	
	//------------录音更新进度条的handler------------------
	Handler uiHandler = new UploadMessageHandler(this);
	
	String statusText = "";
	

	//将毫秒数格式为:秒钟
	public static String formatTime(long time) {	
		// Splits the milliseconds into whole seconds (wrapped at 60) and hundredths, where the
		// hundredths are reduced to two digits. Example: 1500 gives 150 hundredths, reduced to 50,
		// and 1 second, so the result is "01:50". For 12345, 1234 becomes 234 and then 34, with 12
		// seconds, giving "12:34".
		long milliseconds = time / 10L;
		int second = (int) (time / 1000L % 60L) ;
		if(milliseconds >= 100L && milliseconds < 999L){
			milliseconds %= 100L;
		} 
		if(milliseconds >= 1000L && milliseconds < 9999L){
			milliseconds %= 1000L;
			milliseconds %= 100L;
		}
		return String.format("%02d:%02d", second,milliseconds);
	}
	
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	//根据属性类别加载属性项
	private void loadSortItems(int type) {
		// The list is created once and then cleared in place, so SortAdapter, which onCreate
		// builds on this same list, sees the new items without being rebuilt.
		if(sortList == null){
			sortList = new ArrayList<CustomerSort>();
		}
		sortType = type;
		
		String[] data = null;
		sortList.clear();
		switch (type) {
		case 0://发型
			data = getResources().getStringArray(R.array.style);
			break;
		case 1://长度
			data = getResources().getStringArray(R.array.length);
			break;
		case 2://弯曲度
			data = getResources().getStringArray(R.array.curl);
			break;
		case 3://颜色
			data = getResources().getStringArray(R.array.upHairColor);
			break;
		default:// 性别
			data = getResources().getStringArray(R.array.gender);
			break;
		}
		// The loop starts at 1, so element 0 of each string array is never shown. Each item's id
		// and position equal its array index. Example: for the color array, the entry at index 2
		// gets id "2".
		for (int i = 1; i < data.length; i++) {
			CustomerSort sort = new CustomerSort();
			sort.setId(String.valueOf(i));
			sort.setSort(data[i]);
			sort.setCheck(false);
			sort.setCurrentP(i);
			switch (type) {
			case 0://发型
				// An item is checked when its position matches the stored index for this category.
				// Because i starts at 1, no item is checked while the index is still 0.
				if(styleIndex != 0){
					if (i == styleIndex) {
						sort.setCheck(true);
					}
				}else{
					if (i == 0) {
						sort.setCheck(true);
					}
				}
				break;
			case 1://长度
				if(lengthIndex != 0){
					if (i == lengthIndex) {
						sort.setCheck(true);
					}
				}
				else{
					if (i == 0) {
						sort.setCheck(true);
					}
				}
				break;
			case 2://弯曲度
				if(curlIndex != 0){
					if (i == curlIndex) {
						sort.setCheck(true);
					}
				}else{
					if (i == 0) {
						sort.setCheck(true);
					}
				}
				
				break;
			case 3://颜色
				if(colorIndex != 0){
					if (i == colorIndex) {
						sort.setCheck(true);
					}
				}else{
					if (i == 0) {
						sort.setCheck(true);
					}
				}
				break;
			default://性别
				if(sexIndex != 0){
					if (i == sexIndex) {
						sort.setCheck(true);
					}
				}else{
					if (i == 0) {
						sort.setCheck(true);
					}
				}
				break;
			}
			sortList.add(sort);
		}

	}
	
	//按标签的类别（0长度 1性别 2颜色 3卷度 4发型）加载属性项，sortType记下标签的类别
	void selectSortType(int tabType) {
		// Maps the tab order to loadSortItems' type codes. Example: tab 2 (color) loads type 3
		// (the upHairColor array), and then sortType is set back to 2. tabType must be between 0
		// and 4, or the array lookup throws.
		loadSortItems(new int[] { 1, 4, 3, 2, 0 }[tabType]);
		sortType = tabType;
	}
	
	//停止播放录音及其计时
	void stopVoicePlayThread(Thread playThread) {
		// The thread argument is not used; playback is stopped through VoiceUtil, and the timers
		// are cancelled so the tick updates end too.
		VoiceUtil.stopPlaying();
		cancelTimers();
	}
	
	//从上传图片列表中移除该图片框原有的图片
	private void removePictureView(View view){
		// The view's tag holds the path of the image that was last shown in it. An untagged slot
		// has never been filled, so nothing is removed.
		if(view.getTag() != null){
			String path = (String)view.getTag();
			for(int i=0;i<pictures.size();i++){
				if(pictures.get(i).path.equals(path)){
					pictures.remove(i);
				}
			}
			LogUtil.e("所有图片", "========"+pictures.toString());
		}
	}
	
	final void uploadPicture(String path,String ext){
		LogUtil.e("upload", "picPath############" + path);
		// The progress dialog is created once and then reused. It can be cancelled with back but
		// not by touching outside it.
		if(progressDialog == null){
			progressDialog = ProgressDialog.show(this, "", "正在上传…", true, true);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		FileUploader fileUploader = FileUploader.getInstance();
		fileUploader.setListener(new UploadCallbackListener(this));
		HashMap<String, String> params = new HashMap<String, String>();
		
		LogUtil.e("upload", "params#############" + params);
		// Sends the file with an empty parameter map; the result is handled by
		// UploadCallbackListener.
		fileUploader.upload(path,"pic", Const.BASE_IMG_URL, params, ext, 1);
	}
	
	//跟新完成按钮的颜色
	@SuppressWarnings("deprecation")
	final void updateCompleteButton(){
		// Every one of the five attribute flags must be true before the button shows "完成" in the
		// orange style; otherwise it goes back to the grey "下一步" look.
		if(styleChosen && sexChosen && lengthChosen && curlChosen && colorChosen){
			layout.primaryButton.setText("完成");
			layout.primaryButton.setTextColor(getResources().getColor(R.color.dark));
			layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.orange));
		}else{
			layout.primaryButton.setText("下一步");
			layout.primaryButton.setTextColor(getResources().getColor(R.color.title_text_color));
			layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.button_normal));
		}
	}
	
	private void showCancelDialog(){
		cancelLayout = new PopupViewHolder(getThis());
		dialogUtil = new DialogUtil(getThis(), cancelLayout.rootView);
		// Type 100 tells the tv_ok branch in onClick to finish the activity, discarding everything
		// entered.
		dialogUtil.type = 100;
		cancelLayout.contentText.setText("如果取消将会清空您已编辑的数据，是否继续？");
		cancelLayout.cancelText.setOnClickListener(this);
		cancelLayout.okText.setOnClickListener(this);
		dialogUtil.show();
	}
	
	private void showPhotoPicker(){
		dialog = new AlertDialog.Builder(this).create();
		// show() is called before the window is customised, so the custom layout replaces the
		// dialog's default content.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.take_photo_anim);
		window.setContentView(R.layout.alert_dialog);
		Button cancelBtn = (Button) window.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new DialogCancelClickListener(this));
		Button albumBtn = (Button) window.findViewById(R.id.btn_pick_photo);
		albumBtn.setOnClickListener(new AlbumPickClickListener(this));
		Button photoBtn = (Button) window.findViewById(R.id.btn_take_photo);
		photoBtn.setOnClickListener(new CameraCaptureClickListener(this));
	}
	
	//停止计时器
	final void cancelTimers() {
		// Only timer is checked; this assumes timerTask is non-null whenever timer is, which
		// startRecordTimer and restartTimer keep by assigning both.
		if(timer != null){
			timerTask.cancel();
			timer.cancel();
			timer = null;
			timerTask = null;
		}
	}
	
	//结束录音并根据录音时长更新界面
	@SuppressWarnings("deprecation")
	void stopRecording() {
		// recordSeconds is reset first, so it is only positive when the duration check below
		// accepts the recording.
		elapsedTicks = 0;
		recordSeconds = 0;
		isRecording = false;
		cancelTimers();
		LogUtil.e("reset ", "=============== task timer  cancel ==========");
		// Any exception from stopping the recorder is swallowed, so the UI reset below still runs.
		try {
			if(mp3Recorder != null){
				mp3Recorder.stop();
			}
		} catch (Exception e) {
		}
		mp3Recorder = null;
		recordEndDate = new Date();
		recordEndMillis = recordEndDate.getTime();
		cancelTimers();
		LogUtil.e("time ", "=============== 差值==========" + (recordEndMillis - recordStartMillis) + "time 计时器 = " + elapsedTicks);
		// Example: a 2500 ms press falls in the accepted range and gives recordSeconds = 2. A
		// press under 1000 ms or over 60000 ms leaves recordSeconds at 0, which keeps the primary
		// button from moving past step two.
		if(recordEndMillis - recordStartMillis < 1000L){
			showToast("录音时间太短");
			cancelTimers();
			voicePath = "";
			layout.timeLabel.setText("00:00");
			layout.thirdButton.setText("按住录音");
			layout.primaryButton.setTextColor(getResources().getColor(R.color.title_text_color));
			layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.button_normal));
		}else if(recordEndMillis - recordStartMillis > 60000L){
			showToast("录音时间太长");
			layout.thirdButton.setText("按住录音");
			cancelTimers();
			layout.primaryButton.setTextColor(getResources().getColor(R.color.title_text_color));
			layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.button_normal));
		}else{
			recordSeconds = (int) ((recordEndMillis - recordStartMillis) / 1000L);
			LogUtil.e("time ", "=============== cha==========" + recordSeconds);
			layout.thirdButton.setText("重新录音");
			layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.orange));
			layout.primaryButton.setTextColor(getResources().getColor(R.color.dark));
		}
	}
	
	//开始录音计时
	void startRecordTimer() {
		elapsedTicks = 0;
		recordSeconds = 0;
		// Starts immediately and repeats every 10 ms; RecordTimerTask does the per-tick work.
		timer = new Timer();
		timerTask = new RecordTimerTask(this);
		timer.schedule(timerTask, 0L, 10L);
	}
	
	//停止原有计时器后重新开始计时
	void restartTimer() {
		// Each of the pair is cancelled and nulled on its own, so a timer without a task, or a
		// task without a timer, is still cleaned up before new ones are scheduled.
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
		timer = new Timer();
		timerTask = new TickTimerTask(this);
		timer.schedule(timerTask, 0L, 10L);
	}
	
	//开始录音
	public final void startRecording() {
		// Does nothing while a recorder exists, so a second press cannot start a second recording;
		// stopRecording sets the recorder back to null.
		if(mp3Recorder == null){
			// The file name is fixed, so each new recording overwrites the previous one at the
			// same path.
			voicePath = uploadVoicePath + "/test_Audio.mp3";
			new File(voicePath).getParentFile().mkdirs();
			mp3Recorder = new MP3Recorder(voicePath, 8000);
			// The recorder reports through uiHandler, the same handler that onClick sends message
			// 17 to.
			mp3Recorder.setHandle(uiHandler);
			isRecording = true;
			mp3Recorder.start();
		}
	}
	
	//显示定位得到的地址并停止定位
	public final void showLocation(String address) {
		try {
			if(layout.checkFourth != null){
				// The label is updated only when a_2.isValid accepts the address; an address
				// containing the text "null" clears the label instead.
				if(a_2.isValid(address)){
					if(address.contains("null")){
						layout.checkFourth.setText("");
					}else{
						layout.checkFourth.setText(address);
					}
				}
				// The address is stored, and locating stops, even when it failed the check above;
				// the first result delivered ends the location updates.
				location = address;
				dismissDialog();
				locationClient.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("-----requestCode = " + requestCode+"---------resultCode = "+resultCode+" data  = "+ data);  
		// Request codes: 5 means an album pick, 6 a camera capture, and 7 a finished crop. Codes 5
		// and 6 both lead into the crop screen with code 7.
		if (requestCode == 5 && resultCode == RESULT_OK) {// 选择相册
			if (data != null) {
				Uri uriPath = data.getData();
				// A URI without an authority is used directly as a file path; otherwise the file
				// path is read from the MediaStore DATA column.
				if (TextUtils.isEmpty(uriPath.getAuthority())) {
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", uriPath.getPath());
					startActivityForResult(intent, 7);
				} else {
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uriPath, proj, null, null,
							null);
					// A null cursor or an empty result ends handling without opening the crop
					// screen.
					if(cursor == null)return;
					if (!cursor.moveToFirst()) {
						cursor.close();
						return;
					}
					// 最后根据索引值获取图片路径
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));

					cursor.close();

					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", path);
					startActivityForResult(intent, 7);

				}
			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {// 拍照
			// Relies on the static photoFileName naming the file the camera wrote into screenshotFile.
			File tempFile = new File(screenshotFile, photoFileName);
			// The camera path is passed to the crop screen unchanged, so the camera must have
			// written the file before this result arrives.
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("path", tempFile.getAbsolutePath());
			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK) {// 裁剪好的图片
			if (data != null) {
				picturePath = data.getStringExtra("path");
				LogUtil.e("拍照或者相册选择的路径", picturePath);
				// The cropped path is appended before the slot's old path is removed, so
				// `pictures` stays in step with the three tagged views.
				pictures.add(new UpLoadPicture(picturePath));
				Bitmap image = BitmapFactory.decodeFile(picturePath);
				new SoftReference<Bitmap>(image);
				// A picSlot outside 1 to 3 leaves the picture in the list but shows it in no view.
				switch (picSlot) {
				case 1:
					//刷新前删除局部图片框中的图片
					removePictureView(layout.leftImage);
					layout.leftImage.setTag(picturePath);
					layout.leftImage.setImageBitmap(image);
					
					break;
				case 2:
					//刷新前删除局部图片框中的图片
					removePictureView(layout.middleImage);
					layout.middleImage.setTag(picturePath);
					layout.middleImage.setImageBitmap(image);
					
					break;
				case 3:
					//刷新前删除局部图片框中的图片
					removePictureView(layout.sideImage);
					layout.sideImage.setTag(picturePath);
					layout.sideImage.setImageBitmap(image);
					
					break;
				default:
					break;
				}
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	@Override
	@SuppressLint("ShowToast")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftImage://第一张图片 
			picSlot = 1;
			showPhotoPicker();
			break;
		case R.id.middleImage://第二张图片
			picSlot = 2;
			showPhotoPicker();
			break;
		case R.id.sideImage://第三张图片
			picSlot = 3;
			showPhotoPicker();
			break;
		case R.id.tv_time:
			// "00:00" means nothing has been recorded, so the tap only resets the icon and never
			// starts playback.
			if(layout.timeLabel.getText().toString().equals("00:00")){
				LogUtil.e("tv_time", "--------------------时间太短---------");
				layout.timeLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, recordRedDot);
			}else{
				// While playing, a tap stops playback and the timers and saves the current tick
				// count in pausedTicks; while stopped, a tap starts a VoicePlayThread and swaps in
				// the playing icon.
				if(VoiceUtil.isPlaying){
					VoiceUtil.stopPlaying();
					if(timer != null){
						timer.cancel();
						timer = null;
					}
					if(timerTask != null){
						timerTask.cancel();
						timerTask = null;
					}
					uiHandler.sendEmptyMessage(17);
					pausedTicks = currentTicks;
					layout.timeLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, recordRedDot);
				}else{
					new VoicePlayThread(this).start();
					layout.timeLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, redRoundIcon);
				}
			}
			
			break;
		case R.id.tv_cancel://取消按钮
			if(dialogUtil != null){
				switch (dialogUtil.type) {
				case 99:
					// For the type-99 upload prompt, a true "warmMind" preference returns early
					// and the dialog is not dismissed.
					if(SharePrefUtil.getBoolean(getThis(), "warmMind", false)){
						return;
					}
					break;

				default:
					break;
				}
			}
			dialogUtil.dismiss();
			break;
		case R.id.tv_ok://确定按钮
			if(dialogUtil != null){
				switch (dialogUtil.type) {
				case 99:
					dialogUtil.dismiss();
					// Type 99 uploads the selected picture; with selectedPicIndex at its default
					// of 0, that is the initial file_path photo.
					uploadPicture(pictures.get(selectedPicIndex).path, "jpg");
					break;
				case 100:
					finish();
					break;
				default:
					break;
				}
			}
			
			break;
		case R.id.secondaryButton://取消按钮
			//取消按钮隐藏属性选择
			layout.sortPanel.setVisibility(View.GONE);
			
			// The button gets the orange style on every back press; the branches below may then
			// reset it.
			layout.primaryButton.setTextColor(getResources().getColor(R.color.dark));
			layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.orange));
			// Back from step one asks for confirmation before discarding; back from step three
			// returns to step two, and back from step two returns to step one.
			if(isFirstStep){
				showCancelDialog();
			}else{
				//第三步滑动到第二步时
				if(isThirdStep){
					layout.titleBar.setVisibility(View.GONE);
					layout.footerLayout.setVisibility(View.VISIBLE);
					layout.rowLayout.setVisibility(View.GONE);
					
					layout.primaryButton.setText("下一步");
					
					isSecondStep = true;
					isFirstStep = false;
					isThirdStep = false;
					// Returning to step two enables the primary button only if an accepted
					// recording exists.
					if(recordSeconds > 0){
						layout.primaryButton.setTextColor(getResources().getColor(R.color.dark));
						layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.orange));
					}else{
						layout.primaryButton.setTextColor(getResources().getColor(R.color.title_text_color));
						layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.button_normal));
					}
				}else if(isSecondStep){
					layout.titleBar.setVisibility(View.VISIBLE);
					layout.footerLayout.setVisibility(View.GONE);
					layout.rowLayout.setVisibility(View.GONE);
					
					layout.primaryButton.setText("下一步");
					
					isSecondStep = false;
					isFirstStep = true;
					isThirdStep = false;
				}
			}
			
			break;
		case R.id.primaryButton://完成按钮
			// Step one always advances. Step two advances only with a finished, accepted
			// recording. Step three uploads only when every attribute has been chosen.
			if(isFirstStep){
				layout.titleBar.setVisibility(View.GONE);
				layout.footerLayout.setVisibility(View.VISIBLE);
				layout.rowLayout.setVisibility(View.GONE);
				isSecondStep = true;
				isFirstStep = false;
				isThirdStep = false;
				
				layout.primaryButton.setText("下一步");
				if(recordSeconds > 0){
					layout.primaryButton.setTextColor(getResources().getColor(R.color.dark));
					layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.orange));
				}else{
					layout.primaryButton.setTextColor(getResources().getColor(R.color.title_text_color));
					layout.primaryButton.setBackgroundColor(getResources().getColor(R.color.button_normal));
				}
			}else if(isSecondStep){
				// Both conditions matter: while recording, recordSeconds is still 0 or a stale
				// value, and a rejected recording leaves it at 0.
				if(!isRecording &&  recordSeconds > 0){
					layout.titleBar.setVisibility(View.GONE);
					layout.footerLayout.setVisibility(View.GONE);
					layout.rowLayout.setVisibility(View.VISIBLE);
					isSecondStep = false;
					isFirstStep = false;
					isThirdStep = true;
					
					layout.primaryButton.setText("下一步");
				}
				LogUtil.e("isSecond", " isSecond = =========" + isSecondStep);
				// Runs even when the step did not advance, so the button reflects the attribute
				// flags either way.
				updateCompleteButton();
				
			}else if(isThirdStep){
				// Non-short-circuit & gives the same result as && here, since all five operands
				// are plain booleans.
				if(styleChosen & sexChosen & lengthChosen & curlChosen & colorChosen){
					LogUtil.e("开上上传", "图片参数："+pictures.toString());
					LogUtil.e("开上上传", "语音："+voicePath+"  time = "+recordSeconds);
					LogUtil.e("开上上传", "发型参数"+"  style:"+styleId+"  length = "+lengthId+"sex ="+sexId
							+" color = "+colorId+" curl = "+curlId+"location = ");
					
					// A true "warmMind" preference, or an earlier prompt in this session, skips
					// the confirmation and uploads at once. hasAlerted is cleared after use, so
					// the next attempt prompts again unless the preference is set.
					if(SharePrefUtil.getBoolean(getThis(), "warmMind", false)){
						uploadPicture(pictures.get(selectedPicIndex).path, "jpg");
					}else{
						if(hasAlerted){
							uploadPicture(pictures.get(selectedPicIndex).path, "jpg");
							hasAlerted = false;
						}else{
							// An existing type-99 dialog is reused; any other dialog, such as the
							// type-100 cancel prompt, is replaced with a new confirmation view.
							if(dialogUtil == null || dialogUtil.type != 99){
								confirmLayout = new CommentViewHolder(getThis());
								dialogUtil = new DialogUtil(getThis(), confirmLayout.rootView);
							}
							dialogUtil.type = 99;
							confirmLayout.subtitleText.setOnClickListener(this);
							confirmLayout.titleText.setOnClickListener(this);
							dialogUtil.show();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The view holder must exist before any listener setup below, because every widget
		// reference goes through it.
		layout = new DetailPanelHolder(this);
		setContentView(layout.rootView);
		recordRedDot = getResources().getDrawable(R.drawable.red_round);
		redRoundIcon = getResources().getDrawable(R.drawable.ic_tv_red);
		pictures = new ArrayList<UpLoadPicture>();
		// 获取意图
    	Intent intent = getIntent();
		// The extra is read as a Serializable and cast to String; a missing extra gives null,
		// which is still added to the list.
		filePath = (String) intent.getSerializableExtra("file_path");
		pictures.add(new UpLoadPicture(filePath));
		
		// Only the step-one section is visible at start, which matches the initial values of the
		// step flags.
		layout.titleBar.setVisibility(View.VISIBLE);
		layout.footerLayout.setVisibility(View.GONE);
		layout.rowLayout.setVisibility(View.GONE);
		
		slideIn = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
		slideOut = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
		
		// Style (type 0) is loaded first so that sortList exists before SortAdapter is built on
		// it.
		this.loadSortItems(0);//默认加载发型
		sortAdapter = new SortAdapter(this, sortList);
		layout.sortPanel.setAdapter(sortAdapter);
		layout.sortPanel.setOnItemClickListener(new CategoryItemClickListener(this));
		
		// All five tabs and checkFourth share one UploadCheckChangeListener.
		layout.colorTab.setOnCheckedChangeListener(listener);
		layout.styleTab.setOnCheckedChangeListener(listener);
		layout.lengthTab.setOnCheckedChangeListener(listener);
		layout.curlTab.setOnCheckedChangeListener(listener);
		layout.sexTab.setOnCheckedChangeListener(listener);
		layout.checkFourth.setOnCheckedChangeListener(listener);
		
		layout.primaryButton.setOnClickListener(this);
		layout.secondaryButton.setOnClickListener(this);
		
		layout.leftImage.setOnClickListener(this);
		layout.middleImage.setOnClickListener(this);
		layout.sideImage.setOnClickListener(this);
		layout.thirdButton.setOnClickListener(this);
		layout.thirdButton.setOnTouchListener(touchListener);
		layout.timeLabel.setOnClickListener(this);
		
		Bitmap image = BitmapFactory.decodeFile(filePath);
		new SoftReference<Bitmap>(image);
		layout.topImage.setImageBitmap(image);
		
		// The location client and the vibrator belong to the application object; this activity
		// only registers its own listener on the client and stores its vibrator back on the
		// application.
		locationClient = ((UILApplication)getApplication()).mLocationClient;
		mVibrator00 =(Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        ((UILApplication)getApplication()).mVibrator01 = mVibrator00;
		
        // -----------location config ------------
        locationClient.registerLocationListener(faXingQuanLocationListener);
		// The options are applied here, but this method does not start the client.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setPoiExtraInfo(true);
		option.setAddrType("all");
		option.setScanSpan(3000);
		option.setPriority(2); // 设置定位优先级
		option.setPoiNumber(10); // 最多返回POI个数
		option.disableCache(true); // 禁止启用缓存定位
		locationClient.setLocOption(option);
		//------------------ sensor distance -------------
		audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
		// Only fetched here; the listener is registered in onResume, so sensor events arrive only
		// while the activity is in the foreground.
		proxiSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
	}
	
	protected final void submitHairstyle(){
		// Every field is sent as a string. stylePhotoPath and recordingFileName must already hold
		// server-side names, or empty strings are posted.
		RequestParams params = new RequestParams();
		
		params.put("style", String.valueOf(styleId));				//发型
		params.put("sex", sexId);									//性别
		params.put("stylephoto", stylePhotoPath);							//发型样图
		params.put("length", String.valueOf(lengthId));				//头发长度
		params.put("curl", String.valueOf(curlId));					//卷曲度
		params.put("color", String.valueOf(colorId));				//颜色
		//录音
		params.put("recording", recordingFileName);						//录音
		// The whole-second duration from stopRecording; it is 0 when no recording was accepted.
		params.put("recordingtime", String.valueOf(recordSeconds));					//录音时长
		params.put("location", location);							//地理位置
		params.put("remark","");										//备注
		
		Log.e("FaXingQuanUpLoadActivity", "params############" + params);
		// The response is handled by UploadResponseHandler.
		a_2.post("/user/hairstyle/add", params, new UploadResponseHandler(this));
	}
	
	
	@Override
	protected void onDestroy() {
		// The client is shared through the application and outlives this activity, so it is
		// stopped and this activity's listener removed before destruction.
		locationClient.stop();	
		locationClient.unRegisterLocationListener(faXingQuanLocationListener);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// A back key-down shows the discard prompt and is consumed; any other action on the
			// back key goes to the default handling.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				showCancelDialog();
				retval = true;
			} else {
				retval = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			retval = super.onKeyDown(keyCode, event);
			break;
		}
		return retval;
	}

	@Override
	protected void onPause() {
		// Unregistered first, so no sensor event can capture a new audio snapshot after the
		// restore below.
		sensorManager.unregisterListener(this);
		if (audioSaved) {
			audioManager.setMode(savedAudioMode);
			audioManager.setSpeakerphoneOn(savedSpeakerphone);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume, 0);
			// Clearing the flag makes the next resume capture a fresh snapshot, instead of
			// restoring stale values.
			audioSaved = false;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		sensorManager.registerListener(this, proxiSensor, SensorManager.SENSOR_DELAY_NORMAL);	
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] its = event.values;//its[0] 为距离传感器测得的距离
		// Only the first event after a restore captures the device's audio settings, so later
		// events do not overwrite the original values with ones this method set.
		if (!audioSaved) {
			savedAudioMode = audioManager.getMode();
			savedSpeakerphone = audioManager.isSpeakerphoneOn();
			savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			audioSaved = true;
		}
		// A reading equal to the sensor's maximum range means nothing is near. Both branches route
		// to the speakerphone in communication mode and differ only in the music volume they set.
		if (its[0] == proxiSensor.getMaximumRange()) {
			audioManager.setSpeakerphoneOn(true);
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			int current = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			System.out.println("扬声器外放模式   当前语音大小= "+current);
			// Example: a maximum music volume of 15 gives 15 / 1.1 = 13.6, truncated to 13.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.1), 0);
			System.out.println("扬声器外放模式   设置最大   current volume = "+audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		} else {
			audioManager.setSpeakerphoneOn(true);
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);	
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			int current = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			System.out.println("扬声器外放模式   当前语音大小= "+current);		
			// Example: a maximum music volume of 15 gives 15 / 2, which is 7 after integer
			// division.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
			System.out.println("扬声器外放模式   设置最大   current volume = "+audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}

	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
