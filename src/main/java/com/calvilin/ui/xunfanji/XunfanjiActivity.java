/*
 * Sets up the Xunfanji home screen. A TitleBar is built over the layout's title view, and its left
 * text opens the menu through XunfanjiMenuListener. Taps on the start button reach onClick, which
 * launches CefenggeActivity.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.userCenter.TitleBar;

/**
 * 寻范记首页（左侧菜单第1项）：介绍测风格，点“开始测试”进入测风格页面
 */
public class XunfanjiActivity extends BaseActivity implements View.OnClickListener
{
	private TitleBar	titleBar	= null;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_xunfanji );

		titleBar = new TitleBar( findViewById( R.id.xunfanji_titlebar ) );
		titleBar.setTitles( "菜单", "", "寻范记" );
		titleBar.leftText.setOnClickListener( new XunfanjiMenuListener( this ) );

		findViewById( R.id.xunfanji_start ).setOnClickListener( this );
	}

	@Override
	public void onClick( View v )
	{
		// Only the start button registers this listener, so the clicked view is not checked.
		startActivity( new Intent( this, CefenggeActivity.class ) );
	}
}
