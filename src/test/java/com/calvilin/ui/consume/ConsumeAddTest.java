package com.calvilin.ui.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.consume.activity.ConsumeAddActivity;
import com.calvilin.ui.consume.activity.ConsumeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import javax.imageio.ImageIO;

import server.Backend;
import server.SalesApi;

/** ConsumeAddActivity: a new record with type, style, price, date, photo and voice note. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeAddTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.server();
		AppDriver.login("stylist1", true);
		Sales.customers("顾客", 1);
	}

	private static ConsumeAddActivity open() {
		// The customer id goes in as a string extra named customerid; without it the screen has no
		// customer to attach the record to.
		return Robolectric.buildActivity(ConsumeAddActivity.class, new Intent().putExtra("customerid", "1")).setup().get();
	}

	private static void pick(ConsumeAddActivity a, int field, int item) {
		// The field click shows the shared style grid. The row view built by getView is passed as
		// the clicked view, and position and id are both the item index.
		a.findViewById(field).performClick();
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.consume_add_style_grid);
		grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);
	}

	private static void touch(View v, int action) {
		// One event at (5, 5), stamped with the current uptime, is dispatched and then recycled. A
		// down followed later by an up starts and stops a recording on the hold area.
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	private static JSONObject stored() {
		// Each test saves exactly one record, so the first consume stored for the stylist's
		// account is the record just submitted.
		return Backend.current().store().area(SalesApi.Sales.class).consumes(Backend.account("stylist1").id()).get(0);
	}

	@Test
	public void addWithPhotoAndVoiceThenPlayItBack() throws Exception {
		ConsumeAddActivity add = open();
		pick(add, R.id.cosume_add_type_text, 1);
		pick(add, R.id.cosume_add_style_text, 0);
		((EditText) add.findViewById(R.id.cosume_add_money_edit)).setText("88");
		Calendar day = Calendar.getInstance();
		// Going three days back makes the expected text differ from today's date, so the assertion
		// shows that the picker's value reached the label.
		day.add(Calendar.DAY_OF_MONTH, -3);
		add.findViewById(R.id.consume_add_style_layout).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The label uses a one-based month and no zero padding: month index 2 and day 5 give a
		// text ending in "-3-5".
		String ymd = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
		assertEquals(ymd, ((TextView) add.findViewById(R.id.cosume_add_time_text)).getText().toString());

		// photo: the camera writes its picture, the crop screen answers with the cut, then upload
		add.findViewById(R.id.consume_add_photo_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.activity_btn_photo_camera_camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// No camera runs, so the test writes a 1400×1400 PNG at the EXTRA_OUTPUT path itself and
		// answers with RESULT_OK and no data; the activity must find the picture at the path it
		// chose.
		File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shot.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(1400, 1400, BufferedImage.TYPE_INT_RGB), "png", shot);
		shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(shot.getAbsolutePath(), crop.intent.getStringExtra("path"));
		// The crop screen is built from the intent the activity sent, which carries the photo's
		// path. After confirm its result is delivered back by hand, because Robolectric does not
		// route results between activities.
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		cropper.findViewById(R.id.allimg_crop_btn_confirm).performClick();
		assertTrue(cropper.isFinishing());
		shadowOf(add).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		View photo = add.findViewById(R.id.consume_add_photo_img);
		assertTrue(AppDriver.await(() -> photo.getVisibility() == View.VISIBLE, 5000));

		// voice note: hold, speak a little over a second, release
		View holdArea = add.findViewById(R.id.assistant_touch_area);
		touch(holdArea, MotionEvent.ACTION_DOWN);
		// Holding for about 1.3 s of real time lets the record timer run past one second, so the
		// note counts as long enough to keep.
		AppDriver.await(() -> false, 1300);
		touch(holdArea, MotionEvent.ACTION_UP);
		// The app's recorder writes nothing under Robolectric, so the test writes a minimal ID3
		// header at currentRecordPath to give the upload a file with MP3 content.
		try (FileOutputStream out = new FileOutputStream(add.currentRecordPath)) {
			out.write(new byte[] { 'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0 });
		}
		assertEquals("重新录音", ((TextView) add.findViewById(R.id.record_hint)).getText().toString());
		((EditText) add.findViewById(R.id.consume_add_detail_edit)).setText("目标色：6.45"); // written notes beside the voice

		add.findViewById(R.id.customer_title_right_btn).performClick();
		assertTrue(AppDriver.await(add::isFinishing, 8000));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject x = stored();
		assertEquals("88", x.getString("price"));
		// Type item 1 is stored as 2 and style item 0 as 1.
		assertEquals(2, x.getIntValue("sevice"));
		assertEquals(1, x.getIntValue("style"));
		assertEquals("目标色：6.45", x.getString("remark"));
		assertTrue(x.getString("stylephoto").matches("http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.png"));
		assertTrue(x.getString("recording").matches("http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.mp3"));
		int secs = Integer.parseInt(x.getString("recordingtime"));
		// recordingtime is a string of whole seconds; the hold above makes it at least 1.
		assertTrue(secs >= 1);

		ConsumeListActivity list = AppDriver.follow(ConsumeListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.nl_consume_list);
		// After submitting, the list screen follows with this single record, and its total reads
		// 88.
		assertTrue(AppDriver.await(() -> Sales.rows(rows).size() == 1, 5000));
		assertEquals("88", ((TextView) list.findViewById(R.id.tv_consume_money)).getText().toString());

		// detail mode plays the note and counts it down
		Sales.row(rows, 0).findViewById(R.id.itemLayout).performClick();
		ConsumeAddActivity detail = AppDriver.follow(ConsumeAddActivity.class);
		TextView note = (TextView) detail.findViewById(R.id.consume_add_recored_text);
		assertEquals(secs + "秒", note.getText().toString());
		// Robolectric's media player refuses a data source that has no registered media info, so
		// the recording's URL is given a 1000 ms duration before playback starts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(x.getString("recording")), new ShadowMediaPlayer.MediaInfo(1000, 0));
		note.performClick();
		// Playback counts the label down by one second, for example from 1秒 to 0秒 for a one-second
		// note, and VoiceUtil.isPlaying is set while it plays.
		assertTrue(AppDriver.await(() -> note.getText().toString().equals((secs - 1) + "秒"), 5000));
		assertTrue(VoiceUtil.isPlaying);
	}

	@Test
	public void refusalsAndANoteTooShortToKeep() {
		ConsumeAddActivity add = open();
		View save = add.findViewById(R.id.customer_title_right_btn);
		// Validation checks the amount before the type: an empty form reports 请填写消费金额, and only
		// with an amount filled in does the type message appear.
		save.performClick();
		assertEquals("请填写消费金额", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.cosume_add_money_edit)).setText("30");
		save.performClick();
		assertEquals("请填写消费类型", ShadowToast.getTextOfLatestToast());
		pick(add, R.id.cosume_add_type_text, 3);
		View holdArea = add.findViewById(R.id.assistant_touch_area);
		touch(holdArea, MotionEvent.ACTION_DOWN);
		// An immediate down and up gives 录音时间太短 and resets the timer to 00:00, and the record
		// still saves with an empty recording field.
		touch(holdArea, MotionEvent.ACTION_UP);
		assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
		assertEquals("00:00", ((TextView) add.findViewById(R.id.record_time)).getText().toString());
		// saved without a note
		save.performClick();
		assertTrue(AppDriver.await(add::isFinishing, 5000));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// Type item 3 is stored as 5.
		assertEquals(5, stored().getIntValue("sevice"));
		assertEquals("", stored().getString("recording"));
	}

	@Test
	public void remarkAsText() {
		ConsumeAddActivity add = open();
		pick(add, R.id.cosume_add_type_text, 0);
		((EditText) add.findViewById(R.id.cosume_add_money_edit)).setText("45");
		// This button switches the voice area to a text box, consume_add_edit, which must be
		// visible before typing; its text is stored as the remark, and recording stays empty.
		add.findViewById(R.id.assistant_record_btn).performClick();
		EditText remark = (EditText) add.findViewById(R.id.consume_add_edit);
		assertEquals(View.VISIBLE, remark.getVisibility());
		remark.setText("修剪发尾");
		add.findViewById(R.id.customer_title_right_btn).performClick();
		assertTrue(AppDriver.await(add::isFinishing, 5000));
		assertEquals("修剪发尾", stored().getString("remark"));
		assertEquals("", stored().getString("recording"));
	}
}
