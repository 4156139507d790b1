/*
 * Registration screen. The button with id login_login runs a chain of input checks. Only when all
 * pass and the agreement box is ticked does it post username, password and a device string to
 * /user/index/reg, with a RegisterResponseHandler holding the username. The tv_xieyi link opens
 * WebViewLoadActivity. onCreate binds the views, pre-ticks the agreement and sets up the title
 * bar.
 */
package com.calvilin.userCenter;

import com.calvilin.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.personalcenter.view.AccountValidator;

/**
 * 注册
 */
public class RegitsterActivity extends BaseFrameActivity implements View.OnClickListener {

	private EditText usernameInput;
	/** 密码 */
	private EditText passwordInput;
	/** 确认密码 */
	private EditText confirmInput;
	/** 同意 按钮 */
	private CheckBox agreeCheckBox;
	/** 用户协议  链接 */
	private TextView agreementLink;
	/** 注册 按钮 */
	private Button registerButton;

	private TitleBar titleBar = null;

	@Override
	public void onClick(View v) {
		// canSubmit stays false unless every check passes. The agreement is tested only
		// afterwards, so a bad field shows its own toast instead of the agreement prompt.
		boolean canSubmit = false;
		int id = v.getId();
		switch (id) {
			case R.id.login_login:
				if (!isNull(usernameInput.getText().toString())) {
					showToast("请输入用户名");
				} else {
					String username = getText(usernameInput);
					// The order is: containsMatch against SPECIAL_CHAR_PATTERN, matches against
					// USERNAME_LENGTH_PATTERN, empty password, PASSWORD_PATTERN, empty
					// confirmation, then an exact equals between password and confirmation. Only
					// the first failure is shown.
					if (AccountValidator.containsMatch(username, AccountValidator.SPECIAL_CHAR_PATTERN)) {
						showToast("用户名不能包含特殊字符");
					} else if (!AccountValidator.matches(username, AccountValidator.USERNAME_LENGTH_PATTERN)) {
						showToast(getString(R.string.username_remind));
					} else if (!isNull(passwordInput.getText().toString())) {
						showToast("请输入密码");
					} else if (!AccountValidator.matches(getText(passwordInput), AccountValidator.PASSWORD_PATTERN)) {
						showToast("密码请使用4-16位字母、数字或下划线的组合");
					} else if (!isNull(getText(confirmInput))) {
						showToast("请输入确认密码");
					} else if (!getText(passwordInput).equals(getText(confirmInput))) {
						showToast("确认密码不一致");
					} else {
						canSubmit = true;
					}
				}

				if(canSubmit){
					if (agreeCheckBox.isChecked()) {
						a_2.hideKeyboard(getThis(), passwordInput.getWindowToken());
						showDialog("请稍等正在注册中");
						String username = getText(usernameInput);
						String password = getText(passwordInput);
						RequestParams params = new RequestParams();
						params.put("username", username);
						params.put("pwd", password);
						// Unlike login, this device string has five parts and no version:
						// android;<release>;<brand>;<model>;<imei>.
						params.put("device", "android;" + PhoneInfoUtil.release + ";" + PhoneInfoUtil.brand + ";" + PhoneInfoUtil.model + ";"
								+ PhoneInfoUtil.imei);
						a_2.post("/user/index/reg", params, new RegisterResponseHandler(this, username));
					} else {
						showToast("请仔细阅读并同意晨星用户协议");
					}

				}
				break;
			case R.id.tv_xieyi: // 用户协议
				jump(WebViewLoadActivity.class);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.md_fxq_pesonalcenter_register);

		confirmInput = (EditText) findViewById(R.id.et_pwd_again);
		findViewById(R.id.tv_pwd);
		agreementLink = (TextView) findViewById(R.id.tv_xieyi);
		findViewById(R.id.tv_username);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_accept);
		usernameInput = (EditText) findViewById(R.id.et_username);
		// The register button carries the id login_login, which is the case onClick switches on.
		registerButton = (Button) findViewById(R.id.login_login);
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.ll_top);

		// 默认同意用户协议
		agreeCheckBox.setChecked(true);
		registerButton.setOnClickListener(this);
		agreementLink.setOnClickListener(this);

		titleBar = new TitleBar(findViewById(R.id.common_top));
		titleBar.setTitles("返回", "", "注册");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


		// 返回按钮
		titleBar.leftText.setOnClickListener(new RegisterBackListener(this));

	}
}
