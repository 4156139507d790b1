/*
 * Shows a list of FXQInfo items in a list adapter as a grid with three pictures per row. getView
 * recycles row views through ViewHolder2, sizes the cells from the screen width, and calls bindRow
 * to fill up to three cells. Each bound item gets its absolute index in p and is stored as a tag
 * on its image. One shared click listener opens the detail pager from that tag, and one shared
 * long-click listener sends the item to handler as message 6.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class PictureAdapter extends BaseAdapter {

	
	private RelativeLayout.LayoutParams imageParams = null;	
	
	private LinearLayout.LayoutParams rowParams = null;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;
	
	// all list
	public List<FXQInfo> infoList;
	/**
	 * Reference time passed to timeAgo for each item; the caller sets it, and it stays 0
	 * otherwise.
	 */
	public long nowMillis = 0;
	Context context;
	private OnClickListener clickListener = new ItemClickListener2(this);
	private OnLongClickListener longClickListener = new ItemLongClickListener(this);
	Handler handler;
	
	public PictureAdapter(Context context, List<FXQInfo> infoList,Handler handler) {
		this.context = context;
		this.infoList = infoList;
		this.handler = handler;
		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.displayOptions;
	}
	
	/**
	 * 把原图的url转化为缩略图的url
	 * @param srcUrl : 原图的url
	 * @return : 缩略图的url
	 */
	private static String toThumbUrl(String srcUrl){
		// Prefixes s to each run of digits followed by .jpg, so photos/123.jpg becomes
		// photos/s123.jpg. A URL with no such run is returned unchanged.
		String thumbUrl = srcUrl.replaceAll("(\\d+\\.jpg)", "s$1");
		return thumbUrl;
	}
	
	/**
	 * Row p covers items p*3 to p*3+2, so row 2 of a seven-item list binds only item 6. Each case
	 * rewrites the visibility of all three columns, so the last item present decides the row's
	 * look. For example, a row with two items ends in case 1, which shows columns 0 and 1 and
	 * hides column 2.
	 */
	private void bindRow(int p, ViewHolder2 h) {

		int size = infoList.size();
		
		for (int i = 0; i < 3; i++) {
			if (p * 3 + i < size) {
				FXQInfo info = infoList.get(p * 3 + i);
				info.p = p * 3 + i;
				switch (i) {
				case 0:
					h.image0.setVisibility(View.VISIBLE);
					h.image1.setVisibility(View.GONE);
					h.image2.setVisibility(View.GONE);
					
					h.image0.setTag(R.id.tag_first, info);
					
					if(a_2.isValid(info.stylephoto)){
						// Only the part before the first :: is used, so a value holding several
						// photos shows the first one.
						String stylephoto = info.stylephoto.split("::")[0];
						
						String icon640 = toThumbUrl(stylephoto);
						imageLoader.displayImage(icon640, h.image0, displayOptions);
					}
					a_2.showStyle(info.style ,h.style0);
					
					h.time0.setText(a_2.timeAgo(nowMillis, info.createtime));
					
					h.style0.setVisibility(View.VISIBLE);
					h.time0.setVisibility(View.VISIBLE);
					h.style1.setVisibility(View.GONE);
					h.time1.setVisibility(View.GONE);
					h.style2.setVisibility(View.GONE);
					h.time2.setVisibility(View.GONE);
					break;
				case 1:
					h.image1.setTag(R.id.tag_second, info);
					h.image0.setVisibility(View.VISIBLE);
					h.image1.setVisibility(View.VISIBLE);
					h.image2.setVisibility(View.GONE);
					if(a_2.isValid(info.stylephoto)){
						String stylephoto = info.stylephoto.split("::")[0];
						
						String icon640 = toThumbUrl(stylephoto);
						imageLoader.displayImage(icon640, h.image1, displayOptions);
						a_2.showStyle(info.style ,h.style1);
						
					}
					h.time1.setText(a_2.timeAgo(nowMillis, info.createtime));

					h.style0.setVisibility(View.VISIBLE);
					h.time0.setVisibility(View.VISIBLE);
					h.style1.setVisibility(View.VISIBLE);
					h.time1.setVisibility(View.VISIBLE);
					h.style2.setVisibility(View.GONE);
					h.time2.setVisibility(View.GONE);
					break;
				case 2:
					h.image0.setVisibility(View.VISIBLE);
					h.image1.setVisibility(View.VISIBLE);
					h.image2.setVisibility(View.VISIBLE);
					h.image2.setTag(R.id.tag_third, info);
					if(a_2.isValid(info.stylephoto)){
						String stylephoto = info.stylephoto.split("::")[0];
						
						String icon640 = toThumbUrl(stylephoto);
						imageLoader.displayImage(icon640, h.image2, displayOptions);
						a_2.showStyle(info.style,h.style2);
					}
					h.time2.setText(a_2.timeAgo(nowMillis, info.createtime));

					h.style0.setVisibility(View.VISIBLE);
					h.time0.setVisibility(View.VISIBLE);
					h.style1.setVisibility(View.VISIBLE);
					h.time1.setVisibility(View.VISIBLE);
					h.style2.setVisibility(View.VISIBLE);
					h.time2.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
	}

	@Override
	public final int getCount() {
		// Rounds up: seven items give 7 / 3 = 2 full rows plus 1 for the remainder, so 3 rows. An
		// empty list gives 0.
		return infoList.size() % 3 == 0 ? infoList.size() / 3 : infoList
				.size() / 3 + 1;
	}

	@Override
	public final Object getItem(int position) {
		return infoList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 h;
		// Each row view is inflated and looked up only once. A recycled convertView brings its
		// ViewHolder2 back through its tag.
		if (convertView == null) {
			h = new ViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.faxingquan_modle_item, null);
			h.time0 = (TextView) convertView.findViewById(R.id.time0);
			h.container0 = (RelativeLayout) convertView
					.findViewById(R.id.container0);
			h.style1 = (TextView) convertView.findViewById(R.id.style1);
			h.image1 = (ImageView) convertView.findViewById(R.id.image1);
			h.time1 = (TextView) convertView.findViewById(R.id.time1);
			h.container1 = (RelativeLayout) convertView
					.findViewById(R.id.container1);
			h.style0 = (TextView) convertView.findViewById(R.id.style0);
			h.style2 = (TextView) convertView.findViewById(R.id.style2);
			h.container2 = (RelativeLayout) convertView
					.findViewById(R.id.container2);
			h.time2 = (TextView) convertView.findViewById(R.id.time2);
			h.image0 = (ImageView) convertView.findViewById(R.id.image0);
			h.image2 = (ImageView) convertView.findViewById(R.id.image2);
			convertView.setTag(h);
		} else {
			h = (ViewHolder2) convertView.getTag();
		}

		// The layout params are read back from the row's own views and changed in place. The image
		// params come from image0 and the container params from container2, and each object is
		// then applied to all three columns.
		imageParams = (RelativeLayout.LayoutParams) h.image0.getLayoutParams();
		rowParams = (LinearLayout.LayoutParams) h.container2.getLayoutParams();

		// 2 为图片之间的间隔
		imageParams.width = (PhoneInfoUtil.widthPixels - 2) / 3;
		// With a screen width of 1080 px and integer division, width is 1078 / 3 = 359 and height
		// is 359 * 5 / 4 = 448.
		imageParams.height = imageParams.width * 5 / 4;
		
		rowParams.width = (PhoneInfoUtil.widthPixels - 2) / 3;
		int h1 = (int) context.getResources().getDimension(R.dimen.dp_personal_style_time_h);
		LogUtil.e("dp_personal_style_time_h", " h = "+h1) ;
		// Each container adds the style and time strip height from dp_personal_style_time_h below
		// the 5:4 image.
		rowParams.height = h1 + imageParams.width * 5 / 4;

		h.container2.setLayoutParams(rowParams);
		h.container1.setLayoutParams(rowParams);
		h.container0.setLayoutParams(rowParams);

		h.image0.setLayoutParams(imageParams);
		h.image1.setLayoutParams(imageParams);
		h.image2.setLayoutParams(imageParams);

		bindRow(position, h);
		LogUtil.e("picture adapter ", "getview  p = "+position) ;
		// One listener instance serves every image. It tells the columns apart by view id and
		// reads the matching tag set in bindRow.
		h.image0.setOnClickListener(clickListener);
		h.image1.setOnClickListener(clickListener);
		h.image2.setOnClickListener(clickListener);
		
		h.image0.setOnLongClickListener(longClickListener);
		h.image1.setOnLongClickListener(longClickListener);
		h.image2.setOnLongClickListener(longClickListener);
		return convertView;
	}
	

}
