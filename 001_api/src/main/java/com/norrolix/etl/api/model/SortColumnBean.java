/*
 * Holds the settings for one sort key: which column, its direction, its position among the keys,
 * and how string values are treated before comparing. All state is plain fields that are set and
 * read through accessors, with no logic between them. The four ignore flags start false. ascending
 * and sortSequence take the Java defaults false and 0 unless set. clone returns a typed copy
 * through the inherited clone.
 */
package com.norrolix.etl.api.model;

/**
 * @description: 排序字段模型。
 */
public class SortColumnBean extends BaseBean {

	/**
	 * 默认序列号
	 */
	private static final long serialVersionUID = 7152786635837282753L;
	private String columnName; // 字段名称
	/**
	 * Left unset, this is false, so a freshly built bean describes a descending key.
	 */
	private boolean ascending; // true 为升序，false 为降序
	private boolean ignoreCase = false; // 是否忽略大小写
	private boolean ignoreLeadingBlank = false; // 是否忽略前导空格
	private boolean ignoreTrailingBlank = false; // 是否忽略尾部空格
	private boolean ignoreNullEmpty = false; // 是否忽略Null和Empty
	/**
	 * Defaults to 0 when never set, so keys that are never numbered all share position 0.
	 */
	private int sortSequence; // 字段排序号
	/**
	 * Starts null and changes only through its setter; nothing in this class builds it from the
	 * ignore flags above.
	 */
	private StringCompareBean sortColumnStringCompareBean = null; // 字符串排序转换Bean

	/**
	 * 获取字段名称。
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * 设置字段名称。
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * 获取字段排序号。
	 */
	public int getSortSequence() {
		return sortSequence;
	}

	/**
	 * 设置字段排序号。
	 */
	public void setSortSequence(int sortSequence) {
		this.sortSequence = sortSequence;
	}

	/**
	 * 判断是否忽略大小写
	 */
	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	/**
	 * 设置是否忽略大小写
	 */
	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	/**
	 * 判断是否忽略Null和Empty
	 */
	public boolean isIgnoreNullEmpty() {
		return ignoreNullEmpty;
	}

	/**
	 * 设置是否忽略Null和Empty
	 */
	public void setIgnoreNullEmpty(boolean ignoreNullEmpty) {
		this.ignoreNullEmpty = ignoreNullEmpty;
	}

	/**
	 * 判断是否忽略前导空格
	 */
	public boolean isIgnoreLeadingBlank() {
		return ignoreLeadingBlank;
	}

	/**
	 * 设置是否忽略前导空格
	 */
	public void setIgnoreLeadingBlank(boolean ignoreLeadingBlank) {
		this.ignoreLeadingBlank = ignoreLeadingBlank;
	}

	/**
	 * 判断是否忽略尾部空格
	 */
	public boolean isIgnoreTrailingBlank() {
		return ignoreTrailingBlank;
	}

	/**
	 * 设置是否忽略尾部空格
	 */
	public void setIgnoreTrailingBlank(boolean ignoreTrailingBlank) {
		this.ignoreTrailingBlank = ignoreTrailingBlank;
	}

	/**
	 * 获取是否升序。
	 */
	public boolean isAscending() {
		return ascending;
	}

	/**
	 * 设置是否升序。
	 */
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	/**
	 * 获取字符串排序转换Bean
	 */
	public StringCompareBean getSortColumnStringCompareBean() {
		return sortColumnStringCompareBean;
	}

	/**
	 * 设置字符串排序转换Bean
	 */
	public void setSortColumnStringCompareBean(StringCompareBean sortColumnStringCompareBean) {
		this.sortColumnStringCompareBean = sortColumnStringCompareBean;
	}

	/**
	 * Narrows the return type so callers get a SortColumnBean without casting. The cast holds only
	 * if the inherited clone returns an instance of the runtime class.
	 */
	@Override
	public SortColumnBean clone() {
		return (SortColumnBean) super.clone();
	}
}
