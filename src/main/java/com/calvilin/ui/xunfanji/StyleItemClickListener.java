/*
 * Handles taps on the nine-style grid. It reads the tapped cell's style-name TextView and passes
 * that text, the activity's title and the tapped position to NineStyleActivity.openStyleIntro.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * 九风格列表点击：以格子上的风格名为标题打开该风格的介绍
 */
final class StyleItemClickListener implements AdapterView.OnItemClickListener
{
	private NineStyleActivity	activity	= null;

	StyleItemClickListener( NineStyleActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		TextView name = (TextView) view.findViewById( R.id.grid_item_style_title );
		NineStyleActivity.openStyleIntro( activity, name.getText().toString(), activity.title, position );
	}
}
