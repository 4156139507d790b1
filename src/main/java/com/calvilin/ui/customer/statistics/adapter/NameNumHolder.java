/*
 * Cached name, label and count text views of one CustomerStatsAdapter cell.
 */
package com.calvilin.ui.customer.statistics.adapter;

import android.widget.TextView;

final class NameNumHolder {
	TextView nameText;
	TextView labelText;
	TextView numText;
}
