/*
 * Builds the add-appointment screen. It fills the customer name and phone from intent extras or
 * from a picked customer, and shows today's date and a default start time one hour ahead with a
 * 5-minute advance. It also toggles service tags into a text field and records and plays a short
 * voice note. Recording and playback share the recorder, timer, timerTask, handler and counter
 * fields. startRecording and the access$ helpers drive them: access$6100 starts a 10 ms record
 * timer, access$5900 stops the recorder and judges the length, and access$7000 restarts the timer
 * for playback. access$4400 posts the collected fields, and a proximity reading picks one of two
 * music volumes.
 */
package com.calvilin.ui.yuyuek.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;

import com.kubility.demo.MP3Recorder;
import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.yuyuek.view.TitleBarHolder;
import com.calvilin.userCenter.TitleBar;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AddYuyuekActivity extends BaseFrameActivity implements SensorEventListener, View.OnClickListener {
    String startTime;       //预约时间（设置时间）
    String advanceTime;     //提前时间（设置时间）
    /**
     * 0 while the text row is shown and 1 while the voice row is shown, as set by the two mode
     * icons in onClick.
     */
    int inputMode = 0;
    TitleBarHolder view;
    /**
     * Day of year of the current date, set in onCreate; stays -1 until onCreate runs.
     */
    int today = -1;
    String name;
    String mtel;
    int pickedYear;
    int pickedMonth;
    int pickedDay;
    Date pickedDate;
    Date stopDate;
    /**
     * startMillis and stopMillis are epoch milliseconds; access$5900 uses their difference as the
     * recording length.
     */
    long startMillis;
    long stopMillis;
    /**
     * Recordings are written here as <millis>.mp3 on external storage; startRecording creates the
     * folder when it is absent.
     */
    private static String voiceDir = Environment.getExternalStorageDirectory() + "/fxq/.yuyuevoice";
	TimerTask timerTask ;
	AudioManager audioManager;
	private SensorManager sensorManager;
	private Sensor sensor;
	private TitleBar titleBar;
	private String tags;
	/**
	 * Receives the date chosen in the dialog that onClick opens for the date row.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new AddYuyuekDateListener(this);

	/**
	 * 格式 00:00
	 */
	public static String formatDuration(long millis) {
    	int sec = (int) (millis / 1000 % 60);
    	long centi = millis / 10;
    	
    	// The first field is whole seconds wrapped at 60, and the second is hundredths of a second
    	// cut to two digits; e.g. 2345 ms gives sec 2 and centi 234, cut to 34, so the result is
    	// "02:34".
    	if (centi >= 100 && centi < 999) {
    		centi = centi % 100;
    	} else if (centi >= 1000 && centi < 9999) {
    		centi = centi % 1000;    		
    		centi = centi % 100;    		
    	}
    	String result = String.format("%02d:%02d", sec, centi);
    	return result;
    }
    
    /**
     * Non-null only while a recording is live; startRecording does nothing while it is set.
     */
    MP3Recorder recorder = null;
    int seconds = 0;
    boolean recording = false;
    /**
     * Path of the latest take; access$5900 sets it to an empty string when a take is under one
     * second.
     */
    public String recordPath = null;
    String recordUrl = "";
    void setRecordUrl(String url) { recordUrl = url; }

    /**
     * Ignores its second argument and always sets recorder to null; access$4600, access$4700 and
     * access$4800 work the same way for timer, timerTask and recording.
     */
    static void access$4100(AddYuyuekActivity activity, MP3Recorder recorder) {
    	activity.recorder = null;
    }

    static void access$4200(AddYuyuekActivity activity, String path) {
    }

    //上传图片
    static void access$4300(AddYuyuekActivity activity, String picPath, String fileName) {
    	LogUtil.e("zhangsan", "picPath############" + picPath);
    	// The progress dialog is shown before the upload begins.
    	activity.showDialog();
    	// The listener is set before upload is called so that this upload's callbacks go to
    	// PicUploadListener.
    	FileUploader uploadUtil = FileUploader.getInstance();
    	uploadUtil.setListener(new PicUploadListener(activity));
    	HashMap<String, String> params = new HashMap<>();
    	LogUtil.e("zhangsan", "params#############Const.BASE_IMG_URL==" + Const.BASE_IMG_URL);
    	uploadUtil.upload(picPath, "pic", Const.BASE_IMG_URL, params, fileName, 1);
    }

    //提交预约
    static void access$4400(AddYuyuekActivity activity, String name, String mtel, String yuyue, String yuyueDay,
    		String yuyueTime, String aheadTime, String recording, String recordingTime) {
    	LogUtil.i("name==" + name + ";mtel=" + mtel + ";yuyue=" + yuyue + ";yuyueday=" + yuyueDay + ";yuyuetime="
    			+ yuyueTime + ";aheadtime=" + aheadTime + ";recording=" + recording + ";recordingtime=" + recordingTime);
    	// All eight values are sent as form fields through a_2.post and are also handed to
    	// AddYuyueResponseHandler, so the response callback sees the same values that were posted.
    	RequestParams params = new RequestParams();
    	params.put("name", name);
    	params.put("mtel", mtel);
    	params.put("yuyue", yuyue);
    	params.put("recording", recording);
    	params.put("recordingtime", recordingTime);
    	params.put("yuyueday", yuyueDay);
    	params.put("yuyuetime", yuyueTime);
    	params.put("aheadtime", aheadTime);
    	a_2.post("/yuyuekong/index/addyuyue", params, new AddYuyueResponseHandler(activity, name, mtel, recording,
    			recordingTime, yuyue, yuyueDay, yuyueTime, aheadTime));
    }

    static void access$4600(AddYuyuekActivity activity, Timer timer) {
    	activity.timer = null;
    }

    static void access$4700(AddYuyuekActivity activity, TimerTask task) {
    	activity.timerTask = null;
    }

    static void access$4800(AddYuyuekActivity activity, boolean value) {
    	activity.recording = false;
    }
    
    final void stopTimers() {
		// Whenever timer is non-null, timerTask is cancelled too, so callers must set both
		// together, as access$6100 and access$7000 do. A second call does nothing because both
		// fields are nulled.
		if (timer != null) {
			timerTask.cancel();
			timer.cancel();
			timer = null;
			timerTask = null;
		}
	}

    //停止录音，并按录音时长更新界面
    static void access$5900(AddYuyuekActivity activity) {
    	// Counters and the recording flag are reset before the recorder stops. Any exception from
    	// stop is swallowed, so the length check below still runs.
    	activity.tickCount = 0;
    	activity.seconds = 0;
    	activity.recording = false;
    	activity.stopTimers();
    	LogUtil.e("reset ", "=============== task timer  cancel ==========");
    	try {
    		if (activity.recorder != null) {
    			activity.recorder.stop();
    		}
    	} catch (Exception e) {
    	}
    	activity.recorder = null;
    	activity.stopDate = new Date();
    	activity.stopMillis = activity.stopDate.getTime();
    	activity.stopTimers();
    	LogUtil.e("time ", "=============== 差值==========" + (activity.stopMillis - activity.startMillis)
    			+ "time 计时器 = " + activity.tickCount);
    	// The length is stopMillis minus startMillis. Under 1000 ms the take is dropped and the
    	// label reset to 00:00. Over 60000 ms only a warning is shown and recordPath is kept.
    	// Otherwise seconds gets the whole seconds, e.g. 4500 ms gives 4.
    	if (activity.stopMillis - activity.startMillis < 1000L) {
    		activity.showToast("录音时间太短");
    		activity.stopTimers();
    		activity.recordPath = "";
    		activity.view.titleText.setText("00:00");
    		activity.view.twelfthText.setText("按住录音");
    	} else if (activity.stopMillis - activity.startMillis > 60000L) {
    		activity.showToast("录音时间太长");
    		activity.view.twelfthText.setText("按住录音");
    		activity.stopTimers();
    	} else {
    		activity.seconds = (int) ((activity.stopMillis - activity.startMillis) / 1000L);
    		LogUtil.e("time ", "=============== cha==========" + activity.seconds);
    		activity.view.twelfthText.setText("重新录音");
    	}
    }

    //开始录音计时
    static void access$6100(AddYuyuekActivity activity) {
    	// Counters restart at zero, and RecordTimerTask runs at once and then every 10 ms on the
    	// Timer's background thread until it is cancelled.
    	activity.tickCount = 0;
    	activity.seconds = 0;
    	activity.timer = new Timer();
    	activity.timerTask = new RecordTimerTask(activity);
    	activity.timer.schedule(activity.timerTask, 0L, 10L);
    }

    //开始播放计时
    static void access$7000(AddYuyuekActivity activity) {
    	// The running timer and task are cancelled first, so playback timing never runs alongside
    	// another task that updates these fields.
    	if (activity.timer != null) {
    		activity.timer.cancel();
    		activity.timer = null;
    	}
    	if (activity.timerTask != null) {
    		activity.timerTask.cancel();
    		activity.timerTask = null;
    	}
    	activity.timer = new Timer();
    	activity.timerTask = new PlayTimerTask(activity);
    	activity.timer.schedule(activity.timerTask, 0L, 10L);
    }

    static int access$7800(AddYuyuekActivity activity) {
    	return 0;
    }
    
    public final void startRecording() {
    	//录音文件名 = 语音父文件夹+当前时间毫秒值+mp3
		if (recorder == null) {
			
			// When a_2.isValid accepts the previous path, DeleteFileThread is started before
			// recordPath is replaced by a new name.
			if (a_2.isValid(recordPath)) {
				new DeleteFileThread(this).start();				
			}
			// The file name is the current time in milliseconds, so each take gets its own file;
			// mkdirs creates the voice folder when it is missing.
			recordPath = voiceDir + "/" + System.currentTimeMillis() + ".mp3";
			File parent = new File(recordPath).getParentFile();
			parent.mkdirs();
			
	        recorder = new MP3Recorder(recordPath, 8000);
			// Messages from the recorder are delivered to RecordHandler through handler.
			recorder.setHandle(handler);
	        recording = true;
	        recorder.start();
		} 
	}

    Timer timer = null;
    int tickCount = 0;
	private int pendingFlag = 0;

	/**
	 * recordedSeconds is copied into pausedSeconds when playback is stopped from the play button.
	 */
	int recordedSeconds = 0;	
	int pausedSeconds = 0;
    
	private View.OnTouchListener touchListener = new RecordTouchListener(this);
    /**
     * Besides recorder messages, handler receives message 17 from onClick when playback is
     * stopped.
     */
    Handler handler = new RecordHandler(this);
    MediaPlayer.OnCompletionListener completionListener = new PlayCompletionListener(this);
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new TitleBarHolder(this);
		setContentView(view.rootView);
		
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// 获取距离感应器 Sensor.TYPE_PROXIMITY
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		
		titleBar = new TitleBar(this.findViewById(R.id.user_center_head));
		titleBar.setTitles("取消", "保存", "添加预约");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.common_color_hintword));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.common_color_hintword));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.common_color_hintword));
		
		//去掉右侧文字的图标
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		
		// The left title text gets FinishClickListener and the centre title text gets
		// SubmitClickListener.
		titleBar.leftText.setOnClickListener(new FinishClickListener(this));
		titleBar.centerText.setOnClickListener(new SubmitClickListener(this));
		
		name = this.getIntent().getStringExtra("name");
		mtel = this.getIntent().getStringExtra("mtel");
		// The name and mtel extras are optional. Each field is filled only when a_2.isBlank returns
		// false for its value.
		if (!a_2.isBlank(name)) { 
			view.secondInput.setText(name);
		}
		if (!a_2.isBlank(mtel)) { 
			view.firstInput.setText(mtel);
		}
		
		//当前日期
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date time = new Date();
		calendar.setTime(time);
		
		//年月日0-11，calendar.get(Calendar.MONTH)+1)=具体显示
		int y = calendar.get(Calendar.YEAR);
		int m = calendar.get(Calendar.MONTH) ;         
		int d = calendar.get(Calendar.DAY_OF_MONTH);
		//显示当前日期
		String lastTimeStr = y + "年" + (m + 1) + "月" + d + "日";
		// Appends the abbreviated weekday name, so the label reads as the date followed by the
		// weekday.
		String weekDay = DateUtils.formatDateTime(AddYuyuekActivity.this.getThis(), calendar.getTimeInMillis(),
				DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
		today = calendar.get(Calendar.DAY_OF_YEAR);

		view.fourthText.setText(lastTimeStr + " " + weekDay);
		//当前小时  当前时间+1
        int hh = time.getHours()+1;
        //分
        int mm = time.getMinutes();
        
        // Hour and minute are padded to two digits; e.g. at 08:07 the default start becomes 09:07.
        String hStr = (hh) + "";
        String mStr = mm + "";
        if (hh < 10) {
        	hStr = "0" + hh;
		} 
        if (mm < 10) {
        	mStr = "0" + mm;	
        }
        //设置 当前时间+1   小时
        startTime = hStr + ":" + mStr;
        //提前时间为 5分钟
        advanceTime = "5分钟";
       
        // The (-5) suffix matches the default advanceTime of 5分钟 and uses the same format that
        // onActivityResult writes later.
        view.subtitleText.setText(startTime + "(-5)");
		
		view.rightIcon.setOnClickListener(this);
		view.seventhIcon.setOnClickListener(this);
		view.fourthIcon.setOnClickListener(this);
		view.firstRow.setOnClickListener(this);
		view.tenthIcon.setOnClickListener(this);
		view.eleventhText.setOnClickListener(this);

		view.sixthText.setOnClickListener(this);
		view.backText.setOnClickListener(this);
        view.ninthText.setOnClickListener(this);
		view.hintText.setOnClickListener(this);
        view.fifthText.setOnClickListener(this);

		view.eighthRow.setOnClickListener(this);
		view.ninthRow.setOnClickListener(this);
        view.thirdRow.setOnClickListener(this);
       
        // thirdRow has both this click listener and RecordTouchListener, so touches reach
        // RecordTouchListener before any click handling.
        view.thirdRow.setOnTouchListener(touchListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 comes back from SetTimeActivity, opened in onClick. A tiqiantime such as 10分钟
		// is cut to 10 and shown as startTime(-10), while 0 shows the time alone.
		if (requestCode == 1 && resultCode == 1) {
            startTime = data.getStringExtra("time");
            advanceTime = data.getStringExtra("tiqiantime");
            
            String atime = advanceTime;
            if (atime.contains("分钟")) {        
            	atime = atime.replace("分钟", "");
            }
            if (atime.equals("0")) {
            	 view.subtitleText.setText(startTime);
            }else 
            	view.subtitleText.setText(startTime+"(-"+atime+")");
          
        }
		if (requestCode == 2 && resultCode == 2) {
			// Request 2 comes back from SelectCustomerActivity. A Customer in the extras fills the
			// name and phone inputs; a missing bundle or customer leaves them unchanged.
			Bundle extras = data.getExtras();
			if (null != extras) {
				Customer customer = (Customer) extras.getSerializable("customer");
				if (customer != null) {
					view.secondInput.setText(customer.getName());
					view.firstInput.setText(customer.getMtel());
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The record and text icons set inputMode and swap which of the two rows is visible.
		case R.id.iv_addyuyuek_record:
			inputMode = 1;
			view.firstRow.setVisibility(View.VISIBLE);
			view.secondRow.setVisibility(View.GONE);
			break;
		case R.id.iv_addyuyuek_txt:
			inputMode = 0;
			view.firstRow.setVisibility(View.GONE);
			view.secondRow.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_addyuyuek_tiqiantime:
			Intent intent = new Intent(this, SetTimeActivity.class);
			//预约界面跳转至这个
			this.startActivityForResult(intent, 1);
			break;
			
		case R.id.iv_addyuyuek_add_user:
			Intent customerIntent = new Intent(this, SelectCustomerActivity.class);
			this.startActivityForResult(customerIntent, 2);
			break;
			
		case R.id.ll_addyuyuek_date:
			// The picker opens on today's date, and the chosen date goes to dateListener.
			Calendar c = Calendar.getInstance(Locale.CHINA);
			Date time = new Date();
			c.setTime(time);
			int y = c.get(Calendar.YEAR); //获取当前年份
			int m = c.get(Calendar.MONTH);//获取当前月份
			int d = c.get(Calendar.DAY_OF_MONTH);//获取当日期
			
			DatePickerDialog mDialog = new DatePickerDialog(getThis(), dateListener, y, m, d);
			mDialog.show();
			break;
			
		//预约语音时长签放音    正在播放时，点击 ， 就会 停止
		case R.id.iv_addyuyuek_play:
			// A label of 00:00 means there is no usable take, so playback is refused and the play
			// icon is restored.
			if (view.titleText.getText().toString().equals("00:00")) {
				LogUtil.e("tv_time", "--------------------时间太短---------");
				view.seventhIcon.setImageResource( R.drawable.fxq_voice_play_btn);
				return;
			}
			// A tap during playback stops it, cancels the timing task, sends 17 to handler and
			// keeps recordedSeconds in pausedSeconds. Otherwise VoicePlayThread starts playback
			// and the icon switches to stop.
			if (VoiceUtil.isPlaying) {
				VoiceUtil.stopPlaying();
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				handler.sendEmptyMessage(17);
				pausedSeconds = recordedSeconds;				
				view.seventhIcon.setImageResource(R.drawable.fxq_voice_play_btn);
				
			} else {
				VoicePlayThread playThread = new VoicePlayThread(this);
				playThread.start();
				view.seventhIcon.setImageResource(R.drawable.fxq_voice_stop_btn);
			}
		    break;
		    
		    
		    
		case R.id.cb_addyuyuek_huli: //护理
			// Each tag button reads the current text, toggles its own selection, icon and
			// background, and then removes or appends its tag with a slash. E.g. with the text
			// 洗剪/, selecting 护理 gives 洗剪/护理/, and a second tap returns it to 洗剪/. The contains
			// checks keep a tag from being added twice.
			tags = view.thirdInput.getText().toString();
			if (view.fifthText.isSelected()) {
			    view.fifthText.setSelected(false);
				view.thirdIcon.setVisibility(View.GONE);
				view.sixthContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_bg);
				if (tags.contains("护理/")) {
					tags = tags.replace("护理/", "");
				}
			} else {
				if (!tags.contains("护理/")) {
					tags = tags + "护理/";				
				}	
				view.thirdIcon.setVisibility(View.VISIBLE);
				view.fifthText.setSelected(true);
				view.sixthContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_selected_bg);
			}
			view.thirdInput.setText(tags);
			break;
		
		case R.id.cb_addyueyuek_xijian:
			LogUtil.i("addyuyuekView.cb_addyueyuek_xijian.isSelected()====" + view.eleventhText.isSelected());
			
			// Same toggle pattern as the 护理 case, for the 洗剪/ tag.
			tags = view.thirdInput.getText().toString();
		
			if (view.eleventhText.isSelected()) {
				view.eleventhText.setSelected(false);
				view.backIcon.setVisibility(View.GONE);
				view.secondContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_bg);
				if (tags.contains("洗剪/")) {
					tags = tags.replace("洗剪/", "");
				}
			} else {
				if (!tags.contains("洗剪/")) {
					tags = tags + "洗剪/";				
				}
				view.eleventhText.setSelected(true);
				view.backIcon.setVisibility(View.VISIBLE);
				view.secondContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_selected_bg);
			}
			view.thirdInput.setText(tags);
			break;
			
			
		case R.id.cb_addyuyuek_zaoxing:
			tags = view.thirdInput.getText().toString();
			if (view.backText.isSelected()) {
				view.fifthIcon.setVisibility(View.GONE);
				view.backText.setSelected(false);
				view.thirdContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_bg);
				if (tags.contains("造型/")) {
					tags = tags.replace("造型/", "");
				}
			} else {
				view.backText.setSelected(true);
				view.fifthIcon.setVisibility(View.VISIBLE);
				view.thirdContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_selected_bg);
				if (!tags.contains("造型/")) {
					tags = tags + "造型/";				
				}				
			}
			view.thirdInput.setText(tags);
			break;
			
			
			
		case R.id.cb_addyuyuek_xichui: //洗吹
			tags = view.thirdInput.getText().toString();
			if (view.sixthText.isSelected()) {
				view.sixthText.setSelected(false);
				view.eighthIcon.setVisibility(View.GONE);
				view.firstContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_bg);
				if (tags.contains("洗吹/")) {
					tags = tags.replace("洗吹/", "");
				}
			} else {
				view.sixthText.setSelected(true);
				if (!tags.contains("洗吹/")) {
					tags = tags + "洗吹/";	
				}
				view.eighthIcon.setVisibility(View.VISIBLE);
				view.firstContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_selected_bg);
			}
			view.thirdInput.setText(tags);
			break;
			
			
		case R.id.cb_addyuyuek_tangfa:
			tags = view.thirdInput.getText().toString();
			if (view.ninthText.isSelected()) {
				view.ninthText.setSelected(false);
				view.sixthIcon.setVisibility(View.GONE);
				view.fifthContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_bg);
				if (tags.contains("烫发/")) {
					tags = tags.replace("烫发/", "");
				}
			} else {
				view.ninthText.setSelected(true);
				view.sixthIcon.setVisibility(View.VISIBLE);
				view.fifthContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_selected_bg);
				if (!tags.contains("烫发/")) {
					tags = tags + "烫发/";				
				}	
			}
			view.thirdInput.setText(tags);
			break;
			
			
			
		case R.id.cb_addyuyuek_ranfa:
			tags = view.thirdInput.getText().toString();
			if (view.hintText.isSelected()) {
				view.secondIcon.setVisibility(View.GONE);
				view.hintText.setSelected(false);
				view.fourthContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_bg);
				if (tags.contains("染发/")) {
					tags = tags.replace("染发/", "");
				}
			} else {
				view.secondIcon.setVisibility(View.VISIBLE);
				view.hintText.setSelected(true);
				view.fourthContainer.setBackgroundResource(R.drawable.fxq_tabcontainer_selected_bg);
				if (!tags.contains("染发/")) {
					tags = tags + "染发/";				
				}
			}
			view.thirdInput.setText(tags);
			break;
			
			
			
		default:
			break;
		}
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		// 当前距离
		if (event.values[0] == sensor.getMaximumRange()) {
			audioManager.setSpeakerphoneOn(true);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			System.out.println("扬声器外放模式   当前语音大小= "+currentVolume);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/1.1), 0);
			System.out.println("扬声器外放模式   设置最大   current volume = "+audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			
		} else {
			audioManager.setSpeakerphoneOn(true);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			System.out.println("扬声器外放模式   当前语音大小= "+currentVolume);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2), 0);
			System.out.println("扬声器外放模式   设置最大   current volume = "+audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

}
