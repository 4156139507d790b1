/*
 * Shows the introduction page for one style, chosen by the integer "posi" extra of the launching
 * intent. onCreate binds every view, uses that index to read six parallel string arrays from
 * resources, splits three of the entries on underscores into per-label parts and fills the text
 * views. A switch on the same index then picks three remote images and three tag drawables. Both
 * buttons route through onClick: one opens TaoFaXingActivity with the title and a one-based
 * position, and the other opens NineStyleActivity.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.taofaxing.activity.TaoFaXingActivity;
import com.calvilin.userCenter.TitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 风格介绍页面
 */
public class StyleIntroActivity extends BaseFrameActivity implements View.OnClickListener
{
	/**
	 * Wraps the included title bar layout; it is created in onCreate, so it stays null until then.
	 */
	private TitleBar		titleBar		= null;
	/**
	 * Read from the application singleton when the activity object is constructed, so
	 * UILApplication.getInstance must already return an instance at that point.
	 */
	private ImageLoader		imageLoader		= UILApplication.getInstance().getImageLoader();

	private TextView		titleLabel;
	private TextView		styleNameLabel;
	private TextView		styleSubtitleLabel;
	private TextView		styleSummaryLabel;
	/**
	 * Filled from the underscore-separated parts of the names entry at the current position.
	 */
	private TextView		nameLabel0, nameLabel1, nameLabel2;
	/**
	 * Six labels for the first six parts of the effects entry.
	 */
	private TextView		effectLabel0, effectLabel1, effectLabel2, effectLabel3, effectLabel4, effectLabel5;
	/**
	 * Three labels for the first three parts of the figures entry.
	 */
	private TextView		figureLabel0, figureLabel1, figureLabel2;
	/**
	 * Receive remote images that the image loader fetches asynchronously; they are filled only for
	 * positions 0 to 8.
	 */
	private ImageView		styleImage0, styleImage1, styleImage2;
	/**
	 * Tag drawables chosen per position in the switch at the end of onCreate.
	 */
	private ImageView		tagImage1, tagImage2, tagImage3;

	/** 按钮 */
	private Button			taoFaXingButton;
	private Button			nineStyleButton;

	/**
	 * Each array is set once in onCreate by splitting the array entry at the current position on
	 * "_".
	 */
	private String[]		nameParts;
	private String[]		effectParts;
	private String[]		figureParts;

	private String			styleName;
	private String			styleSubtitle;
	private String			styleSummary;
	private String			title;
	/**
	 * Zero-based index read from the "posi" extra, 0 when the extra is absent; it selects the
	 * entry in every personalities array and the case of the image switch.
	 */
	private int				position;

	@Override
	public void onClick( View v )
	{
		// Both buttons share this handler, so the view id decides which activity starts; any other
		// id matches no case and starts nothing.
		Intent intent;
		switch ( v.getId() )
		{
			case R.id.style_taofaxing:
				intent = new Intent( this, TaoFaXingActivity.class );
				intent.putExtra( "title", title );
				// The next screen receives a one-based position: index 2 here is sent as 3.
				intent.putExtra( "posi", position + 1 );
				// The shared static flag is set before startActivity, so it already holds true by
				// the time the new activity is created.
				Const.isxunfanjienter = true;
				this.startActivity( intent );
				break;

			case R.id.style_ninestyle:
				intent = new Intent( this, NineStyleActivity.class );
				// The nine-style screen takes its title from a string resource, not from this
				// page's title.
				intent.putExtra( "title", getString( R.string.inner_title_ninestyle_intro ) );
				this.startActivity( intent );
				break;
		}
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Has to come before every findViewById below, because they search this layout.
		setContentView( R.layout.activity_xunfanji_style_intro );
		// 设置actionbar上面的显示内容
		titleBar = new TitleBar( findViewById( R.id.style_intro_titlebar ) );
		// Left, right and center texts; the center text is replaced below when a title extra is
		// present.
		titleBar.setTitles( "返回", "", "测风格" );
		titleBar.leftText.setTextColor( getResources().getColor( R.color.qingse ) );
		titleBar.centerText.setTextColor( getResources().getColor( R.color.qingse ) );
		// Removes any compound drawables from the center text.
		titleBar.centerText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
		titleBar.leftText.setOnClickListener( new StyleIntroFinishListener( this ) );

		taoFaXingButton = (Button) findViewById( R.id.style_taofaxing );
		nineStyleButton = (Button) findViewById( R.id.style_ninestyle );

		styleImage0 = (ImageView) findViewById( R.id.style_image_0 );
		styleImage1 = (ImageView) findViewById( R.id.style_image_1 );
		styleImage2 = (ImageView) findViewById( R.id.style_image_2 );

		tagImage1 = (ImageView) findViewById( R.id.style_tag_1 );
		tagImage2 = (ImageView) findViewById( R.id.style_tag_2 );
		tagImage3 = (ImageView) findViewById( R.id.style_tag_3 );

		effectLabel0 = (TextView) findViewById( R.id.effect_label_0 );
		effectLabel1 = (TextView) findViewById( R.id.effect_label_1 );
		effectLabel2 = (TextView) findViewById( R.id.effect_label_2 );
		effectLabel3 = (TextView) findViewById( R.id.effect_label_3 );
		effectLabel4 = (TextView) findViewById( R.id.effect_label_4 );
		effectLabel5 = (TextView) findViewById( R.id.effect_label_5 );

		nameLabel0 = (TextView) findViewById( R.id.style_name_0 );
		nameLabel1 = (TextView) findViewById( R.id.style_name_1 );
		nameLabel2 = (TextView) findViewById( R.id.style_name_2 );

		styleNameLabel = (TextView) findViewById( R.id.style_name );
		styleSubtitleLabel = (TextView) findViewById( R.id.style_subtitle );
		styleSummaryLabel = (TextView) findViewById( R.id.style_summary );

		titleLabel = (TextView) findViewById( R.id.effect_label_title );

		figureLabel0 = (TextView) findViewById( R.id.style_figure_0 );
		figureLabel1 = (TextView) findViewById( R.id.style_figure_1 );
		figureLabel2 = (TextView) findViewById( R.id.style_figure_2 );

		// When no title extra is given, the center text keeps the value set above.
		title = getIntent().getStringExtra( "title" );
		if ( title != null )
		{
			titleBar.centerText.setText( title );
		}

		position = getIntent().getIntExtra( "posi", 0 );

		// The same index is used for all six arrays, so they must stay the same length and order;
		// a position beyond an array's length throws ArrayIndexOutOfBoundsException.
		String nameStr = getResources().getStringArray( R.array.array_personalities_names )[position];
		// An entry such as "a_b_c" yields three parts; an entry with fewer than three parts makes
		// the label reads below throw.
		nameParts = nameStr.split( "_" );

		String effectStr = getResources().getStringArray( R.array.array_personalities_effects )[position];
		// Effects entries need at least six parts, one each for effectLabel0 to effectLabel5.
		effectParts = effectStr.split( "_" );

		String figureStr = getResources().getStringArray( R.array.array_personalities_figures )[position];
		figureParts = figureStr.split( "_" );

		styleName = getResources().getStringArray( R.array.array_personalities_style_names )[position];
		styleSubtitle = getResources().getStringArray( R.array.array_personalities_style_subtitles )[position];
		styleSummary = getResources().getStringArray( R.array.array_personalities_style_summaries )[position];

		// Names and figures each fill three labels from their first three parts; any further parts
		// are ignored.
		nameLabel0.setText( nameParts[0] );
		nameLabel1.setText( nameParts[1] );
		nameLabel2.setText( nameParts[2] );

		figureLabel0.setText( figureParts[0] );
		figureLabel1.setText( figureParts[1] );
		figureLabel2.setText( figureParts[2] );

		styleNameLabel.setText( styleName );
		styleSubtitleLabel.setText( styleSubtitle );
		styleSummaryLabel.setText( styleSummary );

		// The heading comes from a string resource, not from the effects array.
		titleLabel.setText( R.string.inner_label_effects );
		effectLabel0.setText( effectParts[0] );
		effectLabel1.setText( effectParts[1] );
		effectLabel2.setText( effectParts[2] );
		effectLabel3.setText( effectParts[3] );
		effectLabel4.setText( effectParts[4] );
		effectLabel5.setText( effectParts[5] );

		// Position n loads styleintro_{n+1}_0.png to _2.png from the shared URL prefix, so
		// position 3 uses styleintro_4_*.png. Positions outside 0 to 8 match no case and leave the
		// images and tags as the layout defines them.
		switch ( position )
		{
			case 0:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_1_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_1_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_1_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.icon_shenfenlvse );
				tagImage2.setImageResource( R.drawable.fengge_yuan );
				tagImage3.setImageResource( R.drawable.fengge_lin );
				break;

			case 1:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_2_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_2_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_2_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_ding );
				tagImage2.setImageResource( R.drawable.fengge_diao );
				tagImage3.setImageResource( R.drawable.fengge_ting );
				break;

			case 2:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_3_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_3_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_3_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_ya );
				tagImage2.setImageResource( R.drawable.fengge_qian );
				tagImage3.setImageResource( R.drawable.fengge_ding );
				break;

			case 3:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_4_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_4_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_4_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_huai );
				tagImage2.setImageResource( R.drawable.fengge_dong );
				tagImage3.setImageResource( R.drawable.fengge_qiao );
				break;

			case 4:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_5_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_5_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_5_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_jie );
				tagImage2.setImageResource( R.drawable.fengge_shuo );
				tagImage3.setImageResource( R.drawable.fengge_lin );
				break;

			case 5:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_6_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_6_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_6_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_xiao );
				tagImage2.setImageResource( R.drawable.fengge_tian );
				tagImage3.setImageResource( R.drawable.fengge_jie );
				break;

			case 6:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_7_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_7_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_7_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_yi );
				tagImage2.setImageResource( R.drawable.fengge_guo );
				tagImage3.setImageResource( R.drawable.fengge_xiao );
				break;

			case 7:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_8_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_8_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_8_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_huang );
				tagImage2.setImageResource( R.drawable.fengge_he );
				tagImage3.setImageResource( R.drawable.fengge_sheng );
				break;

			case 8:
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_9_0.png", styleImage0, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_9_1.png", styleImage1, ImageOptionsHolder.defaultOptions );
				imageLoader.displayImage( Const.XunFanJi_Image_URL + "styleintro_9_2.png", styleImage2, ImageOptionsHolder.defaultOptions );
				tagImage1.setImageResource( R.drawable.fengge_guai );
				tagImage2.setImageResource( R.drawable.fengge_hei );
				tagImage3.setImageResource( R.drawable.fengge_huang );
				break;
		}

		// The button listeners are attached only after all data has been bound.
		taoFaXingButton.setOnClickListener( this );
		nineStyleButton.setOnClickListener( this );
	}
}
