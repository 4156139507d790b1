/*
 * Applies a tapped style from the editor's style list. It stores the style's id, shows its name in
 * a colour chosen by row position, leaves only that row checked and hides the list.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.unit.Style;

/**
 * 选择款式
 */
final class EditorStyleItemClickListener implements AdapterView.OnItemClickListener {
	private CustomerEditorActivity act;

	EditorStyleItemClickListener(CustomerEditorActivity act) {
		this.act = act;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView textView = (TextView) view.findViewById(R.id.tv_style);
		Style style = (Style)textView.getTag();
		act.styleIndex = style.getId();
		act.styleView.setText(style.getName());
		// Tool.color is indexed by row position, so it needs at least as many entries as there are
		// styles.
		act.styleView.setTextColor(act.getResources().getColor(Tool.color[position]));
		
		int count = act.styles.size();
		// Clearing every check before setting one keeps exactly one style checked.
		for(int i = 0; i < count; i++) {
			act.styles.get(i).setCheck(false);
		}
		
		act.styles.get(position).setCheck(true);
		act.styleAdapter.notifyDataSetChanged();
		
		if(act.styleListView.isShown()) {
			act.styleListView.setVisibility(View.GONE);
			act.styleListView.startAnimation(act.slideOutAnimation);
		}
	}
}
