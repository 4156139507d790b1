/*
 * Switches the series tab of AimeiseFirstActivity. A click on tab index (1 to 6) loads entry index
 * - 1 of the colorNames_all string array as the shade names and highlights that tab. It sets the
 * option icons, shows two option slots for tab 1 and five otherwise, and stores sexiIndex.
 * Sub-series labels then take their tags from the local names, and their text from seriesList when
 * the server supplied it, else from the local names. Finally, panels 1 to 5 are hidden.
 */
package com.calvilin.ui.aimeise;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.stylist.v3.bean.ColorSeriesInfo;

import java.util.List;

/**
 * 色系页标签 点击事件
 *
 */
final class SeriesTabClickListener implements View.OnClickListener {

	private AimeiseFirstActivity activity;
	private int index;

	public SeriesTabClickListener(AimeiseFirstActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// colorNames is entry index - 1 split on underscores. Tab 1 reads two names from it and
		// the other tabs five, so each entry needs at least that many parts. For an entry
		// "p_q_r_s_t", colorNames is {"p","q","r","s","t"}.
		activity.colorNames=activity.getResources().getStringArray(R.array.colorNames_all)[index-1].split("_");
		// The same entry split on semicolons goes to updateColorNames. An entry with no semicolon
		// arrives as a one-element array holding the whole string, such as {"p_q_r_s_t"}.
		AimeiseFirstActivity.updateColorNames(activity, activity.getResources().getStringArray(R.array.colorNames_all)[index-1].split(";"));
		// Every click clears all option backgrounds; the switch below only sets the series tab
		// views.
		activity.optionLayout1.setBackgroundResource(0);
		activity.optionLayout2.setBackgroundResource(0);
		activity.optionLayout3.setBackgroundResource(0);
		activity.optionLayout4.setBackgroundResource(0);
		activity.optionLayout5.setBackgroundResource(0);
		// Each case highlights one series tab, clears the other five, sets the icons and stores
		// sexiIndex as index - 1; tab 1, with two shades, also resets seduIndex. An index with no
		// case leaves the highlights, icons and sexiIndex unchanged.
		switch (index) {
		// Tab 1 uses button_gray, while tabs 2 to 5 use button_blue and tab 6 uses tab_item. It
		// also hides slots 3 to 5 and sets only the first two icons, so extraIcon1 to 3 keep the
		// images set by the previous tab.
		case 1:
			activity.seriesTabLayout1.setBackgroundResource(R.drawable.button_gray);
			activity.seriesTabLayout2.setBackgroundResource(0);
			activity.seriesTabLayout3.setBackgroundResource(0);
			activity.seriesTabLayout4.setBackgroundResource(0);
			
			activity.seriesTabLayout6.setBackgroundResource(0);
			activity.seriesTabLayout5.setBackgroundResource(0);
			
			activity.optionIcon1.setImageResource(R.drawable.icon_zangse);
			activity.optionIcon2.setImageResource(R.drawable.icon_liangse);
			
			activity.optionLayout3.setVisibility(View.GONE);
			activity.optionLayout4.setVisibility(View.GONE);
			activity.optionLayout5.setVisibility(View.GONE);
			
			// Other tabs keep seduIndex from the last shade tap, so after leaving tab 1 it can
			// still be any of 0 to 4.
			activity.sexiIndex=0;
			activity.seduIndex=0;
			break;
		case 2:
			activity.seriesTabLayout1.setBackgroundResource(0);
			activity.seriesTabLayout2.setBackgroundResource(R.drawable.button_blue);
			activity.seriesTabLayout3.setBackgroundResource(0);
			activity.seriesTabLayout4.setBackgroundResource(0);
			
			activity.seriesTabLayout6.setBackgroundResource(0);
			activity.seriesTabLayout5.setBackgroundResource(0);
			
			
			// Tabs 2 to 6 show slots 3 to 5 again, which undoes the hiding done by tab 1.
			activity.optionLayout3.setVisibility(View.VISIBLE);
			activity.optionLayout4.setVisibility(View.VISIBLE);
			activity.optionLayout5.setVisibility(View.VISIBLE);
			
			activity.optionIcon1.setImageResource(R.drawable.icon_hongzise);
			activity.optionIcon2.setImageResource(R.drawable.icon_huangzise);
			activity.extraIcon1.setImageResource(R.drawable.icon_hunhongsae);
			activity.extraIcon2.setImageResource(R.drawable.icon_hunhuangse);
			activity.extraIcon3.setImageResource(R.drawable.icon_hunlvse);
			activity.sexiIndex=1;
			break;
		case 3:
			activity.seriesTabLayout1.setBackgroundResource(0);
			activity.seriesTabLayout2.setBackgroundResource(0);
			activity.seriesTabLayout3.setBackgroundResource(R.drawable.button_blue);
			activity.seriesTabLayout4.setBackgroundResource(0);
			
			activity.seriesTabLayout6.setBackgroundResource(0);
			activity.seriesTabLayout5.setBackgroundResource(0);
			
			activity.optionLayout3.setVisibility(View.VISIBLE);
			activity.optionLayout4.setVisibility(View.VISIBLE);
			activity.optionLayout5.setVisibility(View.VISIBLE);
			
			activity.optionIcon1.setImageResource(R.drawable.icon_hongkongse);
			activity.optionIcon2.setImageResource(R.drawable.icon_lanse);
			activity.extraIcon1.setImageResource(R.drawable.icon_lansewaikongse);
			activity.extraIcon2.setImageResource(R.drawable.icon_ziguangse);
			activity.extraIcon3.setImageResource(R.drawable.icon_ziqianse);
			activity.sexiIndex=2;
			break;
		case 4:
			activity.seriesTabLayout1.setBackgroundResource(0);
			activity.seriesTabLayout2.setBackgroundResource(0);
			activity.seriesTabLayout3.setBackgroundResource(0);
			activity.seriesTabLayout4.setBackgroundResource(R.drawable.button_blue);
			
			activity.seriesTabLayout6.setBackgroundResource(0);
			activity.seriesTabLayout5.setBackgroundResource(0);
			
			activity.optionLayout3.setVisibility(View.VISIBLE);
			activity.optionLayout4.setVisibility(View.VISIBLE);
			activity.optionLayout5.setVisibility(View.VISIBLE);
			
			activity.optionIcon1.setImageResource(R.drawable.icon_danfenhongse);
			activity.optionIcon2.setImageResource(R.drawable.icon_shenfenhongse);
			activity.extraIcon1.setImageResource(R.drawable.icon_shenfengse);
			activity.extraIcon2.setImageResource(R.drawable.icon_shenfenhuangse);
			activity.extraIcon3.setImageResource(R.drawable.icon_shenfenlvse);
			activity.sexiIndex=3;
			break;
		case 5:
			activity.seriesTabLayout1.setBackgroundResource(0);
			activity.seriesTabLayout2.setBackgroundResource(0);
			activity.seriesTabLayout3.setBackgroundResource(0);
			activity.seriesTabLayout4.setBackgroundResource(0);
			
			activity.seriesTabLayout6.setBackgroundResource(0);
			activity.seriesTabLayout5.setBackgroundResource(R.drawable.button_blue);
			
			activity.optionLayout3.setVisibility(View.VISIBLE);
			activity.optionLayout4.setVisibility(View.VISIBLE);
			activity.optionLayout5.setVisibility(View.VISIBLE);
			
			activity.optionIcon1.setImageResource(R.drawable.icon_huiankongse);
			activity.optionIcon2.setImageResource(R.drawable.icon_huihongse);
			activity.extraIcon1.setImageResource(R.drawable.icon_huilansewaikongse);
			activity.extraIcon2.setImageResource(R.drawable.icon_huilvse);
			activity.extraIcon3.setImageResource(R.drawable.icon_huizise);

			activity.sexiIndex=4;
			break;
		case 6:
			activity.seriesTabLayout1.setBackgroundResource(0);
			activity.seriesTabLayout2.setBackgroundResource(0);
			activity.seriesTabLayout3.setBackgroundResource(0);
			activity.seriesTabLayout4.setBackgroundResource(0);
			activity.seriesTabLayout5.setBackgroundResource(0);
			activity.seriesTabLayout6.setBackgroundResource(R.drawable.tab_item);
			
			activity.optionLayout3.setVisibility(View.VISIBLE);
			activity.optionLayout4.setVisibility(View.VISIBLE);
			activity.optionLayout5.setVisibility(View.VISIBLE);
			
			activity.optionIcon1.setImageResource(R.drawable.icon_danfenlan);
			activity.optionIcon2.setImageResource(R.drawable.icon_danfenhuang);
			activity.extraIcon1.setImageResource(R.drawable.icon_danfenlong);
			activity.extraIcon2.setImageResource(R.drawable.icon_fenzise);
			activity.extraIcon3.setImageResource(R.drawable.icon_fenhuangse);
			activity.sexiIndex=5;
			break;
		}

		// Tags always come from the local colorNames, even when the text below comes from the
		// server, so a reader of the tag gets the local name while the label may show another. Tab
		// 1 tags only two labels, which leaves labels 3 to 5 with the previous tab's tags.
		if (index == 1) {
			activity.subSeriesLabel1.setTag(activity.colorNames[0]);
			activity.subSeriesLabel2.setTag(activity.colorNames[1]);
		} else {
			activity.subSeriesLabel1.setTag(activity.colorNames[0]);
			activity.subSeriesLabel2.setTag(activity.colorNames[1]);
			activity.subSeriesLabel3.setTag(activity.colorNames[2]);
			activity.subSeriesLabel4.setTag(activity.colorNames[3]);
			activity.subSeriesLabel5.setTag(activity.colorNames[4]);
		}

		// With server data, entry index - 1 must exist in seriesList. Sub-series label j gets the
		// server name unless a_2.isBlank rejects it, and then it gets colorNames[j]. subSeriesLabels
		// needs at least as many entries as the series list, and so does colorNames on the
		// fallback. Labels past the end of the list keep their old text.
		if (activity.seriesList != null&& activity.seriesList.size() != 0) {
			// seriesList entries line up with tabs by position: entry 0 belongs to tab 1, entry 5
			// to tab 6.
			List<ColorSeriesInfo> seDiaoList = activity.seriesList.get(index-1).getSeries();
			// A null or empty sub-series list for this tab leaves every label's text unchanged.
			if(seDiaoList!=null&&seDiaoList.size()>0){
				for(int j=0; j<seDiaoList.size();j++){
					String seDiaoName=seDiaoList.get(j).getName();
					if(!a_2.isBlank(seDiaoName)){
						System.out.println("j====="+index+";seDiaoName===="+seDiaoName);
						// The j-th entry of subSeriesLabels gets the server name as text, while
						// its tag stays the local name set above.
						TextView tView=activity.subSeriesLabels.get(j);
						tView.setText(seDiaoName);
					}else{
						TextView tView=activity.subSeriesLabels.get(j);
						tView.setText(activity.colorNames[j]);
					}
				}
			}
		} else {
			// Without server data, both text and tag come from colorNames, so they match; these
			// tag writes repeat the ones made above.
			if (index == 1) {
				activity.subSeriesLabel1.setText(activity.colorNames[0]);
				activity.subSeriesLabel2.setText(activity.colorNames[1]);
				
				activity.subSeriesLabel1.setTag(activity.colorNames[0]);
				activity.subSeriesLabel2.setTag(activity.colorNames[1]);
			} else {
				activity.subSeriesLabel1.setText(activity.colorNames[0]);
				activity.subSeriesLabel2.setText(activity.colorNames[1]);
				activity.subSeriesLabel3.setText(activity.colorNames[2]);
				activity.subSeriesLabel4.setText(activity.colorNames[3]);
				activity.subSeriesLabel5.setText(activity.colorNames[4]);
				
				activity.subSeriesLabel1.setTag(activity.colorNames[0]);
				activity.subSeriesLabel2.setTag(activity.colorNames[1]);
				activity.subSeriesLabel3.setTag(activity.colorNames[2]);
				activity.subSeriesLabel4.setTag(activity.colorNames[3]);
				activity.subSeriesLabel5.setTag(activity.colorNames[4]);
			}
		}
		
		// Every tab change closes panels 1 to 5, so none stays visible across a series switch.
		activity.panel1.setVisibility(View.GONE);
		activity.panel2.setVisibility(View.GONE);
		activity.panel3.setVisibility(View.GONE);
		activity.panel4.setVisibility(View.GONE);
		activity.panel5.setVisibility(View.GONE);
	}
}
