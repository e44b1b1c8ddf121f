/*
 * Holds the settings for one sort key: which column, its direction, how text is compared (case,
 * leading and trailing blanks, null versus empty) and the key's position among the keys, with a
 * clone that returns a typed copy.
 */
package com.norrolix.etl.api.model;

public class SortColumnBean extends BaseBean implements Cloneable {

	private static final long serialVersionUID = 7152786635837282753L;

	private String columnName;// 字段名

	private boolean isAscending;// 升序or降序

	private boolean caseSensitive;// 是否区分大小写

	private boolean ignoreLeadingBlank;// 忽略前导空格

	private boolean ignoreTrailingBlank;// 忽略尾随空格

	private boolean distinguishNullEmpty;// 区分空值和空字符串

	/**
	 * A plain int with no range check, so it is 0 until set; nothing in this class orders keys by
	 * it.
	 */
	private int sortSequence;// 排序顺序

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getSortSequence() {
		return sortSequence;
	}

	public void setSortSequence(int sortSequence) {
		this.sortSequence = sortSequence;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public boolean isDistinguishNullEmpty() {
		return this.distinguishNullEmpty;
	}

	public void setDistinguishNullEmpty(boolean distinguishNullEmpty) {
		this.distinguishNullEmpty = distinguishNullEmpty;
	}

	public boolean isIgnoreLeadingBlank() {
		return this.ignoreLeadingBlank;
	}

	public void setIgnoreLeadingBlank(boolean ignoreLeadingBlank) {
		this.ignoreLeadingBlank = ignoreLeadingBlank;
	}

	public boolean isIgnoreTrailingBlank() {
		return ignoreTrailingBlank;
	}

	public void setIgnoreTrailingBlank(boolean ignoreTrailingBlank) {
		this.ignoreTrailingBlank = ignoreTrailingBlank;
	}

	public boolean isAscending() {
		return isAscending;
	}

	public void setAscending(boolean isAscending) {
		this.isAscending = isAscending;
	}

	/**
	 * Narrows BaseBean's clone result to SortColumnBean so callers need no cast; what gets copied
	 * is decided by BaseBean.clone.
	 */
	@Override
	public SortColumnBean clone() {
		return (SortColumnBean) super.clone();
	}
}
