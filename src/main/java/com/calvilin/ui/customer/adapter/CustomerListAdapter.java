/*
 * Binds a list of Customer rows into horizontally scrollable list items and runs their delete
 * flow. getView fills each row and attaches click, touch and delete listeners. The delete button
 * opens one shared LayoutDialog, and its OK posts the customer id to the server.
 * DeleteCustomerHandler then removes the row, refreshes the list and sends message 1 to the
 * caller's Handler. The helper classes reach the list, dialogs and handler through package-private
 * fields.
 */
package com.calvilin.ui.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.unit.Customer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CustomerListAdapter extends BaseAdapter {

	/** 上下文 */
	Context context;

	/** 客户列表 */
	List<Customer> customers;

	/** 图片加载器 */
	private ImageLoader imageLoader;

	/** 图片加载选项 */
	private DisplayImageOptions displayOptions;

	/** 删除确认对话框 */
	LayoutDialog deleteDialog;

	/** 等待对话框 */
	public ProgressDialog progressDialog;

	/**
	 * Receives what == 1 from DeleteCustomerHandler after each successful delete; it must be
	 * non-null or that send throws.
	 */
	Handler handler;

	/** item宽度 */
	private int itemWidth;

	/**
	 * 构造函数
	 */
	public CustomerListAdapter(Context context, List<Customer> customers,
			int totalItemWidth, Handler handler) {
		this.customers = customers;
		this.context = context;
		this.handler = handler;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = ImageOptionsHolder.defaultOptions;

		this.itemWidth = totalItemWidth;

		// One dialog is built here and reused for every row; DeleteDialogListener rebinds its OK
		// and cancel handlers each time it opens.
		this.deleteDialog = new LayoutDialog(this.context,
				R.style.limit_dialog, R.layout.add_money_dialog);

		// Cancelled by DeleteCustomerHandler when a delete request ends, on success or on failure.
		this.progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("提交中...");
	}

	/**
	 * 删除客户
	 */
	protected void deleteCustomer(final Customer customer) {

		Log.i("wangcp", "customerid############" + customer.getCustomerid());
		RequestParams params = new RequestParams();
		// Appending "" turns the id into a String whatever its type; a null id becomes the text
		// "null".
		params.put("customerid", customer.getCustomerid() + "");

		Log.i("CustomerListActivity", "params############" + params);

		// The request completes later, so this method returns at once and the list changes only in
		// DeleteCustomerHandler.onSuccess.
		a_2.post("/customer/customer/destory", params,
				new DeleteCustomerHandler(this, customer));

	}

	@Override
	public int getCount() {
		return customers.size();
	}

	@Override
	public Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerViewHolder holder = null;

		// With no recycled row, one is inflated, its views are looked up once and the holder is
		// stored as its tag for later reuse.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.customer_item_list, null);
			holder = new CustomerViewHolder(this);

			holder.photoView = (RoundImageView) convertView
					.findViewById(R.id.imageview_customer_photo);
			holder.lastConsumeText = (TextView) convertView
					.findViewById(R.id.textview_last_consume_time);
			holder.mobileText = (TextView) convertView
					.findViewById(R.id.textview_customer_mobile);
			holder.genderText = (TextView) convertView
					.findViewById(R.id.textview_customer_gender);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.textview_customer_name);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.button_row_delete);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.scrollview_customer);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_scroll_tools);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_scroll_content);

			holder.contentLayout.getLayoutParams().width = this.itemWidth;

			convertView.setTag(holder);

		} else {
			holder = (CustomerViewHolder) convertView.getTag();

		}

		Customer customer = customers.get(position);

		if (customer.getPhoto().contains("http")) {
			imageLoader.displayImage(
					a_2.smallImageUrl(customer.getPhoto()),
					holder.photoView, displayOptions);
		} else {
			imageLoader.displayImage(
					"http://" + a_2.smallImageUrl(customer.getPhoto()),
					holder.photoView, displayOptions);
		}

		// getLastconsume is shown in days: 0 shows "今天" and 3 shows "3天前".
		if (customer.getLastconsume() == 0) {
			holder.lastConsumeText.setText("今天");
		} else {
			holder.lastConsumeText.setText(customer.getLastconsume() + "天前");
		}

		holder.mobileText.setText(customer.getMtel());

		holder.nameText.setText(customer.getName());

		// Only 1 shows "男"; every other value, including 0, shows "女".
		if (customer.getSex() == 1) {
			holder.genderText.setText("男");
		} else {
			holder.genderText.setText("女");
		}

		// New listeners are attached on every bind, so a recycled row acts on its current customer
		// and not the one it was first built for.
		holder.contentLayout.setOnClickListener(new RowClickListener(this,
				customer));
		convertView.setOnTouchListener(new RowTouchListener(this));

		// A recycled row may still be scrolled open from its last use, so it is reset to show its
		// content pane.
		if (holder.scrollView.getScrollX() != 0) {
			holder.scrollView.scrollTo(0, 0);
		}

		holder.deleteButton.setOnClickListener(new DeleteDialogListener(this,
				customer));

		return convertView;
	}

}
