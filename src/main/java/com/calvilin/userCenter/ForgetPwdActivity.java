/*
 * Password-recovery screen. validateInput checks the username and phone fields in a fixed order.
 * requestPasswordReset posts both to /user/index/findpwd with a ForgetPwdResponseHandler holding
 * this activity. onCreate binds the fields and the title bar and hands clicks to
 * ForgetPwdBackListener and ForgetPwdSubmitListener.
 */
package com.calvilin.userCenter;

import com.calvilin.R;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.ui.personalcenter.view.AccountValidator;

/**
 *
 * 找回密码
 */
public class ForgetPwdActivity extends BaseFrameActivity {

    EditText usernameInput;
    EditText phoneInput;
    private Button submitButton;

    private TitleBar titleBar = null;


    /**
     * 请求找回密码
     *
     * @param username 用户名
     * @param phone 手机号
     */
    protected final void requestPasswordReset(final String username, final String phone) {
        // The dialog goes up before the post is queued; this method does not dismiss it.
        showDialog();
        RequestParams params = new RequestParams();
        // The phone number is sent under the key mtel, not phone.
        params.put("username", username);
        params.put("mtel", phone);

        Log.e("ForgetPwdActivity", "params############" + params);
        a_2.post("/user/index/findpwd", params, new ForgetPwdResponseHandler(this));
    }

    /**
     * 验证输入数据
     */
    protected final boolean validateInput() {
        // Checks stop at the first failure, show one toast and return false. The order is empty
        // username, then username against USERNAME_PATTERN, then empty phone. The phone's format
        // is not checked.
        if (!isNull(usernameInput.getText().toString())) {
            showToast("请输入用户名");
        } else if (!AccountValidator.matches(getText(usernameInput), AccountValidator.USERNAME_PATTERN)) {
            showToast("用户名须4-16位");
        } else if (!isNull(phoneInput.getText().toString())) {
            showToast("请输入手机号码");
        } else {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.md_fxq_personal_forget_pwd);

        phoneInput = (EditText) findViewById(R.id.et_mobile);
        findViewById(R.id.iv_top);
        findViewById(R.id.tv_get_vertify);
        submitButton = (Button) findViewById(R.id.btn_get_pwd);
        usernameInput = (EditText) findViewById(R.id.et_username);
        findViewById(R.id.tv_mobile);
        findViewById(R.id.tv_username);

        // Same title setup as the login and register screens: all three texts in qingse and no
        // right-hand drawable.
        titleBar = new TitleBar(findViewById(R.id.common_top));
        titleBar.setTitles("返回", "", "找回密码");
        titleBar.leftText.setTextColor(getResources().getColor(R.color.qingse));
        titleBar.rightText.setTextColor(getResources().getColor(R.color.qingse));
        titleBar.centerText.setTextColor(getResources().getColor(R.color.qingse));
        titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


        // 返回按钮
        titleBar.leftText.setOnClickListener(new ForgetPwdBackListener(this));

        // 下一步
        submitButton.setOnClickListener(new ForgetPwdSubmitListener(this));
    }

}
