/*
 * Links two (source activity id, column name) pairs, one for each side, so the two columns can be
 * matched against each other. The class is final. Each new instance gets an id from initiateId,
 * and clone returns a copy through the base clone.
 */
package com.norrolix.etl.api.model;

public final class JoinColumnMapBean extends BaseBean {

	private static final long serialVersionUID = -7171444684114027893L;

	private long oneSourceActivityId;

	private String oneSourceColumnName;

	private long anotherSourceActivityId;

	private String anotherSourceColumnName;

	/**
	 * Calls initiateId from the base class, so each instance created this way gets its id at
	 * construction.
	 */
	public JoinColumnMapBean() {
		initiateId();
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
	 * A shallow base clone is enough here, because the fields are only longs and immutable
	 * Strings. The copy keeps the same id as the original.
	 */
	public JoinColumnMapBean clone() {
		return (JoinColumnMapBean) super.clone();
	}
}
