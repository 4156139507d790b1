/*
 * Shows the account settings screen with a styled title bar and can send a request that makes a
 * given username the main user. onCreate sets up the title bar, and switchMainUser posts the name
 * to the server and hands the reply to an AccountBindHandler built around this activity.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.userCenter.TitleBar;

public class AccountActivity extends BaseFrameActivity {

	EditText nameEdit;
	private TitleBar titleBar=null;
	protected final void switchMainUser(String name){
		RequestParams params = new RequestParams();
		params.put("username", name);
		Log.e("BindMobileActivity","params############"+params);
		// The request is asynchronous, so this method returns at once and the outcome arrives only
		// through the handler.
		a_2.post("/user/index/setmainuser",params, new AccountBindHandler(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
		
		nameEdit = (EditText) findViewById(R.id.name);
		findViewById(R.id.reset);
		findViewById(R.id.switchbutton);
		titleBar = new TitleBar(findViewById(R.id.titlebar));
		titleBar.setTitles("返回", "保存", "账号设置");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.white));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.white));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.white));
		// Passing null for all four positions clears any drawable the layout put around the
		// right-hand title text.
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,	null, null);
		
		titleBar.leftText.setOnClickListener(new AccountBackClickListener(this));
		titleBar.centerText.setOnClickListener(new AccountSaveClickListener(this));
	}

}
