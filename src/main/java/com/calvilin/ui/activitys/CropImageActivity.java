/*
 * Loads the image named by the "path" extra, downsizes it and rotates it by its EXIF angle, then
 * shows it in a crop view with a fixed aspect ratio and rotate, cancel and confirm buttons. The
 * crop limits come from a CropParams extra and default to a 12:15 ratio, a 560x700 minimum and a
 * 1200x1500 maximum. On confirm, the crop width is checked against the minimum; an accepted crop
 * is written as a JPEG to external storage and its path is returned in the result intent under
 * "path". A source image that is too small opens a dialog whose CancelClickListener finishes the
 * activity. A crop that is too narrow opens a dialog whose ReloadClickListener shows
 * originalBitmap again.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.calvilin.lib.BaseFramework.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 裁剪操作
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

	/**
	 * The initial value is replaced in onCreate by the "path" extra.
	 */
	private String imagePath = "CropImageActivity";
	private CropImageView cropImageView;
	private Button confirmButton,cancelButton,rotateLeftButton,rotateRightButton;
	private CropParams cropParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aitgocrop_layout);

		// 从Intent中获取参数
		cropParams = (CropParams) getIntent().getExtras().getSerializable(
				"cropParams");
		// The intent must carry extras; when it has no "cropParams" entry, the defaults are ratio
		// 12:15, minimum 560x700 and maximum 1200x1500.
		if (cropParams == null) {
			cropParams = new CropParams(12, 15, 560, 700, 1200, 1500);
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;

		imagePath = getIntent().getStringExtra("path");

		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		confirmButton = (Button) findViewById(R.id.allimg_crop_btn_confirm);
		cancelButton = (Button) findViewById(R.id.allimg_crop_btn_cancel);
		rotateLeftButton = (Button) findViewById(R.id.allimg_crop_btn_rotate_left);
		rotateRightButton = (Button) findViewById(R.id.allimg_crop_btn_rotate_right);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		rotateLeftButton.setOnClickListener(this);
		rotateRightButton.setOnClickListener(this);

		// A null result means loadScaledBitmap already showed the too-small dialog or could not
		// decode the file, so nothing is displayed.
		try {
			originalBitmap = loadScaledBitmap(imagePath);
			if(originalBitmap != null){
				showBitmap(originalBitmap);
			}
		} catch (Exception e) {
			Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		// The progress bar is laid over the layout, centered, and starts hidden; CropHandler
		// messages 2000 and 2001 toggle it.
		progressBar = new ProgressBar(this);
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		fp.gravity = Gravity.CENTER;
		addContentView(progressBar, fp);
		progressBar.setVisibility(View.INVISIBLE);
		
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, so the saved limits replace the ones read from the intent.
		cropParams = (CropParams) savedInstanceState
				.getSerializable("cropParams");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("cropParams", cropParams);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (originalBitmap != null) {
			originalBitmap = null;
		}
	}

	/**
	 * The rotated, downsized bitmap from onCreate; ReloadClickListener passes it back to
	 * showBitmap after a crop is rejected.
	 */
	Bitmap originalBitmap;
	
	/**
	 * First reads only the image bounds, without decoding pixels. Below the minimum it shows a
	 * dialog and returns null; otherwise it picks a scale ratio, decodes with a sample size
	 * derived from that ratio and rotates the result by the EXIF angle. Any exception yields null.
	 */
	private Bitmap loadScaledBitmap(String imagePath) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, opts);
			int srcWidth = opts.outWidth;
			int srcHeight = opts.outHeight;

			int destWidth = 0;
			int destHeight = 0;
			double ratio = 0.0;
			Log.w("---doop------","--- Bitmap createBitmap---"+cropParams.getMinWidth()+"------"+cropParams.getMinHeight());
			Log.w("---doop------","--- Bitmap createBitmap---"+cropParams.getMaxWidth()+"------"+cropParams.getMaxHeight());
			Log.w("---doop------","--- Bitmap createBitmap---srcWidth---"+srcWidth+"---srcHeight---"+srcHeight);
			// Either side below its minimum rejects the image; the dialog's button finishes the
			// activity through CancelClickListener, and the title quotes the default limits 560
			// and 700.
			if (srcHeight < cropParams.getMinHeight() || srcWidth < cropParams.getMinWidth()) {
				Log.w("---doop------","--- srcHeight<cropParams.getMinHeight()");
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("请符合系统要求(宽度大于560，高度大于700)");
				alertDialog.setPositiveButton("确定", new CancelClickListener(this));
				alertDialog.create().show();
				return null;
			}

			// If either side is below its maximum, the image is kept at full size; a ratio of 0
			// gives an inSampleSize of 1.
			if (srcWidth < cropParams.getMaxWidth() ||srcHeight < cropParams.getMaxHeight()) {
				// 不缩放
				ratio = 0.0;
				destWidth = srcWidth;
				destHeight = srcHeight;
				Log.w("---doop------","--- srcWidth < cropParams.getMaxWidth()");
			} else if(srcWidth > srcHeight) {
				//宽高均不小于系统最大值
				Log.w("---doop------","--- srcWidth > srcHeight");
				// Landscape with both sides at or above the maximum: height is scaled to
				// maxHeight. For example, 3000x2000 with a 1200x1500 maximum gives ratio
				// 2000/1500≈1.33, destHeight 1500 and destWidth 2250.
				ratio = srcHeight / (double) cropParams.getMaxHeight();
				destHeight = cropParams.getMaxHeight();
				destWidth = (int) (srcWidth / ratio);
				
			}else{
				//宽高均不小于系统最大值
				Log.w("---doop------","--- } else {");
				// Portrait or square: width is scaled to maxWidth. For example, 1500x2400 gives
				// ratio 1500/1200=1.25, destWidth 1200 and destHeight 1920.
				ratio = srcWidth / (double) cropParams.getMaxWidth();
				destWidth = cropParams.getMaxWidth();
				destHeight = (int) (srcHeight / ratio);
			}

			// The sample size is the truncated ratio plus one, so 1.33 gives 2 and each side is
			// halved. The decoder fills outWidth and outHeight itself, so the decoded size follows
			// inSampleSize.
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			// 缩放的比例
			newOpts.inSampleSize = (int) ratio + 1;
			newOpts.inJustDecodeBounds = false;
			Log.w("---doop------","--- Bitmap createBitmap---destWidth---"+destWidth+"---destHeight---"+destHeight);
			newOpts.outHeight = destHeight;
			newOpts.outWidth = destWidth;
			// The EXIF angle is applied through a matrix after decoding, so the shown bitmap is
			// upright; a 90 or 270 rotation swaps width and height.
			int angle = readExifRotation(imagePath);
			Bitmap decoded = BitmapFactory.decodeFile(imagePath, newOpts);
			
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			System.out.println("angle2=" + angle);
			bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
					decoded.getHeight(), matrix, true);
		} catch (Exception e) {
		}
		// A failed decode leaves decoded null, and the resulting exception lands in the empty
		// catch, so bitmap stays null.
		return bitmap;
	}
	
	/**
	 * Builds the name from the current milliseconds followed by "mm.jpg"; two calls in the same
	 * millisecond give the same name.
	 */
	private static String generateFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return System.currentTimeMillis() + "mm" + ".jpg";
	}
	
	/**
	 * Shared by onCreate and ReloadClickListener: puts the bitmap in the crop view, locks the crop
	 * box to the params' aspect ratio and sets guidelines mode 1.
	 */
	void showBitmap(Bitmap bitmap){
		cropImageView.setImageBitmap(bitmap);
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setAspectRatio(cropParams.getAspectRatioX(),
				cropParams.getAspectRatioY());
		cropImageView.setGuidelines(1);		
	}

	/**
	 * headDir serves only as the fallback path when the temp file cannot be created.
	 */
	private static File externalStorageDir = Environment
			.getExternalStorageDirectory();
	private static File headDir = new File(externalStorageDir, "/head/");

	/**
	 * Maps the EXIF orientation tag to clockwise degrees; any other value, including the mirrored
	 * orientations, or a file that cannot be read gives 0.
	 */
	private static int readExifRotation(String imagePath) {
		int r = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(imagePath);
			int angle = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (angle) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				r = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				r = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				r = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Builds a path in the fxq/head folder of external storage, creating the folders and an empty
	 * file. If createNewFile throws, it returns a headDir-based name without creating that file.
	 */
	private static String createTempFilePath() {
		String path = Environment.getExternalStorageDirectory()+"/fxq/head";
		File tempFile = new File(path, generateFileName());
		LogUtil.e("tempFile", "=====" + tempFile.toString());
		File parent = tempFile.getParentFile();
		LogUtil.e("tempFile  parent", "=====" + parent.toString());
		if (parent == null) {
			return null;
		}

		parent.mkdirs();

		try {
			tempFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return headDir + generateFileName();
		}

		return tempFile.toString();
	}
	/**
	 * Writes the bitmap as a JPEG at quality 85 to a new temp path and returns that path, or null
	 * if the file cannot be opened or written.
	 */
	private static String saveBitmap(Bitmap bitmap) {
		String imgPath = createTempFilePath();
		try {
			FileOutputStream fos = new FileOutputStream(imgPath);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);

			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			imgPath = null;
		} catch (IOException e) {
			e.printStackTrace();
			imgPath = null;
		}
		return imgPath;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.allimg_crop_btn_rotate_right:
			cropImageView.rotateImage(90);
			break;
		// A 270-degree turn rotates the image a quarter turn the opposite way from the right
		// button.
		case R.id.allimg_crop_btn_rotate_left:
			cropImageView.rotateImage(270);
			break;
		case R.id.allimg_crop_btn_cancel:
			finish();
			break;
		case R.id.allimg_crop_btn_confirm:
			RectF chackRect = cropImageView.getActualCropRect();
			Log.w("---doop------","---RectF chackRect = cropImageView.getActualCropRect();---"+chackRect.left+"---"+chackRect.right);
			// Only the crop width is compared with minWidth. A narrower crop opens a dialog whose
			// button reshows originalBitmap through ReloadClickListener.
			if (chackRect.right - chackRect.left < cropParams.getMinWidth()) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("因截图分辨率太小不符合规则");
				alertDialog.setPositiveButton("确定", new ReloadClickListener(this));
				alertDialog.create().show();
				cropImageView.rotateImage(270);
			} else {
				// Saves the crop and returns its file path under "path" with RESULT_OK; the path
				// is null if saving failed.
				Bitmap bitmap = cropImageView.getCroppedImage();
				String path = saveBitmap(bitmap);
				Intent imgPath = new Intent();
				imgPath.putExtra("path", path);
				setResult(Activity.RESULT_OK, imgPath);

				finish();
				return;
			}
			break;
		default:
			break;
		}
	}
	/**
	 * handler and progressBar are package-private because CropHandler reaches them directly.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CropHandler(this);
	ProgressBar progressBar;
	
}
