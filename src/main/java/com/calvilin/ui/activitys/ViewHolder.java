/*
 * Caches one menu row's title, icon and badge views for reuse.
 */
package com.calvilin.ui.activitys;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public TextView title;
	public ImageView icon, badge;
}
