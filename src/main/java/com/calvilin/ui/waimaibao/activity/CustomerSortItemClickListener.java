/*
 * Switches the customer list to the tapped category. It resets to page 1, stores the category id
 * in cateId, shows the category name as the title and empties the list. It then re-enables both
 * pull directions, shows the progress dialog if one exists, requests customers and closes the
 * popup.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.calvilin.ui.customer.unit.CustomerSort;

/**
 * 顾客类目选项点击事件监听器
 *
 */
final class CustomerSortItemClickListener implements AdapterView.OnItemClickListener {

    private CustomerListFragment activity = null;

    CustomerSortItemClickListener(CustomerListFragment activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CustomerSort customerSort = activity.sortList.get(position);
        activity.page = 1;
        activity.cateId = customerSort.getId();
        /** 将类目悬浮窗全部设置为未选中 **/
        for (int i = 0; i < activity.sortList.size(); i++) {
            activity.sortList.get(i).setCheck(false);
        }
        activity.titleText.setText(customerSort.getSort());
        activity.sortList.get(position).setCheck(true);
        activity.customers.clear();
        activity.customerAdapter.notifyDataSetChanged();
        activity.listView.setMode(Mode.BOTH);
        if (activity.progressDialog != null) {
            activity.progressDialog.show();
        }
        activity.requestCustomers();
        activity.sortPopup.dismiss();

    }
}
