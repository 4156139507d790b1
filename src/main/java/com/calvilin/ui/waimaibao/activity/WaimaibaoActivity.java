/*
 * Hosts the customer list: it sets the layout with the shared top bar, puts a new
 * CustomerListFragment into main_container, and turns the left top-bar button into a menu toggle.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.calvilin.lib.BaseFramework.BaseActivity;

public class WaimaibaoActivity extends BaseActivity {

	private Button menuButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.activity_waimaibao);
		// 设置主页面内容
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_container, new CustomerListFragment())
				.commit();
		// 打开菜单
		menuButton = (Button) findViewById(R.id.layout_topbar_b);
		menuButton.setText("菜单");
		// The left button becomes the menu toggle; the right one is then made INVISIBLE, which
		// unlike GONE keeps its space in the top bar.
		menuButton
				.setOnClickListener(new SlidingMenuToggleListener(this));
		// 隐藏按钮
		findViewById(R.id.layout_topbar_h).setVisibility(View.INVISIBLE);

	}

}
