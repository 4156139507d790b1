/*
 * Turns the category-list reply into the filter popup of ConsumerListActivity. On status 0 it
 * rebuilds the activity's shared data list: first an entry with id "0", labelled 全部 and checked,
 * then the server's categories. It then inflates the popup view, binds a SortAdapter over data
 * inside it, and builds the PopupWindow that the llSort click toggles. Until this succeeds, popup
 * stays null. Dismissal and item picks are handed to PopupDismissListener and
 * SortItemClickListener.
 */
package com.calvilin.ui.consume.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.calvilin.R;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.ui.customer.unit.CustomerSortInfo;

import org.apache.http.Header;

final class CategoryResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	private ConsumerListActivity activity;
	CategoryResponseHandler(ConsumerListActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onSuccess(int httpCode, String content) {
		Log.i("login", "onSuccess############" + content);
		// A non-zero status leaves data, popupView and popup untouched, so a failed load keeps
		// whatever popup existed before, or none.
		CustomerSortInfo fpi = JSON.parseObject(content, CustomerSortInfo.class);
		if (fpi.getStatus() == 0) {
			// 拼接数据
			activity.data.clear();
			CustomerSort cs0 = new CustomerSort();
			cs0.setId("0");
			cs0.setSort("全部");
			cs0.setCheck(true);
			activity.data.add(cs0);
			activity.data.addAll(fpi.getData());

			activity.popupView = activity.getLayoutInflater().inflate(R.layout.activity_group_select_points, null);
			// 分类列表 布局中的线 tag id (去掉线)
			activity.popupView.findViewById(R.id.tvAssignment).setVisibility(View.GONE);

			activity.slvCategoryList = (NoScrollView) activity.popupView.findViewById(R.id.slvSelectPoints);
			// The adapter is given activity.data itself, and SortItemClickListener later reads
			// data by the clicked position.
			activity.sortAdapter = new SortAdapter(activity, activity.data);

			activity.slvCategoryList.setAdapter(activity.sortAdapter);
			activity.sortAdapter.setEditMode(false);

			// The final true makes the popup focusable, so it takes key and touch focus while
			// shown.
			activity.popup = new PopupWindow(activity.popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

			activity.popup.setTouchable(true);
			activity.popup.setOutsideTouchable(true);

			// A background drawable, here one built from a null bitmap, is what lets a PopupWindow
			// close on outside touches and back presses on older Android versions.
			activity.popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

			// 设置popWindow的显示和消失动画
			activity.popup.getContentView().setFocusableInTouchMode(true);
			activity.popup.getContentView().setFocusable(true);
			activity.popup.setAnimationStyle(R.style.mypopwindow_anim_style);

			activity.popup.setOnDismissListener(new PopupDismissListener(activity));

			activity.slvCategoryList.setOnItemClickListener(new SortItemClickListener(activity));
		}
	}

	@Override
	public final void onFailure(int httpCode, Header[] headers, String content, Throwable error) {
		// Failure is only logged; popup stays null, so tapping the sort bar does nothing.
		Log.i("login", "failure############" + content);
	}

}
