/*
 * Closes the download manager screen by finishing its activity when the back control is clicked.
 */
package com.calvilin.ui.chaoliuquan;

import android.view.View;

final class DownloadBackListener implements View.OnClickListener {
	private DownloadManagerActivity activity;

	DownloadBackListener(DownloadManagerActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
