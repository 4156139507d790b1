/*
 * Runnable that performs the same PUT upload as FileUploader.uploadFile on its own thread, but
 * builds the calvilin header from style and the file type. It takes the timeouts and the multipart
 * boundary from the owning FileUploader and reports through owner.notifyListener, so the listener
 * runs on this worker thread. The header is added before the output stream is opened, since
 * request properties can no longer change once the connection has connected.
 */
package com.calvilin.ui.customer.upload;

import android.util.Log;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

final class UploadStyledFileTask implements Runnable {
	private final File file;
	private final Map params;
	private final String url;
	private final String fileKey;
	private FileUploader owner;
	private final String fileType;
	/**
	 * Chooses the resolution_ratio sent in the header; only 0, 1, 2 and 4 add one.
	 */
	private final int style;

	UploadStyledFileTask(FileUploader owner, File file, String fileKey,
			String url, Map params, String type,int style) {
		this.owner = owner;
		this.file = file;
		this.fileKey = fileKey;
		this.url = url;
		this.params = params;
		this.fileType = type;
		this.style = style;
	}

	@Override
	public final void run() {
				long requestTime = System.currentTimeMillis();
				long responseTime = 0;
				try {
					URL url = new URL(this.url);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setReadTimeout(owner.readTimeout);
					conn.setConnectTimeout(owner.connectTimeout);
					// 以下是一些设置

					 switch(style){
					 case 2 :
					 // With fileType png this yields
					 // {"type":"png","resize":"1","resolution_ratio":"180x180","mode":"0"}.
					 String builder2 = "{\"type\":\""
					 + fileType
					 + "\",\"resize\":\"1\",\"resolution_ratio\":\"180x180\",\"mode\":\"0\"}";
					 conn.addRequestProperty("calvilin", builder2);
					 LogUtil.e("toUploadFile", "style 2= " + builder2);
					 break;
					 case 1 :
					 String builder1 = "{\"type\":\""
					 + fileType
					 + "\",\"resize\":\"1\",\"resolution_ratio\":\"240x300\",\"mode\":\"0\"}";
					 conn.addRequestProperty("calvilin", builder1);
					 LogUtil.e("toUploadFile", "style 1= " + builder1);
					 break;
					 // Sends the same 240x300 ratio as style 1.
					 case 4 :
					 String builder4 = "{\"type\":\""
					 + fileType
					 + "\",\"resize\":\"1\",\"resolution_ratio\":\"240x300\",\"mode\":\"0\"}";
					 conn.addRequestProperty("calvilin", builder4);
					 LogUtil.e("toUploadFile",
					 " 4444444444--------------------------------");
					 break;
					 // Style 0 asks for the smallest ratio here, 120x120.
					 case 0 :
					 String builder3 = "{\"type\":\""
					 + fileType
					 + "\",\"resize\":\"1\",\"resolution_ratio\":\"120x120\",\"mode\":\"0\"}";
					 conn.addRequestProperty("calvilin", builder3);
					 LogUtil.e("toUploadFile", "style 0= " + builder3);
					 break;
					 default :
					 // Any other style sends only the type and resize 1, with no ratio or mode.
					 String builder = "{\"type\":\""
					 + fileType + "\",\"resize\":\"1\"}";
					 conn.addRequestProperty("calvilin", builder);
					 LogUtil.e("toUploadFile", "default = {\"type\":\""
					 + fileType + "\",\"resize\":\"0\"}");
					 break;
					 }

					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setUseCaches(false); // 不允许使用缓存
					conn.setRequestMethod("PUT"); // 请求方式
					conn.setRequestProperty("Connection", "Keep-Alive"); // 保留连接
					conn.setRequestProperty("Charset", "UTF-8"); // 设置编码
					conn.setRequestProperty("Content-Type",
							"multipart/form-data; boundary=" + FileUploader.boundary);

					// Opening the output stream connects, so every header must already be set
					// before this point.
					DataOutputStream dos = new DataOutputStream(
							conn.getOutputStream());

					InputStream is = new FileInputStream(file);

					int bytesRead = 0;
					byte[] buffer = new byte[1024];
					// Writes the file in chunks of up to 1024 bytes; the log prints the buffer
					// length, always 1024, not the count read.
					while ((bytesRead = is.read(buffer)) != -1) {
						Log.i("devlog", "bytes###########" + buffer.length + "");
						dos.write(buffer, 0, bytesRead);
					}
					is.close();
					dos.flush();
					int res = conn.getResponseCode();
					responseTime = System.currentTimeMillis();
					long time = responseTime - requestTime;
					Log.e("UploadUtil", "response code:" + res);
					// Only status 200 counts as success; the body is read byte by byte into chars
					// and passed to the listener as the message.
					if (res == 200) {
						Log.e("UploadUtil", "request success");
						InputStream input = conn.getInputStream();
						StringBuffer sb1 = new StringBuffer();
						int ss;
						while ((ss = input.read()) != -1) {
							sb1.append((char) ss);
						}
						String result = sb1.toString();
						Log.e("UploadUtil", "result : " + result);

						owner.notifyListener(FileUploader.UPLOAD_SUCCESS_CODE,
								result);
						return;
					} else {
						Log.e("UploadUtil", "request error");
						// Any other status, including other 2xx codes, is reported as code 3 with
						// the status in the message.
						owner.notifyListener(
								FileUploader.UPLOAD_SERVER_ERROR_CODE,
								"上传失败：code=" + res);
						return;
					}
				} catch (MalformedURLException e) {
					owner.notifyListener(FileUploader.UPLOAD_SERVER_ERROR_CODE,
							"上传失败：error=" + e.getMessage());
					e.printStackTrace();
				} catch (IOException e) {
					// URL and I/O failures, timeouts included, are reported as code 3 with the
					// exception message, and nothing is retried.
					owner.notifyListener(FileUploader.UPLOAD_SERVER_ERROR_CODE,
							"上传失败：error=" + e.getMessage());
					e.printStackTrace();
				}

	}

}
