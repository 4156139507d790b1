/*
 * Handles taps in the category popup. In edit mode, a real category fills and opens the edit
 * dialog. Otherwise the tap selects that category as the list filter and reloads customers from
 * page one.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.calvilin.R;
import com.calvilin.ui.customer.unit.CustomerSort;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
	private CustomerListActivity activity;
	
	SortItemClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int index,
			long arg3) {
		CustomerSort sort = (CustomerSort)activity.sortList.get(index);
		activity.selectedSort = sort;
		// In edit mode, tapping a category other than "all" opens the edit dialog instead of filtering
		if (activity.sortAdapter.isEditMode() && !sort.getSort().equals("全部")) {
			activity.editDialog.show();
			
			// The dialog's fields are looked up again on every edit tap and stored on the
			// activity, replacing any earlier references.
			activity.consumeCountEdit = (EditText)activity.editDialog.findViewById(R.id.consume_count);
			activity.consumeMoneyEdit = (EditText)activity.editDialog.findViewById(R.id.consume_total);
			activity.categoryNameEdit = (EditText)activity.editDialog.findViewById(R.id.categroyName);
			activity.countLabel = (TextView)activity.editDialog.findViewById(R.id.category_count);
			// Visible and clickable only when editing an existing category. SortAddClickListener
			// hides it.
			activity.countLabel.setVisibility(View.VISIBLE);
			activity.emptyLabel = (TextView)activity.editDialog.findViewById(R.id.empty_label);
			activity.sortNameView = (TextView)activity.editDialog.findViewById(R.id.category_label);
			
			activity.consumeCountEdit.setText(sort.getCount() + "");
			activity.consumeMoneyEdit.setText(sort.getMoney());
			activity.categoryNameEdit.setText(sort.getSort());
			// The category id is stored on the name field's tag alongside its name.
			activity.categoryNameEdit.setTag(sort.getId());
			// The activity itself handles clicks on these three labels.
			activity.countLabel.setOnClickListener(activity);
			activity.emptyLabel.setOnClickListener(activity);
			activity.sortNameView.setOnClickListener(activity);
		} else {
			CustomerListActivity.resetPageIndex(activity, 1);
      activity.cateId = sort.getId();
	    
			// Every category is unchecked and then the tapped one is checked, so exactly one entry
			// shows as selected.
			for (int i = 0; i < activity.sortList.size(); i++) {
				activity.sortList.get(i).setCheck(false);
			}
	    
			activity.sortList.get(index).setCheck(true);
			activity.categoryLabel.setText(sort.getSort());
			// Old rows are cleared before the request, so results for the new category don't mix
			// with the previous one's.
			activity.customers.clear();
			activity.customerAdapter.notifyDataSetChanged();
			activity.customerListView.setMode(Mode.BOTH);
			activity.requestCustomerList();
			activity.sortPopup.dismiss();
		}
	}
}
