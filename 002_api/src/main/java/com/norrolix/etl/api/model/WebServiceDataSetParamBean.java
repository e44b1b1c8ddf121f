/*
 * Describes the web service operation a data set calls: service name, operation, input and output
 * parameter arrays, and target namespace.
 */
package com.norrolix.etl.api.model;

public class WebServiceDataSetParamBean extends BaseBean {

   	private static final long serialVersionUID = -8812072492701411612L;
   	
   	/**
     * webService服务名称 
     */
    private String webServiceName = ""; 
    
    /**
     * 访问webService对应的方法
     */
    private String operationName = "";
    
    /**
     * 入参数组
     */
    private WebServiceParameterBean[] parameterBeans = null;     
    
    /**
     * 出参数组
     */
    private WebServiceParameterBean[] parameterOutBeans = null; 
    
   	/**
   	 * 命名空间
   	 */
   	private String targetNamespace = "";

	public void setWebServiceName(String webServiceName) {
		this.webServiceName = webServiceName;
	}

	/**
	 * The Strings default to empty rather than null, so reading before any set returns an empty
	 * name.
	 */
	public String getwebServiceName() {
		return webServiceName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getoperationName() {
		return operationName;
	}
	
	/**
	 * Both parameter arrays default to null and are stored and returned by reference, so changing
	 * an element after the call also changes this bean.
	 */
	public void setParameterBeans(
			WebServiceParameterBean[] parameterBeans) {
		this.parameterBeans = parameterBeans;
	}

	public WebServiceParameterBean[] getParameterBeans() {
		return parameterBeans;
	}
	
	public void setParameterOutBeans(
			WebServiceParameterBean[] parameterOutBeans) {
		this.parameterOutBeans = parameterOutBeans;
	}

	public WebServiceParameterBean[] getParameterOutBeans() {
		return parameterOutBeans;
	}
	
	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	/**
	 * Returns the empty default when no namespace has been set.
	 */
	public String getTargetNamespace() {
		return targetNamespace;
	}
	
   
}
