package com.calvilin.ui.customer.upload;

/**
 * code is one of FileUploader's UPLOAD_*_CODE constants. On success msg holds the raw response
 * body; otherwise it holds an error text.
 */
public interface UploadListener {
	/**
	 * 上传结果监听
	 * 
	 * @param code
	 *            结果码
	 * @param msg
	 *            结果信息
	 */
	void onUploadResult(int code, String msg);
}
