/*
 * Holds the four views of one comment row; bindViews fills it, and it is stored as the row's tag
 * for reuse.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
	public ImageView avatar;
	public TextView contentText;
	public TextView timeText;
	public TextView nameText;
	
	
	CommentViewHolder(CommentListAdapter adapter) {
	}
}
