/*
 * Forwards a tap on a customer row's select button to the adapter's EventCallback, passing the
 * Customer bound when the listener was created for that row.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.view.View;

import com.calvilin.ui.customer.unit.Customer;

final class CustomerSelectListener implements View.OnClickListener
{

    private CustomerAdapter adapter;
    
    private Customer customer;

    public CustomerSelectListener( CustomerAdapter adapter, Customer customer)
    {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick( View v )
    {
        adapter.listener.onEvent( customer );
    }

}
