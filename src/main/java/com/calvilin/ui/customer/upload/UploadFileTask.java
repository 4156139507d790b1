/*
 * Runnable that carries one upload request to a worker thread; run hands only the file and URL to
 * the owner's uploadFile, so fileKey and params are stored but not sent.
 */
package com.calvilin.ui.customer.upload;

import java.io.File;
import java.util.Map;

final class UploadFileTask implements Runnable {
	private final File file;
	private final Map params;
	private final String url;
	private final String fileKey;
	private FileUploader owner;

	UploadFileTask(FileUploader owner, File file, String fileKey, String url,
			Map params) {
		this.owner = owner;
		this.file = file;
		this.fileKey = fileKey;
		this.url = url;
		this.params = params;
	}

	@Override
	public final void run() {
		owner.uploadFile(this.file, this.url);
	}
}
