/*
 * Describes a web service that exposes a transformation's output: the transformation and node it
 * reads from, the output it returns, the creator and creation date, a statistics flag, a name for
 * a standalone interface, and call details such as function, credentials, parameter text and
 * paging. An instance gets its id either from the caller or from initiateId, and clone returns a
 * typed copy.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class WebServiceFlowBean extends BaseBean implements Cloneable {

	private static final long serialVersionUID = -1115520748049225440L;

	private String webServiceName;

	private long transformationId;

	private long targetNodeId;

	private String targetNodeName;

	private long outPutId;

	private String transName;

	private String transNodeName;

	private String outPutName;

	private long createUser;

	private Date createDate;

	private boolean isStatistic;

	// 独立接口的服务名称
	private String independentServiceName;

	private String invokeFunction;

	private String callUserName;
	
	/**
	 * Stored as given; unlike the data source bean's password, no encryption is applied here.
	 */
	private String callPassword;
	
	private String callParam;

	/**
	 * Both paging values default to 0 and are not range checked.
	 */
	private int callPageStart;

	/**
	 * The field name is capitalised, unlike the others, but its accessors are getCallPageSize and
	 * setCallPageSize, so the property keeps the usual name.
	 */
	private int CallPageSize;

	/**
	 * Uses the caller's id as is and skips initiateId; every other field keeps its Java default
	 * until set.
	 */
	public WebServiceFlowBean(long id) {
		this.id = id;
	}

	/**
	 * Calls initiateId to obtain an id rather than taking one from the caller.
	 */
	public WebServiceFlowBean() {
		initiateId();
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Stores the Date object itself, so later changes the caller makes to it show up in this bean.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getWebServiceName() {
		return webServiceName;
	}

	public void setWebServiceName(String webServiceName) {
		this.webServiceName = webServiceName;
	}

	public long getTransformationId() {
		return transformationId;
	}

	public void setTransformationId(long transformationId) {
		this.transformationId = transformationId;
	}

	public long getTargetNodeId() {
		return targetNodeId;
	}

	public void setTargetNodeId(long targetNodeId) {
		this.targetNodeId = targetNodeId;
	}

	public String getTargetNodeName() {
		return targetNodeName;
	}

	public void setTargetNodeName(String targetNodeName) {
		this.targetNodeName = targetNodeName;
	}

	public long getOutPutId() {
		return outPutId;
	}

	public void setOutPutId(long outPutId) {
		this.outPutId = outPutId;
	}

	public String getTransName() {
		return transName;
	}

	public void setTransName(String transName) {
		this.transName = transName;
	}

	public String getTransNodeName() {
		return transNodeName;
	}

	public void setTransNodeName(String transNodeName) {
		this.transNodeName = transNodeName;
	}

	public String getOutPutName() {
		return outPutName;
	}

	public void setOutPutName(String outPutName) {
		this.outPutName = outPutName;
	}

	public boolean isStatistic() {
		return isStatistic;
	}

	public void setStatistic(boolean isStatistic) {
		this.isStatistic = isStatistic;
	}

	public String getIndependentServiceName() {
		return independentServiceName;
	}

	public void setIndependentServiceName(String independentServiceName) {
		this.independentServiceName = independentServiceName;
	}

	public String getInvokeFunction() {
		return invokeFunction;
	}

	public void setInvokeFunction(String invokeFunction) {
		this.invokeFunction = invokeFunction;
	}

	public String getCallUserName() {
		return callUserName;
	}

	public void setCallUserName(String callUserName) {
		this.callUserName = callUserName;
	}

	public String getCallPassword() {
		return callPassword;
	}

	public void setCallPassword(String callPassword) {
		this.callPassword = callPassword;
	}

	public String getCallParam() {
		return callParam;
	}

	public void setCallParam(String callParam) {
		this.callParam = callParam;
	}

	public int getCallPageStart() {
		return callPageStart;
	}

	public void setCallPageStart(int callPageStart) {
		this.callPageStart = callPageStart;
	}

	public int getCallPageSize() {
		return CallPageSize;
	}

	public void setCallPageSize(int callPageSize) {
		CallPageSize = callPageSize;
	}

	/**
	 * Casts the copy made by BaseBean.clone to this type and returns it with no further changes,
	 * so the createDate reference is copied only as deeply as BaseBean.clone copies it.
	 */
	@Override
	public WebServiceFlowBean clone() {
		WebServiceFlowBean webServiceFlowBean = (WebServiceFlowBean) super.clone();
		return webServiceFlowBean;
	}

}
