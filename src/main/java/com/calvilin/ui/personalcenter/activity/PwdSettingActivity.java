package com.calvilin.ui.personalcenter.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.customer.unit.Result;
import com.calvilin.ui.personalcenter.view.AccountValidator;
import com.calvilin.userCenter.TitleBar;

public class PwdSettingActivity extends BaseFrameActivity {

	private TitleBar titleBar = null;

	private EditText oldPwdInput;
	EditText newPwdInput;
	private EditText confirmInput;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903192);

		confirmInput = (EditText) findViewById(2131165814);
		oldPwdInput = (EditText) findViewById(2131165812);
		submitButton = (Button) findViewById(2131165815);
		newPwdInput = (EditText) findViewById(2131165813);

		titleBar = new TitleBar(findViewById(2131165395));
		titleBar.setTitles("返回", "", "密码设置");
		titleBar.leftText.setTextColor(getResources().getColor(
				2131230737));
		titleBar.rightText.setTextColor(getResources().getColor(
				2131230737));
		titleBar.centerText.setTextColor(getResources().getColor(
				2131230737));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null,
				null, null, null);
		titleBar.leftText.setOnClickListener(new PwdCancelClickListener(this));
		titleBar.centerText.setOnClickListener(new PwdSubmitClickListener(this));
		
		submitButton.setOnClickListener(new PwdSaveClickListener(this));
	}

	protected final boolean validateInputs() {
		boolean flag = false;
		if (!isNull(oldPwdInput.getText().toString())) {
			showToast("请输入旧密码");
		} else if (!isNull(newPwdInput.getText().toString())) {
			showToast("请输入新密码");
		} else if (!AccountValidator
				.matches(getText(newPwdInput), AccountValidator.PASSWORD_PATTERN)) {
			showToast("密码请使用4-16位字母、数字或下划线的组合");
		} else if (!isNull(confirmInput.getText().toString())) {
			showToast("请输入确认密码");
		} else if (!newPwdInput.getText().toString()
				.equals(confirmInput.getText().toString())) {
			showToast("确认密码不一致");
		} else {
			flag = true;
		}
		return flag;
	}

	protected final void requestChangePassword() {
		if (!validateInputs()) {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("oldpwd", oldPwdInput.getText().toString().trim());
		params.put("newpwd", newPwdInput.getText().toString().trim());
		Log.i("login", "params############");
		a_2.a("/user/index/editpwd", params, new PwdResponseHandler(this));
	}

	protected final void handleChangePwdResult(String s) {
		Result user = null;
		try {
			user = JSON.parseObject(s, Result.class);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		if (user.getStatus() == 0) {
			Tool.showToast(
					PwdSettingActivity.this,
					"修改成功");
			UILApplication.getInstance().saveValue("password",
					newPwdInput.getText().toString().trim());

			finish();
		} else {

			if (user.getStatus() != 99) {
				Tool.showToast(PwdSettingActivity.this,
						user.getMsg());
			}
		}

	}

}
