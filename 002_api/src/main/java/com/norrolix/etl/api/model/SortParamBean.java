/*
 * Groups the settings of a sort step: a buffer size limit, whether repeated rows are filtered, and
 * the array of SortColumnBean keys.
 */
package com.norrolix.etl.api.model;

public class SortParamBean extends BaseBean {

	private static final long serialVersionUID = -6053143871843474531L;

	private int maxBufferSize;

	private boolean filterRepeatedRows = false;// 过滤重复行

	private SortColumnBean[] sortColumnBeans;//排序列

	public void setMaxBufferSize(int maxBufferSize) {
		this.maxBufferSize = maxBufferSize;
	}

	public int getMaxBufferSize() {
		return maxBufferSize;
	}

	public void setFilterRepeatedRows(boolean filterRepeatedRows) {
		this.filterRepeatedRows = filterRepeatedRows;
	}

	public boolean isFilterRepeatedRows() {
		return filterRepeatedRows;
	}

	/**
	 * Keeps the caller's array itself, so later edits to its elements also change this bean; null
	 * is accepted.
	 */
	public void setSortColumnBeans(SortColumnBean[] sortColumnBeans) {
		this.sortColumnBeans = sortColumnBeans;
	}

	public SortColumnBean[] getSortColumnBeans() {
		return sortColumnBeans;
	}
}
