/*
 * Shows the books saved on the device in a grid. The title bar's left text goes back and its
 * center text toggles edit mode. localBooks and pendingDeleteBooks are package-shared state:
 * BookLocalAdapter draws localBooks, BookItemClickListener moves entries into pendingDeleteBooks,
 * and EditClickListener deletes their cached pages when edit mode is saved. The list is reloaded
 * from UILApplication on every resume.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BookLocalActivity extends Activity {

	/**
	 * JSON strings, one per saved book, as returned by getAllBook. The list is replaced in
	 * onResume.
	 */
	ArrayList<String> localBooks;
	ArrayList<String> pendingDeleteBooks = new ArrayList<String>();
	private GridView gridView;
	BookLocalAdapter adapter;
	/**
	 * Static so BookLocalAdapter can size covers. It is written in onCreate, before any adapter is
	 * created.
	 */
	public static int screenWidth;
	/**
	 * Decides whether each grid cell shows its delete icon. EditClickListener toggles it.
	 */
	boolean editMode = false;
	TitleBar titleBar = null;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions = ImageOptionsHolder.defaultOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_book_local);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;

		gridView = (GridView) findViewById(R.id.book_lo_list);

		titleBar = new TitleBar(findViewById(R.id.title_bar_ly));
		titleBar.setTitles("返回", "编辑", "本地");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		titleBar.leftText.setOnClickListener(new BackClickListener(BookLocalActivity.this));
		titleBar.centerText.setOnClickListener(new EditClickListener(BookLocalActivity.this));

		// The loader is initialised before it is fetched, because the adapter uses it to draw
		// covers.
		UILApplication.getInstance().initImageLoader(getApplicationContext());
		imageLoader = UILApplication.getInstance().getImageLoader();

	}

	@Override
	protected void onResume() {
		super.onResume();

		localBooks = UILApplication.getInstance().getAllBook();
		// With no books the empty view is shown and the edit toggle is hidden. No adapter is
		// created in this branch.
		if ((localBooks == null) || (localBooks.isEmpty())) {
			View emptyView = findViewById(R.id.book_lo_list_empty);
			emptyView.setVisibility(View.VISIBLE);
			gridView.setEmptyView(emptyView);
			titleBar.centerText.setVisibility(View.GONE);
		} else {
			// A fresh adapter on each resume is bound to the list just loaded.
			adapter = new BookLocalAdapter(BookLocalActivity.this);
			gridView.setAdapter(adapter);
			titleBar.centerText.setVisibility(View.VISIBLE);
		}
	}

}
