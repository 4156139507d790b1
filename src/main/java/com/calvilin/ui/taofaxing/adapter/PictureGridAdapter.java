/*
 * Lays beans out as a grid in which each list row holds up to three images. getCount turns the
 * bean count into a row count, and getView fills a row from beans position*3 to position*3+2. Each
 * shown bean gets its index and becomes the tag of its image. PictureClickListener reads that tag
 * and the public beans and context fields to open the detail pager. Images load through the shared
 * ImageLoader with the grid display options.
 */
package com.calvilin.ui.taofaxing.adapter;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class PictureGridAdapter extends BaseAdapter {

	/**
	 * Public and read directly by PictureClickListener when an image is tapped.
	 */
	public List<TFXBean> beans;
	private ImageLoader imageLoader;
	/**
	 * Package-private so that PictureClickListener can start an activity from it.
	 */
	Context context;

	private DisplayImageOptions displayOptions;
	/**
	 * A single params object, taken from the first image, is reused for all three images in a row.
	 */
	private LinearLayout.LayoutParams layoutParams = null;
	private OnClickListener clickListener;
	
	
	
	public PictureGridAdapter(Context context, List<TFXBean> beans) {
		this.clickListener = new PictureClickListener(this);
		this.context = context;
		this.beans = beans;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = ImageOptionsHolder.gridImageOptions;

	}

	@Override
	public int getCount() {
		// Rounds up to whole rows. For example, 7 beans give 7 % 3 = 1, so 7 / 3 + 1 = 3 rows, and
		// 6 beans give exactly 2.
		if(beans.size()%3==0){
			return beans.size()/3;
		}
		return beans.size()/3+1;
	}

	@Override
	public Object getItem(int position) {
		// Indexes the bean list by the given position as it stands.
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PictureViewHolder holder=null;
		// A new row view gets its three image views looked up once and stored as the tag, and a
		// recycled row reuses them through getTag.
		if (convertView == null) {
			holder = new PictureViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.md_fxq_model_main_listview_item2, null);
			holder.firstImage = (ImageView) convertView.findViewById(R.id.iv_fx1);
			holder.thirdImage = (ImageView) convertView.findViewById(R.id.iv_fx3);
			holder.secondImage = (ImageView) convertView.findViewById(R.id.iv_fx2);
			convertView.setTag(holder);
		}else {
			holder = (PictureViewHolder) convertView.getTag();
		}
		
		
		layoutParams = (LinearLayout.LayoutParams) holder.firstImage.getLayoutParams();
		// Splits the screen width into three columns after taking off 2 pixels, with a 4:5
		// width-to-height ratio. For example, 1080 pixels gives width 359 and height 359 * 5 / 4 =
		// 448.
		layoutParams.width = (PhoneInfoUtil.widthPixels-2)/3;
		layoutParams.height = layoutParams.width*5/4;
		holder.firstImage.setLayoutParams(layoutParams);
		holder.secondImage.setLayoutParams(layoutParams);
		holder.thirdImage.setLayoutParams(layoutParams);
		
		final int size = beans.size();
		// For the last row of 7 beans (position 2), p runs 6, 7, 8. Only 6 is below the size, so
		// case 0 runs alone and the second and third images stay GONE.
		for (int i = 0; i < 3; i++) {
			int p = position * 3 + i;

			if (p<size) {
			
				TFXBean bean = beans.get(p);
				// Stores the bean's index in the full list so PictureClickListener can pass it as
				// the pager's start item.
				bean.position = p;
				LogUtil.e("FaXingQuanModlePictureAdapter", "p====="+ bean.position+" all size ="+beans.size() + " i = " +i);
				switch (i) {
				// Hiding the later images here means a short final row leaves them GONE, and case
				// 1 or case 2 turns them back on when those beans exist.
				case 0:
					holder.firstImage.setTag(bean);
					holder.firstImage.setVisibility(View.VISIBLE);
					loadImage(holder.firstImage,bean);
					holder.secondImage.setVisibility(View.GONE);
					holder.thirdImage.setVisibility(View.GONE);
					break;
				case 1:
					holder.secondImage.setTag(bean);
					holder.firstImage.setVisibility(View.VISIBLE);
					holder.secondImage.setVisibility(View.VISIBLE);
					holder.thirdImage.setVisibility(View.GONE);
					loadImage(holder.secondImage,bean);
					break;
				case 2:
					holder.thirdImage.setTag(bean);
					holder.firstImage.setVisibility(View.VISIBLE);
					holder.secondImage.setVisibility(View.VISIBLE);
					holder.thirdImage.setVisibility(View.VISIBLE);
					loadImage(holder.thirdImage,bean);
					break;
				default:
					break;
				}
			}
		}
		
		
		// All three images share one listener, which tells them apart only by their bean tags.
		holder.firstImage.setOnClickListener(clickListener);
		holder.secondImage.setOnClickListener(clickListener);
		holder.thirdImage.setOnClickListener(clickListener);
		return convertView;
	}


	private void loadImage(ImageView thumbnailImageView, TFXBean bean) {
		if (bean.stylephoto.contains("upload")) {
			imageLoader.displayImage(a_2.smallImageUrl(Const.BASE_URL + bean.stylephoto),
					thumbnailImageView, displayOptions);
		} else if (bean.stylephoto.contains("http")) {
			imageLoader.displayImage(a_2.smallImageUrl(bean.stylephoto),
					thumbnailImageView,displayOptions);
		} else {
			imageLoader.displayImage(a_2.smallImageUrl("http://" + bean.stylephoto),
					thumbnailImageView, displayOptions);
		}
	}

}
