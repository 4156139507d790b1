/*
 * Binds a list of Suggest entries to rows inflated from suggest_item, showing each entry's
 * content, reply and two formatted times. Rows are recycled through a ViewHolder stored as the
 * row's tag, so view lookups happen only when a row is first inflated. The reply section is shown
 * only when a_2.isValid accepts the reply text.
 */
package com.calvilin.ui.setting.adapter;

import com.calvilin.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.ui.setting.bean.Suggest;

import java.util.List;

/**
 * 意见回复表适配器
 */
public final class SuggestAdapter extends BaseAdapter {

	private List<Suggest> suggestions;
	private Context context;

	public SuggestAdapter(Context context, List<Suggest> suggestions) {
		this.suggestions = suggestions;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return suggestions.size();
	}

	@Override
	public final Object getItem(int position) {
		return suggestions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an entry's id changes whenever entries before it are added
		// or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.suggest_item, null);
			holder = new ViewHolder();
			holder.createTimeView 	= (TextView) convertView.findViewById(R.id.create_time);
			holder.contentView 		= (TextView) convertView.findViewById(R.id.content);
			holder.lastTimeView 	= (TextView) convertView.findViewById(R.id.last_time);
			holder.replyView 		= (TextView) convertView.findViewById(R.id.reply_text);
			holder.replyLayout		= (LinearLayout) convertView.findViewById(R.id.res_layout);
			convertView.findViewById(R.id.create_time_text);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, and every field below is rewritten, so
			// nothing from the row's previous entry remains.
			holder = (ViewHolder) convertView.getTag();
		}
		Suggest bean = suggestions.get(position);
		holder.replyView.setText(bean.getReply());
		// 服务器提交时间
		holder.createTimeView.setText(a_2.formatTime(bean.getCreatetime()));
		// 提交内容
		holder.contentView.setText(bean.getContent().trim());
		// 服务器回复时间
		holder.lastTimeView.setText(a_2.formatTime(bean.getLasttime()));

		// Visibility is set in both branches because a recycled row may come from an entry with
		// the opposite reply state.
		if (!a_2.isValid(bean.getReply())) {
			holder.replyLayout.setVisibility(View.GONE);
		} else {
			holder.replyLayout.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
