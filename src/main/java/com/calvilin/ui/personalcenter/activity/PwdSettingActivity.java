/*
 * Lets the user change the password: three fields are checked in order, then the old and new
 * passwords are sent trimmed to "/user/index/editpwd" through a_2.post with PwdResponseHandler.
 * The response string is handled by handleChangePwdResult, which saves the new password and closes
 * the screen on success. The title's center text and the save button each get their own listener.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.R;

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
		setContentView(R.layout.md_fxq_personal_details_set_pwd);

		confirmInput = (EditText) findViewById(R.id.et_sure_pwd);
		oldPwdInput = (EditText) findViewById(R.id.et_old_pwd);
		submitButton = (Button) findViewById(R.id.btn_save);
		newPwdInput = (EditText) findViewById(R.id.et_new_pwd);

		titleBar = new TitleBar(findViewById(R.id.common_top));
		titleBar.setTitles("返回", "", "密码设置");
		titleBar.leftText.setTextColor(getResources().getColor(
				R.color.qingse));
		titleBar.rightText.setTextColor(getResources().getColor(
				R.color.qingse));
		titleBar.centerText.setTextColor(getResources().getColor(
				R.color.qingse));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null,
				null, null, null);
		titleBar.leftText.setOnClickListener(new PwdCancelClickListener(this));
		titleBar.centerText.setOnClickListener(new PwdSubmitClickListener(this));
		
		submitButton.setOnClickListener(new PwdSaveClickListener(this));
	}

	/**
	 * Runs the checks in order and stops at the first failure, showing only that toast. Each
	 * field's check shows its prompt when isNull reports false. The pattern and the confirm
	 * comparison use the untrimmed text, so a new password "abc1" with a confirm of "abc1 " fails
	 * as a mismatch, even though the values are sent trimmed.
	 */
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
		a_2.post("/user/index/editpwd", params, new PwdResponseHandler(this));
	}

	protected final void handleChangePwdResult(String s) {
		Result user = null;
		try {
			// A reply that does not parse is logged and dropped, with no toast, and the screen
			// stays open.
			user = JSON.parseObject(s, Result.class);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// Status 0 stores the trimmed new password under "password" and closes the screen. Any
		// other status shows the server's message, except 99, which shows nothing here.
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
