/*
 * Shows a book's pages, or a single image, full screen in a swipeable MyGallery. onCreate sets up
 * the window, the title bar and the static screen size that MyGallery reads to decide between
 * panning and scrolling. It then calls loadData, which fills pageUrls from the intent and sets the
 * adapter. PageSelectedListener shows a page counter and schedules its hiding. onTouch resizes the
 * selected page on two-finger pinches.
 */
package com.calvilin.ui.chaoliuquan.book;

import com.calvilin.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Gallery;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookGalleryActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	List<String> pageUrls = new ArrayList<String>();
	private ProgressDialog progressDialog;
	/**
	 * True only from a second finger landing more than 5 px from the first until a pointer lifts.
	 */
	private boolean zooming = false;
	private TitleBar titleBar = null;
	private BookGalleryAdapter adapter;
	TextView pageIndicator;
	ImageLoader imageLoader;
	private float startDistance = 0f;
	private float distance = 0f;
	private float scale = 1.0f;
	public static int screenWidth;
	public static int screenHeight;
	GalleryItemHolder galleryInfo;
	Timer hideTimer;
	DisplayImageOptions imageOptions = ImageOptionsHolder.bookImageOptions;
	Handler hideHandler = new HideHintHandler(this);

	/**
	 * Determine the space between the first two fingers
	 */
	private static float spacing(final MotionEvent event) {
		// Euclidean distance between pointers 0 and 1; dx 30 and dy 40 give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private MyGallery gallery;

	/**
	 * Picks the source in order: a "path" extra gives one image; otherwise a "bookInfo" JSON
	 * expands into totalpage URLs; otherwise each item of a "fuwuzh" array supplies one URL. With
	 * none of these, no adapter is set, but the indicator and selection listener still are.
	 */
	private void loadData() {
		String path = getIntent().getStringExtra("path");
		Bundle bundle = getIntent().getExtras();
		if (path != null) {
			LogUtil.i("BrowseImageActivity:path=" + path);
			pageUrls.add(path);
			adapter = new BookGalleryAdapter(this, this, pageUrls);
			gallery.setAdapter(adapter);
		} else if (bundle != null) {
			if (bundle.getString("bookInfo") != null) {
				try {
					JSONObject json = new JSONObject(bundle
							.getString("bookInfo"));
					int totalPage = json.optInt("totalpage");
					String url = json.optString("bookurl");
					for (int i = 0; i < totalPage; i++) {
						// URLs are bookurl plus a zero-based index plus .jpg, so totalpage 2
						// yields url0.jpg and url1.jpg; the first three are also requested early
						// through loadImage.
						String urlStr = url + i + ".jpg";
						pageUrls.add(urlStr);
						if (i < 3) {
							imageLoader.loadImage(url + i + ".jpg",
									imageOptions, null);

						}
					}
					adapter = new BookGalleryAdapter(this, this, pageUrls);
					gallery.setAdapter(adapter);
					// If subject is missing, the JSONException is only printed, and the adapter
					// and pages set above stay in place.
					titleBar.rightText.setText(json.getString("subject"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (bundle.getString("fuwuzh") != null) {
				try {
					JSONArray localJSONArray = new JSONArray(bundle
							.getString("fuwuzh"));
					for (int i = 0; i < localJSONArray.length(); i++) {
						pageUrls.add(localJSONArray.optJSONObject(i).optString(
								"jiamubiao"));
					}
					String[] types = new String[] { "简介", "洗剪吹", "烫发", "染发",
							"护理", "美容", "其他", "会员", "活动" };
					// The first item's cateid picks a title from the nine labels, counting from
					// one: cateid 2 gives types[1].
					int type = localJSONArray.optJSONObject(0).optInt("cateid");
					titleBar.rightText.setText(types[type - 1]);
					adapter = new BookGalleryAdapter(this, this, pageUrls);
					// The optional posi extra, default 0, chooses the page selected after the
					// adapter is set.
					int i = bundle.getInt("posi", 0);
					gallery.setAdapter(adapter);
					gallery.setSelection(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		pageIndicator = (TextView) findViewById(R.id.pageIndicator);
		pageIndicator.setVisibility(View.VISIBLE);
		gallery.setOnItemSelectedListener(new PageSelectedListener(this));
	}

	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public final void showProgress(String msgStr) {
		// Closes any earlier dialog first, so only one is held; the new one is indeterminate and
		// can be cancelled with back but not by touching outside.
		dismissProgress();
		progressDialog = ProgressDialog.show(this, "请稍等", msgStr, true, true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// On back key-down the activity finishes, and the event is still passed on to the base
		// dispatch.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			com.loopj.android.http.a_2.clearImageCaches();
			LogUtil.i("Base:dispatchKeyEvent");
			finish();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		super.onCreate(icicle);
		setContentView(R.layout.activity_bookshelf);
		titleBar = new TitleBar(findViewById(R.id.title_head));
		titleBar.setTitles("返回", "", "潮流圈");
		titleBar.leftText.setTextColor(this.getResources().getColor(
				R.color.keyblack));
		titleBar.rightText.setTextColor(this.getResources().getColor(
				R.color.keyblack));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				null, null);
		titleBar.leftText.setOnClickListener(new BackClickListener(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		com.loopj.android.http.a_2.clearImageCaches();
		imageLoader = UILApplication.getInstance().getBookLoader();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// loadData must run after gallery, titleBar and imageLoader are assigned, because it uses
		// all three.
		gallery = (MyGallery) findViewById(R.id.ga_list);

		com.loopj.android.http.a_2.clearImageCaches();
		System.gc();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// 主点按下
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			break;
		// 副点按下
		case MotionEvent.ACTION_POINTER_DOWN:
			// Records the starting spacing; pinching starts only if the fingers are more than 5 px
			// apart.
			startDistance = spacing(event);
			if (startDistance > 5f) {
				zooming = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (zooming) {
				distance = spacing(event);
				if (distance < 5f) {
					break;
				}
				// Each applied step adds the spacing change divided by 854 to scale. Spreading
				// from 100 to 527 px adds 0.5, so scale 1.0 becomes 1.5 and the page is laid out
				// at 720 by 1281.
				float deltaDistance = distance - startDistance;
				if (deltaDistance == 0) {
					break;
				}
				// Changes of 5 px or less keep startDistance, so slow pinches accumulate until
				// they pass 5 px, and the move is still consumed.
				if (Math.abs(deltaDistance) > 5.0f) {
					float tempScale = deltaDistance / 854;
					Animation anima = new ScaleAnimation(scale, scale
							+ tempScale, scale, scale + tempScale,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					anima.setDuration(100);
					anima.setFillAfter(true);
					anima.setFillEnabled(true);
					scale = scale + tempScale;
					Gallery.LayoutParams glp = new Gallery.LayoutParams(
							(int) (480 * scale), (int) (854 * scale));
					gallery.getSelectedView().setLayoutParams(glp);
					startDistance = distance;
				}
				return true;

			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		// 副点松开
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting a non-primary pointer ends the pinch; scale persists for the next one.
			zooming = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		default:
			break;
		}
		return false;
	}
}
