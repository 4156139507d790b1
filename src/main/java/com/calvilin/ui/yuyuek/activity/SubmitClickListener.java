/*
 * Validates the appointment form before submitting. A blank name or contact number, or a number
 * that fails the mobile pattern, shows a toast and stops. Otherwise manual mode (inputMode 0)
 * shows the dialog and sends the typed fields through access$4400. Any other mode hands recordPath
 * with "mp3" to access$4300.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SubmitClickListener implements OnClickListener
{
	private AddYuyuekActivity activity;
	
	SubmitClickListener(AddYuyuekActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		String name = activity.view.secondInput.getText().toString();
		String mtel = activity.view.firstInput.getText().toString();
		
		if (com.loopj.android.http.a_2.isBlank(name))
		{
			Toast.makeText(activity.getApplicationContext(), "请填写姓名",
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			if (com.loopj.android.http.a_2.isBlank(mtel))
			{
				Toast.makeText(activity.getApplicationContext(), "请填写联系方式",
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				// The pattern needs exactly 11 digits: a 1, then 3, 4, 5, 7 or 8, then nine more.
				// matches() checks the whole string, so 13812345678 passes and 12812345678 fails.
				String pattern = "1[3,4,5,7,8]{1}\\d{9}";
				Pattern p = Pattern.compile(pattern);
				boolean flag = false;
				if (mtel != null)
				{
					Matcher m = p.matcher(mtel);
					flag = m.matches();
				}
				LogUtil.i("isMobile:flag===" + flag);
				if (!flag)
				{
					Toast.makeText(activity.getApplicationContext(), "手机号码不合法",
							Toast.LENGTH_SHORT).show();
				}
				else
				{
					// 判断是录音预约还是手动输入预约
					if (activity.inputMode == 0) // 手动输入
					{
						String remark = activity.view.thirdInput.getText().toString();
						String location = activity.view.fourthText.getText().toString();
						String time = activity.startTime;
						String advanceTime = activity.advanceTime;
						activity.showDialog();
						AddYuyuekActivity.access$4400(activity, name, mtel, remark, location, time, advanceTime, "", "0");
					}
					// 录音输入
					else 
					{
						// Recorded input passes only the recording path and its type. The typed
						// remark, location and times are not sent from here.
						AddYuyuekActivity.access$4300(activity, activity.recordPath, "mp3");
					}
				}
			}
		}
	}
	
}
