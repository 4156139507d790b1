package com.calvilin.ui.setting.dialog;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Inflates the popup layout once per instance and keeps its cancel, OK and content text views
 * for the caller to fill.
 */
public final class PopupViewHolder {
		
		public View rootView;
		
		
		public TextView cancelText;
		public TextView okText;
		public TextView contentText;

		public PopupViewHolder(final Context context) {
			
			// The layout is inflated with no parent; rootView only gets layout params once
			// something adds it.
			rootView = LayoutInflater.from(context).inflate(R.layout.dialog_md_fxq_mind_common, null);
			
			cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
			rootView.findViewById(R.id.tv_title);
			rootView.findViewById(R.id.tv_divider1);
			
			okText = (TextView) rootView.findViewById(R.id.tv_ok);
			
			contentText = (TextView) rootView.findViewById(R.id.tv_content);
			
		}
	}
