/*
 * Records one row count of a data flow node under a numeric statistic type; type and rowCount both
 * read 0 until set.
 */
package com.norrolix.etl.api.model;

/**
 * 数据流节点的一项行数统计
 */
public class DataFlowActivityStatBean extends SimpleBean {
	private static final long serialVersionUID = -7381562042857736271L;

	/**
	 * 统计类型：0 处理行数，1 读取行数，2 插入行数，3 更新行数，4 删除行数
	 */
	private int type;

	private long rowCount;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getRowCount() {
		return rowCount;
	}

	public void setRowCount(long rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * Narrows the return type so callers get a DataFlowActivityStatBean without a cast; the copy
	 * itself is made by SimpleBean.clone.
	 */
	@Override
	public DataFlowActivityStatBean clone() {
		return (DataFlowActivityStatBean) super.clone();
	}
}
