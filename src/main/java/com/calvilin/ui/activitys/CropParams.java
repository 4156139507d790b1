/*
 * Serializable crop limits, passed to CropImageActivity as the "cropParams" extra and kept in its
 * saved state. aspectRatioX:aspectRatioY sets the shape of the crop box. The minimum width and
 * height reject small source images, and the minimum width also rejects narrow crops. The maximum
 * width and height mark the size from which the source is scaled down on load. Values are stored
 * as given, without checks.
 */
package com.calvilin.ui.activitys;

import java.io.Serializable;

public class CropParams implements Serializable {

	private int aspectRatioX;
	private int aspectRatioY;
	private int minWidth;
	private int minHeight;
	private int maxWidth;
	private int maxHeight;
	
	
	public CropParams(int aspectRatioX, int aspectRatioY, int minWidth,
			int minHeight, int maxWidth, int maxHeight) {
		super();
		this.aspectRatioX = aspectRatioX;
		this.aspectRatioY = aspectRatioY;
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}
	public int getAspectRatioX() {
		return aspectRatioX;
	}
	public int getAspectRatioY() {
		return aspectRatioY;
	}
	public int getMaxHeight() {
		return maxHeight;
	}
	public int getMaxWidth() {
		return maxWidth;
	}
	public int getMinHeight() {
		return minHeight;
	}
	public int getMinWidth() {
		return minWidth;
	}
	public void setAspectRatioX(int aspectRatioX) {
		this.aspectRatioX = aspectRatioX;
	}
	public void setAspectRatioY(int aspectRatioY) {
		this.aspectRatioY = aspectRatioY;
	}
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}
	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

}
