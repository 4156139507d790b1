/*
 * Applies a choice from the sort popup. sortCategory 0 to 3 sets length, sex, color or curl and
 * relabels orderRadio1 to orderRadio4. Any other value sets style and relabels the title bar. The
 * popup is then closed, paging is reset and loadFxqList fetches the first page with the new
 * filters.
 */
package com.calvilin.ui.faxingquan.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvilin.R;
import com.calvilin.ui.customer.unit.CustomerSort;

/**
 * 条件选择分类
 * 
 */
final class SortItemClickListener implements AdapterView.OnItemClickListener{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity = null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	SortItemClickListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}

	/**
	 * sortCategory picks which filter the chosen item sets. Id "0" means all, and the tab shows its
	 * default label.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
		
		CustomerSort sortItem = activity.sortItems.get(p);
		
		// All items are unchecked and then only the chosen one is checked again, so exactly one
		// item shows as selected.
		for (int i = 0; i < activity.sortItems.size(); i++) {
			activity.sortItems.get(i).setCheck(false);
		}
		
		String selectedSort = sortItem.getSort();
		String selectedId = sortItem.getId();
		int currentP = sortItem.getCurrentP();
		
		Log.e("FaXingQuanModelActivity", "style" + selectedSort + "selectedId int = " + selectedId + "  style_type = " + activity.sortCategory);
		
		switch (activity.sortCategory) {
			case 0:// 长度
				if ("0".equals(selectedId)) {//全部长度
					activity.orderRadio1.setText("长度");
				} else {
					activity.orderRadio1.setText(selectedSort);
				}
				
				activity.length = selectedId;// 长度
				activity.firstCategoryIndex = currentP;
				
				break;
				
			case 1:// 性别
				
				if ("0".equals(selectedId)) {//全部性别
					activity.orderRadio2.setText("性别");
				} else {
					activity.orderRadio2.setText(selectedSort);
				}
				
				// 性别编号减一,小于0时为空
				try {
					// The sex id is shifted down by one: "2" becomes "1", "1" becomes "0", and "0"
					// (all) becomes "", meaning no filter. A non-numeric id is stored unchanged.
					int intSex = Integer.parseInt(selectedId);
					intSex = intSex - 1;
					
					if (intSex < 0) {
						selectedId = "";
					} else {
						selectedId = intSex + "";
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					activity.sex = "";// 性别
				}

				activity.sex = selectedId;// 性别
				activity.secondCategoryIndex = currentP;
				break;
				
			case 2:// 颜色
				if ("0".equals(selectedId)) {//全部颜色
					activity.orderRadio3.setText("颜色");
				} else {
					activity.orderRadio3.setText(selectedSort);
				}
				
				activity.color = selectedId;// 颜色
				activity.thirdCategoryIndex = currentP;
				break;
				
			case 3:// 卷度
				if ("0".equals(selectedId)) {//全部卷度
					activity.orderRadio4.setText("卷度");// 卷度
				} else {
					activity.orderRadio4.setText(selectedSort);
				}
				
				activity.curl = selectedId;// 卷度
				activity.fourthCategoryIndex = currentP;
				break;
				
			default:// 发型
				activity.style = selectedId;// 全部风格
				if ("0".equals(selectedId)) {//全部风格
					activity.titleBar.rightText.setText("全部风格");
				} else {
					activity.titleBar.rightText.setText(selectedSort);
				}
				
				activity.defaultCategoryIndex = currentP;
				
				break;
		}
		
		activity.sortItems.get(p).setCheck(true);// 设置选中状态
		
		// 关闭popup菜单
		activity.sortPopup.dismiss();
		// Setting firstLoad to true makes the next dropdown click open the popup again.
		activity.firstLoad = true;
		Drawable drawable = activity.getResources().getDrawable(R.drawable.button_fxqjiantou_next03);
		activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		
		
		// With nextId "0" and isPullUp false, the reply takes the first-load path and replaces the
		// list.
		activity.nextId = "0";// nextid
		activity.isPullUp = false;
		
		// A value of -1 clears any selected row in the list adapter before the new data arrives.
		activity.listAdapter.selectedPosition = -1;
		
		activity.showDialog("请稍等正在加载数据");
		
		activity.loadFxqList();
	}

}
