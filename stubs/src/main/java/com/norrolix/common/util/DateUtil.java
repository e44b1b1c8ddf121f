// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

	private DateUtil() {
	}

	/**
	 * 按格式解析日期串，串为空或不合格式时返回 null
	 */
	public static Date parse(String str, String pattern) {
		if (str == null || pattern == null) {
			return null;
		}
		String s = str.trim();
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date date = format.parse(s, pos);
		if (date == null || pos.getIndex() != s.length()) {
			return null;
		}
		return date;
	}

	/**
	 * 按格式把日期格式化为串，日期为 null 时返回 null
	 */
	public static String formatDate(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String getDate(Date date, String pattern) {
		return formatDate(date, pattern);
	}
}
