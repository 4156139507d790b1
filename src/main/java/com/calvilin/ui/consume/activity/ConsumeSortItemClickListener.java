/*
 * Applies a sort option chosen from the popup. It filters by that option's id, checks only that
 * option, shows its label in the header, and reloads from page 1 before closing the popup.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calvilin.ui.customer.unit.CustomerSort;

final class ConsumeSortItemClickListener implements AdapterView.OnItemClickListener {

	private ConsumeListActivity activity;

	ConsumeSortItemClickListener(ConsumeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CustomerSort sort = this.activity.sortItems.get(position);

		this.activity.pageIndex = 1;
		this.activity.service = sort.getId();

		// Every option is unchecked first so that only the tapped one is checked afterwards.
		for (int i = 0; i < this.activity.sortItems.size(); i++) {
			this.activity.sortItems.get(i).setCheck(false);
		}
		this.activity.countText.setText(sort.getSort());
		this.activity.sortItems.get(position).setCheck(true);
		// Clearing the list and notifying the adapter before loading keeps old rows from showing
		// under the new filter.
		this.activity.consumes.clear();
		this.activity.consumeAdapter.notifyDataSetChanged();
		this.activity.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		this.activity.loadConsumeList();
		this.activity.sortPopup.dismiss();
	}
}
