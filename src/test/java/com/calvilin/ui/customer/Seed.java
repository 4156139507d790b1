/*
 * Gives the customer tests their shared steps. Customers are seeded through AppDriver.post with
 * fixed profile fields. View text is read and set by id. Sub-screens are driven by handing their
 * result intents back to the opener through Robolectric shadows.
 */
package com.calvilin.ui.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.AppDriver;
import com.calvilin.R;
import com.calvilin.ui.activitys.CropImageActivity;


import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Data put on the stand-in through the app's own client, and the steps the customer tests share. */
public final class Seed {
	private Seed() {
	}

	/** Adds a customer; on a fresh stand-in its id is its order of adding (1, 2, ...). */
	static void customer(String name, String mtel, int sex) {
		// Every customer is seeded with style "2", which gives the single 100% type in the
		// statistics test. The weixin value comes from the phone number, e.g. "wx_13800000001".
		AppDriver.post("/customer/customer/add", "name", name, "mtel", mtel, "sex", "" + sex, "style", "2", "calendar", "1",
				"birthday", "1990-5-6", "hobby", "唱歌/", "profession", "教师", "remark", "", "weixin", "wx_" + mtel, "photo", "");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void set(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String screen(Activity a) {
		return AppDriver.texts(a.getWindow().getDecorView());
	}

	/** Taps an item of a list or grid (laid out first, as on screen). */
	static void tap(View list, int position) {
		AdapterView<?> v = (AdapterView<?>) list;
		// Measuring and laying out at 1000x2000 makes the adapter create its child views; without
		// this, getChildAt would return null.
		v.measure(0, 0);
		v.layout(0, 0, 1000, 2000);
		v.performItemClick(v.getChildAt(position), position, position);
	}

	/** Hands a finished sub-screen's answer back to the screen that opened it. */
	static void answer(Activity parent, Activity child) {
		// The child's own intent stands in as the request, paired with the result code and data
		// the child set.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** A picture as the album or the camera leaves it. */
	static File jpeg(File f) throws Exception {
		f.getParentFile().mkdirs();
		// A 64x64 all-black image written as a real JPEG. The parent directories are made first,
		// because the write needs them to exist.
		ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f;
	}

	/** Crops in CropImageActivity, whose answer starts the upload. */
	static void crop(Activity screen) {
		// Confirming the crop sets its result, and answer hands it to the opener, which begins the
		// upload.
		CropImageActivity crop = AppDriver.follow(CropImageActivity.class);
		crop.findViewById(R.id.allimg_crop_btn_confirm).performClick();
		answer(screen, crop);
	}
}
