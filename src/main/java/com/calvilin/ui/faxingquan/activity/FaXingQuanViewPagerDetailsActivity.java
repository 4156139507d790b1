/*
 * Pages through hairstyle details with DetailsPagerAdapter over Const.listAll, starting at the
 * intent's "item" index. Any voice playback stops whenever another page is selected. Each fragment
 * attached to this activity is recorded. The back key can then first close a visible headerLayout
 * in one of them before falling back to the normal back behaviour.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.adapter.DetailsPagerAdapter;
import com.calvilin.ui.faxingquan.detail.DetailsFragment;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FaXingQuanViewPagerDetailsActivity extends BaseFrameActivity implements ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private DetailsPagerAdapter pagerAdapter = null;
	private int startIndex = 0;
	private TitleBar titleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.md_fxq_model_viewpager_details);

		pager = (ViewPager)findViewById(R.id.vp_main);

		titleBar = new TitleBar(findViewById(R.id.common_top));
		titleBar.setTitles(
				"返回",
				"",
				"发型详情");
		// The title bar is set up and coloured, but its container is hidden, so none of it shows.
		this.findViewById(R.id.common_top).setVisibility(View.GONE);
		titleBar.leftText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.leftText.setOnClickListener(new NoOpClickListener(this));

		// Defaults to the first page when the intent carries no item extra.
		this.startIndex = this.getIntent().getIntExtra("item", 0);

		this.pagerAdapter = new DetailsPagerAdapter(
				getSupportFragmentManager(), Const.listAll);
		pager.setAdapter(this.pagerAdapter);
		pager.setCurrentItem(startIndex);
		pager.setOnPageChangeListener(this);
	}
	/**
	 * Set only inside onKeyDown and reset before it returns true, so each back press starts from
	 * false.
	 */
	private boolean backHandled = false;
	/** 依附过本页面的Fragment：support-v4 r7的FragmentManager没有getFragments() */
	private List<Fragment> attachedFragments = new ArrayList<Fragment>();

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Entries are added here and never removed in this class, so the list can still hold
		// fragments that are no longer shown.
		attachedFragments.add(fragment);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.e("FaXingQuanViewPagerDetailsActivity", " ondestroy---------------");
	}

	//处理返回的整个事件，通过Fragment来终止子项
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			List<Fragment> fragments = attachedFragments;
			if(fragments != null){
				for (int i=0; i<fragments.size();i++) {
					// Every attached fragment must be a DetailsFragment, or this cast throws
					// ClassCastException.
					DetailsFragment fragment = (DetailsFragment) fragments.get(i);
					// Only the first fragment with a visible headerLayout is handled, and the
					// press is then consumed instead of leaving the screen.
					if (fragment != null && fragment.listViews != null && fragment.listViews.headerLayout.getVisibility() == View.VISIBLE) {
						fragment.listViews.headerLayout.setVisibility(View.GONE);
						backHandled = true;
						break;
					}
				}
				if (backHandled) {
					backHandled = false;
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void onPageSelected(int paramInt) {
		// VoiceUtil state is static, so audio started on the previous page would keep playing
		// without this.
		if(VoiceUtil.isPlaying){
			VoiceUtil.stopPlaying();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
}
