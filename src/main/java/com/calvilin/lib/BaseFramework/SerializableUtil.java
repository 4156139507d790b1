/*
 * Stores two Java-serialized objects, the logged-in user and a uuid, as separate files in a hidden
 * .seria folder under FileUtil's root. getFile creates the folder on demand. All methods print I/O
 * errors and carry on, so a failed write leaves no sign and a failed read returns null.
 */
package com.calvilin.lib.BaseFramework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 序列化工具：把登录用户(User)和uuid存到文件。目录名含"seria"，清理缓存时会跳过
 */
public class SerializableUtil {
	/** 相对存储根目录的保存目录 */
	private static final String DIR = "/fxq/.seria";
	private static final String USER_FILE = "user.seria";
	private static final String UUID_FILE = "uuid.seria";

	/**
	 * 保存登录用户
	 */
	public static void writeObj(Object obj) {
		write(USER_FILE, obj);
	}

	/**
	 * 读取保存的登录用户，没有或读取失败返回null
	 */
	public static Object readObj() {
		return read(USER_FILE);
	}

	/**
	 * 删除保存的登录用户（退出登录）
	 */
	public static void deleteFile() {
		try {
			File file = getFile(USER_FILE);
			// A missing file is not an error, so logging out twice is harmless.
			if (file.exists()) {
				file.delete();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeUUID(String uuid) {
		write(UUID_FILE, uuid);
	}

	/**
	 * 读取保存的uuid，没有返回null
	 */
	public static String readUUID() {
		Object obj = read(UUID_FILE);
		// A file holding some other type also reads as null.
		return obj instanceof String ? (String) obj : null;
	}

	private static File getFile(String name) throws IOException {
		File dir = new File(FileUtil.getRootPath() + DIR);
		// Created on first use; a folder that cannot be made surfaces as an IOException for the
		// caller to handle.
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("无法创建目录: " + dir);
		}
		return new File(dir, name);
	}

	private static void write(String name, Object obj) {
		ObjectOutputStream out = null;
		try {
			// FileOutputStream truncates an existing file, so each write replaces the previous
			// object.
			out = new ObjectOutputStream(new FileOutputStream(getFile(name)));
			out.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// close flushes the object stream's buffered data; without it the file could be left
			// incomplete.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static Object read(String name) {
		ObjectInputStream in = null;
		try {
			File file = getFile(name);
			// Checking first returns null for a never-written file without an exception. The
			// finally block still runs with in null.
			if (!file.exists()) {
				return null;
			}
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
