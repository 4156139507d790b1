/*
 * Pinch-zooms the gallery's selected ZoomImageView and records it as gallery.currentView. It
 * returns false so the view's own touch handling still runs.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.view.MotionEvent;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

final class GalleryTouchListener implements View.OnTouchListener {
	/**
	 * Finger spacing at the first two-finger move after a down event; 0 means not yet recorded.
	 */
	private float startDistance;
	private float startScale;
	private MyGallery gallery;
	
	GalleryTouchListener(MyGallery gallery){
		this.gallery=gallery;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		View view = gallery.getSelectedView();

		LogUtil.i("onTouch===========================");
		if ((view instanceof ZoomImageView)) {
			gallery.currentView = (ZoomImageView) view;

			if (event.getAction() == 0) {
				startDistance = 0.0F;
				startScale = gallery.currentView.getCurrentScale();
			}

			// Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. The scale follows the
			// spacing ratio: starting at 1.0 with fingers 200 px apart, spreading to 300 px zooms
			// to 1.5. The focus, xLen plus the second pointer's coordinate, works out to the first
			// pointer's position.
			if ((event.getAction() == 2) && (event.getPointerCount() == 2)) {
				float xLen = event.getX(0) - event.getX(1);
				float yLen = event.getY(0) - event.getY(1);
				float distance = (float) Math.sqrt(xLen * xLen + yLen * yLen);
				if (startDistance == 0.0F) {
					startDistance = distance;
				} else {
					float newScale = startScale
							* (distance / startDistance);
					float xPoint = xLen + event.getX(1);
					float yPoint = yLen + event.getY(1);
					gallery.currentView.zoomTo(newScale, xPoint,
							yPoint);
				}
			}

			// On lift, any gap is panned back into the view.
			if (event.getAction() == 1) {
				gallery.currentView.constrainToBounds(true, true);
			}

		}
		return false;
	}
}
