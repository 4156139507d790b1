/*
 * Runs on the worker thread the service starts. It creates the target directory and file,
 * downloads into them, and posts the single message obtained at construction to the service's
 * handler: what 0 after a positive byte count, 1 after any exception.
 */
package com.calvilin.ui.setting;

import android.os.Message;

final class DownloadTask implements Runnable {
	private UpdateAPKService service ;

	DownloadTask(UpdateAPKService service) {
		this.service = service;
		this.message = service.handler.obtainMessage();
	}

	private Message message;

	@Override
	public final void run() {
		message.what = 0;
		try {
			if (!service.downloadDir.exists()) {
				service.downloadDir.mkdirs();
			}
			if (!service.apkFile.exists()) {
				service.apkFile.createNewFile();
			}
			if (service.downloadToFile(service.downloadUrl, service.apkFile) > 0) {
				service.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 1;
			service.handler.sendMessage(message);
		}
	}
}
