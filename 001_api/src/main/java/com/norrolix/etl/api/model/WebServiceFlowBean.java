/*
 * Describes a flow exposed as a web service: its name, transformation id, target node, and flags
 * for transfer, statistics, and REST or SOAP access. TABLE_COLUMNS and OBJECT_COLUMNS list
 * database columns and bean property names in the same order, pairing them by position. clone
 * returns a copy typed as this class.
 */
package com.norrolix.etl.api.model;

public class WebServiceFlowBean extends BaseBean implements Cloneable{

	private static final long serialVersionUID = -1115520748049225440L;
	/**
	 * Position matters: the Nth column here pairs with the Nth property in OBJECT_COLUMNS. Adding
	 * a field means adding it at the same index in both strings.
	 */
	public static String TABLE_COLUMNS = "ID,WEBSERVICE_NAME,TRANSFORMATION_ID,IF_TRANSFER,TARGETNODE_ID,IF_STATISTIC,RESTFUL_METHOD,SOAP_METHOD";
	public static String OBJECT_COLUMNS = "id,webServiceName,transformationId,ifTransfer,targetNodeId,ifStatistic,restfulMethod,soapMethod";
	
	private String webServiceName;
	private long transformationId;
	private boolean ifTransfer;
	private long targetNodeId;
	private boolean ifStatistic;
	private boolean restfulMethod;
	private boolean soapMethod;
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
	public boolean isIfTransfer() {
		return ifTransfer;
	}
	public void setIfTransfer(boolean ifTransfer) {
		this.ifTransfer = ifTransfer;
	}
	public long getTargetNodeId() {
		return targetNodeId;
	}
	public void setTargetNodeId(long targetNodeId) {
		this.targetNodeId = targetNodeId;
	}
	public boolean isIfStatistic() {
		return ifStatistic;
	}
	public void setIfStatistic(boolean ifStatistic) {
		this.ifStatistic = ifStatistic;
	}
	public boolean isRestfulMethod() {
		return restfulMethod;
	}
	public void setRestfulMethod(boolean restfulMethod) {
		this.restfulMethod = restfulMethod;
	}
	public boolean isSoapMethod() {
		return soapMethod;
	}
	public void setSoapMethod(boolean soapMethod) {
		this.soapMethod = soapMethod;
	}
	
	/**
	 * Adds no copying of its own on top of BaseBean.clone. The fields declared here are primitives
	 * and a String, so no nested object needs a deep copy.
	 */
	@Override
	public WebServiceFlowBean clone() {
		WebServiceFlowBean webServiceFlowBean = (WebServiceFlowBean) super.clone();
		return webServiceFlowBean;
	}
	
	
	
}
