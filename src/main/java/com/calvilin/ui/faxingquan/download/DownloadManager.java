/*
 * A lazily created singleton that runs each download on its own thread. The shared downloading
 * list is both the work set and the cancel signal, because the copy loop checks membership before
 * writing each chunk. Each download keeps the handler that was current when startDownload ran, so
 * a later setHandler does not redirect it. Every exit deletes the .part file and removes the
 * entry.
 */
package com.calvilin.ui.faxingquan.download;

import android.os.Handler;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音下载：把info.recording下载到VoiceUtil.md5VoicePath(recording)，每下载一段就把info
 * （progress为百分比，FileState 2下载中、3下载完毕）作为Message的obj（what 999）发给当前的handler。
 * 下载完毕时pathVoice为本地文件路径。
 */
public final class DownloadManager {
	private static DownloadManager instance = null;
	private Handler handler;
	/** 正在下载的条目，取消即移出，下载线程随即停止 */
	private final List<FXQInfo> downloading = new ArrayList<FXQInfo>();

	private DownloadManager() {
	}

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void startDownload(final FXQInfo info) {
		synchronized (downloading) {
			// Added before the thread starts, so the first isActive check in the loop already
			// finds it.
			downloading.add(info);
		}
		final Handler target = handler;
		new Thread() {
			@Override
			public void run() {
				download(info, target);
			}
		}.start();
	}

	/** 取消列表中位置为position的条目的下载 */
	public void cancelDownload(int position) {
		synchronized (downloading) {
			// Walks backwards so that removals do not skip entries; every entry whose p equals
			// position is removed and set to state 0 at once.
			for (int i = downloading.size() - 1; i >= 0; i--) {
				if (downloading.get(i).p == position) {
					downloading.remove(i).setFileState(0);
				}
			}
		}
	}

	public void stopAll() {
		synchronized (downloading) {
			for (FXQInfo info : downloading) {
				info.setFileState(0);
			}
			downloading.clear();
		}
	}

	private boolean isActive(FXQInfo info) {
		synchronized (downloading) {
			return downloading.contains(info);
		}
	}

	private void download(FXQInfo info, Handler target) {
		String path = VoiceUtil.md5VoicePath(info.recording);
		File file = new File(path);
		File part = new File(path + ".part");
		try {
			info.setFileState(2);
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(info.recording).openConnection();
			// This is -1 when the server sends no length, and progress then stays 0 until the
			// final 100.
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			byte[] buf = new byte[4096];
			int done = 0;
			int n;
			try {
				while ((n = in.read(buf)) != -1) {
					if (!isActive(info)) {
						return;
					}
					out.write(buf, 0, n);
					done += n;
					// 最后一段留到文件改名之后再报100
					info.progress = total > 0 ? Math.min(99, done * 100 / total) : 0;
					// Because the same object is sent on every chunk, the receiver reads whatever
					// progress holds when it handles the message; for example, a total of 10000
					// with 4096 done gives 40.
					send(info, target);
				}
			} finally {
				out.close();
				in.close();
				conn.disconnect();
			}
			if (!isActive(info) || !part.renameTo(file)) {
				return;
			}
			// Path and state are set before progress reaches 100 and the message goes out, so a
			// receiver that sees 100 also sees state 3 and the local path.
			info.pathVoice = path;
			info.setFileState(3);
			info.progress = info.getMenuSize();
			send(info, target);
		} catch (Exception e) {
			LogUtil.e("语音下载失败", "" + e);
			// An error resets the state and isDownLoad, and the info is still sent to the
			// receiver.
			info.setFileState(0);
			info.isDownLoad = false;
			send(info, target);
		} finally {
			part.delete();
			synchronized (downloading) {
				downloading.remove(info);
			}
		}
	}

	private static void send(FXQInfo info, Handler target) {
		if (target != null) {
			target.sendMessage(target.obtainMessage(999, info));
		}
	}
}
