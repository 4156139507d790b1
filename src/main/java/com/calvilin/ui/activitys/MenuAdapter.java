/*
 * Builds the sliding menu's rows from parallel static arrays on FaXingQuanMenuFragment, all
 * indexed by row position, and takes the row count from menuIconsSelected. A logged-in VIP user
 * (vip "1") gets selected icons and per-row colors, while other users get normal icons and gray
 * text. Logged-out users never see badges. Rows 2 and 5 show a badge driven by the "yuyuekong" and
 * "eBook" preference values, which PushReceiver sets to 0.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

public final class MenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	MenuAdapter(FaXingQuanMenuFragment f, LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/**
	 * Shows the badge only for the value 0; the default -1 and any other value hide it.
	 */
	private static void setItemVisibility(ViewHolder holder, int itemVisibility) {
		if (itemVisibility == 0) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
	}

	@Override
	public final int getCount() {
		return FaXingQuanMenuFragment.menuIconsSelected.length;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Reuses the ViewHolder stored in a recycled row's tag, so child views are looked up only
		// once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.slide_menu_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.badge = (ImageView) convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		if (Const.user != null) {
			if ("1".equals(Const.user.vip)) {
				holder.icon
						.setImageResource(FaXingQuanMenuFragment.menuIconsSelected[position]);
			} else {
				holder.icon
						.setImageResource(FaXingQuanMenuFragment.menuIconsNormal[position]);
			}
			holder.title.setVisibility(TextView.VISIBLE);
			holder.title.setText(FaXingQuanMenuFragment.menuTitles[position]);
			if ("1".equals(Const.user.vip)) {
				holder.title.setTextColor(Color
						.parseColor(FaXingQuanMenuFragment.menuColors[position]));
			} else {
				holder.title.setTextColor(Color.parseColor("#696969"));
			}
			switch (position) {
			case 5:
				setItemVisibility(holder, SharePrefUtil.getInt(
						UILApplication.getInstance(), "eBook", -1));
				break;
			case 2:
				setItemVisibility(holder, SharePrefUtil.getInt(
						UILApplication.getInstance(), "yuyuekong", -1));
				break;
			default:
				// Rows are recycled, so the badge must be hidden here in case this view last
				// showed row 2 or 5.
				holder.badge.setVisibility(View.GONE);
				break;
			}
		} else {
			holder.icon
					.setImageResource(FaXingQuanMenuFragment.menuIconsNormal[position]);
			holder.title.setVisibility(TextView.VISIBLE);
			holder.title.setText(FaXingQuanMenuFragment.menuTitles[position]);
			holder.title.setTextColor(Color.parseColor("#696969"));
			holder.badge.setVisibility(View.GONE);
		}
		// This is applied last so that the current row's pressed icon overrides whichever icon was
		// set above.
		if (Const.currentClickP == position) {
			holder.icon
					.setImageResource(FaXingQuanMenuFragment.menuIconsPressed[position]);
		}
		return convertView;
	}
}
