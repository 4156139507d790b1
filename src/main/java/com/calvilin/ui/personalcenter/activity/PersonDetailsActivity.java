/*
 * Shows another user's detailed profile, chosen by the "uid" intent extra. onCreate builds the
 * view and a title bar whose three labels are recoloured, with the centre label turned into an
 * edit button; back and edit clicks go to their own listener classes. Each onResume posts the uid
 * to /user/user/getmoreinfo, so the details are fetched again every time the screen returns to the
 * front, and PersonDetailsInfoHandler receives the reply.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Bundle;
import android.util.Log;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.ui.personalcenter.bean.DetailsInfo;
import com.calvilin.ui.personalcenter.view.PersonDetailsView;
import com.calvilin.userCenter.TitleBar;

public class PersonDetailsActivity extends BaseFrameActivity{

	public PersonDetailsView detailsView = null;
	private String uid = "";	//跳转过来的人员
	public DetailsInfo detailsInfo = null;				//人员详细资料
	Integer count = 0;
	TitleBar titleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		detailsView = new PersonDetailsView(this);
		setContentView(detailsView.rootView);
		// Replaces the empty default; a missing extra yields null here.
		uid = getIntent().getStringExtra("uid");
		//标题栏设置
		titleBar = new TitleBar(findViewById(R.id.faxingquan_titleBar));
		titleBar.setTitles("返回", "", "详细资料");
		//-----修改titlebar颜色
		titleBar.leftText.setTextColor(getResources().getColor(R.color.calvilin_titleBar_green_bg));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.calvilin_titleBar_green_bg));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.calvilin_titleBar_green_bg));
		// Overrides the centre title 详细资料 set just above, so the centre shows 编辑 instead.
		titleBar.centerText.setText("编辑");
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		// 左边返回按钮点击
		titleBar.leftText.setOnClickListener(new PersonDetailsBackClickListener(this));
		// 中间编辑按钮点击
		titleBar.centerText.setOnClickListener(new PersonDetailsEditClickListener(this));
	}
	
	@Override
	protected void onResume() {
		//查询数据
		if (com.loopj.android.http.a_2.isValid(uid)) {
			showDialog();

			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			params.put("uid", uid);
			Log.e("PersonDetailsActivity", "params############" + params);
			com.loopj.android.http.a_2.post("/user/user/getmoreinfo", params, new PersonDetailsInfoHandler(PersonDetailsActivity.this));
		}
		super.onResume();
	}
}
