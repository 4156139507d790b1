/*
 * Shows one download-manager row for a book: its cover, title, issue, upload date, and a
 * ProgressWheel that starts or pauses fetching the book's page images. Pages are named bookUrl
 * plus page number plus ".jpg", and page 0 doubles as the cover. PageDownloadTask, posted on the
 * static uiHandler, requests the next page. PageLoadingListener then advances currentPage and
 * reposts the task, so the download runs as a chain. The idle flag is the shared on/off switch: a
 * start tap clears it and posts the task, while a pause tap or cancelDownload sets it and removes
 * pending posts.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvilin.lib.BaseFramework.ProgressWheel;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.chaoliuquan.book.BookGalleryActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONObject;

public final class BookListItemView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Static and replaced by every constructor call, so all rows post to and remove from the
	 * Handler created last, bound to the Looper of the thread that built that row.
	 */
	static Handler uiHandler;
	JSONObject book;
	/**
	 * Read from "totalpage" and used as a divisor for progress, so a book with zero pages throws
	 * ArithmeticException when the wheel is set.
	 */
	int totalPages;
	String bookUrl;
	/**
	 * Index of the last page known to be on disc. It is set by the cache search and by
	 * PageLoadingListener after each page loads.
	 */
	int currentPage;
	private ImageView coverView;
	private TextView dateText;
	private TextView issueText;
	ProgressWheel progressWheel;
	private TextView titleText;
	private Context context;
	/**
	 * True while no download chain runs for this row. DownloadManagerActivity counts rows with it
	 * false to cap concurrent downloads.
	 */
	boolean idle = true;

	ImageLoader imageLoader = UILApplication.getInstance().getBookLoader();
	DisplayImageOptions coverOptions = ImageOptionsHolder.coverOptions;

	/**
	 * One Runnable per row, so removeCallbacks cancels only this row's pending step.
	 */
	Runnable downloadTask = new PageDownloadTask(this);

	public BookListItemView(Context context, JSONObject book) {
		super(context);
		this.context = context;
		this.book = book;
		this.bookUrl = book.optString("bookurl");
		this.totalPages = book.optInt("totalpage");
		uiHandler = new Handler();
		bindViews();
	}

	private void bindViews() {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.res_chaoliuquan_book_item, null);
		addView(layout);

		titleText = (TextView) layout.findViewById(R.id.custom_book_title);
		titleText.setText(book.optString("subject"));

		coverView = (ImageView) layout.findViewById(R.id.custom_book_image);
		imageLoader.displayImage(book.optString("bookurl") + "0.jpg", coverView, coverOptions);
		coverView.setOnClickListener(this);

		issueText = (TextView) layout.findViewById(R.id.custom_book_issue);
		issueText.setText("第" + book.optString("issue") + "期");

		dateText = (TextView) layout.findViewById(R.id.custom_book_date);
		dateText.setText("上传时间:" + Tool.getStringDateShort(book.optLong("createtime")));

		progressWheel = (ProgressWheel) layout.findViewById(R.id.custom_progress_wheel);
		progressWheel.setOnClickListener(this);
		progressWheel.setText("下载");
		// 二分查找磁盘缓存中已下载的最后一页
		int t = 0;
		int bottom = 0;
		// The search narrows [bottom, top] over page indexes. With 20 pages and pages 0..9 cached,
		// the first probe is t = 9: page 9 exists and page 10 does not, so it stops at once with t
		// = 9.
		int top = this.totalPages - 1;
		while (bottom != top) {
			t = (top + bottom) / 2;
			int c = top - bottom;
			File f = this.imageLoader.getDiscCache().get(this.bookUrl + t + ".jpg");
			if (f.exists()) {
				File f2 = this.imageLoader.getDiscCache().get(this.bookUrl + (t + 1) + ".jpg");
				if (f2.exists()) {
					bottom = t;
				} else {
					break;
				}
			} else {
				File f2 = this.imageLoader.getDiscCache().get(this.bookUrl + (t - 1) + ".jpg");
				if (f2.exists()) {
					t = t - 1;
					break;
				} else {
					top = t;
				}
			}
			// Keep bisecting while the range spans more than two pages. Once it is that narrow,
			// snap the result: within three pages of the start counts as not started, and within
			// three of the end counts as complete, which also saves the book to the local list.
			// With nothing cached, the probes shrink top to 1 and t snaps to 0.
			if (c > 2) {
				continue;
			}
			if (t <= 3) {
				t = 0;
				this.progressWheel.setText("下载");
			}
			if (this.totalPages - t <= 3) {
				t = this.totalPages;
				this.progressWheel.setText("已下载");
				UILApplication.getInstance().saveBook(book.optString("bookurl"), book.toString());
			}
			break;
		}
		// Progress is in degrees of the wheel: 9 pages of 20 gives 9*360/20 = 162.
		int progress = t * 360 / this.totalPages;
		this.currentPage = t;
		this.progressWheel.setProgress(progress);
	}

	/**
	 * Drops any queued step and marks the row idle. If a page load is already in flight,
	 * PageLoadingListener's completion sees idle and does not repost.
	 */
	public final void cancelDownload() {
		uiHandler.removeCallbacks(this.downloadTask);
		this.progressWheel.setText("下载");
		this.idle = true;
	}

	/**
	 * Repeats the disc-cache search from bindViews so that pages fetched since construction show
	 * in currentPage and on the wheel. DownloadManagerActivity calls it on resume, and any change
	 * to the search must be made in both places.
	 */
	public final void refreshProgress() {
		// 二分查找磁盘缓存中已下载的最后一页
		int t = 0;
		int bottom = 0;
		int top = this.totalPages - 1;
		while (bottom != top) {
			t = (top + bottom) / 2;
			int c = top - bottom;
			File f = this.imageLoader.getDiscCache().get(this.bookUrl + t + ".jpg");
			if (f.exists()) {
				File f2 = this.imageLoader.getDiscCache().get(this.bookUrl + (t + 1) + ".jpg");
				if (f2.exists()) {
					bottom = t;
				} else {
					break;
				}
			} else {
				File f2 = this.imageLoader.getDiscCache().get(this.bookUrl + (t - 1) + ".jpg");
				if (f2.exists()) {
					t = t - 1;
					break;
				} else {
					top = t;
				}
			}
			if (c > 2) {
				continue;
			}
			if (t <= 3) {
				t = 0;
				this.progressWheel.setText("下载");
			}
			if (this.totalPages - t <= 3) {
				t = this.totalPages;
				this.progressWheel.setText("已下载");
				UILApplication.getInstance().saveBook(book.optString("bookurl"), book.toString());
			}
			break;
		}
		int progress = t * 360 / this.totalPages;
		this.currentPage = t;
		this.progressWheel.setProgress(progress);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.custom_book_image:
			Log.w("---applog---", "---BookListItemView---book detailes---");
			Intent intent = new Intent(this.context, BookGalleryActivity.class);
			Bundle bundle = new Bundle();
			// The gallery receives the whole book JSON, just as in the local grid.
			bundle.putString("bookInfo", book.toString());
			intent.putExtras(bundle);
			this.context.startActivity(intent);
			
			break;
		case R.id.custom_progress_wheel:
			Log.w("---applog---", "---BookListItemView---v.getId()---" + v.getId() + "---" + this.progressWheel.getText());
			if (this.idle) {
				// Starting is refused when three other rows are already downloading. This row is
				// idle, so it is not among those counted.
				if (((DownloadManagerActivity) this.context).getDownloadingCount() > 2) {
					Toast.makeText(this.context, "每次只能同时下载3本电子书。", Toast.LENGTH_SHORT).show();
					return;
				}
				this.progressWheel.setText("暂停");
				this.idle = false;
				// The first step runs as soon as the queue reaches it. Later steps are posted by
				// PageLoadingListener.
				uiHandler.post(this.downloadTask);
				this.progressWheel.incrementProgress();
			} else {
				// Pausing keeps currentPage, so the next start continues with the page after it.
				this.progressWheel.setText("下载");
				this.idle = true;
				uiHandler.removeCallbacks(this.downloadTask);
				this.progressWheel.incrementProgress();
			}
			break;
		default:
			break;
		}
	}

}
