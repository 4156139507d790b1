/*
 * Reacts to page changes in the CefenggeActivity pager by recording the current page, marking it
 * "true" in selectFlags and repainting the dot indicators.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

final class StylePageChangeListener implements OnPageChangeListener
{
	private CefenggeActivity	activity	= null;

	StylePageChangeListener( CefenggeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged( int state )
	{
	}

	@Override
	public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
	{
	}

	@Override
	public void onPageSelected( int position )
	{
		this.activity.currentIndex = position;
		this.activity.selectFlags[position] = "true";

		Log.i( "---doop----", "isSelectStrings===" + position + "---" + this.activity.selectFlags[position] );

		for ( int i = 0; i < this.activity.dots.length; i++ )
		{
			// The visible page count is views.size minus hiddenCount; with 6 visible pages the
			// test 5 < 7 holds, so each dot is first set to normal.
			if ( ((this.activity.views.size() - this.activity.hiddenCount) - 1) < 7 )
			{
				this.activity.dots[i].setBackgroundResource( R.drawable.dot_normal );
			}

			// Dots below the visible count are then set to disabled, so with 6 visible pages dots
			// 0 to 5 end up disabled.
			if ( i < (this.activity.views.size() - this.activity.hiddenCount) )
			{
				this.activity.dots[i].setBackgroundResource( R.drawable.dot_disable );
			}

			// 选中的页面改变小圆点背景
			this.activity.dots[position].setBackgroundResource( R.drawable.dot_focused );
		}
	}
}
