/*
 * Screen for adding a customer's consumption record, or for showing an existing one read-only and
 * then editing it. onCreate builds two style lists, reads an optional "consume" JSON extra and
 * picks a mode: with a record, fields are filled and locked until the right title button is
 * pressed; without one, the input views are wired at once. A photo goes from camera or album
 * through the crop screen and is then uploaded. A voice remark is recorded to a fixed MP3 file and
 * timed by recordTimer and recordTimerTask, which recording, countdown and playback all share, so
 * only one timer runs at a time. Saving either uploads that MP3 file first or calls submit
 * directly, and submit validates the form and posts it.
 */
package com.calvilin.ui.consume.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import android.provider.MediaStore;
import android.text.Html;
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
import com.kubility.demo.MP3Recorder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.activitys.CropParams;
import com.calvilin.ui.consume.adapter.StyleAdapter;
import com.calvilin.ui.consume.unit.Consume;
import com.calvilin.ui.consume.unit.Style;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.Result;
import com.calvilin.ui.customer.upload.FileUploader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the title buttons, pickers and record controls, and as the
 * proximity-sensor listener that sets audio routing and volume while the screen is resumed.
 */
public class ConsumeAddActivity extends BaseFrameActivity implements
		SensorEventListener, View.OnClickListener {

	/**
	 * Read from the "customerid" extra; in edit mode submit replaces it with the record's own
	 * customer id, and it is passed on to the list screen after a successful save.
	 */
	private String customerId;
	/**
	 * Parsed from the "consume" extra when that string is non-empty; non-null means detail/edit
	 * mode and null means add mode, which changes both the views shown and the endpoint in submit.
	 */
	Consume consume;

	/** 录音上传目录 */
	private static String voicePath = Environment
			.getExternalStorageDirectory() + "/fxq/uploadvoice";

	/** 设陪基本信息 */
	private Button backButton; // 返回
	private Button saveButton; // 提交
	private TextView titleView; // 标题

	/** 设备 */
	AudioManager audioManager;// 音频管理器
	/**
	 * Saved in onResume and restored in onPause, so the audio mode changes made in onSensorChanged
	 * do not outlast this screen.
	 */
	private int savedAudioMode;
	private boolean savedSpeakerphoneOn;
	private SensorManager sensorManager;
	private Sensor proximitySensor;
	AlertDialog dialog;
	private static File externalStorageDir = Environment
			.getExternalStorageDirectory();
	private static File myHeadDir = new File(externalStorageDir, "/My_head");
	/**
	 * Directory that the camera writes its capture into; onActivityResult rebuilds the same path
	 * from it and tempPath.
	 */
	public static final File screenshotsDir = new File(myHeadDir,
			"images/screenshots");
	/**
	 * Name of the pending camera file, set when the camera is launched and read when request code
	 * 6 returns; both steps must see the same value.
	 */
	static String tempPath = "";
	/** 服务类型 */
	int serviceType = 0;

	TextView priceTypeView;
	NoScrollView styleGrid;
	/**
	 * Backing list shared with styleAdapter; it is cleared and refilled from serviceStyles or
	 * productStyles each time the grid opens.
	 */
	private List<Style> styleItems; // 样式项
	private StyleAdapter styleAdapter; // 样式网格适配器
	private String[] styleNames; // 服务类型名称
	private String[] styleNamesAlt; // 风格名称
	private Animation slideInAnimation; // 滑入画面
	Animation slideOutAnimation;

	/**
	 * serviceStyles carry flag 0 and productStyles flag 1.
	 */
	List<Style> serviceStyles;
	List<Style> productStyles;

	TextView styleView;
	private TextView consumeTimeView; // 消费时间
	private EditText priceEdit; // 金额
	private EditText remarkDetailEdit;
	private Calendar calendar; // 日历
	private String todayText; // 今天文本
	/**
	 * Selected style id, 1-based into styleNamesAlt and Tool.color; 0 means no style and is still
	 * sent as "0".
	 */
	int styleType = 0; // 风格类型

	/** 服务图片 */
	String stylePhotoPath = "";
	private ImageLoader imageLoader;
	ProgressDialog progressDialog;
	ImageView stylePhoto;
	LinearLayout photoLayout;
	/**
	 * Path of the cropped image returned under request code 7, which is uploaded as a png.
	 */
	String photoPath = "";
	/** 录音变量 */
	private RelativeLayout recordPanel; // 录音面板
	private RelativeLayout touchArea; // 接触区域
	TextView recordHint; // 录音提示
	TextView recordTimeView; // 录音时长
	private Button recordButton; // 录音按钮
	private EditText remarkEdit; // 备注
	private LinearLayout recordedLayout;
	TextView recordedTimeView;
	Date startDate;
	Date endDate;
	long startMillis;
	/**
	 * Whole seconds of the last valid recording, set by stopRecording or copied from the saved
	 * record; sent as "recordingtime" in voice mode.
	 */
	int recordingSeconds;
	long endMillis;
	TimerTask recordTimerTask;
	Drawable recordIcon = null; // 录音时图标
	private Drawable playIcon = null; // 录音播放时图标

	/** 标志 */
	public boolean saving = false;
	/**
	 * Sent as "recording"; when editing without a new recording it is copied from the saved
	 * record.
	 */
	public String recordingPath = "";
	/**
	 * True in voice mode and false in text mode. It decides which remark field submit reads and
	 * whether the recording fields are sent.
	 */
	private boolean recordingReady = false;
	/**
	 * Becomes true once the edit button switches a saved record into edit mode; the save and
	 * playback branches depend on it.
	 */
	public boolean editing = false;

	/** 网络请求 */
	private String submitUrl = "/xiaofeiku/consume/add";

	Context context;
	LayoutDialog cancelDialog;

	public ConsumeAddActivity() {
		int[] colors = { R.color.style_1, R.color.style_2, R.color.style_3, R.color.style_4,
				R.color.style_5, R.color.style_6, R.color.style_7, R.color.style_8, R.color.style_9 };
	}

	static int getPlayTick(ConsumeAddActivity activity) {
		return 0;
	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 *            毫秒
	 */
	public static String formatTime(long time) {
		// The result is seconds within the minute followed by hundredths trimmed to two digits,
		// e.g. 12340 ms gives sec 12 and 1234 hundredths, reduced to 34, so "12:34"; 5000 ms gives
		// 500, reduced to 0, so "05:00".
		int sec = (int) (time / 1000 % 60);

		long sss = time / 10;
		if (sss >= 100 && sss < 999) {
			sss = sss % 100;
		}

		if (sss >= 1000 && sss < 9999) {
			sss = sss % 1000;
			sss = sss % 100;
		}

		String time2 = String.format("%02d:%02d", sec, sss);
		return time2;
	}

	/**
	 * 设置录音模式
	 * 
	 * @param mode
	 *            0：录音模式， 1：文字输入模式
	 */
	void setRecordMode(int mode) {
		// Mode 1 is text input: hides the hint and timer, shows the remark box and clears
		// recordingReady. Any other value selects voice mode and sets recordingReady.
		if (mode == 1) {
			recordHint.setVisibility(View.GONE);
			recordTimeView.setVisibility(View.GONE);
			remarkEdit.setVisibility(View.VISIBLE);
			recordButton
					.setBackgroundResource(R.drawable.common_actionbar_back_selector_style3);

			// Focus is cleared, made focusable again and then requested, so the newly shown remark
			// box takes focus.
			remarkEdit.clearFocus();
			remarkEdit.setFocusable(true);
			remarkEdit.setFocusableInTouchMode(true);
			remarkEdit.requestFocus();
			recordingReady = false;
		} else {
			recordButton
					.setBackgroundResource(R.drawable.common_actionbar_back_selector_style6);

			recordHint.setVisibility(View.VISIBLE);
			recordTimeView.setVisibility(View.VISIBLE);
			remarkEdit.setVisibility(View.GONE);
			recordingReady = true;
		}

	}

	/**
	 * 开始倒计时，每秒执行一次
	 */
	static void startCountdownTimer(ConsumeAddActivity activity,
			TextView view, int seconds) {
		// recordTick starts at the given number of seconds, and the task runs right away and then
		// every 1000 ms.
		activity.recordTick = seconds;
		activity.recordTimer = new Timer();
		activity.recordTimerTask = new CountdownTimerTask(activity, view);
		activity.recordTimer.schedule(activity.recordTimerTask, 0L, 1000L);
	}

	static void clearRecorder(ConsumeAddActivity activity,
			MP3Recorder recorder) {
		activity.recorder = null;
	}

	static void clearRecordTimer(ConsumeAddActivity activity, Timer timer) {
		activity.recordTimer = null;
	}

	static void clearRecordTimerTask(ConsumeAddActivity activity,
			TimerTask task) {
		activity.recordTimerTask = null;
	}

	static void clearRecording(ConsumeAddActivity activity, boolean recording) {
		activity.recording = false;
	}

	/**
	 * 上传文件
	 * 
	 * @param picPath
	 */
	private void uploadPicture(String picPath, String shape, String msg) {
		Log.i("ConsumeAdd", "picPath############" + picPath);
		// A progress dialog is kept in a field while the upload runs, for both photos and
		// recordings.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(msg);
		progressDialog.show();
		FileUploader fileUploader = FileUploader.getInstance();
		UploadCallbackHandler uploadCallbackHandler = new UploadCallbackHandler(
				this);

		// 设置监听
		fileUploader.setListener(uploadCallbackHandler);
		Map<String, String> params = new HashMap<String, String>();
		Log.i("ConsumeAdd", "params#############" + params);

		// Sent under the form field "pic" to the image base URL; shape is "png" for photos and
		// "mp3" for voice files.
		fileUploader.upload(picPath, "pic", Const.BASE_IMG_URL, params, shape,
				0);
	}

	/**
	 * 重新开始播放进度计时，每10毫秒执行一次
	 */
	static void startProgressTimer(ConsumeAddActivity activity, int unused) {
		// The existing timer and task are cancelled first because recording, countdown and
		// playback all use these two fields.
		if (activity.recordTimer != null) {
			activity.recordTimer.cancel();
			activity.recordTimer = null;
		}
		if (activity.recordTimerTask != null) {
			activity.recordTimerTask.cancel();
			activity.recordTimerTask = null;
		}
		activity.recordTimer = new Timer();
		activity.recordTimerTask = new PlayProgressTimerTask(activity, 0);
		activity.recordTimer.schedule(activity.recordTimerTask, 0L, 10L);
	}

	/**
	 * 照片选择对话框
	 */
	private void showPhotoDialog() {
		// The dialog is shown before its window is used; its content is then replaced with the
		// custom layout, pinned to the bottom and stretched to full width.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);

		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(wl);
		window.setContentView(R.layout.activity_camera_window);
		window.setWindowAnimations(R.style.dialog_animation);

		Button cancelBtn = (Button) window
				.findViewById(R.id.activity_btn_cancel);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		Button buttonFromCamera = (Button) window
				.findViewById(R.id.activity_btn_photo_camera_camera);
		// 拍照
		buttonFromCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();// 隐藏对话框
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// A file name based on the current time is created for each capture; the result
				// comes back under request code 6.
				tempPath = System.currentTimeMillis() + ".png";
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
						screenshotsDir, tempPath)));
				startActivityForResult(intent, 6); // 启动系统相机程序，以后系统返回值是onActivityResult.
			}
		});

		Button buttonFromAlbum = (Button) window
				.findViewById(R.id.activity_btn_photo_camera_album);
		buttonFromAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Album pick returns under request code 5, and the chosen URI is resolved to a
				// file path in onActivityResult.
				Intent i = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 5); // 开启相册图片.
			}
		});

	}

	/**
	 * Reuses a shared popup layout, hiding its reply and link views. Confirming finishes the
	 * activity and drops the edits; the other button only closes the dialog.
	 */
	private void showCancelDialog() {
		cancelDialog.show();
		cancelDialog.findViewById(R.id.disscuss_dialog_replyview)
				.setVisibility(View.GONE);
		cancelDialog.findViewById(R.id.disscuss_dialog_linkview).setVisibility(
				View.GONE);
		TextView dialogTextView = (TextView) cancelDialog
				.findViewById(R.id.disscuss_dialog_title);
		dialogTextView.setTextColor(context.getResources().getColor(
				R.color.explore_online));
		dialogTextView.setText("如果取消将会清空您已编辑的数据，是否继续？");
		TextView finishTextView = (TextView) cancelDialog
				.findViewById(R.id.disscuss_dialog_okview);
		TextView cancelTextView = (TextView) cancelDialog
				.findViewById(R.id.disscuss_dialog_cancelview);
		finishTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelDialog.dismiss();
				ConsumeAddActivity.this.finish();
			}
		});
		cancelTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelDialog.dismiss();
			}
		});
	}

	/**
	 * 开始录音计时，每10毫秒执行一次
	 */
	static void startRecordTimer(ConsumeAddActivity activity) {
		// Both counters are reset before a new recording is timed; the task then runs every 10 ms.
		activity.recordTick = 0;
		activity.recordingSeconds = 0;
		activity.recordTimer = new Timer();
		activity.recordTimerTask = new RecordTimerTask(activity);
		activity.recordTimer.schedule(activity.recordTimerTask, 0L, 10L);
	}

	boolean recording = false;
	public String currentRecordPath = null;

	public final void startRecording() {
		// Only one recorder at a time; a second call while a recorder exists does nothing.
		if (recorder == null) {
			// The path is the same on every call, so each new recording overwrites the last one;
			// the parent directory is created first.
			currentRecordPath = voicePath + "/test_" + "Audio" + ".mp3";
			File tmp = new File(currentRecordPath);
			File dir = tmp.getParentFile();
			dir.mkdirs();
			recorder = new MP3Recorder(currentRecordPath, 8000);
			recorder.setHandle(uiHandler);
			recording = true;
			recorder.start();
		}
	}

	/**
	 * A single touch listener is shared by the hint text and the surrounding touch area.
	 */
	private View.OnTouchListener touchListener = new RecordTouchListener(this);

	/**
	 * The single timer slot used for recording, countdown and playback ticks; stopTimer and
	 * startProgressTimer cancel it before it is reused.
	 */
	Timer recordTimer = null;
	int recordTick = 0;

	MP3Recorder recorder = null;

	/**
	 * 停止计时
	 */
	final void stopTimer() {
		// Only recordTimer is checked; when it is set, the task and the timer are both cancelled
		// and both fields cleared.
		if (recordTimer != null) {
			recordTimerTask.cancel();
			recordTimer.cancel();
			recordTimer = null;
			recordTimerTask = null;
		}
	}

	/**
	 * 停止录音并根据录音时长判断是否有效
	 */
	static void stopRecording(ConsumeAddActivity activity) {
		// Counters and the recording flag are reset before the recorder stops; any exception from
		// stop is swallowed so the cleanup below still runs.
		activity.recordTick = 0;
		activity.recordingSeconds = 0;
		activity.recording = false;
		activity.stopTimer();
		LogUtil.e("reset ", "=============== task timer  cancel ==========");
		try {
			if (activity.recorder != null) {
				activity.recorder.stop();
			}
		} catch (Exception e1) {
			// 停止失败时忽略
		}
		activity.recorder = null;
		activity.endDate = new Date();
		activity.endMillis = activity.endDate.getTime();
		activity.stopTimer();
		LogUtil.e("time ", "=============== 差值=========="
				+ (activity.endMillis - activity.startMillis) + "time 计时器 = "
				+ activity.recordTick);
		// The duration is endMillis minus startMillis. Under 1000 ms the path is cleared so save
		// will not upload it. Over 60000 ms only a toast is shown and recordingSeconds stays 0.
		// Otherwise it is truncated to seconds, e.g. 4700 ms gives 4.
		if (activity.endMillis - activity.startMillis < 1000L) {
			Tool.showToast(activity, "录音时间太短");
			activity.stopTimer();
			activity.currentRecordPath = "";
			activity.recordTimeView.setText("00:00");
			activity.recordHint.setText("按住录音");
		} else if (activity.endMillis - activity.startMillis > 60000L) {
			Tool.showToast(activity, "录音时间太长");
			activity.recordHint.setText("按住录音");
			activity.stopTimer();
		} else {
			activity.recordingSeconds = (int) ((activity.endMillis - activity.startMillis) / 1000L);
			LogUtil.e("time ", "=============== cha=========="
					+ activity.recordingSeconds);
			activity.recordHint.setText("重新录音");
		}
	}

	int detailsSeconds = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_consume_add);
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		recordIcon = getResources().getDrawable(R.drawable.recording);
		playIcon = getResources().getDrawable(R.drawable.ic_play_default);

		audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);// 传感器管理者
		proximitySensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_PROXIMITY);// 距离传感器
		// The screen starts in voice mode, so submit reads the detail field until text mode is
		// chosen.
		recordingReady = true;

		context = this;
		cancelDialog = new LayoutDialog(this, R.style.DialogTheme_DataSheet,
				R.layout.disscuss_popup);

		customerId = getIntent().getStringExtra("customerid");
		// The JSON is parsed only when the extra is present and non-empty; otherwise consume stays
		// null and the screen is in add mode.
		if (getIntent().getStringExtra("consume") != null
				&& getIntent().getStringExtra("consume").length() > 0)
			consume = JSON.parseObject(getIntent().getStringExtra("consume"),
					Consume.class);

		calendar = Calendar.getInstance(); // 日历
		int year = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, hence the +1. The text is year-month-day without zero
		// padding, which the date picker branch later splits on "-".
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		todayText = year + "-" + month + "-" + day; // 今天文本

		// 初始化风格列表
		styleItems = new ArrayList<Style>();
		serviceStyles = new ArrayList<Style>();
		productStyles = new ArrayList<Style>();
		styleNames = getResources().getStringArray(R.array.consume_style_names);
		styleNamesAlt = getResources().getStringArray(
				R.array.consume_share_style_names);

		// Service ids follow position except that index 3 gets id 5; detail mode maps id 5 back to
		// styleNames[3] and any other id to index id-1.
		for (int i = 0; i < styleNames.length; i++) {
			Style s = new Style();
			if (i == 3) {
				s.setId(5);
			} else {
				s.setId(i + 1);
			}

			s.setFlag(0);
			s.setName(styleNames[i]);
			serviceStyles.add(s);
		}

		// Product style ids are simply position+1, matching the styleNamesAlt[style-1] lookup in
		// detail mode.
		for (int i = 0; i < styleNamesAlt.length; i++) {
			Style s = new Style();
			s.setId(i + 1);
			s.setFlag(1);
			s.setName(styleNamesAlt[i]);
			productStyles.add(s);
		}

		// 初始化自定义标题栏
		backButton = (Button) findViewById(R.id.customer_title_left_btn);
		saveButton = (Button) findViewById(R.id.customer_title_right_btn);
		titleView = (TextView) findViewById(R.id.customer_title_name);
		titleView.setText("添加消费");

		// 初始化动画
		slideInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_bottom);
		slideOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_bottom);

		// 初始化画面组建
		priceTypeView = (TextView) findViewById(R.id.cosume_add_type_text);
		styleView = (TextView) findViewById(R.id.cosume_add_style_text);
		priceEdit = (EditText) findViewById(R.id.cosume_add_money_edit);
		consumeTimeView = (TextView) findViewById(R.id.cosume_add_time_text);
		styleButtonLayout = (LinearLayout) findViewById(R.id.consume_add_style_layout);
		remarkDetailEdit = (EditText) findViewById(R.id.consume_add_detail_edit);
		styleGrid = (NoScrollView) findViewById(R.id.consume_add_style_grid);

		photoLayout = (LinearLayout) findViewById(R.id.consume_add_photo_layout);
		stylePhoto = (ImageView) findViewById(R.id.consume_add_photo_img);

		recordPanel = (RelativeLayout) findViewById(R.id.assistant_record_panel);
		touchArea = (RelativeLayout) findViewById(R.id.assistant_touch_area);
		recordHint = (TextView) findViewById(R.id.record_hint);
		recordTimeView = (TextView) findViewById(R.id.record_time);
		recordButton = (Button) findViewById(R.id.assistant_record_btn);
		remarkEdit = (EditText) findViewById(R.id.consume_add_edit);
		recordedLayout = (LinearLayout) findViewById(R.id.consume_add_recorded_layout);
		recordedTimeView = (TextView) findViewById(R.id.consume_add_recored_text);

		remarkDetailEdit
				.setHint(Html
						.fromHtml("染发备注：<br />品牌：XXX产品<br />目标色：6.45<br />调配：6.45+0\0+9%（1:0.5:3<br />停放：发中发尾，30分钟、发根15分钟<br />烫发备注：<br />注意事项：顾客头发比较容易受损，下次烫发前要做好护理准备<br />产品：氨基酸热烫<br />软化：软化位置发尾2圈半、7分钟硬化10分钟<br />卷杠：下区低角度5号杠8根，顶区6号杠2根<br />控温：第一次加热12分钟温度120度，第二次温度100度5分钟"));

		// The photo area and the image are both set to a square whose side is the screen width in
		// pixels.
		DisplayMetrics dm2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm2);
		int screenWidth = dm2.widthPixels;
		Log.i("ConsumeAdd", "screenWidth##############" + screenWidth);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) photoLayout
				.getLayoutParams();
		lp.height = screenWidth;
		lp.width = screenWidth;
		photoLayout.setLayoutParams(lp);

		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) stylePhoto
				.getLayoutParams();
		lp2.height = screenWidth;
		lp2.width = screenWidth;
		stylePhoto.setLayoutParams(lp2);

		consumeTimeView.setText(todayText); // 设置当前日期
		// 如果是编辑模式加载数据
		if (consume != null) {
			// 设置背景
			priceTypeView.setBackgroundDrawable(null);
			styleView.setBackgroundDrawable(null);
			priceEdit.setBackgroundDrawable(null);
			consumeTimeView.setBackgroundDrawable(null);
			// 设置服务类型
			if (consume.getSevice() > 0) {
				if (consume.getSevice() == 5) {
					priceTypeView.setText(styleNames[3]);
				} else {
					priceTypeView.setText(styleNames[consume.getSevice() - 1]);
				}
			} else {
				priceTypeView.setText("消费类型");
			}

			// 设置风格
			if (consume.getStyle() > 0) {
				styleView.setText(styleNamesAlt[consume.getStyle() - 1]);
				styleView.setTextColor(getResources().getColor(
						Tool.color[consume.getStyle() - 1]));
			} else {
				styleView.setText("风格");
			}

			priceEdit.setText(consume.getPrice());
			remarkDetailEdit.setText(consume.getRemark() + " ");
			consumeTimeView.setText(Tool.getStringDateShort(consume
					.getConsumetime()));

			backButton.setText("返回");
			saveButton.setText("编辑");

			titleView.setText("消费详情");
			remarkDetailEdit.setEnabled(false);
			priceEdit.setEnabled(false);

			serviceType = consume.getSevice();
			styleType = consume.getStyle();
			stylePhotoPath = consume.getStylephoto();

			if (consume.getStylephoto().length() > 1) {
				stylePhoto.setVisibility(View.VISIBLE);
				photoLayout.setVisibility(View.GONE);
				if (consume.getStylephoto().contains("http://")) {
					imageLoader.displayImage(consume.getStylephoto(),
							stylePhoto);
				} else {
					imageLoader.displayImage(
							"http://" + consume.getStylephoto(), stylePhoto);
				}

			} else {
				stylePhoto.setVisibility(View.GONE);
				photoLayout.setVisibility(View.VISIBLE);
				this.findViewById(R.id.consume_add_photo_text).setVisibility(
						View.GONE);
			}

			// The record panel is swapped for a read-only line. If the saved recording passes the
			// isValid check, it shows the length plus the seconds string; otherwise it shows the
			// remark text without a background.
			recordPanel.setVisibility(View.GONE);
			recordTimeView.setVisibility(View.GONE);
			recordedLayout.setVisibility(View.VISIBLE);
			recordedTimeView.setText(consume.getRemark() + " ");
			if (a_2.isValid(consume.recording)) {
				recordedTimeView.setText(consume.recordingtime
						+ getString(R.string.second));
				recordedTimeView
						.setBackgroundResource(R.drawable.consumerecord_bg);
			} else {
				recordedTimeView.setBackgroundDrawable(null);
			}
		} else {
			// In add mode the pickers and photo views are clickable at once; in detail mode the
			// same wiring happens only when edit is pressed.
			priceTypeView.setOnClickListener(this);
			styleView.setOnClickListener(this);
			styleButtonLayout.setOnClickListener(this);
			stylePhoto.setOnClickListener(this);
			photoLayout.setOnClickListener(this);

			recordPanel.setVisibility(View.VISIBLE);
			recordTimeView.setVisibility(View.VISIBLE);
			recordedLayout.setVisibility(View.GONE);
		}
		// Wired in both modes; the record-time and recorded-text handlers check the mode
		// themselves.
		recordedTimeView.setOnClickListener(this);
		// 设置监听
		recordButton.setOnClickListener(this);
		recordHint.setOnTouchListener(touchListener);
		touchArea.setOnTouchListener(touchListener);
		recordTimeView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// 初始化服务风格网格
		styleAdapter = new StyleAdapter(this, styleItems);
		styleGrid.setAdapter(styleAdapter);
		styleGrid.setOnFocusChangeListener(new InputFocusChangeListener(this));
		styleGrid.setOnItemClickListener(new StyleItemClickListener(this));
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both image sources end in the crop screen with a 1200x1200 output: album (5) or camera
		// (6) leads to crop (7), and the crop result is uploaded.
		int width = 1200;
		int height = 1200;
		CropParams cropParams = new CropParams(14, 14, 1, 1, width, height);
		Intent intent = null;
		if (requestCode == 5 && resultCode == RESULT_OK) {
			// 相册
			if (data != null) {
				Uri uri = data.getData();
				// A URI with an authority is resolved to a file path via the DATA column, and a
				// null or empty cursor ends quietly. A URI without one is used through its own
				// path.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					Cursor cursor = this.getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					if (null == cursor) {
						return;
					}
					if (!cursor.moveToFirst()) {
						cursor.close();
						return;
					}
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();

					intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", path);
					intent.putExtra("cropParams", cropParams);
					startActivityForResult(intent, 7);
				} else {
					intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("path", uri.getPath());
					intent.putExtra("cropParams", cropParams);
					startActivityForResult(intent, 7);
				}

			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {
			// 拍照
			File screenshotDir = screenshotsDir;
			// Rebuilds the capture file from screenshotsDir and the tempPath saved when the camera
			// was launched.
			File temp = new File(screenshotDir, tempPath);
			intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("path", temp.getAbsolutePath());
			intent.putExtra("cropParams", cropParams);
			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK) {
			// The cropped file path comes back in the "path" extra and is uploaded straight away
			// as a png.
			if (data != null) {
				photoPath = data.getStringExtra("path");
				uploadPicture(photoPath, "png", "正在上传头像...");
			}
		}
	}

	@Override
	public void onBackPressed() {
		// An open style grid is closed first. Otherwise the cancel label, which only edit mode
		// sets, asks for confirmation before leaving.
		if (styleGrid.isShown()) {
			styleGrid.setVisibility(View.GONE);
			styleGrid.startAnimation(slideOutAnimation);
		} else {
			if (backButton.getText().toString().trim().equals("取消")) {
				showCancelDialog();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.customer_title_left_btn:
			if (backButton.getText().toString().trim().equals("取消")) {
				showCancelDialog();
			} else {
				finish();
			}
			break;
		case R.id.customer_title_right_btn:

			// The right button's label drives the state. "编辑" in detail mode unlocks the form. Any
			// other label means save, branching on editing and recordingReady.
			if (saveButton.getText().toString().equals("编辑")) {
				// 设置背景
				priceTypeView
						.setBackgroundResource(R.drawable.customer_base_input_bg);
				styleView
						.setBackgroundResource(R.drawable.customer_base_input_bg);
				priceEdit
						.setBackgroundResource(R.drawable.customer_base_input_bg);
				consumeTimeView
						.setBackgroundResource(R.drawable.customer_base_input_bg);
				this.findViewById(R.id.consume_add_photo_text).setVisibility(
						View.VISIBLE);
				backButton.setText("取消");
				saveButton.setText("保存");
				titleView.setText("编辑消费");
				remarkDetailEdit.setEnabled(true);
				priceEdit.setEnabled(true);
				// consume is non-null here because the edit label is only set when a record was
				// loaded.
				if (consume.getStylephoto().length() > 0) {
					stylePhoto.setVisibility(View.VISIBLE);
					photoLayout.setVisibility(View.GONE);
				} else {
					stylePhoto.setVisibility(View.GONE);
					photoLayout.setVisibility(View.VISIBLE);
				}

				priceTypeView.setOnClickListener(this);
				styleView.setOnClickListener(this);
				styleButtonLayout.setOnClickListener(this);

				stylePhoto.setOnClickListener(this);
				photoLayout.setOnClickListener(this);

				editing = true;
				// A saved recording opens voice mode with its length in the timer, e.g. "5"
				// seconds becomes formatTime(5000), "05:00". Otherwise text mode opens with the
				// saved remark.
				if (consume != null && a_2.isValid(consume.recording)) {
					setRecordMode(0);
					int openPrice = Integer.valueOf(consume.recordingtime);
					recordTimeView
							.setText(formatTime((long) (openPrice * 1000)));
				} else {
					setRecordMode(1);
					remarkEdit.setText(consume.getRemark());
				}
				recordPanel.setVisibility(View.VISIBLE);
				recordedLayout.setVisibility(View.GONE);
			} else {
				// Edit with a new recording uploads that file instead of submitting here. Edit
				// without one reuses the saved path and length, with 0 when the length is not a
				// number. Text mode submits directly, as does add mode without a valid recording.
				if (editing) {
					if (recordingReady) {
						if (a_2.isValid(currentRecordPath)) {
							saving = true;
							uploadPicture(currentRecordPath, "mp3", "正在保存数据");
						} else {
							recordingPath = consume.recording;
							try {
								recordingSeconds = Integer
										.valueOf(consume.recordingtime);
							} catch (NumberFormatException e) {
								e.printStackTrace();
								recordingSeconds = 0;
							}
							showDialog("正在保存数据");
							submit();
						}
					} else {
						showDialog("正在保存数据");
						submit();
					}
				} else {
					if (recordingReady && a_2.isValid(currentRecordPath)) {
						uploadPicture(currentRecordPath, "mp3", "正在保存数据");
						saving = true;
					} else {
						showDialog("正在保存数据");
						submit();
					}
				}
			}
			break;
		case R.id.assistant_record_btn:
			// Toggles between voice and text mode based on whether the record hint is currently
			// visible.
			if (recordHint.getVisibility() == View.VISIBLE) {
				setRecordMode(1);
			} else {
				setRecordMode(0);
			}
			break;
		case R.id.consume_add_style_layout: {
			// This layout opens the date picker. Empty text starts at today; otherwise the "-"
			// separated year, month and day are parsed, and the month is decremented because
			// DatePickerDialog months start at 0.
			TextView dateView = consumeTimeView;
			Log.i("ConsumeAdd", "Calendar.YEAR#############1");
			Dialog dialog = null;
			if (dateView.getText().toString().trim().length() == 0) {
				dialog = new DatePickerDialog(this, new StartDateListener(this,
						dateView), calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));

			} else {
				String stringDate = dateView.getText().toString().trim();
				String dates[] = stringDate.split("-");
				dialog = new DatePickerDialog(this, new EndDateListener(this,
						dateView), Integer.parseInt(dates[0]),
						Integer.parseInt(dates[1]) - 1,
						Integer.parseInt(dates[2]));
			}

			dialog.show();
			break;
		}
		// The grid shows product styles for the style field and service styles for the type field,
		// sliding in and taking focus.
		case R.id.cosume_add_style_text:
			styleItems.clear();
			styleItems.addAll(productStyles);
			styleAdapter.notifyDataSetChanged();
			styleGrid.setVisibility(View.VISIBLE);
			styleGrid.requestFocus();
			styleGrid.startAnimation(slideInAnimation);
			break;
		case R.id.cosume_add_type_text:
			styleItems.clear();
			styleItems.addAll(serviceStyles);
			styleAdapter.notifyDataSetChanged();
			styleGrid.setVisibility(View.VISIBLE);
			styleGrid.requestFocus();
			styleGrid.startAnimation(slideInAnimation);
			break;
		case R.id.consume_add_photo_layout:
			showPhotoDialog();
			break;
		case R.id.consume_add_photo_img:
			showPhotoDialog();
			break;

		case R.id.record_time:
			// "00:00" means there is nothing to play, so only the idle icon is set.
			if (recordTimeView.getText().toString().equals("00:00")) {
				LogUtil.e("tv_time", "--------------------时间太短---------");
				recordTimeView.setCompoundDrawablesWithIntrinsicBounds(
						recordIcon, null, null, null);
				return;
			}
			// A running playback is stopped, both timer fields are cancelled and cleared, message
			// 17 goes to uiHandler, and the played position is stored.
			if (VoiceUtil.isPlaying) {
				VoiceUtil.stopPlaying();
				if (recordTimer != null) {
					recordTimer.cancel();
					recordTimer = null;
				}
				if (recordTimerTask != null) {
					recordTimerTask.cancel();
					recordTimerTask = null;
				}
				uiHandler.sendEmptyMessage(17);
				playedSeconds = playSeconds;
				recordTimeView.setCompoundDrawablesWithIntrinsicBounds(
						recordIcon, null, null, null);
			} else if (editing) {
				if (a_2.isValid(currentRecordPath)) {
					new SoundPlayThread(this).start();
				} else {
					playedSeconds = Integer.valueOf(consume.recordingtime);
					new RecordingPlayThread(this).start();
				}
				recordTimeView.setCompoundDrawablesWithIntrinsicBounds(
						playIcon, null, null, null);
			} else {
				new SoundPlayThread(this).start();
				recordTimeView.setCompoundDrawablesWithIntrinsicBounds(
						playIcon, null, null, null);
			}
			break;
		case R.id.consume_add_recored_text:
			LogUtil.e(this, "tv_details");
			// Detail mode only: with a saved recording, a tap stops playback if one is running and
			// otherwise starts a replay; detailsSeconds holds the stored length.
			if (consume != null && a_2.isValid(consume.recording)) {
				detailsSeconds = Integer.valueOf(consume.recordingtime);

				if (VoiceUtil.isPlaying) {
					VoiceUtil.stopPlaying();
					if (recordTimer != null) {
						recordTimer.cancel();
						recordTimer = null;
					}
					if (recordTimerTask != null) {
						recordTimerTask.cancel();
						recordTimerTask = null;
					}
				} else {
					new RecordingReplayThread(this).start();
				}
			}
			break;
		}
	}

	/**
	 * 语音播放中的进度
	 */
	int playSeconds = 0;
	/**
	 * Set from playSeconds when playback is stopped, or from the saved length before the saved
	 * recording is replayed.
	 */
	int playedSeconds = 0;

	private int playTick = 0;

	MediaPlayer.OnCompletionListener playCompletionListener = new VoicePlaybackCompletionListener(
			this);

	MediaPlayer.OnCompletionListener recordCompletionListener = new RecordPlaybackCompletionListener(
			this);

	/**
	 * Passed to the recorder in startRecording and sent message 17 when playback is stopped from
	 * the record-time view.
	 */
	Handler uiHandler = new ConsumeAddHandler(this);

	protected final void submit() {
		// Checks price, then service type, then date; the first missing one shows a toast and
		// nothing is posted.
		if (priceEdit.getText().toString().trim().length() == 0) {
			Tool.showToast(this, "请填写消费金额");
			priceEdit.requestFocus();
		} else if (serviceType == 0) {
			Tool.showToast(this, "请填写消费类型");
		} else if (consumeTimeView.getText().toString().trim().length() == 0) {
			Tool.showToast(this, "请填写消费时间");
		} else {
			RequestParams params = new RequestParams();
			// With a loaded record, the post carries its consume id and customer id and goes to
			// the edit endpoint.
			if (consume != null) {
				params.put("consumeid", consume.getConsumeid());
				customerId=consume.getCustomerid();
				submitUrl = "/xiaofeiku/consume/edit";
			}
			params.put("customerid", customerId);
			params.put("style", styleType + ""); // 风格
			params.put("stylephoto", stylePhotoPath); // 风格图片
			params.put("sevice", serviceType + ""); // 服务
			params.put("price", priceEdit.getText().toString().trim()); // 价格
			params.put("consumetime", consumeTimeView.getText().toString()
					.trim());
			// In text mode the remark is read from remarkEdit, in voice mode from the detail field.
			params.put("remark", (recordingReady ? remarkDetailEdit : remarkEdit).getText().toString().trim());// 输入框
			// Recording path and length are sent only in voice mode.
			if (recordingReady) {
				params.put("recording", recordingPath); // 录音路径
				params.put("recordingtime", "" + recordingSeconds); // 录音时长
			}
			Log.i("CustomerListActivity", "params############" + params);
			// The response is handled by a handler bound to this activity.
			a_2.post(submitUrl, params, new ConsumeAddResponseHandler2(this));
		}

	}

	protected final void onSubmitResult(String rs) {
		Result result = JSON.parseObject(rs, Result.class);
		// Status 0 opens the consume list for the same customer and closes this screen; any other
		// status shows the server's message.
		if (result.getStatus() == 0) {
			Tool.showToast(UILApplication.getInstance(), "提交成功");
			Intent intent = new Intent(this, ConsumeListActivity.class);
			intent.putExtra("customerid", customerId);
			startActivity(intent);
			finish();
		} else {
			Tool.showToast(UILApplication.getInstance(), result.getMsg());
		}
	}

	private LinearLayout styleButtonLayout;

	@Override
	protected void onPause() {
		// Unregisters the sensor and restores the audio mode and speakerphone state captured in
		// onResume.
		sensorManager.unregisterListener(this);
		audioManager.setMode(savedAudioMode);
		audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The current audio state is captured before the sensor is registered, so onPause restores
		// the values from before any sensor change.
		savedAudioMode = audioManager.getMode();
		savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
		sensorManager.registerListener(this, proximitySensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Both branches turn on the speakerphone in communication mode. A reading equal to the
		// maximum range sets music volume to max/1.1, e.g. 15 gives 13; any other reading sets
		// half, e.g. 15 gives 7.
		if (event.values[0] == proximitySensor.getMaximumRange()) {
			audioManager.setSpeakerphoneOn(true);
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			int max = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			System.out.println("扬声器外放模式   当前语音大小= " + max);

			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					(int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.1),
					0);
			System.out.println("扬声器外放模式   设置最大   current volume = "
					+ audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		} else {
			audioManager.setSpeakerphoneOn(true);
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			int max = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			System.out.println("扬声器外放模式   当前语音大小= " + max);

			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
					0);
			System.out.println("扬声器外放模式   设置最大   current volume = "
					+ audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}
}
