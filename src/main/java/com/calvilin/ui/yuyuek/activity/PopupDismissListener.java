package com.calvilin.ui.yuyuek.activity;

import android.widget.PopupWindow.OnDismissListener;

import com.calvilin.R;

/**
 * Keeps the sort adapter's expanded state and the arrow icon in step with the popup, however it
 * closes.
 */
final class PopupDismissListener implements OnDismissListener
{
	private SelectCustomerActivity activity;
	
	PopupDismissListener(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss()
	{
		activity.sortAdapter.setExpanded(false);
		activity.arrowImage.setBackgroundResource(R.drawable.transaction_item_arrow);
	}
}
