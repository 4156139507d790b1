/*
 * Shows the update prompt built from the remark and verurl extras that the update receiver
 * forwards. The remark is rendered as HTML, and its views are hidden when a_2.isValid rejects it.
 * verUrl is only read later by the confirm listener, which starts the download service; the cancel
 * listener just closes the prompt. The screen finishes itself whenever it stops.
 */
package com.calvilin.ui.setting;

import com.calvilin.R;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.LogUtil;

public class UpDateAPKDialogActivity extends Activity {

	/**
	 * Package-visible so UpdateConfirmListener can read them. The empty defaults last only when
	 * the activity has no intent, since a missing extra replaces them with null.
	 */
	String remark	= "";
	String verUrl	= "";
	
	private TextView confirmButton;
	private TextView remarkLayout;
	private TextView remarkText;
	private TextView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_update_apk_dlg);

		LogUtil.e(UpDateAPKReceiver.class.getSimpleName(),"intent = " + getIntent());
	
		if(getIntent() != null)
		{
			LogUtil.e(UpDateAPKDialogActivity.class.getSimpleName(),"remark = " + getIntent().getStringExtra("remark"));
			LogUtil.e(UpDateAPKDialogActivity.class.getSimpleName(),"verurl = " + getIntent().getStringExtra("verurl"));
			
			remark = getIntent().getStringExtra("remark");
			verUrl = getIntent().getStringExtra("verurl");
		}
		
		confirmButton = (TextView) findViewById(R.id.confirm_btn);
		findViewById(R.id.divide_line);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		remarkText	= (TextView) findViewById(R.id.remark_text);
		remarkLayout = (TextView) findViewById(R.id.remark_layout);

		confirmButton.setOnClickListener(new UpdateConfirmListener(this));
		cancelButton.setOnClickListener(new UpdateDismissListener(this));

		if(a_2.isValid(remark)){
			remarkLayout.setVisibility(View.VISIBLE);
			remarkText.setVisibility(View.VISIBLE);
			remarkText.setText(Html.fromHtml(remark));
		} else {
			remarkText.setVisibility(View.GONE);
			remarkLayout.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		LogUtil.e("onDestroy", "UpDateAPKDialogActivity---------------onDestroy");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		finish();
		LogUtil.e("onStop", "UpDateAPKDialogActivity---------------onStop");
	}

	

}
