/*
 * Shows a three-page swipeable feature guide, one stretched full-page image per guide drawable,
 * under a title bar whose left text leaves the screen. Each bitmap is decoded once in onCreate and
 * kept in bitmaps beside its ImageView. The pages go to ViewPagerAdapter together with the
 * activity's handler, and onDestroy recycles the bitmaps.
 */
package com.calvilin.ui.setting.activity;

import com.calvilin.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.baseview.ChildViewPager;
import com.calvilin.ui.setting.adapter.ViewPagerAdapter;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends BaseFrameActivity {
	
	private List<View> pageViews;								//装ViewPager的载体集合
	/**
	 * The page count follows this array's length, so adding a drawable here adds a page.
	 */
	private int[] guideImages = {									//引导界面的几个图片
			R.drawable.guide_page_01,
			R.drawable.guide_page_02,
			R.drawable.guide_page_03
	};
	private ViewPagerAdapter pagerAdapter;						//ViewPager的适配器
	private ChildViewPager viewPager;							//ViewPager
	/**
	 * Holds every decoded bitmap so that onDestroy can release them.
	 */
	private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private Handler handler = new IntroductionHandler(
			this);
	
	private TitleBar titleBar = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);
		//页面控件实例化
		viewPager = (ChildViewPager)findViewById(R.id.view_pager);
		
		titleBar = new TitleBar(findViewById(R.id.title));
		titleBar.setTitles("返回", "", "功能介绍");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new IntroductionCloseListener(this));
		
		pageViews = new ArrayList<View>();				//存放ViewPager的子View集合
		// FILL_PARENT together with FIT_XY stretches each image over the whole page, ignoring its
		// aspect ratio.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT, android.widget.LinearLayout.LayoutParams.FILL_PARENT);
		for(int i=0;i<guideImages.length;i++){
			ImageView mImageView =  new ImageView(this);
			mImageView.setLayoutParams(mParams);
			mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			final Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), guideImages[i]);
			mImageView.setImageBitmap(mBitmap);
			bitmaps.add(mBitmap);
			pageViews.add(mImageView);
		}
		//实例化ViewPager适配器，并设置ViewPager的适配器
		pagerAdapter = new ViewPagerAdapter(pageViews,this,handler);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null or already-recycled bitmaps are skipped, so running this loop a second time does no
		// harm.
		for(Bitmap bmp : bitmaps)
			if (null != bmp && !bmp.isRecycled()) {
				bmp.recycle();
				LogUtil.e("回收" , "回收");
			}
	}
	
}
