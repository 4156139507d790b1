/*
 * Prepares CustomerListActivity's shared category dialog for a new category. It shows the dialog,
 * stores its fields in activity fields that later steps read, blanks them, and routes the two
 * labels' clicks to the activity. show() runs first, because a dialog's content views exist only
 * once it has been created.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvilin.R;

/**
 * Opens the shared category dialog with every field empty, for adding a category.
 */
final class SortAddClickListener implements View.OnClickListener {
	private CustomerListActivity activity;
	
	SortAddClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.editDialog.show();
		
		// These lookups overwrite whatever the edit path stored in the same activity fields, so
		// the activity always reads the views of the dialog as it is now.
		activity.consumeCountEdit = (EditText)activity.editDialog.findViewById(R.id.consume_count);
		activity.consumeMoneyEdit = (EditText)activity.editDialog.findViewById(R.id.consume_total);
		activity.categoryNameEdit = (EditText)activity.editDialog.findViewById(R.id.categroyName);
		
		activity.countLabel = (TextView)activity.editDialog.findViewById(R.id.category_count);
		// Hidden here and, unlike the edit path, given no click listener.
		activity.countLabel.setVisibility(View.GONE);
		
		activity.emptyLabel = (TextView)activity.editDialog.findViewById(R.id.empty_label);
		activity.sortNameView = (TextView)activity.editDialog.findViewById(R.id.category_label);
		
		activity.consumeCountEdit.setText("");
		activity.consumeMoneyEdit.setText("");
		activity.categoryNameEdit.setText("");
		// An empty tag, where the edit path stores the category id.
		activity.categoryNameEdit.setTag("");
		// Both labels use the activity itself as their click listener.
		activity.emptyLabel.setOnClickListener(activity);
		activity.sortNameView.setOnClickListener(activity);
	}
}
