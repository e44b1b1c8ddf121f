/*
 * Holds two SQLColumnBean references, a from side and a to side, as one mutable lineage pair.
 * Nothing is validated, so either side may be null.
 */
package com.norrolix.etl.api.model;

public class SQLColumnLineageBean {
	private SQLColumnBean fromColumnBean;
	private SQLColumnBean toColumnBean;
	/**
	 * Leaves both sides null until the setters run.
	 */
	public SQLColumnLineageBean()
	{
		
	}
	/**
	 * Stores the given references as passed, without copying them.
	 */
	public SQLColumnLineageBean(SQLColumnBean fromColumnBean, SQLColumnBean toColumnBean) {
		super();
		this.fromColumnBean = fromColumnBean;
		this.toColumnBean = toColumnBean;
	}
	public SQLColumnBean getFromColumnBean() {
		return fromColumnBean;
	}
	public void setFromColumnBean(SQLColumnBean fromColumnBean) {
		this.fromColumnBean = fromColumnBean;
	}
	public SQLColumnBean getToColumnBean() {
		return toColumnBean;
	}
	public void setToColumnBean(SQLColumnBean toColumnBean) {
		this.toColumnBean = toColumnBean;
	}
	
	
}
