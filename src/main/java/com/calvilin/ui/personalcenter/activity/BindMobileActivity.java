/*
 * Binds a mobile number to the current user by SMS code. Tapping the send-code view checks the
 * number and posts it, with the user's name or card number, to the SMS endpoint. It then disables
 * the view and starts a one-second timer task. Tapping bind checks both fields, shows a progress
 * dialog and posts the number and code to the bind endpoint. Server replies go to handler objects
 * built around this activity, and the timer is cancelled in onDestroy.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.userCenter.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

public class BindMobileActivity extends BaseFrameActivity implements OnClickListener{
	
	private EditText codeEdit;
	private Button bindButton;
	TextView sendCodeView ;
	EditText mobileEdit;
	private TimerTask countdownTask;
	Handler handler = new CountdownHandler(this);
	private TitleBar titleBar=null;
	
	Timer countdownTimer = null;
	int countdownSeconds = 60;
	
	
	/**
	 * Returns true only when four checks pass: the mobile field passes isNull, the trimmed number
	 * is 11 characters and matches the pattern, the code field passes isNull, and the trimmed code
	 * parses as an int. Each failure shows its own toast and returns false.
	 */
	private boolean checkInput(){
		if(!isNull(mobileEdit.getText().toString())){
			showToast("请输入手机号");
		}else{
			String mobile=mobileEdit.getText().toString().trim();
			// With length 11, matches() needs a '1', exactly one digit from 3 to 8, then nine
			// digits. So 13812345678 passes, and 12812345678 fails on its second digit.
			if (mobile.length()==11&&mobile.matches("^[1][3-8]+\\d{9}")){
				
				if(!isNull(codeEdit.getText().toString())){
					showToast("请输入验证码");
				}else{
					String code=codeEdit.getText().toString().trim();
					
					try{
						// Only the parse outcome matters: a code such as 12a4, or one too large
						// for an int, throws and is rejected.
						Integer.parseInt(code);
						return true;
					}catch(NumberFormatException nfe){
						nfe.printStackTrace();
						showToast("请输入正确的验证码");
					}
				}
			}else{
				showToast("请输入正确的手机号");
			}
		}
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindmobile);
		
		codeEdit = (EditText)this.findViewById(R.id.code);
		bindButton = (Button)this.findViewById(R.id.bind);
		this.findViewById(R.id.tv_mobile);
		this.findViewById(R.id.header);
		this.findViewById(R.id.button);

		sendCodeView = (TextView) this.findViewById(R.id.send_code);
		mobileEdit  = (EditText) this.findViewById(R.id.mobile);
		titleBar = new TitleBar(findViewById(R.id.titlebar));
		titleBar.setTitles("返回", "" , "绑定");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.white));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.white));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.white));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,	null, null);
		
		titleBar.leftText.setOnClickListener(new BindMobileCancelListener(this));
		
		bindButton.setOnClickListener(this);
		sendCodeView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_code:{
			if(!isNull(mobileEdit.getText().toString())){
				showToast("请输入手机号");
			}else{
				a_2.hideKeyboard(getThis(), mobileEdit.getWindowToken());
				String mobile=mobileEdit.getText().toString().trim();
				if (mobile.length()==11&&mobile.matches("^[1][3-8]+\\d{9}")){
					
					// 单击获取验证码
					if(!isNull(mobileEdit.getText().toString())){
						showToast("请输入手机号");
					}else{
						String mobile2=mobileEdit.getText().toString().trim();
						if (mobile2.length()==11&&mobile2.matches("^[1][3-8]+\\d{9}")){
							RequestParams params = new RequestParams();
							params.put("mtel", mobileEdit.getText().toString().trim());
							// The username parameter comes from Const.user.username when isNull
							// accepts it, and from Const.user.cardno otherwise.
							if(isNull(Const.user.username))
								params.put("username", Const.user.username);
							else
								params.put("username", Const.user.cardno);
							Log.e("BindMobileActivity","params############"+params);
							a_2.post("/user/index/sendsms",params, new BindMobileResponseHandler(this));
						}else{
							showToast("请输入正确的手机号");
						}
					}
					// 设置button为不可用
					sendCodeView.setEnabled(false);
					
					countdownTimer = new Timer();
					countdownTask = new CountdownTask(this);
					// With zero delay and a 1000 ms period, CountdownTask runs at once and then
					// every second on the timer's background thread.
					countdownTimer.schedule(countdownTask,0, 1000);
					
				}else{
					showToast("请输入正确的手机号");
				}
			}
		}
			break;
		case R.id.bind:{
			// 提交验证数据，校验
			if(checkInput()){
				// The dialog is shown before the request is posted, so the user sees progress
				// while it is in flight.
				showDialog("请稍等正在操作中");
				
				if(checkInput()){
					
					RequestParams params = new RequestParams();
					params.put("mtel", mobileEdit.getText().toString().trim());
					params.put("smscode", codeEdit.getText().toString().trim());
					Log.e("BindMobileActivity","params############"+params);
					a_2.post("/user/index/bindmtel",params, new BindMobileHandler(this));
				}
			}
		}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(countdownTimer!=null){
			// Cancelling stops further runs of the countdown task once the screen is gone. The
			// timer is still null if no code was ever requested.
			countdownTimer.cancel();
		}
		
	}
}
