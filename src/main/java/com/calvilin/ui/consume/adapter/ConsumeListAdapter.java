/*
 * Lists consumption records, one swipeable row per Consume, showing the photo, date, price and a
 * colour-coded service label. Each bind attaches fresh listeners for the row's current record. The
 * delete button opens the shared confirmation dialog, the content area opens ConsumeAddActivity,
 * and ScrollTouchListener snaps the swipe open or closed. deleteConsume posts the request; on
 * success, DeleteResponseHandler removes the record, messages the handler and refreshes the list.
 */
package com.calvilin.ui.consume.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.R;
import com.calvilin.ui.consume.unit.Consume;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * 消费记录适配器
 */
public final class ConsumeListAdapter extends BaseAdapter {

	List<Consume> consumes = null;
	/**
	 * Label colours, indexed in step with serviceNames.
	 */
	private int[] serviceColors = {R.color.gray, R.color.red, R.color.yellow,
			R.color.green};
	private String[] serviceNames;
	/**
	 * One dialog shared by every row; DeleteClickListener rewires its buttons on each use.
	 */
	LayoutDialog layoutDialog;
	Context context = null;
	private DisplayImageOptions displayOptions;// 图片显示设置
	private ImageLoader imageLoader;// imageLoder
	private int imageWidth;
	public ProgressDialog progressDialog;
	/**
	 * Receives message 0 after a successful delete.
	 */
	Handler handler;

	public ConsumeListAdapter(Context context, List<Consume> consumes,
			int width, Handler handler) {
		this.consumes = consumes;
		this.context = context;
		this.handler = handler;

		this.imageLoader = ImageLoader.getInstance();
		// The default photo stands in while loading, on failure and for empty URIs.
		// resetViewBeforeLoading clears a recycled row's old photo first.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_stylephoto)
				.showImageOnFail(R.drawable.default_stylephoto)
				.resetViewBeforeLoading(true).showImageOnLoading(
						R.drawable.default_stylephoto).cacheInMemory(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();

		this.imageWidth = width;
		// Must hold at least four names, since getView reads indexes 0 to 3.
		this.serviceNames = context.getResources().getStringArray(
				R.array.style_service);
		layoutDialog = new LayoutDialog(context, R.style.layoutDialog,
				R.layout.dialog_action);
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("提交中...");
	}

	/**
	 * 删除消费记录
	 */
	protected final void deleteConsume(Consume consume) {
		// The ids go out as strings. The progress dialog stays up until DeleteResponseHandler
		// cancels it.
		progressDialog.show();
		RequestParams params = new RequestParams();
		params.put("consumeid", consume.getConsumeid() + "");
		params.put("customerid", consume.getCustomerid() + "");
		Log.i("CustomerListActivity", "params############" + params);

		a_2.post("/xiaofeiku/consume/destory", params,
				new DeleteResponseHandler(this, consume));
	}

	/**
	 * Consume 条目数量
	 */
	public final int getCount() {
		return consumes.size();
	}

	public final Object getItem(int position) {
		return consumes.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ConsumeViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.consume_list_item, null);

			viewHolder = new ConsumeViewHolder(this);
			viewHolder.stylePhoto = (ImageView) convertView
					.findViewById(R.id.stylePhoto);
			viewHolder.consumeTimeView = (TextView) convertView
					.findViewById(R.id.consumeTimeView);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.priceView);
			viewHolder.serviceView = (TextView) convertView
					.findViewById(R.id.serviceView);
			viewHolder.deleteButton = (Button) convertView
					.findViewById(R.id.deleteButton);
			viewHolder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.scrollView);
			viewHolder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.actionLayout);
			viewHolder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.itemLayout);

			// Only newly inflated rows are sized; recycled rows keep this width.
			viewHolder.itemLayout.getLayoutParams().width = this.imageWidth;

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ConsumeViewHolder) convertView.getTag();
		}

		Consume consume = consumes.get(position);
		if (consume.getStylephoto().contains("http")) {
			this.imageLoader.displayImage(a_2.smallImageUrl(consume
					.getStylephoto()), viewHolder.stylePhoto,
					this.displayOptions);
		} else {
			this.imageLoader.displayImage("http://"
					+ a_2.smallImageUrl(consume.getStylephoto()),
					viewHolder.stylePhoto, this.displayOptions);
		}
		viewHolder.consumeTimeView.setText(Tool.getStringDateShort(consume
				.getConsumetime()));
		viewHolder.priceView.setText(consume.getPrice());
		// Service codes 1, 2, 3 and 5 map to label indexes 0 to 3. Any other code, 4 included,
		// leaves the label as it was.
		if (consume.getSevice() == 1) {
			viewHolder.serviceView.setText(serviceNames[0]);
			viewHolder.serviceView.setTextColor(context.getResources().getColor(serviceColors[0]));
		} else if (consume.getSevice() == 2) {
			viewHolder.serviceView.setText(serviceNames[1]);
			viewHolder.serviceView.setTextColor(context.getResources().getColor(serviceColors[1]));
		} else if (consume.getSevice() == 3) {
			viewHolder.serviceView.setText(serviceNames[2]);
			viewHolder.serviceView.setTextColor(context.getResources().getColor(serviceColors[2]));
		} else if (consume.getSevice() == 5) {
			viewHolder.serviceView.setText(serviceNames[3]);
			viewHolder.serviceView.setTextColor(context.getResources().getColor(serviceColors[3]));
		}

		// New listeners are attached on every bind, so a recycled row acts on the record now at
		// its position.
		viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, consume));//删除记录
		viewHolder.itemLayout.setOnClickListener(new EditConsumeListener(this, consume));//编辑消费记录
		convertView.setOnTouchListener(new ScrollTouchListener(this));//水平滚动切换
		// Closes a row left swiped open, so a reused row starts closed.
		if (viewHolder.scrollView.getScrollX() != 0) {
			viewHolder.scrollView.scrollTo(0, 0);
		}
		return convertView;
	}

}
