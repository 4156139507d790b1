/*
 * Applies a choice from the sort popup to TaoFaXingActivity and starts a reload. The activity's
 * sortType selects which filter id, selection index and label the option updates, and an id of "0"
 * restores that label's default text. Afterwards the popup closes and paging restarts at page 1.
 * Data then loads from the server, or from local data when a_2.isNetworkAvailable reports no
 * network.
 */
package com.calvilin.ui.taofaxing.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.ui.customer.unit.CustomerSort;

final class TaoFaXingSortItemClickListener implements
		AdapterView.OnItemClickListener {
	private TaoFaXingActivity activity;

	TaoFaXingSortItemClickListener(TaoFaXingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		CustomerSort sort = activity.sortOptions.get(position);
		// Every option is unchecked here and the chosen one is rechecked at the end, so exactly
		// one stays checked.
		for (int i = 0; i < activity.sortOptions.size(); i++) {
			activity.sortOptions.get(i).setCheck(false);
		}
		String style = sort.getSort();
		String selectedId = sort.getId();
		int currentP = sort.getCurrentP();
		Log.e("TaoFaXingActivity", "style" + style + "selectedId int = "
				+ selectedId + "  style_type = " + activity.sortType);
		switch (activity.sortType) {

			case 0:
				if ("0".equals(selectedId)) {
					activity.radioStyle.setText("长度");
				} else {
					activity.radioStyle.setText(style);
				}
				activity.lengthId = selectedId;
				activity.colorSelected = currentP;
				break;
			case 1:
				if ("0".equals(selectedId)) {
					activity.radioLength.setText("性别");
				} else {
					activity.radioLength.setText(style);
				}
				try {
					// The sex id is shifted down by one: "2" becomes "1", "1" becomes "0", and "0"
					// gives -1, which is stored as "".
					int i = Integer.parseInt(selectedId) - 1;
					if (i < 0) {
						selectedId = "";
					} else {
						selectedId = (i + "");
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					activity.sexId = "";
				}
				activity.sexId = selectedId;
				activity.lengthSelected = currentP;
				break;
			case 2:
				if ("0".equals(selectedId)) {
					activity.radioCurl.setText("颜色");
				} else {
					activity.radioCurl.setText(style);
				}
				activity.colorId = selectedId;
				activity.curlSelected = currentP;
				break;
			case 3:
				if ("0".equals(selectedId)) {
					activity.radioColor.setText("卷度");
				} else {
					activity.radioColor.setText(style);
				}
				activity.curlId = selectedId;
				activity.sexSelected = currentP;
				break;
			default:
				// Any sortType outside 0 to 3 lands here and updates the style id and the header's
				// right-hand text instead of a tab label.
				activity.styleId = selectedId;
				if ("0".equals(selectedId)) {
					activity.userHeader.rightText.setText("全部风格");
				} else {
					activity.userHeader.rightText.setText(style);
				}
				activity.styleSelected = currentP;
				break;
		}
		activity.sortOptions.get(position).setCheck(true);

		activity.sortPopup.dismiss();
		// As in TaoFaXingDismissListener, setting this to true lets the next filter click open the
		// popup again.
		activity.firstLoad = true;
		Drawable drawable = activity.getResources().getDrawable(
				R.drawable.ic_arrow_down);
		activity.userHeader.rightText.setCompoundDrawablesWithIntrinsicBounds(
				null, null, drawable, null);
		// isLoading makes an empty first page show the no-matching-hairstyle toast in
		// TaoFaXingListResponseHandler.
		activity.isLoading = true;
		activity.showDialog("请稍等正在加载数据");
		activity.pageNumber = 1;
		// Follows the same check as the list failure handler: when a_2.isNetworkAvailable(...) is false, filtering
		// runs on local data.
		if (!a_2.isNetworkAvailable(activity
				.getThis())) {
			activity.loadLocalFiltered();
		} else {
			activity.loadRemoteCollect();
		}
	}
}
