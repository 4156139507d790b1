/*
 * Fills a grid with nine fixed style tiles. Each tile shows a name from styleNames and the image
 * at the same index in styleImageUrls. getView reuses recycled item views through a ViewHolder and
 * sizes each image to a third of the screen width minus 30 pixels, at a width-to-height ratio of
 * 184:254. It hands image loading to the application's image loader, using the display options
 * built once in the constructor.
 */
package com.calvilin.stylist.v3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 类名:StyleGridAdapter<br/>
 *   * 功能:   风格展示列表渲染适配器<br/>
 *   * 描述:   通过重载父类绘制风格展示实体列表<br/>
 */
public final class StyleGridAdapter extends BaseAdapter{
	
	private Context context = null;
	/**
	 * Paired by index with styleImageUrls; both arrays must keep the same length, because getCount
	 * uses this one.
	 */
	private static String[] styleNames = {"可爱", "时尚", "青春", "优雅", "柔美", "知性", "浪漫", "华丽", "摩登"};
	private static String[] styleImageUrls = {Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_01.png", 
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_02.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_03.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_04.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_05.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_06.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_07.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_08.png",
		Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_09.png"};
	private DisplayImageOptions displayOptions = null;
	private int screenWidth = 0;
	/**
	 * The options show the same placeholder while an image loads, when the URL is empty and on
	 * failure, cache in memory and on disc, and fade images in over 300 ms.
	 */
	public StyleGridAdapter(Context context, int screenWidth) {
		this.context = context;
		
		//缓存图片
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.taolizhuang_02)
				.showImageOnFail(R.drawable.taolizhuang_02)
				.resetViewBeforeLoading(true)
				.showImageOnLoading(R.drawable.taolizhuang_02)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
		
		context.getSharedPreferences("config", Context.MODE_PRIVATE);
		this.screenWidth = screenWidth;
	}
	@Override
	public final int getCount() {
		return styleNames.length;
	}

	@Override
	public final Object getItem(int position) {
		// Items expose no object or distinct id, so callers work from the position.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new view is inflated and its holder stored as the tag only when there is nothing to
		// recycle; recycled views reuse the tagged holder.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_list_item_style, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView)convertView.findViewById(R.id.grid_item_style_image);
			holder.textView = (TextView)convertView.findViewById(R.id.grid_item_style_title);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		// The size is recomputed on every bind; for example, screenWidth 1080 gives a width of
		// 1080/3-30=330 and a height of 330*254/184=455 in integer division.
		LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams)holder.imageView.getLayoutParams();			imageParam.height = ((screenWidth / 3) - 30) * 254 / 184;
		imageParam.width = (screenWidth / 3) - 30;
		holder.imageView.setLayoutParams(imageParam);
		holder.textView.setText(styleNames[position]);
		// resetViewBeforeLoading clears a recycled view's old image before the new one loads.
		UILApplication.getInstance().getImageLoader().displayImage(styleImageUrls[position], holder.imageView, displayOptions);
		return convertView;
	}

	final class ViewHolder{
		ImageView imageView;
		TextView textView;
	}
}
