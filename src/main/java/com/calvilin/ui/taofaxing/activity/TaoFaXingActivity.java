/*
 * Shows a pull-to-refresh list of TFXBean items that can be filtered by style, length, curl, color
 * and sex ids. loadInitialData picks the source: the local tfx table, or a paged POST to
 * /taofaxing/collect whose reply goes to TaoFaXingListResponseHandler. updateSortAdapter fills
 * sortOptions for one filter kind, and the PopupWindow built in onCreate shows that list through
 * sortAdapter. The listener and handler classes are built with this activity, and the
 * package-visible fields (ids, selected rows, item lists, flags) are the state they share with it.
 * onResume uses flags in Const to decide whether to clear the filters and reload, and it drops the
 * items listed in Const.listTfxDetails.
 */
package com.calvilin.ui.taofaxing.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.database.tfx.TfxTable;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.ui.taofaxing.adapter.PictureGridAdapter;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TaoFaXingActivity extends BaseActivity {

	/**********************************************
	 * UI Binding
	 *********************************************/
	private View popupView;
	/**
	 * Shows sortOptions through sortAdapter inside popupView, which sortPopup displays.
	 */
	private NoScrollView popupList;
	TextView popupConfirm;
	private Button resetButton;
	private LinearLayout styleLayout;
	private LinearLayout lengthLayout;
	private LinearLayout styleFilter;
	private LinearLayout lengthFilter;
	
	public PullToRefreshListView listView;
	public RelativeLayout filterBar;
	public RadioButton radioColor;
	public RadioButton radioLength;
	public RadioButton radioCurl;
	public RadioButton radioStyle;
	LinearLayout sexLayout;
	/**
	 * The list the current itemAdapter is built on. Both local loaders replace this reference and
	 * build a new adapter, so anything still holding the old list or adapter no longer sees the
	 * displayed data.
	 */
	List<TFXBean> allItems;
	/**
	 * Not assigned in this class, but updateFXQCache reads it, so it must be set before that call.
	 */
	List<TFXBean> pageItems;
	PictureGridAdapter itemAdapter;
	PopupWindow sortPopup;
	
	List<CustomerSort> sortOptions;
	SortAdapter sortAdapter;
	
	/**********************************************
	 * Filter options ID
	 *********************************************/
	String styleId = "0";
	/**
	 * These ids are sent to the server and to queryByCondition. onResume restores these same
	 * defaults ("0" for the four ids, "" for sex), so keep both places in step.
	 */
	String lengthId = "0";
	String curlId = "0";
	String colorId = "0";
	String sexId = "";
	boolean firstLoad = true;
	/**
	 * Holds -1 until onCreate calls updateSortAdapter(4). After that it keeps the code of the list
	 * shown last.
	 */
	int sortType = -1;
	boolean hasMore = false;
	boolean isLocal = true;
	Drawable drawableSelected = null;
	Drawable drawableNormal = null;
	/**********************************************
	 * Data Members
	 *********************************************/
	int pageNumber = 1;
	public boolean isRefreshing = false;
	public boolean isLoading = false;
	
	/**********************************************
	 * Handler
	 *********************************************/
	Handler handler = new TaoFaXingActivityHandler(this);
	
	/**
	 * Event listeners
	 **********************************************/
	private View.OnClickListener clickListener = new TaoFaXingTabClickListener(this);
	/**
	 * Filled and cleared within a single onResume call, so it is empty between resumes.
	 */
	private List<Integer> removedPositions = new ArrayList<Integer>();
	TitleBar userHeader = null;
	private CompoundButton.OnCheckedChangeListener checkListener = new TaoFaXingCheckedChangeListener(this);

	/**********************************************
	 * Selected position of each sort option
	 *********************************************/
	int colorSelected = 0;
	/**
	 * Row index checked in each sort list; 0 means the first row. updateSortAdapter reads these to
	 * mark the checked option.
	 */
	int styleSelected = 0;
	int curlSelected = 0;
	int lengthSelected = 0;
	int sexSelected = 0;

	/**********************************************
	 * Initialize and populate dropdown Sort options
	 *********************************************/
	void updateSortAdapter(int sort) {
		// Created once, then cleared and refilled instead of replaced, because sortAdapter is
		// built on this same list object.
		if(sortOptions == null)
			sortOptions = new ArrayList<CustomerSort>();
		sortOptions.clear();
		this.sortType = sort;
		
		String[] sortStrings;
		
		// Sort codes: 0 length, 1 sex, 2 color, 3 curl, anything else style. onCreate passes 4 to
		// start with style. sortType keeps the last code used.
		switch(sort){
		case 0://length
			sortStrings = getResources().getStringArray(R.array.length_array);
			break;
		case 1://sex
			sortStrings = getResources().getStringArray(R.array.tfx_sex_array);
			break;
		case 2://color
			sortStrings = getResources().getStringArray(R.array.color_array);
			break;
		case 3://curl
			sortStrings = getResources().getStringArray(R.array.curl_array);
			break;	
		default://style
			sortStrings = getResources().getStringArray(R.array.style_array);
		}
		// Builds one option per array entry: id is the index as a string and currentP is the
		// index. For example, a three-entry array gives ids "0", "1" and "2".
		for (int j = 0; j < sortStrings.length; j++)
		{	
			CustomerSort option = new CustomerSort();
			option.setId(j+"");
			option.setSort(sortStrings[j]);			
			option.setCheck(false);
			option.setCurrentP(j);
			// Both branches reduce to "check row j when j equals the chosen selected field". A
			// selected value of 2 checks only row 2, a value of 0 checks row 0, and a value past
			// the array end checks no row.
			switch(sort){
			case 0:
				//color
				if(colorSelected !=0 && j==colorSelected)
					option.setCheck(true);
				else if(colorSelected == 0 && j==0){
					option.setCheck(true);
				}
				break;
			case 1:
				//length
				if(lengthSelected !=0 && j == lengthSelected)
					option.setCheck(true);
				else if(lengthSelected == 0 && j==0){
					option.setCheck(true);
				}
				break;
			case 2:
				//curl
				if(curlSelected !=0 && j==curlSelected)
					option.setCheck(true);
				else if(curlSelected == 0 && j==0){
					option.setCheck(true);
				}				
				break;
			case 3://sex
				if(sexSelected !=0 && j==sexSelected)
					option.setCheck(true);
				else if(sexSelected== 0 && j==0){
					option.setCheck(true);
				}	
				break;	
			default:
				if(styleSelected !=0 && j==styleSelected)
					option.setCheck(true);
				else if(styleSelected == 0 && j==0){
					option.setCheck(true);
				}
			}
			sortOptions.add(option);
		}
	}

	/**********************************************
	 * 无网络时读取本地缓存数据，否则从服务器加载
	 *********************************************/
	private void loadInitialData() {
		// The local loaders dismiss this dialog synchronously; on the remote path the dialog stays
		// up until the response side closes it.
		showDialog("请稍等正在加载数据");		
		
		// When a_2.isNetworkAvailable(getThis()) is false the list comes from the tfx table, otherwise from
		// /taofaxing/collect. The local loaders dismiss the dialog shown above themselves.
		if(!a_2.isNetworkAvailable(getThis())){
			
			loadLocalCollect();
		}else{
			loadRemoteCollect();
		}
	}

	/**********************************************
	 * Cache loaded items into the local tfx table
	 *********************************************/
	void updateFXQCache() {
		// Writes one row into the tfx table for each bean in pageItems. When Const.user is null,
		// no _id value is put for any row.
		TfxTable table = new TfxTable(getThis());
		for (int i = 0; i < pageItems.size(); i++) {
			getThis();
			TFXBean bean = pageItems.get(i);
			ContentValues values = new ContentValues();
			if (Const.user != null) {
				// Every row written in one call gets the same _id, the current user's id.
				values.put("_id", Const.user.userid);
			}
			values.put("styleid", bean.styleid);
			values.put("stylephoto", bean.stylephoto);
			values.put("style", bean.style);
			values.put("length", bean.length);
			values.put("curl", bean.curl);
			values.put("color", bean.color);
			values.put("sex", bean.sex);
			// Each row is stamped with the wall-clock time in milliseconds at the moment it is
			// inserted.
			values.put("date", Long.valueOf(System.currentTimeMillis()));
			table.database.insert("tfx", null, values);
		}
	}

	/**
	 * Offline path: shows every cached row, mirrors them into Const.listAllTFX, and turns off
	 * pulling, so no refresh or paging happens while offline.
	 */
	protected final void loadLocalCollect() {
		LogUtil.e("getLocalCollect", "------------本地缓存数据-------------");
		TfxTable table = new TfxTable(getThis());
		// Empties the old list object, the one the previous adapter still holds, before the
		// reference is switched to the query result.
		allItems.clear();
		allItems = table.queryAll();
		Const.listAllTFX.clear();
		Const.listAllTFX.addAll(allItems);
		itemAdapter = new PictureGridAdapter(getThis(), allItems);
		listView.setAdapter(itemAdapter);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		dismissDialog();
	}
	
	/**
	 * Sends the current keyword as styleid to the given url. keyword must be set beforehand;
	 * otherwise an empty styleid is posted.
	 */
	protected final void postCollectAction(String url) {
		
		showDialog("操作中");
		
		RequestParams params = new RequestParams();
		params.put("styleid", keyword + "");

		Log.e("HttpRequestPraise_collect_share", "params############" + params);
		
		a_2.post(url, params, new TaoFaXingActionResponseHandler(this));
	}


	String keyword = "";

	/**
	 * Position and action type (0 praise, 1 share, 2 collect) of the item the handler's codes 3 to 5
	 * act on.
	 */
	int actionPosition = -1;
	int actionType = -1;

	void createParams(int p) {
		actionPosition = p;
	}

	void createActionType(int type) {
		actionType = type;
	}

	/**
	 * Same as loadLocalCollect, except that the rows are filtered by all five ids and
	 * Const.listAllTFX is left untouched.
	 */
	protected final void loadLocalFiltered() {
		LogUtil.e("getLocalCollect", "------------本地缓存数据-------------");
		TfxTable table = new TfxTable(getThis());
		allItems.clear();
		allItems = table.queryByCondition(styleId,lengthId,curlId,colorId,sexId);
		itemAdapter = new PictureGridAdapter(getThis(), allItems);
		listView.setAdapter(itemAdapter);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		dismissDialog();
	}
	
	/**********************************************
	 * Load list data from HTTP server
	 *********************************************/
	protected final void loadRemoteCollect() {
		// Every value goes out as a string. An empty sexId sends an empty sex field, and each page
		// asks for 15 items.
		RequestParams params = new RequestParams();
		params.put("style", styleId + "");
		params.put("length", lengthId + "");
		params.put("curl", curlId + "");
		params.put("color", colorId + "");
		params.put("sex", sexId);
		params.put("curpage", pageNumber + "");
		params.put("pagesize", "15");

		Log.e("TaoFaXingActivity", "params############" + params);

		// The reply is parsed by TaoFaXingListResponseHandler, which receives this activity and so
		// can reach its fields.
		a_2.post("/taofaxing/collect", params,
				new TaoFaXingListResponseHandler(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or each lookup returns null.
		setContentView(R.layout.activity_taofaxing);
		userHeader = new TitleBar(findViewById(R.id.header));
		userHeader.setTitles("菜单","","全部风格");
		userHeader.leftText.setTextColor(getResources().getColor(
				R.color.normalholore));
		userHeader.rightText.setTextColor(getResources().getColor(
				R.color.normalholore));
		userHeader.centerText.setTextColor(getResources().getColor(
				R.color.normalholore));
		userHeader.leftText.setOnClickListener(new TaoFaXingBackClickListener(
				this));
		// The right title ("全部风格") opens the style filter; the menu opens by dragging.
		userHeader.rightText.setOnClickListener(new TaoFaXingFilterClickListener(
				this));
		
		/**********************************************
		 * Binding Views
		 *********************************************/
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// result unused
		findViewById(R.id.ll_model_selector);
		
		sexLayout = (LinearLayout) findViewById(R.id.sex_layout);
		filterBar = (RelativeLayout) findViewById(R.id.filter_bar);
		// results unused
		findViewById(R.id.cb_picture_model);
		findViewById(R.id.cb_yulan_model);
		
		radioStyle = (RadioButton) findViewById(R.id.filter_samples);
		resetButton=(Button)findViewById(R.id.reset);
		radioLength = (RadioButton) findViewById(R.id.filter_length);
		radioCurl = (RadioButton) findViewById(R.id.filter_curl);
		radioColor = (RadioButton) findViewById(R.id.filter_color);
		styleFilter = (LinearLayout) findViewById(R.id.samples_layout);
		lengthFilter = (LinearLayout) findViewById(R.id.length_layout);
		styleLayout = (LinearLayout) findViewById(R.id.samples_layout_id);
		lengthLayout = (LinearLayout) findViewById(R.id.length_layout_id);
		
		/**********************************************
		 * Set pull-to-refresh mode
		 *********************************************/
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		
		/**********************************************
		 * Set Data Adapter
		 *********************************************/
		allItems = new ArrayList<TFXBean>();
		itemAdapter = new PictureGridAdapter(getThis(), allItems);
		listView.setAdapter(itemAdapter);
		
		listView.setOnRefreshListener(new TaoFaXingRefreshListener(this));

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// An intent's "posi" (default 0) becomes styleId and "title" the right title text.
		if (extras != null) {
			int posi  = extras.getInt("posi", 0);
			styleId = posi+"";
			String texts = extras.getString("title");
			userHeader.rightText.setText(texts);

		}
		/*****************************************************************
		 * Set Listeners
		 *****************************************************************/
		radioStyle.setOnCheckedChangeListener(checkListener);
		radioLength.setOnCheckedChangeListener(checkListener);
		radioCurl.setOnCheckedChangeListener(checkListener);
		radioColor.setOnCheckedChangeListener(checkListener);
		
		styleFilter.setOnClickListener(clickListener);
		lengthFilter.setOnClickListener(clickListener);
		styleLayout.setOnClickListener(clickListener);
		lengthLayout.setOnClickListener(clickListener);
		resetButton.setOnClickListener(new TaoFaXingStyleResetListener(this));
		/**********************************************
		 * Initialize sort options
		 *********************************************/
		updateSortAdapter(4);
		
		// The popup content is inflated once here and reused each time the popup opens.
		popupView = getLayoutInflater().inflate(R.layout.more_popup, null);
		popupList = (NoScrollView) popupView.findViewById(R.id.purchase);
		popupConfirm = (TextView) popupView.findViewById(R.id.cancel);
		
		// SortAdapter for purchase list of sort popup
		sortAdapter = new SortAdapter(TaoFaXingActivity.this,sortOptions);
		// sortOptions was filled by updateSortAdapter(4) above, code 4 falling to the style array.
		// That call must stay ahead of this one so the list is non-null here.
		popupList.setAdapter(sortAdapter);
		sortAdapter.setEditMode(false);
		// Created focusable, so the popup takes key and touch focus while it is shown.
		sortPopup = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		sortPopup.setOutsideTouchable(true);
		// A background drawable, even one wrapping no bitmap, is what lets outside touches dismiss
		// a PopupWindow on older Android versions.
		sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
		sortPopup.getContentView().setFocusableInTouchMode(true);
		sortPopup.getContentView().setFocusable(true);
		sortPopup.setAnimationStyle(R.style.JmGoodsSortPopup);
		sortPopup.setOnDismissListener(new TaoFaXingDismissListener(this));
		
		popupList.setOnItemClickListener(new TaoFaXingSortItemClickListener(this));
		// The popup's confirm text uses the same listener class as the right title text.
		popupConfirm.setOnClickListener(new TaoFaXingFilterClickListener(this));
		
		/**********************************************
		 * call load data
		 *********************************************/
		loadInitialData();
		// These drawables are still null while loadInitialData above runs.
		drawableSelected = getResources().getDrawable(R.drawable.taofaxing_sort_select);
		drawableNormal = getResources().getDrawable(R.drawable.taofaxing_sort_normal);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	
	@Override
	protected void onResume() {
		// onResume also runs each time the activity comes back to the front, so this reset applies
		// on every such return.
		super.onResume();
		// A return that reloads the list (see below) clears all filter ids and selected rows, so a
		// filter chosen earlier does not carry over; otherwise the list shown keeps its filter.
		if (!Const.isCancelCollectSuccess && !Const.isxunfanjienter) {
		styleId = "0";
		lengthId = "0";
		curlId = "0";
		colorId = "0";
		sexId="";
		
		colorSelected = 0;
		styleSelected = 0;
		curlSelected = 0;
		lengthSelected = 0;
		sexSelected=0;
		}
		
		// Records every allItems index whose styleid matches a returned detail. For example,
		// styleids [a, b, c] with details [b] give removedPositions [1].
		if(Const.listTfxDetails.size() > 0){
			
			int remove = Const.listTfxDetails.size();
			int len = allItems.size();
			for (int i = 0; i < len; i++) {
				String selectedFxq = allItems.get(i).styleid;
				for (int j = 0; j < remove; j++) {
					String removeFxq = Const.listTfxDetails.get(j).styleid;
					if (removeFxq.equals(selectedFxq)) {
						removedPositions.add(i);
					}
				}
			}
		}
		// Removes the detail beans themselves through List.remove(Object), which matches with
		// equals. m stays below both list sizes, so neither get call can go out of range.
		for (int m = 0; m < removedPositions.size() && m < Const.listTfxDetails.size(); m++) {
			System.out.println("p = "+ removedPositions.get(m) + "all size = "+allItems.size());
			allItems.remove(Const.listTfxDetails.get(m));
		}
		if (itemAdapter != null) {
			itemAdapter.notifyDataSetChanged();
		}
		// Clearing both lists means the next resume does not remove the same items again.
		Const.listTfxDetails.clear();
		removedPositions.clear();
		LogUtil.e("-----------", Const.isCancelCollectSuccess+"=========");
		// A reload happens only when both flags are false. The right title then goes back to the
		// onCreate default text. A cancel skips only the resume right after it.
		if (!Const.isCancelCollectSuccess && !Const.isxunfanjienter) {
			userHeader.rightText.setText("全部风格");
			loadInitialData();
			Const.isxunfanjienter = false;
		}
		// Reset on every resume, so the cancel flag suppresses only one reload.
		Const.isCancelCollectSuccess = false;

	}
}
