/*
 * Feeds the CefenggeActivity's views list to its ViewPager, exposing only the first views.size()
 * minus hiddenCount pages and recording in shownFlags each page that has been instantiated.
 */
package com.calvilin.ui.xunfanji;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class StylePagerAdapter extends PagerAdapter
{
	private CefenggeActivity	activity	= null;

	StylePagerAdapter( CefenggeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void destroyItem( View container, int position, Object object )
	{
		((ViewPager) container).destroyDrawingCache();
		((ViewPager) container).removeView( this.activity.views.get( position ) );
	}

	@Override
	public void finishUpdate( View container )
	{
	}

	@Override
	public int getCount()
	{
		// With 9 views and hiddenCount 2, the pager shows 7 pages, and the last two views in the
		// list cannot be reached.
		return this.activity.views.size() - this.activity.hiddenCount;
	}

	@Override
	public int getItemPosition( Object object )
	{
		// Keeps the PagerAdapter default of POSITION_UNCHANGED, so notifyDataSetChanged does not
		// rebuild pages that already exist.
		return super.getItemPosition( object );
	}

	/**
	 * Returns the page view itself as the key, which is why isViewFromObject compares by identity.
	 */
	@Override
	public Object instantiateItem( View container, int position )
	{
		((ViewPager) container).addView( this.activity.views.get( position ) );
		// Sets the flag to 1 each time the page is created, including when it is recreated after
		// destroyItem.
		this.activity.shownFlags[position] = 1;
		return this.activity.views.get( position );
	}

	@Override
	public boolean isViewFromObject( View view, Object object )
	{
		return view == object;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	@Override
	public void restoreState( Parcelable state, ClassLoader loader )
	{
	}

	@Override
	public Parcelable saveState()
	{
		// Returning null saves no pager state, and restoreState ignores whatever it is given.
		return null;
	}

	@Override
	public void startUpdate( View container )
	{
	}
}
