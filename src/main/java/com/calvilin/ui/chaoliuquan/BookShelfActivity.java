/*
 * Shows the online bookshelf. It posts the selected category to the server's bookshelf path and
 * offers a drop-down PopupWindow of categories. The categories come from a string-array resource:
 * each entry's id is its index as a string, and the first entry is checked. The first request is
 * sent from onPostCreate with sortId "0", after onCreate has built the title bar, popup and
 * listeners. The server's answer goes to BookShelfResponseHandler. Title-bar clicks, popup
 * dismissal and category taps are handled by separate listener classes that receive this activity.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.userCenter.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BookShelfActivity extends BaseActivity {

	GridView gridView;
	JSONArray books = null;
	boolean autoRefresh = true;
	/**
	 * Category id sent with the bookshelf request. "0" matches the first category, which
	 * initSortList checks by default.
	 */
	String sortId = "0";
	private View popupView;
	TitleBar titleBar = null;
	PopupWindow popupWindow;
	SortAdapter sortAdapter;
	Drawable selectedIcon = null;
	Drawable normalIcon = null;
	List<CustomerSort> sortList;
	private NoScrollView sortListView;
	public static int screenWidth;
	ImageLoader imageLoader = UILApplication.getInstance().getImageLoader();
	/**
	 * Covers show a stub while loading and for empty URIs. They are cached in memory and on disc
	 * and decoded as RGB_565, which uses two bytes per pixel.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.defult_book_pic_centent0).showImageForEmptyUri(R.drawable.defult_book_pic_centent0)
			.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	Handler handler = new AutoLoginHandler(this);

	/**
	 * Rebuilds the list in place rather than replacing it, so an adapter already holding sortList
	 * sees the new entries. For three names, the ids are "0", "1" and "2", and only "0" is
	 * checked.
	 */
	private void initSortList() {
		if (sortList == null) {
			sortList = new ArrayList<CustomerSort>();
		}
		sortList.clear();
		String[] strArray = getResources().getStringArray(R.array.magazine_sort_list);
		for (int i = 0; i < strArray.length; i++) {
			CustomerSort sort = new CustomerSort();
			sort.setId(i + "");
			sort.setSort(strArray[i]);
			sort.setCheck(false);
			if (i == 0) {
				sort.setCheck(true);
			}
			sortList.add(sort);
		}
	}

	/**
	 * Sends the category as the "sort" parameter and hands the reply to BookShelfResponseHandler.
	 */
	final void loadBookshelf(String sort) {
		RequestParams params = new RequestParams();
		params.put("sort", sort);
		com.loopj.android.http.a_2.post("/ebook/index/bookshelf", params, new BookShelfResponseHandler(BookShelfActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Static width, captured before the layout is set.
		screenWidth = displayMetrics.widthPixels;
		// Reuses the local-books layout, so the grid and title-bar ids match BookLocalActivity's.
		setContentView(R.layout.layout_book_local);

		gridView = (GridView) findViewById(R.id.book_lo_list);
		selectedIcon = getResources().getDrawable(R.drawable.title_bar_r_icon_1);
		normalIcon = getResources().getDrawable(R.drawable.title_bar_r_icon_2);

		titleBar = new TitleBar(findViewById(R.id.title_bar_ly));
		titleBar.setTitles("菜单", "本地", "全部分类");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.title_text_color));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.title_text_color));

		titleBar.leftText.setOnClickListener(new SlidingMenuToggleListener(BookShelfActivity.this));
		titleBar.centerText.setOnClickListener(new OpenLocalListener(BookShelfActivity.this));
		titleBar.rightText.setOnClickListener(new CenterClickListener(BookShelfActivity.this));

		initSortList();

		popupView = getLayoutInflater().inflate(R.layout.sort_list, null);

		sortListView = (NoScrollView) popupView.findViewById(R.id.listView);
		sortAdapter = new SortAdapter(this, sortList);
		sortListView.setAdapter(sortAdapter);
		sortAdapter.setEditMode(false);

		// 获取PopupWindow的对象
		popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 允许使用触摸
		popupWindow.setTouchable(true);

		// Android's PopupWindow dismisses on outside touches only when it has a background
		// drawable, hence the empty BitmapDrawable below.
		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		// A focusable content view lets key events reach the popup.
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setFocusable(true);
		popupWindow.setAnimationStyle(R.style.anim_down_bar_menu);
		// popupWindow的dismisslistener
		popupWindow.setOnDismissListener(new DropdownDismissListener(BookShelfActivity.this));

		sortListView.setOnItemClickListener(new SortItemClickListener(BookShelfActivity.this));

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Loads the shelf only after the views and popup from onCreate exist.
		loadBookshelf(sortId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the image loader is not initialised on return, it is set up again and the cached
		// reference is refreshed.
		if (!UILApplication.getInstance().getImageLoader().isInited()) {
			UILApplication.getInstance().initImageLoader(getApplicationContext());
			imageLoader = UILApplication.getInstance().getImageLoader();
			System.gc();
		}
	}
}
