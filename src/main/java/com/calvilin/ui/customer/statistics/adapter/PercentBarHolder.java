/*
 * Cached swatch, name and percent views of one PercentBarAdapter legend row.
 */
package com.calvilin.ui.customer.statistics.adapter;

import android.widget.TextView;

final class PercentBarHolder {
	
	TextView colorView;
	TextView nameView;
	TextView percentView;
}
