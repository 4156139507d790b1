/*
 * Builds a two-group picker of style options from an inflated layout; each group has three
 * tappable images, four labels and a selection mark. The constructor inflates the layout and gives
 * each of the six images the id 0 to 5 and its own StyleOptionClickListener. bindFirstGroup and
 * bindSecondGroup then fill the labels and start asynchronous image loads. The listener writes
 * back into this view's package-visible arrays, marks, flags and indexes. The widgets live in the
 * inflated layout, not in this View, so the host must place getContentView into its hierarchy.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 封装单个选项
 */
public final class StyleOptionView extends View
{
	/** 这个View对应的XML布局文件 */
	private View					contentView;
	/** Layout Inflater */
	private LayoutInflater			inflater;
	/** ImageLoader 引擎 */
	private ImageLoader				imageLoader			= ImageLoader.getInstance();
	/** Options */
	private DisplayImageOptions		displayOptions;
	/**
	 * Kept so the click listener can cast it to CefenggeActivity once both groups are chosen.
	 */
	Context							context;

	/** 两组，每组下面各有3个风格，整个View的UI由两大组风格组成 */
	ImageView[]						firstGroupImages;
	/**
	 * Three images per group, stored in the same order as the ids 0 to 2 and 3 to 5 set in the
	 * constructor.
	 */
	ImageView[]						secondGroupImages;

	/** 第一组的三组的UI */
	private TextView				firstLabel0, firstLabel1, firstLabel2, firstLabel3;
	private ImageView				firstImage0, firstImage1, firstImage2;
	/** 第二组的三组的UI */
	private TextView				secondLabel0, secondLabel1, secondLabel2, secondLabel3;
	private ImageView				secondImage0, secondImage1, secondImage2;

	/**
	 * One mark per group, switched to icon_color by the listener once that group has a selection.
	 */
	ImageView						firstSelectedMark;
	ImageView						secondSelectedMark;

	/**
	 * Each flag is set to true by the first tap in its group; the listener submits when both are
	 * true.
	 */
	public boolean					firstSelected		= false;
	public boolean					secondSelected		= false;

	/**
	 * Zero-based index within the group, 0 to 2; it is meaningful only when the matching flag is
	 * true and otherwise holds the int default 0.
	 */
	public int						selectedFirstIndex;
	public int						selectedSecondIndex;

	public StyleOptionView( Context context )
	{
		super( context );
		this.context = context;
		// These decoding options, with inSampleSize 3, ask the decoder to subsample each image
		// instead of decoding it at full size.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = 3;
		// The blank option icon shows while loading and for empty URIs; RGB_565 uses two bytes per
		// pixel, and resetViewBeforeLoading clears the previous image before each load.
		displayOptions = new DisplayImageOptions.Builder().showStubImage( R.drawable.icon_xunfanji_option_blank ) // 可以是资源
		.showImageForEmptyUri( R.drawable.icon_xunfanji_option_blank ) // 可以是资源
		.cacheOnDisc( true )
		.cacheInMemory( true )
		.decodingOptions( opt )
		.imageScaleType( ImageScaleType.IN_SAMPLE_INT )
		.bitmapConfig( Bitmap.Config.RGB_565 )
		.resetViewBeforeLoading( true )
		.displayer( new SimpleBitmapDisplayer() )
		.build();

		// 构造这个View
		this.inflater = LayoutInflater.from( context );
		// Inflated without a parent, so the layout appears only after a caller attaches
		// getContentView to a container.
		this.contentView = this.inflater.inflate( R.layout.layout_xunfanji_style_item, null );

		// Arrays of three, filled below in the same order as the ids assigned.
		firstGroupImages = new ImageView[3];
		secondGroupImages = new ImageView[3];

		// 第一组风格
		{
			firstLabel0 = (TextView) contentView.findViewById( R.id.style_first_label_0 );
			firstSelectedMark = (ImageView) contentView.findViewById( R.id.first_group_selected_mark );
			firstImage0 = (ImageView) contentView.findViewById( R.id.style_first_0 );
			// The layout id is overwritten with 0 to 5 because StyleOptionClickListener reads
			// getId to find the group and the index; changing these numbers breaks its arithmetic.
			firstImage0.setId( 0 );
			firstGroupImages[0] = firstImage0;
			// Each image gets its own listener instance, and every instance points back at this
			// view.
			firstImage0.setOnClickListener( new StyleOptionClickListener( this ) );

			firstLabel1 = (TextView) contentView.findViewById( R.id.style_first_label_1 );
			firstImage1 = (ImageView) contentView.findViewById( R.id.style_first_1 );
			firstImage1.setId( 1 );
			firstGroupImages[1] = firstImage1;
			firstImage1.setOnClickListener( new StyleOptionClickListener( this ) );

			firstLabel2 = (TextView) contentView.findViewById( R.id.style_first_label_2 );
			firstImage2 = (ImageView) contentView.findViewById( R.id.style_first_2 );
			firstImage2.setId( 2 );
			firstGroupImages[2] = firstImage2;
			firstImage2.setOnClickListener( new StyleOptionClickListener( this ) );

			// The fourth label has no image and receives labels[3] when the group is bound.
			firstLabel3 = (TextView) contentView.findViewById( R.id.style_first_label_3 );
		}

		// 第二组风格
		{
			secondLabel0 = (TextView) contentView.findViewById( R.id.style_second_label_0 );
			secondSelectedMark = (ImageView) contentView.findViewById( R.id.second_group_selected_mark );
			secondImage0 = (ImageView) contentView.findViewById( R.id.style_second_0 );
			// The second group continues at 3, so the listener can tell the groups apart by
			// testing id < 3.
			secondImage0.setId( 3 );
			secondGroupImages[0] = secondImage0;
			secondImage0.setOnClickListener( new StyleOptionClickListener( this ) );

			secondLabel1 = (TextView) contentView.findViewById( R.id.style_second_label_1 );
			secondImage1 = (ImageView) contentView.findViewById( R.id.style_second_1 );
			secondImage1.setId( 4 );
			secondGroupImages[1] = secondImage1;
			secondImage1.setOnClickListener( new StyleOptionClickListener( this ) );

			secondLabel2 = (TextView) contentView.findViewById( R.id.style_second_label_2 );
			secondImage2 = (ImageView) contentView.findViewById( R.id.style_second_2 );
			secondImage2.setId( 5 );
			secondGroupImages[2] = secondImage2;
			secondImage2.setOnClickListener( new StyleOptionClickListener( this ) );

			secondLabel3 = (TextView) contentView.findViewById( R.id.style_second_label_3 );
		}
	}

	/** 获取该View的内容View */
	public final View getContentView()
	{
		return this.contentView;
	}

	/** 为第一组三个风格绑定数据 */
	public final void bindFirstGroup( CharSequence[] labels, String[] images )
	{
		// labels needs at least four entries and images at least three, or
		// ArrayIndexOutOfBoundsException is thrown.
		firstLabel0.setText( labels[0] );
		firstLabel1.setText( labels[1] );
		firstLabel2.setText( labels[2] );
		firstLabel3.setText( labels[3] );

		// Loads run asynchronously, and each image shows the blank stub until its load completes.
		imageLoader.displayImage( images[0], firstImage0, displayOptions );
		imageLoader.displayImage( images[1], firstImage1, displayOptions );
		imageLoader.displayImage( images[2], firstImage2, displayOptions );
	}

	/** 为第二组三个风格绑定数据 */
	public final void bindSecondGroup( CharSequence[] labels, String[] images )
	{
		// Same length requirements as the first group: four labels and three images.
		secondLabel0.setText( labels[0] );
		secondLabel1.setText( labels[1] );
		secondLabel2.setText( labels[2] );
		secondLabel3.setText( labels[3] );

		imageLoader.displayImage( images[0], secondImage0, displayOptions );
		imageLoader.displayImage( images[1], secondImage1, displayOptions );
		imageLoader.displayImage( images[2], secondImage2, displayOptions );
	}

}
