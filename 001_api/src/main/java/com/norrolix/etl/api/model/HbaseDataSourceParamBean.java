/*
 * Holds the settings for connecting to an HBase data source: a site configuration path, a version
 * tag and Kerberos login details. The class also defines three version tags for the version field.
 * No field is validated here, and useKerberos is false until set.
 */
package com.norrolix.etl.api.model;

public class HbaseDataSourceParamBean extends BaseBean {

	private static final long serialVersionUID = -1482560811730766330L;
	
	/**
	 * hbase-1.0版本
	 */
	public static final String HBASE_10 = "Hbase_10";
	/**
	 * hbase-0.98版本
	 */
	public static final String HBASE_98 = "Hbase_98";
	/**
	 * hbase-华为版本
	 */
	public static final String HBASE_Huawei = "Hbase_Huawei";
	
	/**
	 * A path string, stored as given.
	 */
	private String sitePath;

	/**
	 * Meant to hold one of the HBASE_10, HBASE_98 or HBASE_Huawei tags, though the setter accepts
	 * any string.
	 */
	private String version;

	/**
	 * The three Kerberos values below are stored independently of this flag and are not cleared
	 * when it is false.
	 */
	private boolean useKerberos;
	private String kerberosConfigFilePath;
	private String kerberosKeytabPath;
	private String kerberosPrincipal;
	
	

	public String getSitePath() {
		return sitePath;
	}

	public void setSitePath(String sitePath) {
		this.sitePath = sitePath;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isUseKerberos() {
		return useKerberos;
	}

	public void setUseKerberos(boolean useKerberos) {
		this.useKerberos = useKerberos;
	}

	public String getKerberosConfigFilePath() {
		return kerberosConfigFilePath;
	}

	public void setKerberosConfigFilePath(String kerberosConfigFilePath) {
		this.kerberosConfigFilePath = kerberosConfigFilePath;
	}

	public String getKerberosKeytabPath() {
		return kerberosKeytabPath;
	}

	public void setKerberosKeytabPath(String kerberosKeytabPath) {
		this.kerberosKeytabPath = kerberosKeytabPath;
	}

	public String getKerberosPrincipal() {
		return kerberosPrincipal;
	}

	public void setKerberosPrincipal(String kerberosPrincipal) {
		this.kerberosPrincipal = kerberosPrincipal;
	}

}
