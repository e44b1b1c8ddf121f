/*
 * Carries the connection settings for a web service data source: endpoint address, credentials,
 * client style flags and a timeout, with a non-empty password kept encrypted inside the object.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

public class WebServiceDataSourceParamBean extends BaseBean {

	private static final long serialVersionUID = -7945985386828448421L;
	
	/**
   	 * webService服务地址
   	 */
    private String wsdlURL = ""; 
    
    /**
     * webService服务密码(加密保存)
     */
    private String wsdlPassword = "";
    
    /**
     * webService服务用户名
     */
    private String wsdlUsername = "";
    
    /**
     * WebService生成方式，true：cxf；false:axis
     */
    private boolean useCxf = false;
    
    /**
     * 是不是donet发布的webService
     */
    private boolean isDonetWebService = false;
    
    /**
     * 超时时间
     */
    private int timeOut = 30;
    
	/**
	 * Defaults to 30; the unit is not fixed here and no lower bound is checked.
	 */
	public int getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public void setWsdlURL(String wsdlURL) {
		this.wsdlURL = wsdlURL;
	}

	public String getWsdlURL() {
		return wsdlURL;
	}
	
	/**
	 * Passes a non-empty password through StringUtil.encrypt before storing it, so the field holds
	 * the encrypted form; values that StringUtil.isEmpty accepts are stored unchanged.
	 */
	public void setWsdlPassword(String wsdlPassword) {
		if (StringUtil.isEmpty(wsdlPassword))
			this.wsdlPassword = wsdlPassword;
		else
			this.wsdlPassword = StringUtil.encrypt(wsdlPassword);
	}

	/**
	 * Runs the stored value through StringUtil.decrypt on every call, including when it holds the
	 * empty default or an empty value that was stored unencrypted.
	 */
	public String getWsdlPassword() {
		return StringUtil.decrypt(wsdlPassword);
	}
	
	public void setWsdlUsername(String wsdlUsername) {

		this.wsdlUsername = wsdlUsername;

	}

	public String getWsdlUsername() {
		return wsdlUsername;
	}

	public boolean isUseCxf() {
		return useCxf;
	}

	public void setUseCxf(boolean useCxf) {
		this.useCxf = useCxf;
	}

	public boolean isDonetWebService() {
		return isDonetWebService;
	}

	public void setDonetWebService(boolean isDonetWebService) {
		this.isDonetWebService = isDonetWebService;
	}

}
