/*
 * Uploads one local file to a URL by HTTP PUT and reports the outcome as an int code and a message
 * to one registered UploadListener. Callers take the shared instance from getInstance, call
 * setListener, then call upload, which checks the path and starts a new thread running
 * UploadFileTask, which calls back into uploadFile, or UploadStyledFileTask, which sends its own
 * request. Both share the timeouts, boundary and notifyListener kept here, so the listener runs on
 * the upload thread.
 */
package com.calvilin.ui.customer.upload;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public final class FileUploader {
	/**
	 * Result codes passed to onUploadResult: 1 on HTTP 200, 2 when the path is null or the file is
	 * missing, 3 on any other status or a URL or I/O error.
	 */
	public static final int UPLOAD_SUCCESS_CODE = 1;
	public static final int UPLOAD_FILE_INEXISTENCE_CODE = 2;
	public static final int UPLOAD_SERVER_ERROR_CODE = 3;
	/**
	 * Must be set before upload runs; notifyListener dereferences it directly, so a null listener
	 * ends in a NullPointerException.
	 */
	UploadListener listener;
	private static FileUploader instance;
	// Boundary
	static final String boundary = UUID.randomUUID().toString();
	// 超时时间
	int readTimeout = 30 * 1000;
	/**
	 * Both timeouts are 30 * 1000 = 30000 ms, and UploadStyledFileTask reads them from here as
	 * well.
	 */
	int connectTimeout = 30 * 1000;

	private FileUploader() {
	}

	public static FileUploader getInstance() {
		// Created on the first call and returned by every later call.
		if (instance == null) {
			instance = new FileUploader();
		}
		return instance;
	}

	void notifyListener(int code, String msg) {
		this.listener.onUploadResult(code, msg);
	}

	/**
	 * 设置监听器
	 */
	public final void setListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * 执行文件上传
	 *
	 * @param file
	 *            要上传的文件
	 * @param requestURL
	 *            请求的url
	 */
	public final void uploadFile(File file, String requestURL) {
		long requestTime = System.currentTimeMillis();
		long responseTime = 0;
		try {
			URL url = new URL(requestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(readTimeout);
			conn.setConnectTimeout(connectTimeout);
			// 以下是一些设置

			String builder = "{\"type\":\"jpg\",\"resize\":\"0\"}";
			// Custom header carrying fixed JSON that asks for jpg with resize 0; the styled task
			// builds this header from style instead.
			conn.addRequestProperty("calvilin", builder);

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("PUT"); // 请求方式
			conn.setRequestProperty("Connection", "Keep-Alive"); // 保留连接
			conn.setRequestProperty("Charset", "UTF-8"); // 设置编码
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);


			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

			InputStream is = new FileInputStream(file);

			int bytesRead = 0;
			// Copies the file in chunks of up to 1024 bytes; a 2500-byte file is written as 1024,
			// 1024 and 452 bytes before read returns -1.
			byte[] buffer = new byte[1024];
			while ((bytesRead = is.read(buffer)) != -1) {
				Log.i("devlog", "bytes###########" + buffer.length + "");
				dos.write(buffer, 0, bytesRead);
			}
			is.close();
			dos.flush();
			// Sends the request if not yet sent and blocks until the status line arrives or the
			// read timeout passes.
			int res = conn.getResponseCode();
			responseTime = System.currentTimeMillis();
			long time = responseTime - requestTime;
			Log.e("UploadUtil", "response code:" + res);
			if (res == 200) {
				Log.e("UploadUtil", "request success");
				InputStream input = conn.getInputStream();
				StringBuffer sb1 = new StringBuffer();
				int ss;
				// Reads the body one byte at a time, turning each byte into one char.
				while ((ss = input.read()) != -1) {
					sb1.append((char) ss);
				}
				String result = sb1.toString();
				Log.e("UploadUtil", "result : " + result);

				notifyListener(UPLOAD_SUCCESS_CODE, result);
				return;
			} else {
				Log.e("UploadUtil", "request error");
				notifyListener(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + res);
				return;
			}
		} catch (MalformedURLException e) {
			notifyListener(UPLOAD_SERVER_ERROR_CODE, "上传失败：error="
					+ e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			notifyListener(UPLOAD_SERVER_ERROR_CODE, "上传失败：error="
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 检查文件后在新线程中上传，picType 通过检查时按 style 设置图片参数
	 */
	public final void upload(String filePath, String fileKey, String url,
			Map<String, String> params, String picType,int style) {
		if (filePath == null) {
			notifyListener(UPLOAD_FILE_INEXISTENCE_CODE, "文件不存在");
			return;
		}
		try {
			File file = null;

			file = new File(filePath);

			// A valid picType sends the file through UploadStyledFileTask with style; otherwise
			// the plain UploadFileTask is used, which receives neither picType nor style.
			if (com.loopj.android.http.a_2.isValid(picType)) {
				if (file != null && file.exists()) {

					Log.i("UploadUtil", "请求的URL=" + url);
					Log.i("UploadUtil", "请求的fileName=" + file.getName());
					Log.i("UploadUtil", "请求的fileKey=" + fileKey);
					UploadStyledFileTask task = new UploadStyledFileTask(this,
							file, fileKey, url, params,picType,style);
					new Thread(task).start();
				} else {
					notifyListener(UPLOAD_FILE_INEXISTENCE_CODE, "文件不存在");
				}
			} else {
				if (file != null && file.exists()) {
					Log.i("UploadUtil", "请求的URL=" + url);
					Log.i("UploadUtil", "请求的fileName=" + file.getName());
					Log.i("UploadUtil", "请求的fileKey=" + fileKey);
					UploadFileTask task = new UploadFileTask(this, file,
							fileKey, url, params);
					new Thread(task).start();
				} else {
					notifyListener(UPLOAD_FILE_INEXISTENCE_CODE, "文件不存在");
				}
			}

		} catch (Exception e) {
			// Any exception while building the File or starting the thread is reported as code 2,
			// the missing-file code.
			notifyListener(UPLOAD_FILE_INEXISTENCE_CODE, "文件不存在");
			e.printStackTrace();
		}
	}
}
