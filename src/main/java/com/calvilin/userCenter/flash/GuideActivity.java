/*
 * Shows a three-page image guide in a ViewPager, with a row of page indicators that
 * GuidePageListener keeps in step with the current page. finishGuide records that the guide has
 * been seen, so FlashActivity and RemindFlashActivity go straight to Flash2Activity afterwards. It
 * also opens Flash2Activity itself unless the intent carried flag true. indicatorLayout and
 * pageViews are package-visible because GuidePageListener reads them.
 */
package com.calvilin.userCenter.flash;

import com.calvilin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Tool;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
	List<View> pageViews;
	boolean fromReminder = false;
	LinearLayout indicatorLayout;
	private ViewPager viewPager;

	/**
	 * Adds one indicator view per page and marks the first one selected to match page 0. Count
	 * must be at least 1, since child 0 is read afterwards.
	 */
	private void addIndicators(int count) {
		for (int i = 0; i < count; i++) {
			indicatorLayout.addView(LayoutInflater.from(getApplicationContext())
					.inflate(R.layout.guide_indicator, null));
		}
		indicatorLayout.getChildAt(0).setSelected(true);
	}

	/** 引导结束：记录已看过引导页，未带 flag 时进入第2个启动页 */
	static void finishGuide(GuideActivity activity) {
		Tool.putSharePre(activity, "user", "isflash", true);
		// fromReminder comes from the flag extra; when it is true, the guide just closes without
		// starting another screen.
		if (!activity.fromReminder) {
			activity.startActivity(new Intent(activity.getApplicationContext(), Flash2Activity.class));
		}
		activity.finish();
	}

	@Override
	public void onBackPressed() {
		// System.exit ends the whole process, so backing out of the guide does not return to any
		// earlier screen.
		System.exit(0);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		fromReminder = getIntent().getBooleanExtra("flag", false);

		viewPager = (ViewPager) findViewById(R.id.guidePages);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicators);

		// 引导图资源
		int[] images = { 
				R.drawable.start_image_01,
				R.drawable.start_image_02,
				R.drawable.start_image_03
			};

		// 引导图片
		pageViews = new ArrayList<View>();
		View item;
		for (int i = 0; i < images.length; i++) {
			item = LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_page, null);
			ImageView image = (ImageView) item.findViewById(R.id.guideImage);
			TextView text = (TextView) item.findViewById(R.id.guideInfo);

			image.setImageResource(images[i]);
			text.setVisibility(View.GONE);
			pageViews.add(item);
		}
		addIndicators(images.length);

		// The indicators are hidden but still added, because GuidePageListener uses their count to
		// find the last page.
		indicatorLayout.setVisibility(View.GONE);
		viewPager.setAdapter(new GuidePagerAdapter(GuideActivity.this, pageViews));
		viewPager.setOnPageChangeListener(new GuidePageListener(this));

	}

}
