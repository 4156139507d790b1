/*
 * Runs one step of a row's page download on BookListItemView.uiHandler. It redraws the wheel for
 * currentPage, then either requests the next page with a PageLoadingListener that schedules the
 * following step, or, once currentPage reaches totalPages, marks the row idle, saves the book and
 * labels it downloaded.
 */
package com.calvilin.ui.chaoliuquan;

import android.util.Log;

import com.calvilin.lib.BaseFramework.UILApplication;

final class PageDownloadTask implements Runnable {

	BookListItemView itemView;

	PageDownloadTask(BookListItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public final void run() {
		int t = itemView.currentPage * 360 / itemView.totalPages;
		itemView.progressWheel.setProgress(t);
		if (itemView.currentPage < itemView.totalPages) {
			// The next page is currentPage + 1, so a row at page 9 requests bookUrl plus "10.jpg".
			String pagePath = itemView.bookUrl + (itemView.currentPage + 1) + ".jpg";
			Log.w("---applog---", "---onLoading pagePath---" + pagePath);
			itemView.imageLoader.loadImage(pagePath, itemView.coverOptions, new PageLoadingListener(this));
		} else {
			itemView.idle = true;
			UILApplication.getInstance().saveBook(itemView.book.optString("bookurl"), itemView.book.toString());
			itemView.progressWheel.setText("已下载");
			BookListItemView.uiHandler.removeCallbacks(this.itemView.downloadTask);
		}
	}
}
