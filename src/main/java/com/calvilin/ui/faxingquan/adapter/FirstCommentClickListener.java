/*
 * Opens the personal center screen for the first comment's author when its avatar is tapped,
 * sending the uid of the Comment stored under R.id.viewHolder as the "uid" extra.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.content.Intent;
import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;

final class FirstCommentClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;

	FirstCommentClickListener(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view) {
		Comment first = (Comment) view.getTag(R.id.viewHolder);
		Intent intent = new Intent(this.adapter.context, PersonalCenterMainActivity.class);
		intent.putExtra("uid", first.uid);
		// The flag lets the adapter's Context, which need not be an Activity, start the screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		LogUtil.e("uid","-------------uid = "+first.uid);
		this.adapter.context.startActivity(intent);
	}
}
