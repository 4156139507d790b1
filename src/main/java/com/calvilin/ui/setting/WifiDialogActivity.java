/*
 * Shows a two-button prompt from layout_wifi_apk_dlg whose buttons are wired to WifiOkListener and
 * WifiCancelListener, both of which simply finish the activity.
 */
package com.calvilin.ui.setting;

import com.calvilin.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 显示仅Wifi情况下下载提示对话框
 */
public class WifiDialogActivity extends Activity {

	private TextView okButton;
	private TextView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_wifi_apk_dlg);

		okButton = (TextView) findViewById(R.id.confirm_btn);
		findViewById(R.id.divide_line);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		findViewById(R.id.remark_text);
		findViewById(R.id.remark_layout);

		okButton.setOnClickListener(new WifiOkListener(this));
		cancelButton.setOnClickListener(new WifiCancelListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Because it finishes on stop, the prompt never survives being covered or sent to the
		// background.
		finish();
	}

}
