/*
 * Holds the settings for reading XML as a data set: a file path or inline XML text, a charset, the
 * location of the rows, a position string per source column, and client-auth and audit fields. The
 * static factory fills only the path, charset, rows location, column positions, file/text flag and
 * XML text, each read from a DataSetBean by a fixed property key. The auth, password and create
 * user/time fields are set only through their setters.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.DataSetBean;

import java.util.Date;

public class XmlDataSetParamBean extends BaseBean {
	private static final long serialVersionUID = -1987416947033024685L;
	private String filePath;
	private boolean useClientAuth;
	private String clientAuthPath;
	private String password;
	private String charset;
	private String rootElement;
	private String rowElement;
	private String rowsLocation;
	private String[] sourceColumnPosition;
	private long CreateUser;
	private Date  CreateTime;
	/**
	 * A fresh bean treats its input as a file, but the factory always overwrites this with the
	 * DataSetBean's "isXMLFile" value, passing false as the second argument of getBooleanValue.
	 */
	private boolean isXMLFile=true;
	/**
	 * Starts as an empty string, but the factory replaces it with whatever the "xmlText" property
	 * returns, so it can end up null.
	 */
	private String xmlText ="";
	
	public long getCreateUser() {
		return CreateUser;
	}

	public void setCreateUser(long createUser) {
		CreateUser = createUser;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getCharset() {
		return charset;
	}

	public void setRowsLocation(String rowsLocation) {
		this.rowsLocation = rowsLocation;
	}

	public String getRowsLocation() {
		return rowsLocation;
	}

	public void setSourceColumnPosition(String[] sourceColumnPosition) {
		this.sourceColumnPosition = sourceColumnPosition;
	}

	public String[] getSourceColumnPosition() {
		return sourceColumnPosition;
	}

	public boolean isUseClientAuth() {
		return useClientAuth;
	}

	public void setUseClientAuth(boolean useClientAuth) {
		this.useClientAuth = useClientAuth;
	}

	public String getClientAuthPath() {
		return clientAuthPath;
	}

	public void setClientAuthPath(String clientAuthPath) {
		this.clientAuthPath = clientAuthPath;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isXMLFile() {
		return isXMLFile;
	}

	public void setXMLFile(boolean isXMLFile) {
		this.isXMLFile = isXMLFile;
	}

	public String getXMLText() {
		return xmlText;
	}

	public void setXMLText(String xmlText) {
		this.xmlText = xmlText;
	}

	/**
	 * Each cast expects the property to be stored with exactly that type, for example
	 * SOURCE_COLUMNS_POSITION as a String[]; any other stored type throws ClassCastException,
	 * while a null property casts fine and leaves the field null.
	 */
	public static XmlDataSetParamBean getXmlDataSetParamBean(DataSetBean dataSetBean) {
		XmlDataSetParamBean xmlDataSetParamBean = new XmlDataSetParamBean();
		xmlDataSetParamBean.setFilePath((String) dataSetBean.getProperty("FILE_PATH"));
		xmlDataSetParamBean.setCharset((String) dataSetBean.getProperty("CHARSET"));
		xmlDataSetParamBean.setRowsLocation((String) dataSetBean.getProperty("ROWS_LOCATION"));
		xmlDataSetParamBean.setSourceColumnPosition((String[]) dataSetBean.getProperty("SOURCE_COLUMNS_POSITION"));
		xmlDataSetParamBean.setXMLFile(dataSetBean.getBooleanValue("isXMLFile", false));
		xmlDataSetParamBean.setXMLText((String) dataSetBean.getProperty("xmlText"));
		return xmlDataSetParamBean;
	}
}
