/*
 * Handles a tap in the category popup of GoodsListActivity. It records the chosen category id and
 * marks only that category as checked. Then it shows the category name and count in the title,
 * reloads goods from the first page, and closes the popup.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calvilin.ui.waimaibao.unit.GoodsSort;

final class GoodsSortClickListener implements AdapterView.OnItemClickListener {

	private GoodsListActivity activity;

	GoodsSortClickListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		GoodsSort category = activity.categories.get(position);
		activity.cateId = category.getId();

		// Every flag is cleared first so that exactly one category is checked afterwards.
		for (int i = 0; i < activity.categories.size(); i++) {
			activity.categories.get(i).setCheck(false);
		}

		activity.titleText.setText(category.getCatename() + "(" + category.getCount() + ")");	
		activity.categories.get(position).setCheck(true);
		GoodsListActivity.reloadGoods(activity);
		activity.categoryPopup.dismiss();
	}
	
}
