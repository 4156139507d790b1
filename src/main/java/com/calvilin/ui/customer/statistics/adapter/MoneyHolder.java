/*
 * Cached name, money and count text views of one MoneyAdapter row.
 */
package com.calvilin.ui.customer.statistics.adapter;

import android.widget.TextView;

final class MoneyHolder {
	
	TextView nameView;
	TextView moneyView;
	TextView numView;
}
