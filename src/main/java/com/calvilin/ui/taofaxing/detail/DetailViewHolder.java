/*
 * Inflates the detail page layout and keeps references to its header, XListView and left and right
 * buttons for the fragment that builds it. The other looked-up ids are not stored.
 */
package com.calvilin.ui.taofaxing.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.calvilin.R;
import com.calvilin.ui.faxingquan.view.XListView;

public final class DetailViewHolder {

	public View rootView;
	public RelativeLayout headerLayout;
	public XListView listView;
	public Button leftButton;
	public Button rightButton;
	
	public DetailViewHolder(Context context) {
		// Inflated with a null parent, so the layout params of the XML root are not applied until
		// the caller attaches rootView.
		rootView = LayoutInflater.from(context).inflate(R.layout.tfx_detail_page, null);
		headerLayout = (RelativeLayout) rootView
				.findViewById(R.id.headerView);
		listView = (XListView) rootView
				.findViewById(R.id.listView);
		rootView.findViewById(	R.id.backButton);
		leftButton = (Button) rootView
				.findViewById(R.id.leftButton);
		rootView.findViewById(
				R.id.titleTextView);
		rightButton = (Button) rootView
				.findViewById(R.id.rightButton);
		rootView.findViewById(
				R.id.tipView);
		rootView.findViewById(
				R.id.tipTextView);

	}
	
}
