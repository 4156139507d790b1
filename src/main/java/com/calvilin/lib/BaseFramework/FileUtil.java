/*
 * Picks the storage root for the app's files: external storage when mounted, otherwise the app's
 * internal files folder, created if needed. Callers append their own subfolders.
 */
package com.calvilin.lib.BaseFramework;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtil {

	/**
	 * 存储根目录：SD卡已挂载时为SD卡根目录，否则为应用的files目录。路径不以"/"结尾，调用处再拼接"/fxq/..."
	 * @throws IOException 根目录不存在且无法创建
	 */
	public static String getRootPath() throws IOException {
		File root;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			root = Environment.getExternalStorageDirectory();
		} else {
			root = UILApplication.getInstance().getFilesDir();
		}
		// A null root, or a folder that neither exists nor can be made, throws. Callers never get
		// a path to a missing folder.
		if (root == null || (!root.exists() && !root.mkdirs())) {
			throw new IOException("存储目录不可用: " + root);
		}
		return root.getAbsolutePath();
	}
}
