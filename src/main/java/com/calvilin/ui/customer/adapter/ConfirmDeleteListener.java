/*
 * Starts the server delete of one customer when the dialog's OK text is tapped, reaching the
 * adapter through the opening DeleteDialogListener.
 */
package com.calvilin.ui.customer.adapter;

import android.view.View;

import com.calvilin.ui.customer.unit.Customer;

final class ConfirmDeleteListener implements View.OnClickListener {

    /** 行信息 */
    private final Customer customer;
    
    private DeleteDialogListener owner;
    

    ConfirmDeleteListener(DeleteDialogListener listener, Customer customer) {
        this.owner = listener;
        this.customer = customer;
    }

    @Override
    public final void onClick(View view) {
        // The dialog stays open here; DeleteCustomerHandler closes it only when the server reports
        // success.
        owner.adapter.deleteCustomer(customer);
    }

}
