/*
 * Shows the cached splash ad as a standalone welcome page with a title bar. The image comes from
 * the url preference saved by Flash2Activity, or from the welcome drawable when nothing is saved.
 * Tapping the image hands off to JumpClickListener, which opens the saved jump_url. The title
 * bar's left text closes the page through FinishClickListener.
 */
package com.calvilin.userCenter.flash;

import com.calvilin.R;
import android.os.Bundle;
import android.widget.ImageView;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;

/** 欢迎页：显示广告图，点击广告图打开跳转链接 */
public class Flash3Activity extends BaseFrameActivity {

	private UILApplication app = null;
	private ImageView imageView;
	private TitleBar titleBar = null;		// 标题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash3layout);
		
		// 初始化头部
		titleBar = new TitleBar(findViewById(R.id.gw_titlebar_tp));
		// 设置标题文字及字体颜色
		titleBar.setTitles("返回", "", "欢迎页");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.title_color));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.title_color));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.title_color));
		// Removes any drawables from the right title text so that only the colored text remains.
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// 点击 左侧返回键，结束本页面
		titleBar.leftText.setOnClickListener(new FinishClickListener(this));

		app = (UILApplication) getApplication();
		imageView = (ImageView) findViewById(R.id.imageView);

		// Length > 1 treats an empty or one-character saved path as no ad and falls back to the
		// bundled image.
		if (Tool.getSharePreStr(this, "login", "url").length() > 1) {
			// 显示出广告图
			app.imageLoader.displayImage(
					Const.BASE_URL
					+ "/"
					+ Tool.getSharePreStr(this, "login", "url"),
					imageView, ImageOptionsHolder.options
			);
		} else {
			// 否则使用原来默认的兜底图
			imageView.setBackgroundResource(R.drawable.welcome);
		}

		imageView.setOnClickListener(new JumpClickListener(this));
	}

}
