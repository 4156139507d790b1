/*
 * Handles a tap on an advance-time row. It marks that row selected and every other row unselected,
 * then refreshes the list. It returns the row's time under "time" with result code 2 and closes
 * the activity.
 */
package com.calvilin.ui.yuyuek.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.calvilin.ui.yuyuek.bean.TiQianTimeBean;

final class TiQianTimeItemClickListener implements OnItemClickListener
{
	private TiQianTimeActivity activity;
	
	TiQianTimeItemClickListener(TiQianTimeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes timeBeans directly, so the list order must match the adapter's rows.
		TiQianTimeBean timeBean = activity.timeBeans.get(position);
		timeBean.setSelect(true);
		for (int i = 0; i < activity.timeBeans.size(); i++)
		{
			if (i != position)
			{
				activity.timeBeans.get(i).setSelect(false);
			}
		}

		activity.timeAdapter.notifyDataSetChanged();
		Intent intent = new Intent(activity, SetTimeActivity.class);
		intent.putExtra("time", timeBean.getTime());
		activity.setResult(2, intent);
		activity.finish();
	}
	
}
