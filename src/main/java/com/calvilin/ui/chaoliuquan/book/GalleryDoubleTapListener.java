/*
 * Toggles zoom on a double tap of the gallery's selected ZoomImageView, storing that view in
 * gallery.currentView as GalleryTouchListener does.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

final class GalleryDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	
	private MyGallery gallery;
	
	GalleryDoubleTapListener(MyGallery gallery){
		this.gallery=gallery;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		LogUtil.i("onDoubleTap===========================");
		View view = gallery.getSelectedView();
		if ((view instanceof ZoomImageView)) {
			gallery.currentView = (ZoomImageView) view;
			// Above the fit scale it animates back to fit; otherwise it animates to 1.0, about the
			// screen centre. With fit 0.5, a tap at 0.5 goes to 1.0 and the next tap returns to
			// 0.5.
			if (gallery.currentView.getCurrentScale() > gallery.currentView
					.getFitScale())
				gallery.currentView.animateZoomTo(
						gallery.currentView.getFitScale(),
						BookGalleryActivity.screenWidth / 2, BookGalleryActivity.screenHeight / 2, 200.0F);
			else {
				gallery.currentView.animateZoomTo(1.0F,
						BookGalleryActivity.screenWidth / 2, BookGalleryActivity.screenHeight / 2, 200.0F);
			}
		}
		return true;
	}
}
