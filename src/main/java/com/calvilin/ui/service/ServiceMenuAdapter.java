/*
 * Adapter for the main service menu grid: each entry pairs an icon from
 * ServiceMenuFragment.menuIcons with the name at the same index in the fragment's menuNames.
 */
package com.calvilin.ui.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvilin.R;

public final class ServiceMenuAdapter extends BaseAdapter {
	private ServiceMenuFragment fragment;
	private LayoutInflater inflater;
	ServiceMenuAdapter(ServiceMenuFragment fragment,LayoutInflater inflater) {
		this.fragment = fragment;
		this.inflater = inflater;
	}
	@Override
	public final int getCount() {
		// The count comes from menuIcons, so menuNames needs at least as many entries or getView
		// would index past its end.
		return ServiceMenuFragment.menuIcons.length;
	}
	@Override
	public final Object getItem(int position) {
		return null;
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows cache their title and icon views in a ViewHolder tag; recycled rows read them
        // back instead of searching the layout again.
        if (convertView == null) {
     	 convertView = inflater.inflate(R.layout.service_menu_item, parent,false);
        	holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.menutitle);
            holder.icon = (ImageButton) convertView.findViewById(R.id.menuimage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(fragment.menuNames[position]);
        holder.icon.setImageResource(ServiceMenuFragment.menuIcons[position]);
        // Listeners are rebuilt each time a row is bound, since a recycled row may now show a
        // different position.
        holder.icon.setOnClickListener(new CategoryClickListener(this.fragment, position));
        convertView.setOnClickListener(new CategoryClickListener(this.fragment, position));
      	return convertView;
	}

}
