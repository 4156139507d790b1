/*
 * Runs the style test. onCreate builds eight pages from sixteen image groups, each page a
 * StyleOptionView holding two groups, and adds one dot per page and a reminder dialog. The title
 * bar's right text is the only view wired to onClick, which runs submitSelection and then
 * openResult. submitSelection leaves resultPosition at -1 when the current page is incomplete, and
 * openResult then does nothing. resetState clears every page's selections and returns to page 0.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 测风格：每页两组图片，每组三选一；两组都选好即提交，第一组序号×3+第二组序号就是九风格中的一种，
 * 打开该风格的介绍
 */
public class CefenggeActivity extends BaseFrameActivity implements View.OnClickListener
{
	/** 每页一个选项View，来自Const.Cefengge的十六组图片，两组一页 */
	List<View>					views			= new ArrayList<View>();
	/**
	 * Parallel to views: index i holds the option whose content view is views[i].
	 */
	private List<StyleOptionView>	optionViews		= new ArrayList<StyleOptionView>();
	/** 末尾不显示的页数 */
	int							hiddenCount		= 0;
	int[]						shownFlags;
	String[]					selectFlags;
	/**
	 * Read only by submitSelection, so only the page on screen counts when the user submits.
	 */
	int							currentIndex	= 0;
	ImageView[]					dots;
	/** 有一组未选时的提示框 */
	Dialog						dialog;
	/** 提交得出的风格序号 0~8，-1为未得出 */
	private int					resultPosition	= -1;
	private TitleBar			titleBar		= null;
	private ViewPager			viewPager;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_cefengge );

		titleBar = new TitleBar( findViewById( R.id.cefengge_titlebar ) );
		titleBar.setTitles( "返回", "测风格", "提交" );
		titleBar.leftText.setOnClickListener( new FinishClickListener( this ) );
		titleBar.rightText.setOnClickListener( this );

		// Page i takes groups 2i and 2i+1: page 3 gets SEVEN and ENGHT with labels[6] and
		// labels[7]. The 16 groups give 8 pages.
		String[][] images = { Const.Cefengge.ONE, Const.Cefengge.TWO, Const.Cefengge.THREE, Const.Cefengge.FOUR,
				Const.Cefengge.FIVE, Const.Cefengge.SIX, Const.Cefengge.SEVEN, Const.Cefengge.ENGHT, Const.Cefengge.NINE,
				Const.Cefengge.TEN, Const.Cefengge.ELEVEN, Const.Cefengge.TWELVE, Const.Cefengge.THIRTEEN,
				Const.Cefengge.FOURTEEN, Const.Cefengge.FIFTEEN, Const.Cefengge.SIXTEEN };
		// cefengge_groups needs at least 16 entries, or labels[i * 2 + 1] throws.
		String[] labels = getResources().getStringArray( R.array.cefengge_groups );
		for ( int i = 0; i < images.length / 2; i++ )
		{
			StyleOptionView option = new StyleOptionView( this );
			option.bindFirstGroup( labels[i * 2].split( "_" ), images[i * 2] );
			option.bindSecondGroup( labels[i * 2 + 1].split( "_" ), images[i * 2 + 1] );
			optionViews.add( option );
			views.add( option.getContentView() );
		}
		shownFlags = new int[views.size()];
		selectFlags = new String[views.size()];

		LinearLayout dotLayout = (LinearLayout) findViewById( R.id.cefengge_dots );
		// With hiddenCount 0 there is one dot per page, eight in all.
		dots = new ImageView[views.size() - hiddenCount];
		for ( int i = 0; i < dots.length; i++ )
		{
			dots[i] = new ImageView( this );
			// LayoutParams sizes are in pixels.
			dots[i].setLayoutParams( new LinearLayout.LayoutParams( 20, 20 ) );
			// Only the first dot starts focused, matching page 0.
			dots[i].setBackgroundResource( i == 0 ? R.drawable.dot_focused : R.drawable.dot_disable );
			dotLayout.addView( dots[i] );
		}

		viewPager = (ViewPager) findViewById( R.id.cefengge_pager );
		viewPager.setAdapter( new StylePagerAdapter( this ) );
		viewPager.setOnPageChangeListener( new StylePageChangeListener( this ) );

		View dialogView = getLayoutInflater().inflate( R.layout.dialog_cefengge, null );
		dialogView.findViewById( R.id.cefengge_dialog_continue ).setOnClickListener( new CancelListener( this ) );
		dialogView.findViewById( R.id.cefengge_dialog_reset ).setOnClickListener( new CancelAndFinishListener( this ) );
		// The dialog is built once and reused by every incomplete submit.
		dialog = new Dialog( this );
		dialog.setContentView( dialogView );
	}

	/** 标题栏“提交” */
	@Override
	public void onClick( View v )
	{
		submitSelection();
		// openResult must follow submitSelection, since it only reads the resultPosition just set.
		openResult();
	}

	/** 两组都选了才得出结果，否则提示 */
	final void submitSelection()
	{
		StyleOptionView option = optionViews.get( currentIndex );
		if ( !option.firstSelected || !option.secondSelected )
		{
			resultPosition = -1;
			((TextView) dialog.findViewById( R.id.cefengge_dialog_message )).setText( "请在两组图片中各选一张" );
			// The message is set again before every show.
			dialog.show();
			return;
		}
		// Example: first index 2 and second index 1 give 2 * 3 + 1 = 7.
		resultPosition = option.selectedFirstIndex * 3 + option.selectedSecondIndex;
	}

	/** 打开测出的风格介绍 */
	final void openResult()
	{
		if ( resultPosition < 0 )
		{
			return;
		}
		Intent intent = new Intent( this, StyleIntroActivity.class );
		// array_personalities_style_names needs an entry for every possible resultPosition, and
		// the same index goes out as posi.
		intent.putExtra( "title", getResources().getStringArray( R.array.array_personalities_style_names )[resultPosition] );
		intent.putExtra( "posi", resultPosition );
		startActivity( intent );
	}

	/** 清除所有选择，回到第一页 */
	final void resetState()
	{
		for ( StyleOptionView option : optionViews )
		{
			option.firstSelected = false;
			option.secondSelected = false;
			// The loop touches three images per group, so both arrays need at least three entries.
			for ( int i = 0; i < 3; i++ )
			{
				option.firstGroupImages[i].setBackgroundResource( R.drawable.image_border_normal );
				option.secondGroupImages[i].setBackgroundResource( R.drawable.image_border_normal );
			}
			option.firstSelectedMark.setImageDrawable( null );
			option.secondSelectedMark.setImageDrawable( null );
		}
		// Cleared so that a submit after a reset must find new selections.
		resultPosition = -1;
		viewPager.setCurrentItem( 0 );
	}
}
