/*
 * Shows customers page by page from the server, filtered by a category picked in a drop-down
 * popup, a search keyword and an ascending or descending order. It also lets the user add
 * customers directly or from the phone's contacts, and add, edit or delete categories. Paging
 * state lives in pageIndex, customers, cateId and orderType. Every reload sets pageIndex to 1 and
 * clears customers before requestCustomerList, and handleCustomerList appends one page and
 * advances pageIndex. initSortPopup and handleSortList turn a category-list reply into sortList,
 * and server replies arrive through the response objects passed to each post call.
 */
package com.calvilin.ui.customer.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.adapter.CustomerListAdapter;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.statistics.activity.CustomerStatisticsActivity;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.CustomerListInfo;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.ui.customer.unit.CustomerSortInfo;
import com.calvilin.ui.customer.unit.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客页面
 */
public class CustomerListActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Kept for dialogs and listeners that need a Context; set to this in onCreate.
	 */
	Context context;
	
	/**
	 * Next page to request, counted from 1; reset to 1 before each fresh load and raised by
	 * handleCustomerList after each successful page.
	 */
	int pageIndex = 1;
	
	/**
	 * Rows per page sent as pagesize; with 10, a total of 23 customers takes three page requests
	 * to load.
	 */
	private int pageSize = 10;
	
	ProgressDialog loadingDialog;
	/**
	 * Categories shown in the popup; once a category reply is parsed, index 0 is the synthetic
	 * "全部" entry with id "0", which both build methods insert first.
	 */
	List<CustomerSort> sortList;

	//侧边栏
	private Button menuButton;

	//弹框
	AlertDialog alertDialog;
	//右边按钮
	private Button addButton;

	//标题
	TextView categoryLabel;
	TextView sortNameView;
	
	//中间布局
	//分类过滤布局
	private LinearLayout sortFilterLayout;
	ImageView sortArrowIcon;
	PopupWindow sortPopup;
	View popupView;
	NoScrollView sortListView;
	SortAdapter sortAdapter;
	/**
	 * Category removed from sortList when handleCategoryResult sees a successful add, edit or
	 * delete.
	 */
	CustomerSort selectedSort;

	//对话框(编辑弹框)
	LayoutDialog editDialog;
	/**
	 * Its tag holds the id of the category being edited; an empty tag means a new category is
	 * being added.
	 */
	EditText categoryNameEdit;
	TextView countLabel;
	TextView emptyLabel;
	EditText consumeCountEdit;
	EditText consumeMoneyEdit;
	LayoutDialog deleteDialog;

	PullToRefreshListView customerListView;
	CustomerListAdapter customerAdapter;
	List<Customer> customers;
	/**
	 * Category filter sent as cateid; "0" matches the "全部" entry and is restored whenever
	 * handleSortList rebuilds the categories.
	 */
	String cateId = "0";
	
	//无顾客的情况
	private LinearLayout emptyView;

	//底部布局
	//搜索布局
	private EditText searchEdit;
	private ImageButton searchButton;

	//状态布局
	private TextView customerCountText;
	private ImageView sortOrderIcon;
	private TextView sortOrderText;
	/**
	 * 1 means ascending; toggled by tapping sortOrderText and sent as the order parameter.
	 */
	private int orderType = 0; //0为倒序
	private LinearLayout statisticsButton;
	private RelativeLayout listContainer;
	TextView sortView;
	
	/**
	 * Screen width in pixels, read once in onCreate and handed to CustomerListAdapter.
	 */
	private int screenWidth;
	
	//消息机制，用于线程之间的通信
	private Handler handler = new CustomerListHandler(this);
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		/*
		 * 渲染页面布局
		 */
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumelist);
		context = this;
		
		//获取对话框
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		// One confirm dialog is built here and reused for every category delete prompt.
		deleteDialog = new LayoutDialog(this, R.style.FullHeightDialog,
				R.layout.dialog_comfirm);
		sortList = new ArrayList<CustomerSort>();

		//初始化宽度，后面使用
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		
		/*
		 * 绑定页面控件
		 */
		// title bar
		addButton = (Button) findViewById(R.id.titlebar_right_button);
		menuButton = (Button) findViewById(R.id.titlebar_left_button);
		menuButton.setText("菜单");
		addButton.setText("添加");
		categoryLabel = (TextView) findViewById(R.id.titlebar_textview);

		searchEdit = (EditText) findViewById(R.id.searchEdit);
		
		emptyView = (LinearLayout) findViewById(R.id.emptyView);
		statisticsButton = (LinearLayout) findViewById(R.id.statistics);
		searchButton = (ImageButton) findViewById(R.id.search);

		sortFilterLayout = (LinearLayout) findViewById(R.id.sortFilter);
		sortArrowIcon = (ImageView) findViewById(R.id.sort_arrow_icon);
		
		customerListView = (PullToRefreshListView) findViewById(R.id.consumeListView);
		
		editDialog = new LayoutDialog(this, R.style.FullHeightDialog,
				R.layout.dialog_consume_select);
		
		/*
		 * 初始化底部通知操作条等显示信息
		 */
		customers = new ArrayList<Customer>();
		//设置模式允许上拉下拉
		customerListView.setMode(Mode.BOTH);
		// Mode.BOTH allows pull-down to reload and pull-up for the next page; handleCustomerList
		// narrows this once all rows are loaded.
		customerListView.setOnRefreshListener(new CustomerListPullRefreshListener(this));
		// The adapter is given the customers list itself, so rows change by clearing or appending
		// to customers and then calling notifyDataSetChanged.
		customerAdapter = new CustomerListAdapter(this, customers,screenWidth,handler);
		customerListView.setAdapter(customerAdapter);
		
		/*
		 * 绑定事件监听器
		 */		
		menuButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		statisticsButton.setOnClickListener(this);
		sortFilterLayout.setOnClickListener(this);
		//底部状态栏
		customerCountText = (TextView) findViewById(R.id.statusCustomerCount);
		sortOrderIcon = (ImageView) findViewById(R.id.sortOrderIcon);
		sortOrderText = (TextView) findViewById(R.id.sortOrderText);
		sortOrderText.setOnClickListener(this);
		
		listContainer = (RelativeLayout) findViewById(R.id.consumeListContainer);
		listContainer.setVisibility(View.VISIBLE);
	}

	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		//侧滑
		case R.id.titlebar_left_button://菜单
			this.getSlidingMenu().toggle();
			break;
		case R.id.sortFilter:
			//弹框
			if (sortPopup != null) {
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
					sortArrowIcon.setBackgroundResource(R.drawable.ic_arrow_down);
				} else {
					sortPopup.showAsDropDown(sortFilterLayout, 0, 0);
					sortArrowIcon.setBackgroundResource(R.drawable.ic_arrow_top);
				}
			}
			break;
		case R.id.titlebar_right_button://增加顾客
			// The dialog is shown before its window is restyled, because AlertDialog installs its
			// own content on show and would replace a layout set earlier; the window is then
			// pinned to the bottom at full width.
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.show();
			Window window = alertDialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			//把该widow放在底部
			window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
			window.setWindowAnimations(R.style.DialogAnimation);
			window.setContentView(R.layout.dialog_addview);
			Button cancelSelect = (Button) window.findViewById(R.id.cancelAddCustomer);
			cancelSelect.setOnClickListener(new CustomerListDismissListener(this));
			//直接添加
			Button addDirectly = (Button)window.findViewById(R.id.addDirectly);
			addDirectly.setText("直接添加");
			addDirectly.setOnClickListener(new AddCustomerClickListener(this));
			//从通讯录添加
			Button addFromBook = (Button) window.findViewById(R.id.addFromAddressBook);
			addFromBook.setText("从通讯录添加");
			addFromBook.setOnClickListener(new AddFromContactsClickListener(this));
			break;
		case R.id.statistics://统计		
			Intent intent = new Intent(this, CustomerStatisticsActivity.class);
			startActivity(intent);
			break;
		case R.id.search://搜索
			String keyword = searchEdit.getText().toString();

			// A search restarts paging on page 1 with an empty list and pull-up enabled again;
			// requestCustomerList reads the keyword from searchEdit itself.
			pageIndex = 1;
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			customerListView.setMode(Mode.BOTH);

			requestCustomerList();
			break;
		case R.id.sortOrderText:
			// Both branches flip orderType between 0 and 1, update the icon and label, and reload
			// from page 1 behind the loading dialog.
			if (orderType == 0) {
				orderType = 1;
				sortOrderIcon.setBackgroundResource(R.drawable.ic_sort_order);
				sortOrderText.setText("正序排列");
			
				pageIndex = 1;
				customers.clear();
				customerAdapter.notifyDataSetChanged();
				customerListView.setMode(Mode.BOTH);
				loadingDialog.show();
				
				requestCustomerList();
			} else {
				orderType = 0;
				sortOrderIcon.setBackgroundResource(R.drawable.ic_sort_reverse);
				sortOrderText.setText("倒序排列");
				
				pageIndex = 1;
				customers.clear();
				customerAdapter.notifyDataSetChanged();
				customerListView.setMode(Mode.BOTH);
				loadingDialog.show();
				
				requestCustomerList();
			}
			
			break;
		case R.id.empty_label:
			editDialog.cancel();
			break;
		case R.id.category_label:
			//分组编号不为空时为编辑，否则为添加
			if(categoryNameEdit.getTag().toString().trim().length()!=0){
				//编辑
				if (categoryNameEdit.getText().toString().trim().length() == 0) {
					Tool.showToast(this, "请输入分组名");
					categoryNameEdit.requestFocus();
					return;
				} else if (consumeCountEdit.getText().toString().trim().length() == 0) {
					Tool.showToast(this, "请输入消费次数");
					categoryNameEdit.requestFocus();
					return;
				} else if (consumeMoneyEdit.getText().toString().trim().length() == 0) {
					Tool.showToast(this, "请输入消费金额");
					categoryNameEdit.requestFocus();
					return;
				}
				//编辑分组
				RequestParams params01 = new RequestParams();
				params01.put("cateid",categoryNameEdit.getTag().toString());
				params01.put("sort",categoryNameEdit.getText().toString());
				params01.put("count",consumeCountEdit.getText().toString());
				params01.put("money",consumeMoneyEdit.getText().toString());

				Log.i("CustomerListActivity", "params############" + params01);
				a_2.post("/customer/cate/edit", params01,
						new CategoryEditResponse(this));
				
			}else {
				if (categoryNameEdit.getText().toString().trim().length() == 0) {
					Tool.showToast(this, "请输入分组名");
					categoryNameEdit.requestFocus();
					return;
				} else if (consumeCountEdit.getText().toString().trim().length() == 0) {
					Tool.showToast(this, "请输入消费次数");
					categoryNameEdit.requestFocus();
					return;
				} else if (consumeMoneyEdit.getText().toString().trim().length() == 0) {
					Tool.showToast(this, "请输入消费金额");
					categoryNameEdit.requestFocus();
					return;
				}
				
				RequestParams params1 = new RequestParams();
				params1.put("sort",categoryNameEdit.getText().toString());
				params1.put("count",consumeCountEdit.getText().toString());
				params1.put("money",consumeMoneyEdit.getText().toString());

				Log.i("CustomerListActivity", "params############" + params1);
				
				a_2.post("/customer/cate/add", params1,
						new CategoryAddResponse(this));
			}
			break;
		case R.id.category_count:
			// The confirm layout's default buttons are hidden, and its alternate pair gets this
			// screen's confirm and cancel listeners.
			deleteDialog.show();
			deleteDialog.findViewById(R.id.cancelDialog).setVisibility(View.GONE);
			deleteDialog.findViewById(R.id.confirmDeleteProduct).setVisibility(View.GONE);
			TextView textView = (TextView) deleteDialog.findViewById(R.id.confirmMessage);
			textView.setTextColor(context.getResources().getColor(R.color.red));
			textView.setText("你确定要删除当前分类吗？（注：删除当前分类不影响相关的顾客信息）");
			TextView okButton = (TextView)deleteDialog.findViewById(R.id.confirmConsumeSelect);
			TextView cancelButton = (TextView)deleteDialog.findViewById(R.id.cancelConsumeSelect);
			okButton.setOnClickListener(new CustomerListCancelReloadListener(this));
			cancelButton.setOnClickListener(new CustomerListDialogCancelListener(this));
			break;
		}
	}


	  
	//从通讯录选择联系人后的回调
	@Override
	protected void onActivityResult(int reqCode, int resultCode,Intent data) {
		String name = "";
		String phone = "";
		// Only a RESULT_OK reply to request code 1, the contact picker, is handled; any other
		// reply is ignored.
		switch (resultCode)
		{
			case RESULT_OK:
				switch(reqCode)
				{
					case 1:
						if(null != data)
					{
						Uri result = data.getData();
						if(null != result)
						{
							Cursor cursor = getContentResolver().query(result,null,null,null,null);
							if(cursor.moveToFirst())
							{
								name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
								String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER));
								String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID));
								// HAS_PHONE_NUMBER is "1" when the contact has numbers; only then
								// are its phone rows queried by contact id.
								if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false"))
								{
									Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
											ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
											null, null);
									phone = "";
									while(phones.moveToNext())
									{
										// Each number goes in front of the text built so far,
										// followed by "#", so numbers A then B give "B#A#".
										phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) + "#" + phone;
									}
									phones.close();
								}
							}
							cursor.close();
							// The add screen opens even when the picked row was empty, and then
							// gets an empty name and phone.
							Intent intent = new Intent(context, CustomerAddActivity.class);
							intent.putExtra("name", name);
							intent.putExtra("phone", phone);
							startActivity(intent);
						}
					}
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}
	
	


	@Override
	protected void onResume() {
		// If rows are already loaded, returning to the screen reloads page 1 with the current
		// filters; if there are none, as on first start, it requests the category list instead.
		pageIndex = 1;
		if(customers.size()!=0){
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			customerListView.setMode(Mode.BOTH);

			requestCustomerList();
		}else {
			loadingDialog.show();
			//请求分组信息
			RequestParams params = new RequestParams();
			
			Log.i("login", "params############" + params);
			
			a_2.post("/customer/cate/getlist", params,
					new CustomerListParseHandler(this));
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/*
	 * 请求顾客列表
	 */
	protected final void requestCustomerList() {
		// Example: orderType 0, cateId "0", an empty search and pageIndex 1 post order=0,
		// cateid=0, keywords empty, curpage=1 and pagesize=10.
		String sort = cateId;
		String keyword = searchEdit.getText().toString().trim();
		
		//通过请求参数
		RequestParams params = new RequestParams();
		params.put("order",orderType+"");
		params.put("cateid",sort+"");
		params.put("keywords",keyword);
		params.put("curpage",pageIndex+"");
		params.put("pagesize",pageSize+"");
		Log.i("CustomerListActivity", "params############" + params);
		a_2.post("/customer/customer/getlist", params,
				new CustomerListRefreshResponse(this));
	}
	
	
	/*
	 * 处理顾客列表
	 */
	protected final  void handleCustomerList(String content) {
		CustomerListInfo customerListInfo =  JSON.parseObject(content, CustomerListInfo.class);
		// Status 0 means success; any other status only shows the server message and leaves
		// pageIndex and the list unchanged.
		if (customerListInfo.getStatus() == 0) {
			customers.addAll(customerListInfo.getData());
			customerCountText.setText("共" + customerListInfo.getCount() + "位顾客");
			// A total of 0 replaces the list with the empty-state view.
			if (customerListInfo.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				customerListView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				customerListView.setVisibility(View.VISIBLE);
				//已全部加载时只允许下拉刷新
				if (customers.size() >= customerListInfo.getCount()) {
					// With a total of 23, pages 1 and 2 leave 20 rows and pull-up stays on; page 3
					// brings the count to 23 and only pull-down remains.
					customerListView.setMode(Mode.PULL_DOWN_TO_REFRESH);
				} else {
					customerListView.setMode(Mode.BOTH);
				}
			}
			// Raised only after success, so the next pull-up asks for the following page.
			pageIndex += 1;
			//向列表中展示数据
			customerAdapter.notifyDataSetChanged();
		} else {
			Tool.showToast(this, customerListInfo.getMsg());
		}
	}
	
	
	/*
	 * 删除分组
	 */
	protected final void requestDeleteCategory() {
		//通过请求参数
		RequestParams params = new RequestParams();
		// Deletes the category whose id is stored in the name field's tag.
		params.put("cateid",categoryNameEdit.getTag().toString());
		
		Log.i("CustomerListActivity", "params############" + params);
		a_2.post("/customer/cate/destory", params,
				new CustomerListLoadResponse(this));
	}
	
	/*
	 * 处理分组添加、修改、删除的结果
	 */
	protected final  void handleCategoryResult(String content) {
		Result result = JSON.parseObject(content, Result.class);
		// On success the edit dialog closes, selectedSort leaves the popup list, the title returns
		// to "全部" and the category list is requested again.
		if (result.getStatus() == 0) {
			Tool.showToast(this, "修改成功");
			editDialog.cancel();
			sortList.remove(selectedSort);
			sortAdapter.notifyDataSetChanged();
			categoryLabel.setText("全部");
			
			//请求分组信息
			RequestParams consumeListParams = new RequestParams();
			Log.i("login", "params############" + consumeListParams);
			
			a_2.post("/customer/cate/getlist", consumeListParams,
					new CustomerCountResponse(this));
		} else {
			Tool.showToast(this, result.getMsg());
		}
	}
	
	
	/*
	 * 处理分类列表
	 */
	protected final  void handleSortList(String content) {
		CustomerSortInfo customerSortInfo =  JSON.parseObject(content, CustomerSortInfo.class);
		if (customerSortInfo.getStatus() == 0) {
			sortList.clear();
			// Rebuilds sortList with a checked "全部" entry of id "0" ahead of the server's
			// categories, then restarts the customer list for all categories. sortAdapter must
			// already exist, because only initSortPopup creates it.
			CustomerSort customerSort = new CustomerSort();
			customerSort.setId("0");
			customerSort.setSort("全部");
			customerSort.setCheck(true);
			sortList.add(customerSort);
			sortList.addAll(customerSortInfo.getData());

			sortAdapter.notifyDataSetChanged();
			
			pageIndex = 1;
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			cateId = "0";
			customerListView.setMode(Mode.BOTH);
			requestCustomerList();
		}
	}

	/*
	 * 重置页码
	 */
	static void resetPageIndex(CustomerListActivity activity, int page) {
		// Static so listener classes in this package can restart paging; it sets 1 whatever page
		// is passed.
		activity.pageIndex = 1;
	}

	/*
	 * 处理分类列表并创建分类弹框
	 */
	static void initSortPopup(CustomerListActivity activity, String content) {
		// On status 0 this rebuilds sortList the same way handleSortList does, then creates a new
		// popup, adapter and listeners over it; unlike handleSortList it requests no customers.
		CustomerSortInfo customerSortInfo = JSON.parseObject(content, CustomerSortInfo.class);
		if (customerSortInfo.getStatus() == 0) {
			activity.sortList.clear();
			CustomerSort customerSort = new CustomerSort();
			customerSort.setId("0");
			customerSort.setSort("全部");
			customerSort.setCheck(true);
			activity.sortList.add(customerSort);
			activity.sortList.addAll(customerSortInfo.getData());

			activity.popupView = activity.getLayoutInflater().inflate(R.layout.popup_customer_sort, null);
			activity.sortListView = (NoScrollView) activity.popupView.findViewById(R.id.sortList);
			activity.sortAdapter = new SortAdapter(activity, activity.sortList);
			activity.sortListView.setAdapter(activity.sortAdapter);
			activity.sortAdapter.setEditMode(false);

			// The popup is focusable, full width and only as tall as its rows.
			activity.sortPopup = new PopupWindow(activity.popupView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			activity.sortPopup.setTouchable(true);
			activity.sortPopup.setOutsideTouchable(true);
			//设置背景后点击外部才能关闭弹框
			activity.sortPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
			activity.sortPopup.getContentView().setFocusableInTouchMode(true);
			activity.sortPopup.getContentView().setFocusable(true);
			activity.sortPopup.setAnimationStyle(R.style.PopupAnimation);
			activity.sortPopup.setOnDismissListener(new SortPopupDismissListener(activity));
			activity.sortListView.setOnItemClickListener(new SortItemClickListener(activity));

			LinearLayout addSortLayout = (LinearLayout) activity.popupView.findViewById(R.id.addSort);
			LinearLayout editSortLayout = (LinearLayout) activity.popupView.findViewById(R.id.editSort);
			addSortLayout.setOnClickListener(new SortAddClickListener(activity));
			editSortLayout.setOnClickListener(new SortEditClickListener(activity));
		}
	}

}
