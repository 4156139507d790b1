/*
 * Attached to SelectCustomerActivity's sort popup. On dismiss it turns off the sort adapter's edit
 * mode and resets the arrow image to the transaction_item_arrow drawable.
 */
package com.calvilin.ui.yuyuek.activity;

import android.widget.PopupWindow.OnDismissListener;

import com.calvilin.R;

/**
 * Keeps the sort adapter's edit mode and the arrow icon in step with the popup, however it
 * closes.
 */
final class SortPopupDismissListener implements OnDismissListener
{
	private SelectCustomerActivity activity;
	
	SortPopupDismissListener(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss()
	{
		activity.sortAdapter.setEditMode(false);
		activity.arrowImage.setBackgroundResource(R.drawable.transaction_item_arrow);
	}
}
