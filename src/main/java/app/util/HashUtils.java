/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hexadecimal text.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

	/**
	 * 字符串md5加密
	 *
	 * @param srcString 原始字符串
	 * @return 加密后的字符串
	 */
	public static String md5(String srcString) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(srcString.getBytes(StandardCharsets.UTF_8));
			byte[] bs = messageDigest.digest();
			StringBuilder stringBuilder = new StringBuilder();
			for (byte b : bs) {
				// Masking turns a negative byte into the range 0 to 255, so -1 becomes 255,
				// written "ff".
				int i = (b & 0xFF);
				// Values below 16 get a leading zero, so each byte yields two characters and 32 in
				// all; 10 becomes "0a".
				if (Integer.toHexString(i).length() == 1) {
					stringBuilder.append("0").append(Integer.toHexString(i));
				} else {
					stringBuilder.append(Integer.toHexString(i));
				}
			}
			return stringBuilder.toString();
		} catch (NoSuchAlgorithmException exception) {
			return "";
		}
	}

}
