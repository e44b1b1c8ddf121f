// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util;

public final class SystemUtil {

	/** 当前操作系统：1 为 Windows，2 为其他（Linux、Unix、Mac） */
	public static final int CURRENT_OS = System.getProperty("os.name", "").toLowerCase().startsWith("windows") ? 1 : 2;

	public static final String LINE_SEPARATOR = System.lineSeparator();

	private SystemUtil() {
	}
}
