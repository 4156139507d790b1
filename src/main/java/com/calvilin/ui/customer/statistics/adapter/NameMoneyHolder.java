/*
 * Cached name and money text views of one NameMoneyAdapter cell.
 */
package com.calvilin.ui.customer.statistics.adapter;

import android.widget.TextView;

final class NameMoneyHolder {
	TextView nameView;
	TextView moneyView;
}
