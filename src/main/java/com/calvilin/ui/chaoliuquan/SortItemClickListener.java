/*
 * Applies a category picked in the sort popup. It marks only the tapped CustomerSort as checked,
 * stores its id as sortId and updates the title label and arrow. It then closes the popup and
 * reloads the shelf behind a progress dialog.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.calvilin.ui.customer.unit.CustomerSort;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
	private BookShelfActivity activity;

	SortItemClickListener(BookShelfActivity a) {
		this.activity = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CustomerSort sort = (CustomerSort) this.activity.sortList.get(position);

		for (int i = 0; i < this.activity.sortList.size(); i++) {
			((CustomerSort) this.activity.sortList.get(i)).setCheck(false);
		}

		String sortName = sort.getSort();
		this.activity.sortId = sort.getId();
		// An id of "0" shows the fixed all-categories label instead of the sort's own name.
		if ("0".equals(this.activity.sortId)) {
			this.activity.titleBar.rightText.setText("全部分类");
		} else {
			this.activity.titleBar.rightText.setText(sortName);
		}
		((CustomerSort) this.activity.sortList.get(position)).setCheck(true);
		this.activity.popupWindow.dismiss();
		this.activity.sortAdapter.setEditMode(false);
		// Setting autoRefresh true makes the next title click in CenterClickListener open the
		// popup again.
		this.activity.autoRefresh = true;
		Drawable dropdownIcon = this.activity.getResources().getDrawable(
				R.drawable.middool_button_down_arrow);

		this.activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null,
				null, dropdownIcon, null);
		this.activity.showDialog("请稍等正在加载数据");
		this.activity.loadBookshelf(this.activity.sortId);
	}

}
