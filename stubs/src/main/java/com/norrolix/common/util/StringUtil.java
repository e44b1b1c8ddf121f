// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringUtil {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	// 固定的内部密钥与初始向量：同一明文总得到同一密文，decrypt(encrypt(x)) == x
	private static final byte[] CIPHER_KEY = "NorrolixEtlKey16".getBytes(StandardCharsets.US_ASCII);
	private static final byte[] CIPHER_IV = "NorrolixEtlIv016".getBytes(StandardCharsets.US_ASCII);
	private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private StringUtil() {
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isBlank(String str) {
		if (str == null) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean equals(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	public static boolean equalsIgnoreCase(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
	}

	/**
	 * 把 text 中的 search 替换为 replacement，最多替换 max 次（max < 0 表示全部替换）
	 */
	public static String replace(String text, String search, String replacement, int max) {
		if (isEmpty(text) || isEmpty(search) || replacement == null || max == 0) {
			return text;
		}
		int start = 0;
		int end = text.indexOf(search, start);
		if (end == -1) {
			return text;
		}
		StringBuilder buf = new StringBuilder(text.length());
		while (end != -1) {
			buf.append(text, start, end).append(replacement);
			start = end + search.length();
			if (--max == 0) {
				break;
			}
			end = text.indexOf(search, start);
		}
		buf.append(text.substring(start));
		return buf.toString();
	}

	/**
	 * 给每个名称加上引号（名称中的引号双写），再用分隔符连接
	 */
	public static String processQuoteAndSeparatorOfNameList(String[] names, String quote, String separator) {
		if (names == null) {
			return null;
		}
		String q = quote == null ? "" : quote;
		String sep = separator == null ? "" : separator;
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			if (i > 0) {
				buf.append(sep);
			}
			String name = names[i] == null ? "" : names[i];
			if (q.length() > 0) {
				name = name.replace(q, q + q);
			}
			buf.append(q).append(name).append(q);
		}
		return buf.toString();
	}

	/**
	 * 把转义序列 \t \n \r \\ 转为对应字符，其余字符保持不变
	 */
	public static String unescape(String str) {
		if (str == null || str.indexOf('\\') == -1) {
			return str;
		}
		StringBuilder buf = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\\' && i + 1 < str.length()) {
				char next = str.charAt(i + 1);
				switch (next) {
				case 't':
					buf.append('\t');
					i++;
					continue;
				case 'n':
					buf.append('\n');
					i++;
					continue;
				case 'r':
					buf.append('\r');
					i++;
					continue;
				case '\\':
					buf.append('\\');
					i++;
					continue;
				default:
					break;
				}
			}
			buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * 字节数组转为以 0x 开头的16进制串（DataTypeConverter 把 0x 开头的串按16进制读回）
	 */
	public static String bytesToHexString(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder(2 + bytes.length * 2);
		buf.append("0x");
		for (byte b : bytes) {
			buf.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
		}
		return buf.toString();
	}

	/**
	 * 16进制串（可带 0x/0X 前缀）转为字节数组
	 */
	public static byte[] hexStringToBytes(String hex) {
		if (hex == null) {
			return null;
		}
		String s = hex.trim();
		if (s.startsWith("0x") || s.startsWith("0X")) {
			s = s.substring(2);
		}
		if (s.length() % 2 != 0) {
			s = "0" + s;
		}
		byte[] bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(s.charAt(2 * i), 16);
			int low = Character.digit(s.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not a hex string: " + hex);
			}
			bytes[i] = (byte) ((high << 4) | low);
		}
		return bytes;
	}

	public static String encrypt(String str) {
		if (str == null) {
			return null;
		}
		try {
			byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8));
			return java.util.Base64.getEncoder().encodeToString(encrypted);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("encrypt failed", e);
		}
	}

	public static String decrypt(String str) {
		if (isEmpty(str)) {
			return str;
		}
		try {
			byte[] encrypted = java.util.Base64.getDecoder().decode(str);
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(encrypted), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException | GeneralSecurityException e) {
			throw new IllegalArgumentException("not an encrypted string", e);
		}
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(CIPHER_KEY, "AES"), new IvParameterSpec(CIPHER_IV));
		return cipher;
	}
}
