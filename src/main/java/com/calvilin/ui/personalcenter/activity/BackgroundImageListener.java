/*
 * Receives image-loader callbacks for the home background that PostListHandler requests, and
 * writes the result into the header's backgroundImage through handler.activity. A failed load, or
 * a completed load with no bitmap, falls back to the R.drawable.p_bg resource. Start and cancel
 * change nothing on screen.
 */
package com.calvilin.ui.personalcenter.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

//背景图片加载的监听
final class BackgroundImageListener implements ImageLoadingListener {

	private PostListHandler handler;

	BackgroundImageListener(PostListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		handler.activity.layout.header.backgroundImage.setImageResource(R.drawable.p_bg);
		LogUtil.e("onLoadingFailed", "----------------------onLoadingFailed");
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		LogUtil.e("onLoadingComplete", "----------------------onLoadingComplete");
		// A completed load can still deliver a null bitmap, and this check makes the header show
		// p_bg instead of keeping whatever it showed before.
		if (loadedImage == null) {
			handler.activity.layout.header.backgroundImage.setImageResource(R.drawable.p_bg);
		} else {
			handler.activity.layout.header.backgroundImage.setImageBitmap(loadedImage);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		LogUtil.e("onLoadingCancelled", "----------------------onLoadingCancelled");
	}
}
