/*
 * Applies a category picked in the popup. It marks only that entry checked, shows its name in the
 * title, and restarts the customer list from page 1 under the new cateId.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calvilin.ui.customer.unit.CustomerSort;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
	private ConsumerListActivity activity;

	SortItemClickListener(ConsumerListActivity activity){
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// The position matches data because the popup's adapter was built over data with the "0"
		// entry first.
		CustomerSort sort = activity.data.get(index);
		activity.curPage = 1;
		activity.cateId = sort.getId();
		// Clearing every check before setting the picked one leaves exactly one entry checked.
		for (int i = 0; i < activity.data.size(); i++) {
			activity.data.get(i).setCheck(false);
		}
		activity.tvSort.setText(sort.getSort());

		activity.data.get(index).setCheck(true);

		// Same reset as search and pull-down: curPage is already 1, the list is emptied, BOTH mode
		// is restored, then fetchList sends the new cateId.
		activity.customers.clear();
		activity.adapter.notifyDataSetChanged();
		activity.m_pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.fetchList();

		activity.popup.dismiss();
	}
}
