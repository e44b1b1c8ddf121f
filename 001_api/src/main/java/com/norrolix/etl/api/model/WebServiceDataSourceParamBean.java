/*
 * Holds the connection settings for a web service data source: the WSDL address and credentials,
 * flags choosing the client style (CXF, Axis or .NET), a timeout, and trust/key store settings.
 * Only the WSDL password is transformed. Its setter stores a StringUtil-encrypted form and its
 * getter decrypts it on every read. Every other field, including the store passwords, is stored
 * and returned unchanged.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

public class WebServiceDataSourceParamBean extends BaseBean {
	private static final long serialVersionUID = -7945985386828448421L;
	private String wsdlURL = "";
	private String wsdlPassword = "";
	private String wsdlUsername = "";
	/**
	 * These three flags are independent booleans; nothing here stops more than one from being
	 * true.
	 */
	private boolean useCxf=false;
	private boolean useAxis=false;
	private boolean isDonetWebService=false;
	
	/**
	 * Defaults to 30 unless setTimeOut is called.
	 */
	private int timeOut=30;
	public int getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	//信任的证书库
	private String trustStore="";
	//信任的证书库密码
	private String trustStorePassword="";
	//客户端的keyStoreType
	private String keyStoreType="";
	//客户端的keyStore
	private String keyStore="";
	//客户端的keyStore密码
	private String keyStorePassword="";

	public void setWsdlURL(String wsdlURL) {
		this.wsdlURL = wsdlURL;
	}
	public String getWsdlURL() {
		return this.wsdlURL;
	}
	
	/**
	 * Empty input, as judged by StringUtil.isEmpty, is stored as given; anything else is encrypted
	 * first. Passing in an already encrypted value would therefore encrypt it a second time.
	 */
	public void setWsdlPassword(String wsdlPassword) {
		if(StringUtil.isEmpty(wsdlPassword)){
			this.wsdlPassword = wsdlPassword;
		}else{
			this.wsdlPassword = StringUtil.encrypt(wsdlPassword);
		}
	}
	/**
	 * Decrypts on every call, so a set/get round trip gives back the plain text. Decrypt is
	 * applied even when the stored value was empty or null and was never encrypted.
	 */
	public String getWsdlPassword() {
		
		return StringUtil.decrypt(this.wsdlPassword);
	}
	
	public void setWsdlUsername(String wsdlUsername) {
		this.wsdlUsername = wsdlUsername;
	}
	public String getWsdlUsername() {
		return this.wsdlUsername;
	}

	public boolean isUseCxf() {
		return useCxf;
	}

	public void setUseCxf(boolean useCxf) {
		this.useCxf = useCxf;
	}
	
	public boolean isUseAxis() {
		return useAxis;
	}

	public void setUseAxis(boolean useAxis) {
		this.useAxis = useAxis;
	}

	public boolean isDonetWebService() {
		return isDonetWebService;
	}

	public void setDonetWebService(boolean isDonetWebService) {
		this.isDonetWebService = isDonetWebService;
	}

	public String getTrustStore() {
		return trustStore;
	}

	public void setTrustStore(String trustStore) {
		this.trustStore = trustStore;
	}

	public String getTrustStorePassword() {
		return trustStorePassword;
	}

	public void setTrustStorePassword(String trustStorePassword) {
		this.trustStorePassword = trustStorePassword;
	}

	public String getKeyStoreType() {
		return keyStoreType;
	}

	public void setKeyStoreType(String keyStoreType) {
		this.keyStoreType = keyStoreType;
	}

	public String getKeyStore() {
		return keyStore;
	}

	public void setKeyStore(String keyStore) {
		this.keyStore = keyStore;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}
	
}
