/*
 * Holds one table-selection filter: a kind, either name (1) or custom (2), and a filter string.
 * toString renders "name=..." for the name kind and "expression=..." for any other kind, and
 * returns null when the string is empty.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

public class DynamicTableFilterBean extends BaseBean {

	private static final long serialVersionUID = -5790583156318324950L;
	public static final int FILTER_TYPE_NAME = 1;
	public static final int FILTER_TYPE_CUSTOM = 2;

	/**
	 * Starts as a name filter.
	 */
	private int filterType = FILTER_TYPE_NAME;
	private String filter;

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (this.filterType == FILTER_TYPE_NAME) {
			if (StringUtil.isEmpty(filter)) {
				return null;
			}
			sb.append("name=").append(filter);
		} else {
			if (StringUtil.isEmpty(filter)) {
				return null;
			}
			sb.append("expression=").append(filter);
		}
		return sb.toString();
	}


	public DynamicTableFilterBean clone() {
		return (DynamicTableFilterBean) super.clone();
	}

}
