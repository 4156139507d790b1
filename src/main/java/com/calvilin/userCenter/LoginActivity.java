/*
 * Login screen. onClick validates the trimmed account and password and builds a request with push
 * ID, a persisted device UUID and a device description. It posts this to /user/index/login with a
 * LoginResponseHandler that keeps the account and password. The register and forgot buttons only
 * jump to RegitsterActivity and ForgetPwdActivity. onCreate sets up the window, fields and title
 * bar and can prefill the account from an intent extra.
 */
package com.calvilin.userCenter;

import com.calvilin.R;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

import java.util.UUID;

/**
 *
 * 登录
 */
public class LoginActivity extends BaseFrameActivity implements View.OnClickListener {

	private EditText accountInput;

	private EditText passwordInput;

	private Button loginButton;
	private Button registerButton;
	/** 忘记密码 按钮 */
	private Button forgetPwdButton;
	/**
	 * Hold the last trimmed input; both are still empty when onCreate copies them into the text
	 * fields.
	 */
	private String username = "";
	private String password = "";
	private String versionName;
	private int versionCode;
	private LoginHandler handler = new LoginHandler(this);
	private TitleBar titleBar = null;

	/**
	 * 当前版本
	 */
	private String getCurrentVersion() {
		// Fills versionName and versionCode from the package info and returns the name. If the
		// lookup fails, the fields fall back to 1.0.0 and 1, but the returned value is
		// Const.versionName.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode;

			Log.e("getCurVersion", "curVersion = " + versionName + " curVersionCode = " + versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("update", e.getMessage());
			versionName = "1.0.0";
			versionCode = 1;
			return Const.versionName;
		}

		return versionName;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.login_login:
				username = accountInput.getText().toString().trim();
				password = passwordInput.getText().toString().trim();
				// Account is checked before password, so one click shows at most one toast, and
				// nothing is sent until both are non-blank.
				if (a_2.isBlank(username)) {
					Toast.makeText(this, getString(R.string.input_username), Toast.LENGTH_SHORT).show();
				} else if (a_2.isBlank(password)) {
					Toast.makeText(this, getString(R.string.input_pwd), Toast.LENGTH_SHORT).show();
				} else {
					a_2.hideKeyboard(getThis(), accountInput.getWindowToken());
					showDialog("正在登录中");
					String account = username;
					String pwd = password;
					RequestParams params = new RequestParams();
					params.put("username", account);
					params.put("pwd", pwd);
					params.put("baidupushid", UILApplication.getInstance().getStrValue("bPushUid"));
					Log.w("---doop---", "---baidupushid---" + UILApplication.getInstance().getStrValue("bPushUid"));
					// The UUID is looked up in shared preferences first, then in the serialized
					// copy, and otherwise created at random. Whatever the else branch chooses is
					// written to both stores, so the next login finds it in preferences.
					String uuid = SharePrefUtil.getString(getThis(), "uuid", "");
					LogUtil.e("uuid sp ", "uuid sp = " + uuid);
					if (a_2.isValid(uuid)) {
						params.put("uuid", uuid);
					} else {
						// 本地没有保存过则读取序列化的uuid，仍没有就新生成一个
						String savedUuid = (String) SerializableUtil.readUUID();
						if (!a_2.isValid(savedUuid)) {
							savedUuid = UUID.randomUUID().toString();
						}
						SharePrefUtil.saveString(getThis(), "uuid", savedUuid);
						SerializableUtil.writeUUID(savedUuid);
						params.put("uuid", savedUuid);
					}
					// The device string has six ;-separated parts with V before the version, e.g.
					// android;<release>;<brand>;<model>;<imei>;V1.0.0. Building it also refreshes
					// the version fields through getCurrentVersion.
					params.put("device", "android;" + PhoneInfoUtil.release + ";" + PhoneInfoUtil.brand + ";" + PhoneInfoUtil.model + ";"
							+ PhoneInfoUtil.imei + ";V" + getCurrentVersion());
					a_2.post("/user/index/login", params, new LoginResponseHandler(this, account, pwd));
				}
				break;
			case R.id.login_signin://注册
				jump(RegitsterActivity.class);
				break;
			case R.id.login_forgot://忘记密码
				 jump(ForgetPwdActivity.class);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Called once here, before any click can read PhoneInfoUtil's static fields for the device
		// string.
		PhoneInfoUtil.getPhoneInfo(this);
		setContentView(R.layout.activity_login);
		accountInput = (EditText) findViewById(R.id.login_username);
		passwordInput = (EditText) findViewById(R.id.login_pwd);
		registerButton = (Button) findViewById(R.id.login_signin);
		forgetPwdButton = (Button) findViewById(R.id.login_forgot);
		loginButton = (Button) findViewById(R.id.login_login);
		// This local shadows the username field, which is what the account box is filled from just
		// below.
		final String username = (String) getIntent().getSerializableExtra("username");

		passwordInput.setText(password);
		accountInput.setText(this.username);
		// An intent extra that passes a_2.isValid replaces the empty account text.
		if (a_2.isValid(username)) {
			accountInput.setText(username);
		}
		loginButton.setOnClickListener(this);
		forgetPwdButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		titleBar = new TitleBar(findViewById(R.id.common_top));
		titleBar.setTitles("返回", "", "登录");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.qingse));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


		// 返回按钮
		titleBar.leftText.setOnClickListener(new LoginBackListener(this));
	}

}
