/*
 * Holds one column's date reformatting settings: the column name, the pattern before and after, a
 * locale string and an integer type whose documented values 0 to 3 match the FORMAT_TYPE constants
 * below. The setters store each value as given, and the owning rule reads them back when it
 * validates or applies the rule.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

/**
 * 日期字段格式化配置信息
 * */
public class DateTimeFormatBean extends BaseBean{

	private static final long serialVersionUID = -3497534844488200960L;

	/**
	 * 日期字段格式化的列字段
	 * */
	private String columnName;
	
	/**
	 * 日期字段格式化前格式
	 * */
	private String formatBefore;
	
	/**
	 * 日期字段格式化后格式
	 * */
	private String formatAfter;

	/**
	 * 日期字段格式化的语言环境
	 * */
	private String locale;
	
	/**
	 * 日期字段格式化的格式类型 :
	 * 0:日期
	 * 1:时间
	 * 2:日期时间
	 * 3:自动识别
	 * */
	private int type;
	
	//日期格式-日期
	public static final int FORMAT_TYPE_DATE = 0;
	//日期格式-时间
	public static final int FORMAT_TYPE_TIME = 1;
	//日期格式-日期时间
	public static final int FORMAT_TYPE_DATE_TIME = 2;
	//日期格式-自动识别
	public static final int FORMAT_TYPE_AUTO_IDENTIFY = 3;
	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getFormatBefore() {
		return formatBefore;
	}

	public void setFormatBefore(String formatBefore) {
		this.formatBefore = formatBefore;
	}

	public void setFormatAfter(String formatAfter) {
		this.formatAfter = formatAfter;
	}

	public String getFormatAfter() {
		return formatAfter;
	}

	public int getType() {
		return type;
	}

	/**
	 * Any int is accepted here; nothing ties the value to the range 0 to 3 of the FORMAT_TYPE
	 * constants.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
