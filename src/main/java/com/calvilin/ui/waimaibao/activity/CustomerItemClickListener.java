/*
 * Opens CustomerGoodsListActivity for the tapped customer row, starting it from the fragment's
 * hosting activity. Each getView bind creates one listener tied to that row's customer.
 */
package com.calvilin.ui.waimaibao.activity;

import android.content.Intent;
import android.view.View;

import com.calvilin.ui.customer.unit.Customer;

/**
 * 客户点击事件监听器
 *
 */
final class CustomerItemClickListener implements View.OnClickListener {

    private final Customer customer;
    private CustomerListAdapter adapter;

    CustomerItemClickListener(CustomerListAdapter adapter, final Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.customerListActivity.getActivity(), CustomerGoodsListActivity.class);
        // Appending "" stores the id as a String extra, so it has to be read back as a string.
        intent.putExtra("customerid", customer.getCustomerid() + "");
        adapter.customerListActivity.getActivity().startActivity(intent);
    }
}
