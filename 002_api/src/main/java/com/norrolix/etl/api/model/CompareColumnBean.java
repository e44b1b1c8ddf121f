/*
 * Describes how one column takes part in a data comparison: its name, its position in the
 * comparison order, and flags for case sensitivity, ignoring leading or trailing blanks, and
 * whether empty and NULL count as different. Every flag defaults to false and the sequence to 0,
 * and the id stays 0 unless set.
 */
package com.norrolix.etl.api.model;

/**
 * 比较字段信息
 */
public class CompareColumnBean extends BaseBean implements Cloneable {
	private static final long serialVersionUID = -49037498276006992L;

	/** 字段名称 */
	private String columnName;
	/** 是否区分大小写 */
	private boolean caseSensitive;
	/** 是否忽略前置空格 */
	private boolean ignoreLeadingBlank;
	/** 是否忽略后置空格 */
	private boolean ignoreTrailingBlank;
	/** 空和NULL是否不相同 */
	private boolean distinguishNullEmpty;
	/** 比较顺序 */
	private int compareSequence;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getCompareSequence() {
		return compareSequence;
	}

	public void setCompareSequence(int compareSequence) {
		this.compareSequence = compareSequence;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public boolean isDistinguishNullEmpty() {
		return distinguishNullEmpty;
	}

	public void setDistinguishNullEmpty(boolean distinguishNullEmpty) {
		this.distinguishNullEmpty = distinguishNullEmpty;
	}

	public boolean isIgnoreLeadingBlank() {
		return ignoreLeadingBlank;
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

	/**
	 * Shallow copy through BaseBean.clone that keeps the same id, so the copy equals the original
	 * when that id is non-zero.
	 */
	public CompareColumnBean clone() {
		return (CompareColumnBean) super.clone();
	}
}
