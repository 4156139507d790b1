/*
 * Drives a four-digit PIN screen with its own on-screen keypad, used to set a lock password and to
 * check it before changing it, switching it off or toggling one of several section locks. Intent
 * extras choose the mode: "datalock" carries the stored password, "flag" the action and "isleft"
 * which side asked. Keypad clicks fill the four boxes in turn, and once all four hold one digit,
 * handleInput collects or compares codes across rounds kept in firstInput, pendingPwd and
 * retypedPwd. Server submissions report back through PwdPostCallback or PwdChangeCallback, and
 * finishWithResult writes the outcome to Const, preferences and the returned Intent.
 */
package com.calvilin.ui.setting.activity;

import com.calvilin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.setting.bean.HttpResult;
import com.calvilin.userCenter.TitleBar;

public class CheckPwdActivity extends BaseFrameActivity implements View.OnClickListener {
	private ImageView digitKey1, digitKey2, digitKey3, digitKey4, digitKey5, digitKey6, digitKey7, digitKey8,
	digitKey9, digitKey0, deleteKey;
	
	private TextView messageView;
	
	/**
	 * Old password typed in the first round of a change (flag 5); it stays non-empty only after it
	 * matched savedPwd.
	 */
	private String firstInput = "";
	/**
	 * New code from the first entry round; once non-empty, the next full entry is treated as its
	 * confirmation.
	 */
	private String pendingPwd = "";
	private String retypedPwd = "";
	
	/**
	 * Action chosen by the caller: 5 changes the password, 1 switches the lock off after
	 * verification, and 2, 3, 4 and 6 toggle the "is_boss", "is_gkb", "is_xfk" and "is_wmb"
	 * preferences; any other value only verifies.
	 */
	private int flag = 0;
	
	private TitleBar titleBar = null;
	
	Context context;
	
	/**
	 * Stored password from the "datalock" extra; a length above 1 means a password exists,
	 * otherwise handleInput runs the set-password flow. It is replaced by the new code once two
	 * entries match.
	 */
	String savedPwd = "";
	
	/**
	 * 数字输入框
	 */
	EditText digitBox1, digitBox2, digitBox3, digitBox4;
	
	/**
	 * 保存是否正确
	 */
	boolean isRight = false;
	
	/**
	 * 记录打开哪个部分，左边为true,右边为false
	 */
	private boolean isLeft = false;
	
	/**
	 * boss管理
	 */
	private boolean isBoss = false;
	
	/**
	 * 顾客表
	 */
	private boolean isGkb = false;
	
	/**
	 * 消费库
	 */
	private boolean isXfk = false;
	
	/**
	 * 外卖宝
	 */
	private boolean isWmb = false;
	
	/**
	 * 锁屏是否开启
	 */
	private boolean isPwdOn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_password);
		
		// Preference states are read once here, and handleInput flips each section flag relative
		// to these snapshots rather than a fresh read.
		isPwdOn = SharePrefUtil.getBoolean(this, "ispwd", false);
		isBoss = SharePrefUtil.getBoolean(this, "is_boss", false);
		isGkb = SharePrefUtil.getBoolean(this, "is_gkb", false);
		isXfk = SharePrefUtil.getBoolean(this, "is_xfk", false);
		isWmb = SharePrefUtil.getBoolean(this, "is_wmb", false);
		
		// Cleared on every start so that onDestroy keeps Const.left_open only when this visit
		// passed a left-side check.
		Const.isRight2 = false;
		
		context = this;
		savedPwd = getIntent().getStringExtra("datalock");
		flag = getIntent().getIntExtra("flag", 0);
		isLeft = getIntent() .getBooleanExtra("isleft", false);
		messageView = (TextView) findViewById(R.id.password_view);
		// Only the prompt text changes here; the choice between verifying and setting is made in
		// handleInput from savedPwd's length.
		if (com.loopj.android.http.a_2.isValid(savedPwd) && savedPwd.length() > 1) {
			messageView.setText("验证密码");
		}
		
		
		digitBox1 = (EditText) findViewById(R.id.pinBox1);
		digitBox2 = (EditText) findViewById(R.id.pinBox2);
		digitBox3 = (EditText) findViewById(R.id.pinBox3);
		digitBox4 = (EditText) findViewById(R.id.pinBox4);
		
		// Taps on the boxes are forwarded while their input type is TYPE_NULL, so digits arrive
		// only from the keypad below.
		digitBox2.setOnTouchListener(new PinBox2TouchListener(this));
		
		digitBox1.setOnTouchListener(new PinBox1TouchListener(this));
		
		digitBox3.setOnTouchListener(new PwdFieldTouchListener(this));
		
		digitBox4.setOnTouchListener(new ConfirmFieldTouchListener(this));
		
		digitBox1.addTextChangedListener(new PwdInputWatcher(this));
		digitBox2.addTextChangedListener(new PwdConfirmWatcher(this));
		digitBox3.addTextChangedListener(new PwdNewWatcher(this));
		digitBox4.addTextChangedListener(new PwdRepeatWatcher(this));
		
		// Every digit key and the delete key share onClick, which tells them apart by view id.
		digitKey1 = (ImageView) findViewById(R.id.digitKey1);
		digitKey1.setOnClickListener(this);
		digitKey2 = (ImageView) findViewById(R.id.digitKey2);
		digitKey2.setOnClickListener(this);
		digitKey3 = (ImageView) findViewById(R.id.digitKey3);
		digitKey3.setOnClickListener(this);
		digitKey4 = (ImageView) findViewById(R.id.digitKey4);
		digitKey4.setOnClickListener(this);
		digitKey5 = (ImageView) findViewById(R.id.digitKey5);
		digitKey5.setOnClickListener(this);
		digitKey6 = (ImageView) findViewById(R.id.digitKey6);
		digitKey6.setOnClickListener(this);
		digitKey7 = (ImageView) findViewById(R.id.digitKey7);
		digitKey7.setOnClickListener(this);
		digitKey8 = (ImageView) findViewById(R.id.digitKey8);
		digitKey8.setOnClickListener(this);
		digitKey9 = (ImageView) findViewById(R.id.digitKey9);
		digitKey9.setOnClickListener(this);
		digitKey0 = (ImageView) findViewById(R.id.digitKey0);
		digitKey0.setOnClickListener(this);
		
		deleteKey = (ImageView) findViewById(R.id.deleteKey);
		deleteKey.setOnClickListener(this);
		
		titleBar = new TitleBar(findViewById(R.id.title));
		titleBar.setTitles("返回", "", "设置密码");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// The left title text calls plain finish(), not finishWithResult, so no result or
		// preference is written.
		titleBar.leftText.setOnClickListener(new FinishOnClickListener(this));
	}
	
	/**
	 * 四位都输入后处理密码。
	 * 
	 */
	protected final void handleInput() {
		// Each box holds at most one digit; a round runs only when all four hold exactly one,
		// otherwise the call does nothing.
		String digit1 = digitBox1.getText().toString();
		String digit2 = digitBox2.getText().toString();
		String digit3 = digitBox3.getText().toString();
		String digit4 = digitBox4.getText().toString();
		if (digit1.length() == 1 && digit2.length() == 1 && digit3.length() == 1 && digit4.length() == 1) {
			
			/**
			 * 已设置密码
			 */
			if (savedPwd.length() > 1) {
				/**
				 * 修改密码
				 */
				if (flag == 5) {
					// Change flow in three rounds: e.g. with savedPwd "1234", entering 1234 sets
					// firstInput and asks for the new code, 5678 fills pendingPwd, and 5678 again
					// matches and is posted.
					if (firstInput.length() == 0) {
						firstInput = digit1 + digit2 + digit3 + digit4;
						
						if (firstInput.equals(savedPwd)) {
							messageView.setText("请输入新密码");
						} else {
							// A wrong old code resets the round, so the next entry is again
							// checked as the old password.
							firstInput = "";
							messageView.setText("密码错误");
						}
					} else {
						if (pendingPwd.length() == 0) {
							pendingPwd = digit1 + digit2 + digit3 + digit4;
							messageView.setText("请确认密码");
						} else {
							retypedPwd = digit1 + digit2 + digit3 + digit4;
							
							// On a mismatch pendingPwd is kept, so the next full entry is compared
							// against the same new code instead of starting over.
							if (pendingPwd.equals(retypedPwd)) {
								savedPwd = retypedPwd;
								
								showDialog("正在提交新密码");
								// 网络提交
								RequestParams params = new RequestParams();
								// Same endpoint and parameters as postPassword(false), but
								// PwdChangeCallback routes success to onChangePwdResponse.
								params.put("tps", "1");
								params.put("pwd", savedPwd);
								Log.e("CheckPwdActivity", "params############");
								com.loopj.android.http.a_2.post("/xitongshezhi/pwd/index", params,
										new PwdChangeCallback(CheckPwdActivity.this));
								
							} else {
								// 提示密码不正确
								showToast("密码不正确");
								
								LogUtil.e("密码不正确", "修改密码时，密码不正确-----------------");
							}
						}
					}
				} else {
					/**
					 * 其他页面密码验证
					 */
					String pwd = digit1 + digit2 + digit3 + digit4;
					// Verification mode: a match acts on flag, while a wrong code only shows a
					// toast and the boxes are cleared for another try.
					if (pwd.length() == 4 && pwd.equals(savedPwd)) {
						/**
						 * 老板管理
						 */
						if (flag == 2) {
							// From the right side a match toggles "is_boss" relative to the value
							// read in onCreate; from the left it only sets Const.isRight2 so
							// onDestroy keeps Const.left_open. The flag 3, 4 and 6 blocks follow
							// the same pattern with their own keys.
							if (!isLeft) {
								if (isBoss) {
									SharePrefUtil.saveBoolean(context, "is_boss", false);
								} else {
									SharePrefUtil.saveBoolean(context, "is_boss", true);
								}
							} else {
								Const.isRight2 = true;
							}
						}
						/**
						 * 顾客表
						 */
						if (flag == 3) {
							if (!isLeft) {
								if (isGkb) {
									SharePrefUtil.saveBoolean(context, "is_gkb", false);
								} else {
									SharePrefUtil.saveBoolean(context, "is_gkb", true);
								}
							} else {
								Const.isRight2 = true;
							}
						}
						/**
						 * 消费库
						 */
						if (flag == 4) {
							if (!isLeft) {
								if (isXfk) {
									SharePrefUtil.saveBoolean(context, "is_xfk", false);
								} else {
									SharePrefUtil.saveBoolean(context, "is_xfk", true);
								}
							} else {
								Const.isRight2 = true;
							}
						}
						/**
						 * 外卖宝
						 */
						if (flag == 6) {
							if (!isLeft) {
								if (isWmb) {
									SharePrefUtil.saveBoolean(context, "is_wmb", false);
								} else {
									SharePrefUtil.saveBoolean(context, "is_wmb", true);
								}
							} else {
								Const.isRight2 = true;
							}
						}
						// 密码正确，自动网络请求到服务器并处理返回的数据
						if (flag == 1) {
							// Toggles "ispwd" and posts pwd "0"; the return skips clearInputs, and
							// PwdPostCallback finishes the screen once the server confirms.
							if (isPwdOn) {
								SharePrefUtil.saveBoolean(context, "ispwd", false);
							} else {
								SharePrefUtil.saveBoolean(context, "ispwd", true);
							}
							showDialog("正在关闭");
							postPassword(true);
							isRight = true;
							return;
						} else {
							// Every other flag finishes at once with isRight true, so the caller
							// gets the stored password and a success marker.
							isRight = true;
							finishWithResult();
							return;
						}
					} else if (pwd.length() == 4) {
						// 密码不正确
						showToast("密码不正确");
						
						LogUtil.e("密码不正确", "boss管理，顾客表，消费库，外卖宝------------------");
					}
				}
			} else {
				/**
				 * 用于设置密码
				 */
				if (pendingPwd.length() == 0) {
					
					// Set flow in two rounds: the first entry is held and the second must equal
					// it; e.g. 4321 then 4321 posts, while 4321 then 4322 shows a toast and keeps
					// 4321 for the next confirmation.
					pendingPwd = digit1 + digit2 + digit3 + digit4;
					messageView.setText("请确认密码");
					
				} else {
					retypedPwd = digit1 + digit2 + digit3 + digit4;
					
					if (pendingPwd.equals(retypedPwd)) {
						savedPwd = retypedPwd;
						// 两次密码一致，网络请求到服务器并处理返回的数据
						showDialog("正在提交密码");
						postPassword(false);
					} else {
						// 提示密码不一致
						showToast("密码不一致");
					}
				}
			}
			// Reached after every round except the verification successes, which return early.
			clearInputs();
		}
	}
	
	/**
	 * 提交密码，closing为true时关闭密码
	 * 
	 * @param closing
	 */
	private void postPassword(final boolean closing) {
		
		// With closing true, pwd "0" is sent instead of a code, and PwdPostCallback gets the same
		// flag to choose its close or set handling.
		RequestParams params = new RequestParams();
		
		params.put("tps", "1");
		if (closing) {
			params.put("pwd", "0");
		} else {
			params.put("pwd", savedPwd);
		}
		
		Log.e("CheckPwdActivity", "params############");
		com.loopj.android.http.a_2.post("/xitongshezhi/pwd/index", params, new PwdPostCallback(
				CheckPwdActivity.this, closing));
	}
	
	/**
	 * 设置密码
	 */
	protected final void onSetPwdResponse(String content) {
		
		// Parses the body again into HttpResult: status 0 finishes with isRight true, status 99
		// stays silent, and any other status shows its msg.
		HttpResult result = JSON.parseObject(content, HttpResult.class);
		if (result.getStatus() == 0) {
			messageView.setText("密码设置成功");
			isRight = true;
			Tool.showToast(context, "密码设置成功");
			finishWithResult();
		} else if (result.getStatus() != 99) {
			Tool.showToast(context, result.getMsg());
		}
	}
	
	/**
	 * 修改密码
	 */
	protected final void onChangePwdResponse(String content) {
		
		// isRight is left at its current value here, and finishWithResult reports that value to
		// the caller.
		HttpResult result = JSON.parseObject(content, HttpResult.class);
		if (result.getStatus() == 0) {
			messageView.setText("密码修改成功");
			Tool.showToast(context, "密码修改成功");
			finishWithResult();
		} else if (result.getStatus() != 99) {
			Tool.showToast(context, result.getMsg());
		}
	}
	
	/**
	 * 把数字填入获得焦点的输入框，并把焦点移到下一个输入框
	 * 
	 * @param digit
	 */
	private void inputDigit(int digit) {
		// Focus drives the order 1 → 2 → 3 → 4 → 1, so a fifth press overwrites box 1; with no box
		// focused the press is ignored.
		if (digitBox1.hasFocus()) {
			digitBox1.setText(digit + "");
			digitBox2.requestFocus();
		} else if (digitBox2.hasFocus()) {
			digitBox2.setText(digit + "");
			digitBox3.requestFocus();
		} else if (digitBox3.hasFocus()) {
			digitBox3.setText(digit + "");
			digitBox4.requestFocus();
		} else if (digitBox4.hasFocus()) {
			digitBox4.setText(digit + "");
			digitBox1.requestFocus();
		}
	}
	
	private void clearInputs() {
		digitBox1.setText("");
		digitBox2.setText("");
		digitBox3.setText("");
		digitBox4.setText("");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.digitKey1:
				inputDigit(1);
				break;
			case R.id.digitKey2:
				inputDigit(2);
				break;
			case R.id.digitKey3:
				inputDigit(3);
				break;
			case R.id.digitKey4:
				inputDigit(4);
				break;
			case R.id.digitKey5:
				inputDigit(5);
				break;
			case R.id.digitKey6:
				inputDigit(6);
				break;
			case R.id.digitKey7:
				inputDigit(7);
				break;
			case R.id.digitKey8:
				inputDigit(8);
				break;
			case R.id.digitKey9:
				inputDigit(9);
				break;
			case R.id.digitKey0:
				inputDigit(0);
				break;
			case R.id.deleteKey:
				// Delete clears the focused box if it holds a digit; an empty box moves focus back
				// one and clears that one, so repeated presses walk leftward. Box 1 is simply
				// cleared.
				if (digitBox1.hasFocus()) {
					digitBox1.setText("");
				} else if (digitBox2.hasFocus()) {
					if (digitBox2.getText().length() == 1) {
						digitBox2.setText("");
					} else {
						digitBox1.requestFocus();
						digitBox1.setText("");
					}
				} else if (digitBox3.hasFocus()) {
					
					if (digitBox3.getText().length() == 1) {
						digitBox3.setText("");
					} else {
						digitBox2.requestFocus();
						digitBox2.setText("");
					}
				} else if (digitBox4.hasFocus()) {
					if (digitBox4.getText().length() == 1) {
						digitBox4.setText("");
					} else {
						digitBox3.requestFocus();
						digitBox3.setText("");
					}
				}
				break;
			case R.id.btn_close:
				finishWithResult();
				break;
		
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		/**
		 * 未验证通过时重置打开状态
		 */
		if (!Const.isRight2) {
			Const.left_open = -1;
		}
	}
	
	/**
	 * 完成并关闭
	 */
	private void finishWithResult() {
		// Returns "datalock" and "isRight" to the caller and mirrors them into Const; it also
		// stores the password under "gnpwd" and sets "ispwd" to true whatever the flag.
		Intent field = new Intent();
		field.putExtra("datalock", savedPwd);
		field.putExtra("isRight", isRight);
		/**
		 * 保存在系统内了
		 */
		Const.screenlockpwd = savedPwd;
		Const.isRight = isRight;
		SharePrefUtil.saveString(context, "gnpwd", Const.screenlockpwd);
		SharePrefUtil.saveBoolean(context, "ispwd", true);
		
		LogUtil.e("lockdebug", "isRight#########" + Const.isRight);
		setResult(RESULT_OK, field);
		finish();
	}
	
}
