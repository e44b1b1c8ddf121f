/*
 * Holds one file-selection filter: an int kind taken from the FILTER_TYPE constants, an untyped
 * value whose expected class depends on that kind, and a case-sensitivity flag. toString turns the
 * filter into readable text by casting the value to the class its kind implies. clone returns the
 * superclass copy cast to this type.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.StringUtil;

import java.util.Date;

public final class FileFilterBean extends BaseBean {

	private static final long serialVersionUID = -5777220546327736718L;
	public static final int FILTER_TYPE_NAME = 1;
	public static final int FILTER_TYPE_MODIFY_TIME_GREATER_THAN = 2;
	public static final int FILTER_TYPE_MODIFY_TIME_LESS_THAN = 3;
	public static final int FILTER_TYPE_MODIFY_TIME_EQUALS = 4;
	public static final int FILTER_TYPE_CUSTOM = 5;

	/**
	 * Starts as a name filter, so toString casts filter to String unless the kind is changed
	 * first.
	 */
	private int filterType = FILTER_TYPE_NAME;
	/**
	 * toString expects a String for the name kind and a Date for the three modify-time kinds, so a
	 * value of any other class throws ClassCastException there.
	 */
	private Object filter;
	private boolean caseSensitive;

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public Object getFilter() {
		return filter;
	}

	public void setFilter(Object filter) {
		this.filter = filter;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The custom kind, and any unknown code, matches no branch and yields an empty string.
		if (this.filterType == FILTER_TYPE_NAME) {
			if (StringUtil.isEmpty((String) filter)) {
				// An empty or missing name gives null rather than "name=", so callers of toString
				// must handle null.
				return null;
			}
			sb.append("name=").append(filter);
		} else if (this.filterType == FILTER_TYPE_MODIFY_TIME_GREATER_THAN) {
			// Produces "modified time > " followed by the date formatted as yyyy-MM-dd HH:mm:ss.
			sb.append("modified time > ").append(DateUtil.formatDate((Date) filter, "yyyy-MM-dd HH:mm:ss"));
		} else if (this.filterType == FILTER_TYPE_MODIFY_TIME_LESS_THAN) {
			sb.append("modified time < ").append(DateUtil.formatDate((Date) filter, "yyyy-MM-dd HH:mm:ss"));
		} else if (this.filterType == FILTER_TYPE_MODIFY_TIME_EQUALS) {
			sb.append("modified time = ").append(DateUtil.formatDate((Date) filter, "yyyy-MM-dd HH:mm:ss"));
		}
		return sb.toString();
	}

	public FileFilterBean clone() {
		return (FileFilterBean) super.clone();
	}

}
