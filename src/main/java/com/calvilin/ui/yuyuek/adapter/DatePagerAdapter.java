/*
 * Pages one DateFragment per Bean in the list. FragmentPagerAdapter calls getItem only when the
 * FragmentManager holds no fragment for a position yet, so a page already created keeps the Bean
 * it was built with.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.bean.Bean;
import com.calvilin.ui.yuyuek.view.DateFragment;

import java.util.ArrayList;

public final class DatePagerAdapter extends FragmentPagerAdapter
{
    private ArrayList<Bean> beans = null;

    public DatePagerAdapter( FragmentManager fm, ArrayList<Bean> beans )
    {
        super( fm );
        this.beans = beans;
    }

    @Override
    public int getCount()
    {
        return beans.size();
    }

    @Override
    public Fragment getItem( int position )
    {
        LogUtil.e( this, "日期   position  = " + beans.get( position ) );
        return DateFragment.newInstance( beans.get( position ) );
    }

}
