/*
 * Holds a cached flow: the flow bean, a diagram object of unspecified type, a directory path, and
 * the flow's id as text.
 */
package com.norrolix.etl.api.model;

/**
 * 缓存信息
 */
public class CacheFlowBean extends BaseBean {
	private static final long serialVersionUID = -8481960952481368393L;
	//缓存流程id
	private String flowID;
	//缓存流程
	private FlowBean flowBean ;
	//缓存NEW数据
	private Object newDiagram;
	//缓存路径
	private String dirFullName ;
	public CacheFlowBean(FlowBean flowBean,Object newDiagram){
		this.flowBean = flowBean ;
		this.newDiagram = newDiagram;
		// flowID is taken from flowBean.getId() only here, so a null flowBean throws
		// NullPointerException, and a later setFlowBean does not update it.
		this.flowID = String.valueOf(flowBean.getId());
	}
	/**
	 * Neither constructor calls initiateId, so the inherited id stays 0 and equals matches only
	 * the same instance.
	 */
	public CacheFlowBean(){

	}

	public String getFlowID() {
		return flowID;
	}
	public void setFlowID(String flowID) {
		this.flowID = flowID;
	}
	public FlowBean getFlowBean() {
		return flowBean;
	}
	public void setFlowBean(FlowBean flowBean) {
		this.flowBean = flowBean;
	}
	public Object getNewDiagram() {
		return newDiagram;
	}
	public void setNewDiagram(Object newDiagram) {
		this.newDiagram = newDiagram;
	}
	public String getDirFullName() {
		return dirFullName;
	}
	/**
	 * Unlike the other setters, this one returns this for chaining.
	 */
	public CacheFlowBean setDirFullName(String dirFullName) {
		this.dirFullName = dirFullName;
		return this;
	}
}
