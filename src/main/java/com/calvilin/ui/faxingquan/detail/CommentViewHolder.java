/*
 * Inflates the warm-reminder dialog layout and keeps the tv_ok and tv_cancel views as titleText
 * and subtitleText. Ticking or unticking its checkbox is saved by WarmMindCheckListener, which
 * reads the context stored here.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public final class CommentViewHolder {
	private CheckBox warmMindCheckBox;
	public TextView titleText;
	public TextView subtitleText;
	public View rootView;
    public Context context;
	
	public CommentViewHolder(Context context){
		rootView =LayoutInflater.from(context).inflate(R.layout.dialog_md_fxq_upload_warm_mind, null);
		this.context=context;
		titleText=(TextView) rootView.findViewById(R.id.tv_ok);
		subtitleText=(TextView) rootView.findViewById(R.id.tv_cancel);
		// These three lookups keep no reference; only the two text views and the checkbox are
		// held.
		rootView.findViewById(R.id.tv_title);
		rootView.findViewById(R.id.ll_warm_mind);
		rootView.findViewById(R.id.tv_content);
		warmMindCheckBox=(CheckBox) rootView.findViewById(R.id.cb_warm_mind);
		warmMindCheckBox.setOnCheckedChangeListener(new WarmMindCheckListener(this));
	}

}
