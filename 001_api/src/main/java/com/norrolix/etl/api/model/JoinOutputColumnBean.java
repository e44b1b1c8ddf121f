/*
 * Maps one column of a source activity, named by activity id and column name, to a name for the
 * output column.
 */
package com.norrolix.etl.api.model;

public class JoinOutputColumnBean extends SimpleBean {

	private static final long serialVersionUID = 8914909716734606046L;

	private long sourceActivityId;

	private String sourceColumnName;

	private String outputColumnName;

	public long getSourceActivityId() {
		return sourceActivityId;
	}

	public void setSourceActivityId(long sourceActivityId) {
		this.sourceActivityId = sourceActivityId;
	}

	public String getSourceColumnName() {
		return sourceColumnName;
	}

	public void setSourceColumnName(String sourceColumnName) {
		this.sourceColumnName = sourceColumnName;
	}

	public String getOutputColumnName() {
		return outputColumnName;
	}

	public void setOutputColumnName(String outputColumnName) {
		this.outputColumnName = outputColumnName;
	}

	/**
	 * A shallow copy through the base clone, which shares nothing mutable, since the fields are a
	 * long and two Strings.
	 */
	public JoinOutputColumnBean clone() {
		return (JoinOutputColumnBean) super.clone();
	}
}
