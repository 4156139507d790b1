/*
 * Child views of one record row, looked up once when ConsumeListAdapter inflates the row and
 * stored as its tag; ScrollTouchListener reads them back from that tag.
 */
package com.calvilin.ui.consume.adapter;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ConsumeViewHolder {
	
	ImageView stylePhoto;//作品图片

	TextView consumeTimeView;//消费时间
	
	TextView priceView;//消费金额

	TextView serviceView;//服务项目

	Button deleteButton;// 删除按钮

	HorizontalScrollView scrollView;

	LinearLayout actionLayout;

	RelativeLayout itemLayout;
	
	ConsumeViewHolder(ConsumeListAdapter adapter){
		
	}
}
