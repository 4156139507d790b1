/*
 * Two-page screen with two dots below that track the current page. Page 0 shows the image at the
 * "aimeise" extra, and page 1 shows the tint mark for the sexiIndex and seduIndex extras. onCreate
 * sets up the title bar and finds the views; onResume reads the extras and rebuilds the pages and
 * dots each time. The fragments and listeners read sexiIndex, seduIndex, aimeiseParam, titleBar
 * and dots straight from this activity, so onResume fills those fields before setting the adapter.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ColorPagerActivity extends BaseFrameActivity {
	private ViewPager viewPager;
	private ViewGroup dotContainer;
	private ImageView dot;
	/**
	 * Row and column of the selected mark, read by TintmarkResponseHandler and
	 * OpenColorClickListener.
	 */
	public int sexiIndex;
	public int seduIndex;
	public String aimeiseParam;
	ImageView[] dots;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	TitleBar titleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aimeise_viewpager);

		titleBar = new TitleBar(findViewById(R.id.title_bar));
		titleBar.setTitles("返回", "编辑", "潮流圈");

		titleBar.leftText.setTextColor(getResources().getColor(R.color.flat_button));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.flat_button));
		// The centre "edit" text stays hidden until page 1 is selected; PageIndicatorListener
		// switches it.
		titleBar.centerText.setVisibility(View.GONE);
		titleBar.rightText.setTextColor(getResources().getColor(R.color.flat_button));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		titleBar.leftText.setOnClickListener(new FinishClickListener(this));
		titleBar.centerText.setOnClickListener(new OpenColorClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.aimeise_viewpager);
		dotContainer = (ViewGroup) findViewById(R.id.aimeise_dotContainer);
	}

	@Override
	protected void onResume() {

		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// Without an "aimeise" extra the activity finishes, but the rest of onResume still runs.
		if (bundle == null || bundle.getString("aimeise") == null) {
			this.finish();
		} else {
			titleBar.rightText.setText(bundle.getString("title"));
			aimeiseParam = bundle.getString("aimeise");
			bundle.getInt("id");
			// Bundle.getInt returns 0 when a key is absent, so a missing index selects row or
			// column 0.
			sexiIndex = bundle.getInt("sexiIndex");
			seduIndex = bundle.getInt("seduIndex");
		}
		// The pages are rebuilt on every resume, so start from an empty list
		fragments.clear();
		fragments.add(new PagerImageFragment());
		fragments.add(new TintmarkFragment());
		FragmentPagerAdapter adapter = new FragmentListAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);

		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageIndicatorListener(this));

		// Clearing first stops each resume from adding two more dots. The array length of 2 must
		// match the page count, because PageIndicatorListener indexes dots by page position.
		dotContainer.removeAllViews();
		dots = new ImageView[2];
		for (int i = 0; i < 2; i++) {
			dot = new ImageView(this);
			// Each dot is 20 by 20 pixels.
			android.view.ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(20, 20);
			dot.setLayoutParams(params);
			dot.setPadding(20, 0, 20, 0);
			dots[i] = dot;

			if (i == 0) {
				dots[0].setBackgroundResource(R.drawable.page_indicator_selected);
			} else {
				dots[1].setBackgroundResource(R.drawable.page_indicator_unselected);
			}
			dotContainer.addView(dots[i]);
		}
		super.onResume();
	}

}
