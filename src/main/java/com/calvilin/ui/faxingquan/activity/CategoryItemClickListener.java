/*
 * Handles a pick from the upload form's option list. It makes the tapped CustomerSort the only
 * checked entry in the activity's shared sortList and hides the option panel with the slide-out
 * animation. It then uses the activity's current sortType (0 length, 1 sex, 2 color, 3 curl, 4
 * style) to store the chosen id, index and chosen flag in that category's fields and to relabel
 * its tab. It ends with updateCompleteButton so the form reacts to the new selection.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.view.View;
import android.widget.AdapterView;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.unit.CustomerSort;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	CategoryItemClickListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 选定任一排序项之后，将所有排序项目设置为未选中
		for (int j = 0; j < uploadActivity.sortList.size(); j++) {
			((CustomerSort) uploadActivity.sortList.get(j)).setCheck(false);
		}

		// 将当前排序项设置为已选中状态
		CustomerSort info = ((CustomerSort) uploadActivity.sortList.get(position));
		// Because every entry was unchecked in the loop above, this leaves exactly one checked
		// entry in sortList.
		info.setCheck(true);

		// The stored index comes from the entry's getCurrentP, not from the clicked list position.
		int currentPos = info.getCurrentP();
		LogUtil.e("onItemClick ", "info = " + info);
		// 结束排序列表项的显示
		if (uploadActivity.layout.sortPanel.isShown()) {
			// The slide-out runs only if the panel was showing, so a pick while it is hidden
			// causes no animation.
			uploadActivity.layout.sortPanel.setVisibility(View.GONE);
			uploadActivity.layout.sortPanel.startAnimation(uploadActivity.slideOut);
		}

		// 记录所选项并更新对应标签
		switch (uploadActivity.sortType) {
		// A sortType outside 0 to 4 records nothing, but the method still reaches
		// updateCompleteButton.
		case 0:{
			uploadActivity.lengthId = info.getId();
			uploadActivity.lengthIndex = currentPos;
			uploadActivity.lengthChosen =true;
			uploadActivity.layout.lengthTab.setText(info.getSort());
			uploadActivity.layout.lengthTab.setBackgroundResource(R.drawable.upload_tab_chosen);
			break;
		}

		case 1:{
			uploadActivity.sexId = info.getId();
			// Sex ids are rewritten: "2" becomes "1" and any other id "0". When the id fails the
			// a_2.isValid check the raw id is kept.
			if(null != info && com.loopj.android.http.a_2.isValid(info.getId())){
				if("2".equals(info.getId())){
					uploadActivity.sexId = "1";
				}else{
					uploadActivity.sexId = "0";
				}
			}
			uploadActivity.sexChosen = true;
			uploadActivity.sexIndex = currentPos;
			uploadActivity.layout.sexTab.setText(info.getSort());
			uploadActivity.layout.sexTab.setBackgroundResource(R.drawable.upload_tab_chosen);
			break;
		}

		case 2:{
			uploadActivity.colorId = info.getId();
			uploadActivity.colorChosen = true;
			uploadActivity.colorIndex = currentPos;
			uploadActivity.layout.colorTab.setText(info.getSort());
			uploadActivity.layout.colorTab.setBackgroundResource(R.drawable.upload_tab_chosen);
			break;
		}

		case 3:{
			uploadActivity.curlId = info.getId();
			uploadActivity.curlChosen = true;
			uploadActivity.curlIndex = currentPos;
			uploadActivity.layout.curlTab.setText(info.getSort());
			uploadActivity.layout.curlTab.setBackgroundResource(R.drawable.upload_tab_chosen);
			break;
		}

		case 4:{
			uploadActivity.styleId = info.getId();
			uploadActivity.styleChosen = true;
			uploadActivity.styleIndex = currentPos;
			uploadActivity.layout.styleTab.setText(info.getSort());
			// Only the style tab uses its own chosen background; the other four share
			// upload_tab_chosen.
			uploadActivity.layout.styleTab.setBackgroundResource(R.drawable.upload_style_tab_chosen);
			break;
		}
		}

		// This runs after every pick, whichever category was set.
		uploadActivity.updateCompleteButton();
	}

}
