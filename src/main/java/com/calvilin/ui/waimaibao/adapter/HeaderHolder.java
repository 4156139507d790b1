/*
 * Groups the name, money, phone, total and count texts, image, container, buttons and scroll view
 * of a header, and is constructed only with a GoodsAdapter.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyScrollView2;

final class HeaderHolder {
	TextView nameText, moneyText, phoneText, totalText,  countText;
	ImageView imageView;
	RelativeLayout container;
	Button saveButton, cancelButton;
	MyScrollView2 scrollView;

	HeaderHolder(GoodsAdapter adapter) {
	}
}
