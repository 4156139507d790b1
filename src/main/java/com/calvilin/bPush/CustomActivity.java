/*
 * Shows the layout found by the name custom_activity at runtime; getIdentifier returns 0 when no
 * such layout exists.
 */
package com.calvilin.bPush;

import android.app.Activity;
import android.os.Bundle;

/**
 * 显示 custom_activity 布局的Activity（布局按名称查找）
 */
public class CustomActivity extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("custom_activity",
				"layout", getPackageName()));
	}
}
