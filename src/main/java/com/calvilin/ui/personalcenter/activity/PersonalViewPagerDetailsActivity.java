/*
 * Pages through the style details in Const.listAllPersonal, starting at the "item" extra, with the
 * title bar hidden. While the activity is resumed, a proximity listener routes voice audio to the
 * speakerphone in communication mode and sets the music volume by distance. onResume saves the
 * audio mode and the speaker state, and onPause restores them after unregistering the listener, so
 * the two calls must stay paired. Turning to another page stops any VoiceUtil playback.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.R;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.adapter.DetailsPagerAdapter;
import com.calvilin.userCenter.TitleBar;

public class PersonalViewPagerDetailsActivity extends BaseFrameActivity
		implements SensorEventListener, OnPageChangeListener {
	private ViewPager viewPager;
	private SensorManager sensorManager;
	private Sensor proximitySensor;
	private AudioManager audioManager;
	/**
	 * Written in onResume and restored in onPause, so that leaving this screen does not leave the
	 * device in communication mode or on the speakerphone.
	 */
	private int savedAudioMode;
	private boolean savedSpeakerphoneOn;

	private DetailsPagerAdapter pagerAdapter = null;
	private int startItem = 0;

	private TitleBar titleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.md_fxq_model_viewpager_details);
		viewPager = (ViewPager) findViewById(R.id.vp_main);

		titleBar = new TitleBar(findViewById(R.id.common_top));
		titleBar.setTitles("返回", "", "发型详情");
		findViewById(R.id.common_top).setVisibility(View.GONE);
		titleBar.leftText
				.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText
				.setTextColor(getResources().getColor(R.color.qingse));

		titleBar.centerText.setTextColor(getResources()
				.getColor(R.color.qingse));
		titleBar.leftText.setOnClickListener(new EmptyClickListener(this));

		// Opens at the first page when no "item" extra is given.
		startItem = getIntent().getIntExtra("item", 0);
		pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager(),
				Const.listAllPersonal);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startItem);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		proximitySensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// A reading equal to the sensor's maximum range counts as far, and music is set to the
		// maximum divided by 1.1 and truncated, e.g. 15 becomes 13. Any other reading uses half
		// the maximum in integer division, e.g. 15 becomes 7. Both branches keep the speakerphone
		// on.
		if (event.values[0] == proximitySensor.getMaximumRange()) {
			audioManager.setSpeakerphoneOn(true);

			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

			int mCurrentVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_VOICE_CALL);// 当前语音大小
			System.out.println("扬声器外放模式   当前语音大小= " + mCurrentVolume);

			audioManager.setStreamVolume(
					AudioManager.STREAM_MUSIC,
					(int) (audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.1),
					0);
			System.out
					.println("扬声器外放模式   设置最大   current volume = "
							+ audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC));

		} else {
			audioManager.setSpeakerphoneOn(true);

			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

			int mCurrentVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_VOICE_CALL);// 当前语音大小
			System.out.println("扬声器外放模式   当前语音大小= " + mCurrentVolume);

			audioManager.setStreamVolume(
					AudioManager.STREAM_MUSIC,
					audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
					0);
			System.out
					.println("扬声器外放模式   设置最大   current volume = "
							+ audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC));

		}
	}

	@Override
	public void onResume() {
		// The current state is saved before the listener is registered, because sensor callbacks
		// change both the mode and the speaker state.
		savedAudioMode = audioManager.getMode();
		savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
		sensorManager.registerListener(this, proximitySensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
	}

	@Override
	public void onPause() {
		sensorManager.unregisterListener(this);
		audioManager.setMode(savedAudioMode);
		audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.e("FaXingQuanViewPagerDetailsActivity", " ondestroy---------------");
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// Stops playback from the page being left, so its voice does not continue under the new
		// page.
		if (VoiceUtil.isPlaying) {
			VoiceUtil.stopPlaying();
			
			
		}

	}

}
