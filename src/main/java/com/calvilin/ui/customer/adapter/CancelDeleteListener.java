/*
 * Closes the adapter's shared delete dialog when its cancel text is tapped, reaching the dialog
 * through the DeleteDialogListener that created this listener.
 */
package com.calvilin.ui.customer.adapter;

import android.view.View;

final class CancelDeleteListener implements View.OnClickListener {

    private DeleteDialogListener owner;

    CancelDeleteListener(DeleteDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onClick(final View view) {
        owner.adapter.deleteDialog.cancel();
    }

}
