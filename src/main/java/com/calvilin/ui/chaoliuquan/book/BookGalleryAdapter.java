/*
 * Feeds the book gallery one ZoomImageView per image URL, using the activity's shared image
 * loader, display options and GalleryItemHolder. When getView reaches the position held in
 * preloadedIndex, it asks the loader for the next three URLs and moves that mark on by three. A
 * fresh view first tries a_2.loadBitmap. If that gives no bitmap or runs out of memory, the loader
 * fetches the image asynchronously and GalleryImageListener sizes and fills the view later. Every
 * call rewrites activity.galleryInfo, so that holder refers to the view most recently handed out.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.R;

import java.util.List;

final class BookGalleryAdapter extends BaseAdapter {

	private List<String> imageUrls;
	/**
	 * Position at which the next preload fires. It starts at 0, so showing item 0 preloads items 1
	 * to 3 and moves the mark to 3; showing item 3 then preloads 4 to 6.
	 */
	private int preloadedIndex;
	BookGalleryActivity activity;

	public BookGalleryAdapter(BookGalleryActivity activity, Context context,
			List list) {
		this.activity = activity;
		this.imageUrls = list;
		preloadedIndex = 0;
	}

	@Override
	public final int getCount() {
		return this.imageUrls.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.imageUrls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Bitmap bmp = null;

		// Preload the next three images
		if (preloadedIndex == position) {
			Log.w("---doop---", "---this.loaded=---" + preloadedIndex);
			for (int i = 1; i < 4; i++) {
				if (position + i < imageUrls.size()) {
					String url = imageUrls.get(position + i);
					if (!url.startsWith("http")) {
						url = "http://" + url;
					}

					activity.imageLoader.loadImage(url, activity.imageOptions,
							null);
				}
			}

			preloadedIndex = preloadedIndex + 3;
			Log.w("---doop---", "---after this.loaded=---" + preloadedIndex);
		}

		// A recycled view only points the shared holder back at itself, through its R.id.imageView
		// tag.
		if (convertView != null) {
			activity.galleryInfo.imageView = (ZoomImageView) convertView
					.getTag(R.id.imageView);
		} else {
			activity.galleryInfo = new GalleryItemHolder();
			convertView = activity.galleryInfo.imageView = new ZoomImageView(
					activity);
			try {
				bmp = a_2.loadBitmap(imageUrls.get(position));
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				activity.imageLoader.clearMemoryCache();
				System.gc();
			}

			if (bmp == null) {
				activity.galleryInfo.imageView
						.setLayoutParams(new Gallery.LayoutParams(-1, -1));
				activity.galleryInfo.imageView.setId(position);
				activity.galleryInfo.imageView.setTag(Integer.valueOf(imageUrls.size()));
				LogUtil.i("list.get(position)=="+imageUrls.get(position));

				String url = imageUrls.get(position);
				if (!url.startsWith("http")) {
					url = "http://" + url;
				}

				activity.imageLoader.loadImage(url, activity.imageOptions,
						new GalleryImageListener(this, activity.galleryInfo.imageView));
			} else {
				activity.galleryInfo.imageView
						.setLayoutParams(new Gallery.LayoutParams(-1, -1));
				activity.galleryInfo.imageView.setId(position);
				activity.galleryInfo.imageView.setTag(Integer.valueOf(imageUrls.size()));
				activity.galleryInfo.imageView.setImageHeight(bmp.getHeight());
				activity.galleryInfo.imageView.setImageWidth(bmp.getWidth());
				activity.galleryInfo.imageView.setImageUrl(imageUrls
						.get(position));
				activity.galleryInfo.imageView.setImageBitmap(bmp);
			}
			convertView.setTag(R.id.imageView,
					activity.galleryInfo.imageView);
		}

		return convertView;
	}
}
