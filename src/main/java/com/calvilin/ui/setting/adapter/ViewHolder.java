/*
 * Holds the row views that SuggestAdapter looks up once per inflated row and reuses when the row
 * is recycled.
 */
package com.calvilin.ui.setting.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	TextView createTimeView;
	TextView contentView;
	TextView lastTimeView;
	TextView replyView;
	LinearLayout replyLayout;

}
