/*
 * Runs the download-manager screen for one shelf. It reads the shelf id and title from intent
 * extras and posts the id to the server's book-list path. It stacks one BookListItemView per book
 * in a scrolling LinearLayout, built by addBookItems from books. onPause and onDestroy cancel
 * every row's download, and onResume reruns each row's disc-cache search. Downloads therefore run
 * only while the screen is in front. getDownloadingCount lets a row refuse to start when three are
 * already active.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.userCenter.TitleBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadManagerActivity extends Activity implements View.OnClickListener {

	String shelfId;
	/**
	 * Starts empty. addBookItems builds rows from whatever it holds when called.
	 */
	JSONArray books = new JSONArray();
	private ScrollView scrollView;
	LinearLayout itemContainer;
	private TitleBar titleBar = null;
	Handler handler = new DownloadHandler(this);

	// 为每本书添加一个条目视图
	static void addBookItems(DownloadManagerActivity activity) {
		if (activity.books != null) {
			for (int i = 0; i < activity.books.length(); i++) {
				JSONObject book = activity.books.optJSONObject(i);
				if (book != null) {
					BookListItemView itemView = new BookListItemView(activity, book);
					itemView.setId(i);
					itemView.setTag("downloadItemView_" + i);
					activity.itemContainer.addView(itemView);
				}
			}
			return;
		}
	}

	/**
	 * Counts rows whose idle flag is false. Every child is cast to BookListItemView, so only such
	 * rows may be added to itemContainer.
	 */
	public final int getDownloadingCount() {
		int count = 0;
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View view = itemContainer.getChildAt(i);
			if ((view != null) && (!((BookListItemView) view).idle)) {
				count++;
			}
			Log.w("---applog---", "---DownloadManagerActivity---onDestroy()---");
		}
		return count;
	}

	public final void loadBookList(String magazineid) {
		RequestParams params = new RequestParams();
		// The shelf id is sent as "magazineid", and DownloadResponseHandler receives the reply.
		params.put("magazineid", magazineid);
		com.loopj.android.http.a_2.post("/ebook/index/bookli", params, new DownloadResponseHandler(DownloadManagerActivity.this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_download_manager);
		titleBar = new TitleBar(findViewById(R.id.title_bar_ly));
		titleBar.setTitles("返回", "", "潮流圈");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new DownloadBackListener(DownloadManagerActivity.this));
		scrollView = (ScrollView) findViewById(R.id.downloadScrollView);
		scrollView.setSmoothScrollingEnabled(true);
		itemContainer = (LinearLayout) findViewById(R.id.itemLayout);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		UILApplication.getInstance().getBookLoader();

		Bundle data = getIntent().getExtras();
		// Without extras no request is sent and the list stays empty.
		if (data != null) {
			titleBar.rightText.setText(data.getString("book_title"));
			shelfId = data.getString("book_shelf_id");
			loadBookList(shelfId);
		}
	}

	@Override
	public void onDestroy() {
		// Stops every row's pending step before the activity goes away.
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View view = itemContainer.getChildAt(i);
			if (view != null) {
				((BookListItemView) view).cancelDownload();
			}
		}
		super.onDestroy();
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing stops every row's download, so the user must tap again after returning.
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View view = itemContainer.getChildAt(i);
			if (view != null) {
				((BookListItemView) view).cancelDownload();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recomputes each row's progress from the disc cache, picking up pages fetched before the
		// pause.
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View view = itemContainer.getChildAt(i);
			if (view != null) {
				((BookListItemView) view).refreshProgress();
			}
		}
	}

}
