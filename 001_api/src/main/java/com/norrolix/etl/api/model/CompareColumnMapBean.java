/*
 * Pairs two fields for comparison, each named by the id of the activity supplying it and its
 * column name.
 */
package com.norrolix.etl.api.model;

/**
 * 
 * <b>function:</b>字段匹配对象
 */
public final class CompareColumnMapBean extends BaseBean {

	private static final long serialVersionUID = -7171444684114027893L;
	// 第一个字段数据源活动ID
	private long oneSourceActivityId;
	// 第一个字段数据源字段名称
	private String oneSourceColumnName;
	// 第二个字段数据源活动ID
	private long anotherSourceActivityId;
	// 第二个字段数据源字段名称
	private String anotherSourceColumnName;

	public CompareColumnMapBean() {
		super();
		// The inherited initiateId runs on every construction with new, before any setter is
		// called.
		this.initiateId();
	}

	public long getOneSourceActivityId() {
		return oneSourceActivityId;
	}

	public void setOneSourceActivityId(long oneSourceActivityId) {
		this.oneSourceActivityId = oneSourceActivityId;
	}

	public String getOneSourceColumnName() {
		return oneSourceColumnName;
	}

	public void setOneSourceColumnName(String oneSourceColumnName) {
		this.oneSourceColumnName = oneSourceColumnName;
	}

	public long getAnotherSourceActivityId() {
		return anotherSourceActivityId;
	}

	public void setAnotherSourceActivityId(long anotherSourceActivityId) {
		this.anotherSourceActivityId = anotherSourceActivityId;
	}

	public String getAnotherSourceColumnName() {
		return anotherSourceColumnName;
	}

	public void setAnotherSourceColumnName(String anotherSourceColumnName) {
		this.anotherSourceColumnName = anotherSourceColumnName;
	}

	/**
	 * Returns the inherited clone cast to this type; the own fields are only longs and Strings, so
	 * no deeper copy of them is needed here.
	 */
	@Override
	public CompareColumnMapBean clone() {
		CompareColumnMapBean map = (CompareColumnMapBean) super.clone();
		return map;
	}
}
