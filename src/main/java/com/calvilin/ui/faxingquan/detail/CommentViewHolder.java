package com.calvilin.ui.faxingquan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Inflates a comment row and wires its checkbox to the "warmMind" preference.
 */
public final class CommentViewHolder {
	private CheckBox warmMindCheckBox;
	public TextView titleText;
	public TextView subtitleText;
	public View rootView;
    public Context context;
	
	public CommentViewHolder(Context context){
		rootView =LayoutInflater.from(context).inflate(2130903139, null);
		this.context=context;
		titleText=(TextView) rootView.findViewById(2131165646);
		subtitleText=(TextView) rootView.findViewById(2131165645);
		rootView.findViewById(2131165643);
		rootView.findViewById(2131165647);
		rootView.findViewById(2131165644);
		warmMindCheckBox=(CheckBox) rootView.findViewById(2131165648);
		// The checkbox state is not loaded from the preference here. Only later changes are
		// written.
		warmMindCheckBox.setOnCheckedChangeListener(new WarmMindCheckListener(this));
	}

}
