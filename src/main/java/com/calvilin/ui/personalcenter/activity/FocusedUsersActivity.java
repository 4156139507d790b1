/*
 * Lists the users someone follows, ten per page. It reuses the fans screen's layout and list id
 * but posts to "/user/concern/myconcern" with FocusedListResponseHandler. onCreate reads the "uid"
 * extra, builds the adapter with this activity's handler, shows a dialog and loads page one.
 * checkLastPage stops pulling once page equals the returned "pages". follow posts an add request,
 * and the confirm dialog's ok button cancels the follow of selectedUser; each has its own response
 * handler.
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
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.personalcenter.adapter.FocusedUserAdapter;
import com.calvilin.ui.personalcenter.bean.FocusedUser;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.userCenter.TitleBar;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户关注界面
 */
public class FocusedUsersActivity extends BaseFrameActivity implements
        View.OnClickListener {

    PullToRefreshListView listView;
    FocusedUserAdapter adapter;
    List<FocusedUser> users;
    DialogUtil dialog;

    /**
     * Not read or written in this class; left for the handlers and listener that receive the
     * activity.
     */
    boolean loadMore = false;
    /**
     * Sent as curpage; the page counter checked by checkLastPage.
     */
    int page = 1;
    private String userId = "";
    int selectedPosition = -1;

    /**
     * Read by the ok branch of onClick to pick whom to unfollow; this class never assigns it.
     */
    FocusedUser selectedUser = null;

    /**
     * Shared with FocusedUserAdapter so row actions post to FocusedUsersHandler.
     */
    Handler handler = new FocusedUsersHandler(this);
    private TitleBar titleBar = null;

    /**
     * 弹出确认框
     */
    void showConfirmDialog(int position, String message) {
        // Recreated on every call; both buttons route to onClick, which dismisses this dialog.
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
        // String match only: page 2 with "pages" "2" sets DISABLED; a null or differently
        // formatted value keeps pulling on.
        String pages = json.getString("pages");
        if (String.valueOf(page).equals(pages)) {
            listView.setMode(Mode.DISABLED);
        }
    }

    /**
     * 加载关注的用户列表
     */
    protected final void loadFocused() {

        RequestParams params = new RequestParams();
        // A null userId turns into the literal "null" through String.valueOf.
        params.put("uid", new StringBuilder(String.valueOf(userId)) //
                .toString());
        params.put("curpage", //
                String.valueOf(page));
        params.put("pagesize", "10");
        Log.e("FocusedUsersActivity", "params############" + params);
        a_2.post("/user/concern/myconcern", params,
                new FocusedListResponseHandler(this));

    }

    /**
     * 关注用户
     *
     * @param id 用户id
     */
    protected final void follow(final String id) {
        // The wait dialog opened here is left for FocusedUsersFollowHandler to deal with.
        this.showDialog("正在操作中");
        RequestParams params = new RequestParams();
        params.put("uid", id);
        Log.e("FocusedUsersActivity", "params############" + params);
        a_2.post("/user/concern/add", params,
                new FocusedUsersFollowHandler(this));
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
                // A null selectedUser makes ok act like cancel: the dialog closes and nothing is
                // posted.
                if (selectedUser != null) {
                    // 确认取消关注
                    String followUserId = selectedUser.uid;
                    this.showDialog("正在操作中");
                    RequestParams params = new RequestParams();
                    params.put("uid", followUserId);
                    LogUtil.e("FocusedUsersActivity", "params############" + params);
                    a_2.post("/user/concern/cancel", params,
                            new FocusedUsersUnfollowHandler(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout and list id as FansUsersActivity.
        this.setContentView(R.layout.activity_fans_users_list);
        listView = (PullToRefreshListView) this
                .findViewById(R.id.fans_users_list);
        listView.setMode(Mode.PULL_FROM_END);
        // 刷新监听
        listView.setOnRefreshListener(new FocusedUsersRefreshListener(this));
        // 传递当前用户信息
        userId = this.getIntent().getStringExtra("uid");
        users = new ArrayList<FocusedUser>();
        adapter = new FocusedUserAdapter(this, users, handler);
        titleBar = new TitleBar(this.findViewById(R.id.title));
        titleBar.setTitles("返回", "", "关注用户");
        titleBar.leftText
                .setTextColor(this.getResources().getColor(R.color.black));
        titleBar.rightText
                .setTextColor(this.getResources().getColor(R.color.black));
        titleBar.centerText.setTextColor(this.getResources()
                .getColor(R.color.black));
        titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, null);
        titleBar.leftText.setOnClickListener(new FocusedUsersBackClickListener(this));
        // Shown before the first request; the refresh listener drives later pages.
        this.showDialog();
        // 加载关注用户列表
        this.loadFocused();
    }
}
