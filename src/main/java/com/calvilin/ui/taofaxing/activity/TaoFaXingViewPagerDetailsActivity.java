/*
 * Shows the pictures in the shared Const.listAllTFX as a swipeable pager, opening at the index
 * passed in the "item" extra. Changing page stops any voice playing through VoiceUtil. While the
 * screen is resumed, the proximity sensor drives playback routing. Every reading turns the
 * speakerphone on, switches to communication mode and sets the music volume to a share of its
 * maximum, depending on whether something is near. The audio mode and speakerphone state found in
 * onResume are restored in onPause.
 */
package com.calvilin.ui.taofaxing.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.taofaxing.adapter.DetailsPagerAdapter;
import com.calvilin.userCenter.TitleBar;

public class TaoFaXingViewPagerDetailsActivity extends BaseFrameActivity implements SensorEventListener, OnPageChangeListener {
    private ViewPager viewPager;
    /**
     * Built once in onCreate over Const.listAllTFX, the list that TaoFaXingListResponseHandler
     * refills.
     */
    private DetailsPagerAdapter pagerAdapter = null;
    /**
     * Page index taken from the "item" extra; it is 0 when the extra is absent.
     */
    private int startIndex = 0;
    private TitleBar titleBar = null;

    // 声明一个AudioManager用来对系统声音进行管理
    private AudioManager audioManager;
    /**
     * Audio mode and speakerphone flag are captured in onResume and written back in onPause.
     */
    private int savedAudioMode;
    private boolean savedSpeakerphoneOn;
    // SensorManager(传感器) 用于管理传感器
    private SensorManager sensorManager;
    // 添加一个传感器 距离感应器
    private Sensor proximitySensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_viewpager);

        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        titleBar = new TitleBar(findViewById(R.id.title_bar));
        titleBar.setTitles("返回", "", "发型详情");
        // The title bar is configured but then hidden, so its back control does not appear on this
        // screen.
        findViewById(R.id.title_bar).setVisibility(View.GONE);
        titleBar.leftText.setTextColor(getResources().getColor(R.color.title_bar_text_dark));
        titleBar.rightText.setTextColor(getResources().getColor(R.color.title_bar_text_dark));
        titleBar.centerText.setTextColor(getResources().getColor(R.color.title_bar_text_dark));
        titleBar.leftText.setOnClickListener(new NoOpClickListener(this));
        Intent mIntent = getIntent();
        startIndex = mIntent.getIntExtra("item", 0);
        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager(), Const.listAllTFX);
        viewPager.setAdapter(pagerAdapter);
        // setCurrentItem comes after setAdapter because the pager has no pages to select until it
        // has an adapter.
        viewPager.setCurrentItem(startIndex);

        // 从系统服务中获得声音管理器
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 从系统服务中获得传感器管理器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // 为ViewPager设置页面切换监听，观察其状态的改变
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("FaXingQuanViewPagerDetailsActivity"," ondestroy---------------");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to another page ends the previous page's playback, so audio does not carry on
        // under a different picture.
        if(VoiceUtil.isPlaying){
            VoiceUtil.stopPlaying();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 根据距离传感器的读数调整扬声器外放的音量
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        /**
         *  SensorEvent对象中又封装了values属性(一float型数组)，至于values数组到底装的什么值，
         *  要看是哪一个传感器了 因为我们是要利用距离传感器,所以values数组里面的第一个值,
         *  （values[0]）是有意义的，那么我可以这样用values[0] 判断靠近与否
         */
        if (event.values[0] == proximitySensor.getMaximumRange()) {
            // 将声音设置成扬声器模式，音量 = 最大音量除以1.1
            audioManager.setSpeakerphoneOn(true);
            //变成手机形态就音量就变
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Both branches make the same routing changes and differ only in the target music
            // volume.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            System.out.println("扬声器外放模式   当前语音大小= " + currentVolume);

            // A reading equal to the maximum range means nothing is near. Example: a music maximum
            // of 15 gives (int)(15 / 1.1) = (int) 13.63 = 13.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.1), 0);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            System.out.println("扬声器外放模式   设置最大   current volume = " + currentVolume);

        } else {
            // 将声音设置成扬声器模式，音量 = 最大音量/2==》除以2
            audioManager.setSpeakerphoneOn(true);
            //变成手机形态就音量就变
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            System.out.println("扬声器外放模式   当前语音大小= " + currentVolume);

            // An object near the sensor halves the volume with integer division, so a maximum of
            // 15 gives 7.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2), 0);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            System.out.println("扬声器外放模式   设置最大   current volume = " + currentVolume);

        }
    }

    @Override
    public void onResume() {
        // State is saved before the listener is registered, so onPause restores the values from
        // before any sensor reading changed them.
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        // 注册事件监听器对象
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregistering first stops later readings from overwriting the audio state restored
        // below.
        sensorManager.unregisterListener(this);
        audioManager.setMode(savedAudioMode);
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);

        super.onPause();
    }

}
