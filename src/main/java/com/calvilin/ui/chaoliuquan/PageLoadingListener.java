/*
 * Image-loader callback that keeps a row's download chain going by reposting the row's task one
 * second after each page load ends.
 */
package com.calvilin.ui.chaoliuquan;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class PageLoadingListener extends SimpleImageLoadingListener {

	private PageDownloadTask task;

	PageLoadingListener(PageDownloadTask task) {
		this.task = task;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Log.w("---applog---", "---onLoadingComplete---" + imageUri.substring(this.task.itemView.bookUrl.length(), imageUri.length() - 4));
		// A row paused or cancelled while the load ran stops here.
		if (!this.task.itemView.idle) {
			// The page number is taken from the URI by cutting off the bookUrl prefix and the
			// four-character ".jpg" suffix, so bookUrl plus "10.jpg" yields 10. A non-numeric
			// remainder throws NumberFormatException.
			int i = Integer.parseInt(imageUri.substring(this.task.itemView.bookUrl.length(), imageUri.length() - 4));
			this.task.itemView.currentPage = i;
			BookListItemView.uiHandler.postDelayed(this.task.itemView.downloadTask, 1000L);
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Log.w("---applog---", "---onLoadingFailed---" + imageUri.substring(this.task.itemView.bookUrl.length(), imageUri.length() - 4));
		System.gc();
		// A failure retries after a second without checking idle. currentPage is unchanged, so the
		// same page is requested again.
		BookListItemView.uiHandler.postDelayed(this.task.itemView.downloadTask, 1000L);
	}
}
