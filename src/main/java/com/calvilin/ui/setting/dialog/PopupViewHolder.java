package com.calvilin.ui.setting.dialog;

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
			rootView = LayoutInflater.from(context).inflate(2130903135, null);
			
			cancelText = (TextView) rootView.findViewById(2131165645);
			rootView.findViewById(2131165643);
			rootView.findViewById(2131165606);
			
			okText = (TextView) rootView.findViewById(2131165646);
			
			contentText = (TextView) rootView.findViewById(2131165644);
			
		}
	}
