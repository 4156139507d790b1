/*
 * Fades an image in over 500 ms the first time its URL finishes loading, and shows later loads of
 * the same URL at once. The seen URLs are kept in a static synchronized list shared by every
 * instance, so it lasts as long as the class and grows with each new URL.
 */
package com.calvilin.ui.aimeise;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class FadeInImageListener extends SimpleImageLoadingListener {
	private static List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
