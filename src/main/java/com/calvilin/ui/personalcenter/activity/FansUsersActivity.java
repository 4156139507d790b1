/*
 * Shows a user's fans ten per page in a pull-up list. onCreate reads the "uid" extra, attaches
 * FocusedUserAdapter with this activity's handler, shows a dialog and calls loadFans, whose reply
 * goes to FansListResponseHandler. checkLastPage turns off pulling once page reaches the reported
 * page count. follow and the confirm dialog's ok button post add and cancel requests for a user,
 * with separate response handlers; the cancel uses selectedUser, which this file only reads.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.ui.personalcenter.adapter.FocusedUserAdapter;
import com.calvilin.ui.personalcenter.bean.FocusedUser;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.userCenter.TitleBar;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝User
 *
 */
public class FansUsersActivity extends BaseFrameActivity implements
		View.OnClickListener {

	PullToRefreshListView listView;
	FocusedUserAdapter adapter;
	List<FocusedUser> users;
	DialogUtil dialog;
	// 正在刷新
	boolean loadMore = false;
	// 页码
	int page = 1;
	// 用户id
	private String userId = "";
	// 选中的用户位置
	int selectedPosition = -1;
	FocusedUser selectedUser = null;

	/**
	 * Given to the adapter so list rows can post messages to FansUsersHandler.
	 */
	Handler handler = new FansUsersHandler(this);
	private TitleBar titleBar = null;

	/**
	 * 弹出确认框
	 */
	void showConfirmDialog(int position, String message) {
		// Builds a fresh dialog on each call; its buttons reach onClick, and dialog.type is set to
		// 0 before it shows.
		dialogView = new PopupViewHolder(getThis());
		dialog = new DialogUtil(getThis(), dialogView.rootView);
		dialog.type = 0;
		dialogView.contentText.setText(message);
		dialogView.cancelText.setOnClickListener(this);
		dialogView.okText.setOnClickListener(this);
		dialog.show();
	}

	/**
	 * 已到最后一页时关闭上拉加载
	 */
	void checkLastPage(JSONObject json) {
		// The comparison is on strings: with page 3, a reply of "3" disables pulling, while a
		// missing "pages" (null) or "03" leaves it on.
		String pages = json.getString("pages");
		if (String.valueOf(page).equals(pages)) {
			listView.setMode(Mode.DISABLED);
		}
	}

	/**
	 * 加载粉丝列表
	 */
	protected final void loadFans() {
		RequestParams params = new RequestParams();
		// 用户id
		params.put("uid", new StringBuilder(String.valueOf(userId)) //
				.toString());
		// 页码
		params.put("curpage", //
				String.valueOf(page));
		// 分页个数
		params.put("pagesize", "10");
		Log.e("FocusedUsersActivity", "params############" + params);
		a_2.post("/user/concern/myfans", params,
				new FansListResponseHandler(this));

	}

	/**
	 * 关注
	 *
	 * @param id 用户id
	 */
	protected final void follow(final String id) {
		// Shows a wait dialog; FollowResponseHandler receives the reply.
		this.showDialog("正在操作中");
		RequestParams params = new RequestParams();
		params.put("uid", id);
		Log.e("FocusedUsersActivity", "params############" + params);
		a_2.post("/user/concern/add", params,
				new FollowResponseHandler(this));
	}

	PopupViewHolder dialogView = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			dialog.dismiss();
			break;
		case R.id.tv_ok:
			dialog.dismiss();
			// With no selectedUser, the tap only dismisses the dialog and posts nothing.
			if (selectedUser != null) {
				// 取消关注
				String followUserId = selectedUser.uid;
				this.showDialog("正在操作中");
				RequestParams params = new RequestParams();
				params.put("uid", followUserId);
				Log.e("FocusedUsersActivity", "params############" + params);
				a_2.post("/user/concern/cancel", params,
						new UnfollowResponseHandler(this));
			}
			break;
		}
	}

	/**
	 * 初始化
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fans_users_list);
        listView = (PullToRefreshListView) this
                .findViewById(R.id.fans_users_list);
        // Only pulling from the end is enabled, so the list pages forward and never refreshes from
        // the top.
        listView.setMode(Mode.PULL_FROM_END);
        // 刷新监听
        listView.setOnRefreshListener(new FansRefreshListener(this));
        // 传递当前用户信息
        userId = this.getIntent().getStringExtra("uid");
        users = new ArrayList<FocusedUser>();
        adapter = new FocusedUserAdapter(this, users, handler);
        titleBar = new TitleBar(this.findViewById(R.id.title));
        titleBar.setTitles("返回", "", "粉丝用户");
        titleBar.leftText
                .setTextColor(this.getResources().getColor(R.color.black));
        titleBar.rightText
                .setTextColor(this.getResources().getColor(R.color.black));
        titleBar.centerText.setTextColor(this.getResources()
                .getColor(R.color.black));
        titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, null);
        titleBar.leftText.setOnClickListener(new FansUsersBackClickListener(this));
        // The dialog is shown before the first load; loadFans itself shows none.
        this.showDialog();
        // 加载粉丝用户列表
        this.loadFans();
	}

}
