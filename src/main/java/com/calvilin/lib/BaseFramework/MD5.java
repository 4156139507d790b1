/*
 * Hashes the text's UTF-8 bytes with MessageDigest and hex-encodes the 16-byte digest. Null input
 * or any failure gives an empty string.
 */
package com.calvilin.lib.BaseFramework;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5 {

	/**
	 * 计算字符串（UTF-8）的MD5，返回32位小写十六进制；null返回""
	 */
	public static String md5(String str) {
		if (str == null) {
			return "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Each byte becomes two hex digits, high nibble first. Masking with 0xf drops the
				// sign extension, so byte -1 gives "ff" and 10 gives "0a", which keeps the length
				// at 32.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}
}
