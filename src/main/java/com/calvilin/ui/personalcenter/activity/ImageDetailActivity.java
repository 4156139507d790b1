/*
 * Picture viewer: onCreate reads a path from the "picPath" extra, adds a scheme when needed, and
 * hands it to the shared ImageLoader with an ImageDetailLoadingListener, while a tap on the image
 * goes to ImageDetailBackClickListener.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDetailActivity extends BaseFrameActivity {

	ImageView imageView;
	LinearLayout detailLayout;
	/**
	 * Built during field initialisation with a reference to this activity, so it exists before
	 * onCreate runs.
	 */
	Handler handler = new ImageDetailHandler(ImageDetailActivity.this);
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ima_detail);
		detailLayout = (LinearLayout) findViewById(R.id.linear_image_detail);
		imageView = (ImageView) findViewById(R.id.image_ima_detail);
		detailLayout.setVisibility(View.VISIBLE);
		imageLoader = ImageLoader.getInstance();
		Bundle bundle = this.getIntent().getExtras();
		String url = "";
		if (bundle != null) {
			url = (String) bundle.getSerializable("picPath");
		}
		Log.e("", "查看大图地址："+url);
		if (a_2.isValid(url))
		{
			if (!url.contains("http")) {
				url = "http://" + url;
			}
		}
		imageLoader.loadImage(url, ImageOptionsHolder.displayOptions,
				new ImageDetailLoadingListener(ImageDetailActivity.this));
		imageView.setOnClickListener(new ImageDetailBackClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
