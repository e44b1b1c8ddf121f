// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util;

import java.nio.charset.StandardCharsets;

public final class Base64 {

	private Base64() {
	}

	public static Base64 newInstance() {
		return new Base64();
	}

	public String encode(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * 解码 Base64 串（容许换行等空白）
	 */
	public byte[] decode(String str) {
		if (str == null) {
			return null;
		}
		return java.util.Base64.getMimeDecoder().decode(str.getBytes(StandardCharsets.US_ASCII));
	}
}
