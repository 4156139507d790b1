/*
 * Reacts, on the thread that created the service, to the outcome the download task posts: what 0
 * means the file was written, 1 means it failed, and any other value just stops the service. A
 * written file goes to the package installer only if it parses as an archive with this app's
 * package name. Otherwise it is deleted and handled like a failure, which marks the shared
 * notification 0 as failed and auto-cancelling before the service stops itself.
 */
package com.calvilin.ui.setting;

import com.calvilin.R;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class DownloadHandler extends Handler {
	private UpdateAPKService service;

	DownloadHandler(UpdateAPKService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (isUpdateOfThisApp(service.apkFile)) {
				Uri uri = Uri.fromFile(service.apkFile);
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.setDataAndType(uri, "application/vnd.android.package-archive");
				service.startActivity(install);
				service.notificationManager.cancel(0);
				service.stopService(service.serviceIntent);
				break;
			}
			// an archive that is not a build of this app is reported as a failed download
			service.apkFile.delete();
		// Reached directly for what 1, and also from case 0 when the archive check fails, because
		// that path has no break and falls through.
		case 1:
			service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
			service.notification.contentView = new Notification.Builder(service).setSmallIcon(R.drawable.icon).setContentTitle("蜜豆发型师").setContentText("下载失败").createContentView();
			service.notificationManager.notify(0, service.notification);
			service.stopService(service.serviceIntent);
			break;
		default:
			service.stopService(service.serviceIntent);
			break;
		}
	}

	private boolean isUpdateOfThisApp(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		PackageManager pm = service.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
		return archive != null && service.getPackageName().equals(archive.packageName);
	}
}
