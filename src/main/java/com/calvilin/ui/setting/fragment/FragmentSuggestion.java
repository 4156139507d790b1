/*
 * Feedback screen that submits a new suggestion with the device model and shows earlier
 * suggestions in a pull-to-refresh list fetched ten per page. curPage is the shared cursor.
 * refresh() and a pull-down reset it to 1, parseSuggestList advances it after each successful
 * page, and a pull-up requests whatever page it points to. Page replies arrive through
 * SuggestResponseHandler2, which hands successful JSON to parseSuggestList.
 */
package com.calvilin.ui.setting.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.setting.adapter.SuggestAdapter;
import com.calvilin.ui.setting.bean.Suggest;
import com.calvilin.ui.setting.bean.SuggestInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public final class FragmentSuggestion extends BaseSettingFragment  {

	public RelativeLayout panelLayout;
	private TextView submitButton;
	public EditText feedbackInput;
	private RelativeLayout toggleLayout;
	 /**
	  * SuggestAnimationListener hides this together with panelLayout once the close animation
	  * ends.
	  */
	 public RelativeLayout layout;
	private View rootView;
	public PullToRefreshListView listView;// 问题列表
	List<Suggest> suggestList;
	SuggestAdapter suggestAdapter;
	LinearLayout emptyView;
	/**
	 * A 1-based page cursor, also written by SuggestRefreshListener.
	 */
	int curPage = 1;//当前页数

	public FragmentSuggestion(){
		
	}
	
	/**
	 * 构造函数
	 */
	public FragmentSuggestion(RelativeLayout layout) {
		this.layout = layout;
	}
	
	// 提交意见反馈
	void submitSuggestion(String content) {
		showLoading("正在提交");
		RequestParams params = new RequestParams();
		params.put("mobiletype", PhoneInfoUtil.model);
		params.put("content", content);
		HttpUtil.get("/xitongshezhi/feedback/add", params,
				new SuggestResponseHandler(this));
	}

	// 刷新数据，重新获取意见反馈分页数据
	public void refresh() {
		showLoadingDialog();
		// Old rows stay visible until page 1 arrives, because parseSuggestList clears the list
		// only when curPage is 1.
		curPage = 1;
		loadSuggestions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_feedback, container,
				false);
		rootView.findViewById(R.id.suggestion_top_layout);
		emptyView = (LinearLayout) rootView.findViewById(R.id.suggestion_empty_view);
		feedbackInput = (EditText) rootView
				.findViewById(R.id.feedback_input);
		
		toggleLayout = (RelativeLayout) rootView.findViewById(R.id.toggle_layout);
		
		panelLayout = (RelativeLayout) rootView.findViewById(R.id.panelLayout);
		rootView.findViewById(R.id.feedback_top_layout);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.setting_suggestion_listview);
		// 绑定事件
		submitButton = (TextView) rootView.findViewById(R.id.feedback_submit);
		submitButton.setOnClickListener(new SuggestSubmitListener(this));
		// Stores 1 under the key "sugesstion" each time the view is built.
		SharePrefUtil.saveInt(UILApplication.getInstance(), "sugesstion", 1);
		toggleLayout.setOnClickListener(new SuggestClickListener(this));
		// 加数据
		suggestList = new ArrayList<Suggest>();
		suggestAdapter = new SuggestAdapter(this.getActivity(), suggestList);
		// Starts with only pull-up enabled. onCreateView fetches nothing itself, so rows appear
		// only after refresh() or a pull.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new SuggestRefreshListener(this));
		listView.setAdapter(suggestAdapter);
		return rootView;
	}

	// 解析意见反馈
	protected void parseSuggestList(String json) {
		SuggestInfo  result = JSON.parseObject(json, SuggestInfo.class);
		if (result.getStatus() ==0) {//成功
			if (curPage == 1) {
				suggestList.clear();
			}
			// New rows are appended, so later pages extend what is already shown.
			suggestList.addAll(result.getData());
			// 如果当前页等于总页数
			if (curPage == result.getPages()) {
				// With 3 pages, loading page 1 moves curPage to 2 and page 2 moves it to 3. Page 3
				// then matches, so curPage stays at 3 and pull-up is switched off.
				listView.setMode(Mode.PULL_FROM_START);
			} else {
				// If the server reports 0 pages, curPage 1 never matches, so it still becomes 2.
				curPage++;
			}

			if (suggestList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			suggestAdapter.notifyDataSetChanged();
		} else {
			// Status 99 is skipped silently, and any other failure status shows the server's msg.
			if (result.getStatus()!=99) {
				Tool.showToast(this.getActivity(), result.getMsg());
				}
		}
	}

	// 从服务器加载意见反馈分页数据
	public void loadSuggestions() {
		RequestParams params = new RequestParams();
		params.put("curpage", curPage + "");
		// The page size is fixed at 10 and sent as a string.
		params.put("pagesize", "10");
		// 发起请求
		HttpUtil.get("/xitongshezhi/feedback/getlist", params,
				new SuggestResponseHandler2(this));
	}


	
}
