/*
 * Fragment for the top-level service menu: a grid of nine categories built by ServiceMenuAdapter,
 * with the title bar's left text set to toggle the sliding menu. Tapping an entry opens that
 * category's ServiceCategoryFragment.
 */
package com.calvilin.ui.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.calvilin.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ServiceMenuFragment extends Fragment {
	// drawable resource ids of the menu icons
	public static final int[] menuIcons = {
			R.drawable.service_icon_jianjie,
			R.drawable.service_icon_xijianchui,
			R.drawable.service_icon_tangfa,
			R.drawable.service_icon_ranfa,
			R.drawable.service_icon_huli,
			R.drawable.service_icon_meirong,
			R.drawable.service_icon_qita,
			R.drawable.service_icon_huiyuan,
			R.drawable.service_icon_huodong
    }; 
    private View rootView;
    private GridView gridView; 
    /**
     * Labels follow the order of menuIcons; index i names the icon at index i and maps to category
     * i+1.
     */
    String[] menuNames;
	
    public ServiceMenuFragment() { 
    	ImageLoader.getInstance();
    	menuNames = new String[] {"简介","洗剪吹","烫发","染发","护理","美容","其他","会员","活动"};
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.service_menu_intro, null);
        gridView =  (GridView) rootView.findViewById(R.id.cateGridView);
        // The adapter gets this fragment's inflater for its rows and the fragment itself for the
        // names and as the click target.
        gridView.setAdapter(new ServiceMenuAdapter(this,inflater));
        
        ((ServiceMenuMain) getActivity()).titleBar.leftText.setText("菜单");
        ((ServiceMenuMain) getActivity()).titleBar.leftText
        .setOnClickListener(new MenuToggleListener(this)
        );
        return rootView;
    }

}
