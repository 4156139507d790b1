/*
 * ImageView drawn through a matrix: the base matrix followed by suppMatrix. Every zoom and pan
 * edits only suppMatrix, and its x scale is read as the current scale. Callers set the image width
 * and height before setImageBitmap, which derives the fit scale from the screen size and zooms to
 * it. zoomTo clamps and applies a scale about a focus point, then constrainToBounds centres the
 * image or closes gaps. animateZoomTo drives zoomTo frame by frame through ZoomRunnable on the
 * view's handler.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;

public final class ZoomImageView extends android.widget.ImageView {
	
	protected Handler handler;
	
	private Matrix baseMatrix = new Matrix();
	private Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private int imageWidth;
	private int imageHeight;
	private Bitmap bitmap = null;
	private float fitScale;
	
	/**
	 * Refreshed on each getCurrentScale call to half the screen width divided by the image width.
	 */
	private float minScale;

	private float maxScale = 4.0F;

	public ZoomImageView(Context context) {
		super(context);
		
		this.handler=new Handler();
		setScaleType(android.widget.ImageView.ScaleType.MATRIX);
	}

	/**
	 * Pans by half the spare screen space on each axis, or by 0 where the image is larger. At
	 * scale 1, a 360 px wide image on a 720 px screen moves 180 px right. The pan adds to the
	 * translation suppMatrix already holds.
	 */
	private void centerImage() {
		float scaleWidth = this.imageWidth * getCurrentScale();
		float scaleHeight = this.imageHeight * getCurrentScale();
		float deltaX = BookGalleryActivity.screenWidth - scaleWidth;
		float deltaY = BookGalleryActivity.screenHeight - scaleHeight;
		if (deltaX > 0.0F)
			deltaX /= 2.0F;
		else
			deltaX = 0.0F;
		if (deltaY > 0.0F)
			deltaY /= 2.0F;
		else
			deltaY = 0.0F;
		panBy(deltaX, deltaY);
		setImageMatrix(getDisplayMatrix());
	}

	private Matrix getDisplayMatrix() {
		this.displayMatrix.set(this.baseMatrix);
		this.displayMatrix.postConcat(this.suppMatrix);
		return this.displayMatrix;
	}

	public final float getFitScale() {
		return this.fitScale;
	}

	public final void panBy(float dx, float dy) {
		this.suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * Clamps to minScale as last computed and maxScale, then post-scales by target over current
	 * about the focus; going from 2.0 to 1.0 scales by 0.5.
	 */
	protected final void zoomTo(float scale, float focusX,
			float focusY) {
		if (scale > this.maxScale)
			scale = this.maxScale;
		else if (scale < this.minScale)
			scale = this.minScale;
		float f = scale / getCurrentScale();
		this.suppMatrix.postScale(f, f, focusX, focusY);
		setImageMatrix(getDisplayMatrix());
		constrainToBounds(true, true);
	}
	
	protected final void animateZoomTo(float targetScale, float centerX,
			float centerY, float duration) {
		// Rate in scale per millisecond over a fixed 200 ms; from 1.0 to 0.5 it is -0.0025.
		final float zoomRate = (targetScale - getCurrentScale()) / 200.0F;
		final float scale = getCurrentScale();
		final long startTime = System.currentTimeMillis();
		final float focusX = centerX;
		final float focusY = centerY;

		this.handler.post(new ZoomRunnable(this, 200.0F,startTime, scale, zoomRate, focusX, focusY));
	}

	@Override
	public final void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		this.bitmap = bitmap;
		// The fit scale is the smaller screen-to-image ratio: a 1440×1440 image on a 720×1280
		// screen gets min(0.5, 0.89) = 0.5.
		this.fitScale = Math.min((float)BookGalleryActivity.screenWidth / this.imageWidth,
        			(float)BookGalleryActivity.screenHeight / this.imageHeight);
        centerImage();  
        // Centred before and after, since zoomTo shifts the image around its focus; once the view
        // is laid out, zoomTo's constrainToBounds has centred it already.
        zoomTo(fitScale, BookGalleryActivity.screenWidth/2.0F, BookGalleryActivity.screenHeight/2.0F);
        if (getWidth() == 0)
            centerImage();
	}

	public final void setImageUrl(String url) {
	}
	
	public final void setImageWidth(int width) {
		this.imageWidth = width;
	}
	
	public final int getImageWidth() {
		return this.imageWidth;
	}

	public final void setImageHeight(int height) {
		this.imageHeight = height;
	}
	
	public final int getImageHeight() {
		return this.imageHeight;
	}
	
	public final void constrainToBounds(boolean horizontal,
			boolean vertical) {
		if (null != this.bitmap) {
			Matrix matrix = getDisplayMatrix();
			RectF rect = new RectF(0.0F, 0.0F, this.bitmap.getWidth(),
					this.bitmap.getHeight());
			matrix.mapRect(rect);
			float scaledHeight = rect.height();
			float scaledWidth = rect.width();
			int viewHeight = getHeight();
			float deltaY = 0.0F;
			float deltaX = 0.0F;
			// Each axis works the same way, using the bitmap's bounds mapped through the display
			// matrix. An image smaller than the view is centred; otherwise a gap at the top or
			// left is closed first, then one at the bottom or right. With a view 1000 high, an
			// image 600 high at top 100 moves down 100.
			if (scaledHeight < viewHeight)
				deltaY = (viewHeight - scaledHeight) / 2.0F - rect.top;
			else if (rect.top > 0.0F)
				deltaY = -rect.top;
			else if (rect.bottom < viewHeight)
				deltaY = getHeight() - rect.bottom;
			int viewWidth = getWidth();
			if (scaledWidth < viewWidth)
				deltaX = (viewWidth - scaledWidth) / 2.0F - rect.left;
			else if (rect.left > 0.0F)
				deltaX = -rect.left;
			else if (rect.right < viewWidth)
				deltaX = viewWidth - rect.right;
			panBy(deltaX, deltaY);
			setImageMatrix(getDisplayMatrix());
		}
	}

	protected final float getCurrentScale() {
		this.suppMatrix.getValues(this.matrixValues);
		// Reading the scale also refreshes minScale; with a 720 px screen and a 1440 px image it
		// becomes 0.25.
		this.minScale = BookGalleryActivity.screenWidth / 2.0F / this.imageWidth;
		return this.matrixValues[Matrix.MSCALE_X];
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// The back key's first press is tracked and consumed, so onKeyUp can decide whether it
		// zooms back to 1.0.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			event.startTracking();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.isTracking())
				&& (!event.isCanceled())
				&& (getCurrentScale() > 1.0F)) {
			zoomTo(1.0F, getWidth() / 2.0F, getHeight() / 2.0F);
			flag = true;
		} else {
			flag = super.onKeyUp(keyCode, event);
		}

		return flag;
	}
}
