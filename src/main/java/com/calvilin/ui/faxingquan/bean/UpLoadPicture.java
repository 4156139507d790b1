/*
 * Wraps one local image path; toString returns it unchanged, null included.
 */
package com.calvilin.ui.faxingquan.bean;

/**
 * 待上传的发型图片（本地路径）
 */
public class UpLoadPicture {
	public String path;

	public UpLoadPicture(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}
}
