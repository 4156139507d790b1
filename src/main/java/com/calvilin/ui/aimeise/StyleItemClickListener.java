/*
 * Handles a pick in the filter popup of AimeiseImgSel. It clears every item's check, stores the
 * picked item's id in the filter code chosen by imgSel.sortType, and shows the item's name on the
 * matching button or title. An id of "0" puts back that filter's default label instead. Afterwards
 * the popup closes, a loading dialog shows, and selectFilter and requestImageList run.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvilin.ui.customer.unit.CustomerSort;

final class StyleItemClickListener implements AdapterView.OnItemClickListener {
	private AimeiseImgSel imgSel;

	StyleItemClickListener(AimeiseImgSel iSel) {
		imgSel = iSel;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		// paramInt indexes sortItems directly, so the popup rows must be in sortItems order.
		CustomerSort customerSort = (CustomerSort) imgSel.sortItems.get(paramInt);

		for (int i = 0; i < imgSel.sortItems.size(); i++) {
			((CustomerSort) imgSel.sortItems.get(i)).setCheck(false);
		}
		String onSort = customerSort.getSort();
		String selectedId = customerSort.getId();
		int currentP = customerSort.getCurrentP();
		Log.e("TaoFaXingActivity", "style" + onSort + "selectedId int = " + selectedId
				+ "  style_type = " + imgSel.sortType);

		// sortType picks the filter: 0 is length, 1 sex, 2 color, 3 curl and any other value
		// style. Each case also stores the item's currentP in the sortIndex field named in that
		// case.
		switch (imgSel.sortType) {
		case 0:
			if ("0".equals(selectedId)) {
				imgSel.radioFourth.setText("长度");
			} else {
				imgSel.radioFourth.setText(onSort);
			}
			imgSel.lengthCode = selectedId;
			imgSel.sortIndexStyle = currentP;

			break;
		case 1:
			if ("0".equals(selectedId)) {
				imgSel.radioSecond.setText("性别");
			} else {
				imgSel.radioSecond.setText(onSort);
			}
			//处理性别参数
			try {
				// The sex id is shifted down by one: "2" becomes "1", "1" becomes "0", and "0"
				// gives -1 and so an empty code. A non-numeric id skips the shift and reaches
				// sexCode unchanged through the assignment after the catch.
				int ssex = Integer.parseInt(selectedId) - 1;

				if (ssex < 0) {
					selectedId = "";
				} else {
					selectedId = ssex + "";
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				imgSel.sexCode = "";
			}
			imgSel.sexCode = selectedId;
			imgSel.sortIndexCurl = currentP;

			break;
		case 2:
			if ("0".equals(selectedId)) {
				imgSel.radioThird.setText("颜色");
			} else {
				imgSel.radioThird.setText(onSort);
			}
			imgSel.colorCode = selectedId;
			imgSel.sortIndexLength = currentP;

			break;
		case 3:
			if ("0".equals(selectedId)) {
				imgSel.radioFirst.setText("卷度");
			} else {
				imgSel.radioFirst.setText(onSort);
			}
			imgSel.curlCode = selectedId;
			imgSel.sortIndexSex = currentP;

			break;
		default:
			imgSel.styleCode = selectedId;
			if ("0".equals(selectedId)) {
				imgSel.titleBar.rightText.setText("全部风格");
			} else {
				imgSel.titleBar.rightText.setText(onSort);
			}
			imgSel.sortIndexColor = currentP;
		}

		((CustomerSort) imgSel.sortItems.get(paramInt)).setCheck(true);
		imgSel.filterPopup.dismiss();
		imgSel.allStyles = true;
		Drawable tempdrawable = imgSel.getResources().getDrawable(R.drawable.arrow_up);
		imgSel.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, tempdrawable,
				null);
		// The dialog and both reload calls run only after the code field for this pick has been
		// stored.
		imgSel.showDialog("请稍等正在加载数据");
		AimeiseImgSel.selectFilter(imgSel, 1);
		imgSel.requestImageList();
	}

}
