/*
 * Links a user name to a web service name. TABLE_COLUMNS and OBJECT_COLUMNS list the matching
 * database columns and bean properties in the same order.
 */
package com.norrolix.etl.api.model;

public class WebServiceFlowPrivilegeBean {
	public static String TABLE_COLUMNS = "USERNAME,WEBSERVICE_NAME";
	public static String OBJECT_COLUMNS = "userName,webServiceName";
	
	private String userName;
	private String webServiceName;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getWebServiceName() {
		return webServiceName;
	}
	public void setWebServiceName(String webServiceName) {
		this.webServiceName = webServiceName;
	}
	
}
