package com.norrolix.etl.api.model;

/**
 * 字符串排序转换
 */
public class StringCompareBean extends SimpleBean {

	private static final long serialVersionUID = 7548436550399640223L;
	/**
	 * 二进制比较
	 */
	public static int SORT_BY_BINARY = 0;
	/**
	 * 简体中文拼音比较
	 */
	public static int SORT_BY_SCHINESE_PINYIN = 1;

	public StringCompareBean() {
	}

	private String encoding = "UTF-8";
	private int sortPattern = StringCompareBean.SORT_BY_BINARY;

	/**
	 * 获取排序时的字符集名称
	 * @return 字符集名称
	 */
	public String getEncoding() {
		return encoding;
	}

	/**
	 * 设置排序时的字符集名称
	 * @param encoding 字符集名称
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}


	/**
	 * 获取字符排序模式。0二进制排序，1简体中文拼音排序
	 * @return 字符排序模式
	 */
	public int getSortPattern() {
		return sortPattern;
	}

	/**
	 * 设置字符排序模式。0二进制排序，1简体中文拼音排序
	 * @param sortPattern 字符排序模式
	 */
	public void setSortPattern(int sortPattern) {
		this.sortPattern = sortPattern;
	}

}
