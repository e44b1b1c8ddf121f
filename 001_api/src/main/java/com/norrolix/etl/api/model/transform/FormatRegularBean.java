/*
 * Pairs a format string and a regular expression with a locale, kept both as a transient object
 * and as its string form. After Java deserialization the transient object is null, and getLocale
 * rebuilds it from the string.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.util.ReflectUtil;
import com.norrolix.etl.api.model.SimpleBean;

import java.util.Locale;

public class FormatRegularBean extends SimpleBean {
	private static final long serialVersionUID = -8764111260556626117L;
	private String format;
	private String regular;
	private String localeStr;
	private transient Locale locale;

	public FormatRegularBean(String format, String regular, Locale locale) {
		this.format = format;
		this.regular = regular;
		this.setLocale(locale);
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public void setRegular(String regular) {
		this.regular = regular;
	}

	public String getRegular() {
		return regular;
	}

	/**
	 * A null locale leaves localeStr untouched, so the next getLocale call rebuilds from the old
	 * string.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
		if (locale != null) {
			this.localeStr = locale.toString();
		}
	}

	/**
	 * Also rebuilds when the locale's baseLocale field, read through ReflectUtil, is null, and
	 * caches the result.
	 */
	public Locale getLocale() {
		// 真正获取的方式是先获取locale字符串，然后转化为locale，为了全面放到locale多个变量值，这里重新构建
		if (locale == null || ReflectUtil.getFieldValue(locale, "baseLocale") == null) {
			locale = getLocale(localeStr);
		}
		return locale;
	}

	/**
	 * For example, "en_US" gives language and country, three parts add a variant, and no
	 * underscore gives language only. Four parts return null.
	 */
	public static Locale getLocale(String localeStr) {
		Locale locale = null;
		if (localeStr.indexOf('_') != -1) {
			String[] split = localeStr.split("_");
			if (split.length == 2) {
				locale = new Locale(split[0], split[1]);
			} else if (split.length == 3) {
				locale = new Locale(split[0], split[1], split[2]);
			}
		} else {
			locale = new Locale(localeStr);
		}
		return locale;
	}

	public String getLocaleStr() {
		return localeStr;
	}

	public void setLocaleStr(String localeStr) {
		this.localeStr = localeStr;
	}

}
