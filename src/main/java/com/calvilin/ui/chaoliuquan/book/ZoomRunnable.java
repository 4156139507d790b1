/*
 * Each run sets the scale to the start value plus rate times elapsed milliseconds, with elapsed
 * capped at the duration so the last frame lands on the target. It reposts itself to the view's
 * handler until the duration has passed.
 */
package com.calvilin.ui.chaoliuquan.book;

final class ZoomRunnable implements Runnable {
	
	private ZoomImageView view;
	private final float duration;
	private final long startTime;
	private final float startScale;
	private final float scaleRate;
	private final float focusX;
	private final float focusY;
	
	ZoomRunnable(ZoomImageView view, float duration,
			long startTime,float startScale,float scaleRate,float focusX,float focusY){
		this.view=view;
		this.duration=duration;
		this.startTime=startTime;
		this.startScale=startScale;
		this.scaleRate=scaleRate;
		this.focusX=focusX;
		this.focusY=focusY;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float elapsed = Math.min(this.duration, (float) (now - this.startTime));
		float newScale=this.startScale+ this.scaleRate*elapsed;
		view.zoomTo(newScale, this.focusX, this.focusY);
		if (elapsed < this.duration) {
			view.handler.post(this);
		}
	}
}
