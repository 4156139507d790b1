/*
 * Switches the customer list to the tapped category. It records the category id, marks only that
 * entry checked and puts its name in the title. It then clears the list, reloads from page 1 and
 * closes the sort popup.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.calvilin.ui.customer.unit.CustomerSort;

final class SortItemClickListener implements OnItemClickListener
{
	private SelectCustomerActivity activity;
	
	SortItemClickListener(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		CustomerSort sort = activity.sortList.get(position);
		
		// 重置页码
		SelectCustomerActivity.resetPageIndex(activity, 1);
		activity.cateId = sort.getId();
		for (int i = 0; i < activity.sortList.size(); i++)
		{
			activity.sortList.get(i).setCheck(false);
		}

		activity.sortList.get(position).setCheck(true);

		// 更改标题
		activity.titleText.setText(sort.getSort());
		activity.customers.clear();
		activity.customerAdapter.notifyDataSetChanged();
		activity.listView.setMode(Mode.BOTH);
		activity.loadCustomers();
		activity.sortPopup.dismiss();
	}
}
