/*
 * When the watched input loses focus, hides the editor's style list; gaining focus changes
 * nothing.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * 输入框焦点监听
 */
final class EditorFocusListener implements View.OnFocusChangeListener {
	private CustomerEditorActivity act;

	EditorFocusListener(CustomerEditorActivity act) {
		this.act = act;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus){
			act.styleListView.setVisibility(View.GONE);
			if(act.styleListView.isShown()){
				act.styleListView.startAnimation(act.slideOutAnimation);
			}
		}
	}

}
