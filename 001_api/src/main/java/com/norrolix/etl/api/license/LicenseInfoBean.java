/*
 * Holds the fields of a product license and turns them into display text. Version and release
 * types are single chars matched against the constants declared here. getVersionTypeName and
 * getReleaseTypeName map them to localized labels from Messages, and the is-methods test them. A
 * null expireDate means the license never expires: getExpireDateStr reports Unlimited and
 * isEndless reports true. toString joins the labelled values one per line using the formatting
 * helpers below.
 */
package com.norrolix.etl.api.license;

import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.etl.api.model.SimpleBean;
import com.norrolix.etl.api.resource.i18n.Messages;

import java.util.Date;

public class LicenseInfoBean extends SimpleBean {
	
	private static final long serialVersionUID = -7605549011394769439L;
	
	public static final String PRODUCT_NAME = "DMETLV5";
	
	public static final char VERSION_TYPE_STANDALONE = 'P';
	public static final char VERSION_TYPE_STANDARD = 'S';
	public static final char VERSION_TYPE_BIGDATA = 'E';
	
	/**
	 * Release type codes compared against releaseType by isTrial, isFormal and getReleaseTypeName.
	 * TEST has a label but no is-method of its own.
	 */
	public static final char RELEASE_TYPE_TRIAL = '3';
	public static final char RELEASE_TYPE_TEST = '2';
	public static final char RELEASE_TYPE_FORMAL = '1';
	
	public static final String NA = "NA";
	
	private String licVersion;

	private String serialNo;
	
	private String productName;

	private char versionType;

	private char releaseType;

	private String userName;

	private String projectName;

	private Date expireDate;

	private String mac;

	private int executorCount;
	
	private Date generateDate;
	
	/**
	 * Kept as text, not a number; toString prints it unchanged.
	 */
	private String dataSourceCount;
	/**
	 * 流程数量
	 */
	private String flowCount;

	public String getLicVersion() {
		return licVersion;
	}

	public void setLicVersion(String licVersion) {
		this.licVersion = licVersion;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public char getVersionType() {
		return this.versionType;
	}

	public void setVersionType(char versionType) {
		this.versionType = versionType;
	}

	public char getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(char releaseType) {
		this.releaseType = releaseType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getMac() {
		return this.mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public int getExecutorCount() {
		return executorCount;
	}

	public void setExecutorCount(int executorCount) {
		this.executorCount = executorCount;
	}

	/**
	 * Exact char comparison, so any release code other than '3', including an unset field, gives
	 * false.
	 */
	public boolean isTrial() {
		return (RELEASE_TYPE_TRIAL == this.releaseType);
	}

	public boolean isFormal() {
		return (RELEASE_TYPE_FORMAL == this.releaseType);
	}

	/**
	 * Each line is a label, the value, then SystemUtil's line separator. A null String field such
	 * as serialNo prints as the text null, because StringBuilder.append writes that for a null
	 * reference.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Product Name:").append(this.productName).append(SystemUtil.LINE_SEPARATOR);
		sb.append("User Name:").append(this.userName).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Project Name:").append(this.projectName).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Serial No:").append(this.serialNo).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Version Type:").append(getVersionTypeName()).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Release Type:").append(getReleaseTypeName()).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Expire Date:").append(getExpireDateStr()).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Executor Count:").append(this.executorCount).append(SystemUtil.LINE_SEPARATOR);
		// An empty mac, as judged by StringUtil.isEmpty, prints as NA rather than blank.
		sb.append("Mac address:").append((StringUtil.isEmpty(this.mac)) ? "NA" : this.mac).append(SystemUtil.LINE_SEPARATOR);
		sb.append("License version:").append(getLicVersion()).append(SystemUtil.LINE_SEPARATOR);
		sb.append("Generate Date:").append(this.getGenerateDateStr()).append(SystemUtil.LINE_SEPARATOR);
		sb.append("DataSource Count:").append(this.getDataSourceCount()).append(SystemUtil.LINE_SEPARATOR);
		// Uses the display form, so a stored flow count of "0" prints as 2147483647.
		sb.append("Flow Count:").append(this.getFlowCountShow()).append(SystemUtil.LINE_SEPARATOR);
		return sb.toString();
	}

	/**
	 * The null check comes first, so DateUtil only ever receives a real date, which it formats
	 * with the pattern yyyy-MM-dd.
	 */
	public String getExpireDateStr() {
		if (expireDate==null){//无限制
			return "Unlimited";
		}
		return DateUtil.formatDate(this.expireDate, "yyyy-MM-dd");
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	/**
	 * Checks FORMAL, then TRIAL, then TEST. Any other code returns the fixed English text "Unkown"
	 * rather than a Messages entry.
	 */
	public String getReleaseTypeName(){
		if (RELEASE_TYPE_FORMAL== this.releaseType)return Messages.LicenseInfoBean_RELEASE_TYPE_FORMAL;
		if (RELEASE_TYPE_TRIAL== this.releaseType)return Messages.LicenseInfoBean_RELEASE_TYPE_TRIAL;
		if (RELEASE_TYPE_TEST== this.releaseType)return Messages.LicenseInfoBean_RELEASE_TYPE_TEST;
		return "Unkown";
	}

	/**
	 * Same scheme as getReleaseTypeName: BIGDATA, STANDARD and STANDALONE map to Messages labels,
	 * and anything else gives "Unkown".
	 */
	public String getVersionTypeName() {
		if (VERSION_TYPE_BIGDATA== this.versionType)return Messages.LicenseInfoBean_VERSION_TYPE_BIGDATA;
		if (VERSION_TYPE_STANDARD== this.versionType)return Messages.LicenseInfoBean_VERSION_TYPE_STANDARD;
		if (VERSION_TYPE_STANDALONE== this.versionType)return Messages.LicenseInfoBean_VERSION_TYPE_STANDAlONE;
		return "Unkown";
	}

	public Date getGenerateDate() {
		return generateDate;
	}
	public void setGenerateDate(Date generateDate) {
		this.generateDate = generateDate;
	}
	/**
	 * Unlike getExpireDateStr, a null generateDate yields the text "null", because String.valueOf
	 * of a null object returns that string.
	 */
	public String getGenerateDateStr() {
		if (this.generateDate == null) {
			return String.valueOf(generateDate);
		}
		return DateUtil.formatDate(this.generateDate, "yyyy-MM-dd");
	}
	public boolean isEndless(){
		return this.expireDate==null;
	}
	/**
	 * 是否是大数据版本
	 * @return
	 */
	public boolean isBigDataVersion() {
		return this.versionType==VERSION_TYPE_BIGDATA;
	}

	/**
	 * 是否是单机版
	 * @return
	 */
	public boolean isStandaloneVersion() {
		return this.versionType==VERSION_TYPE_STANDALONE;
	}

	public String getDataSourceCount() {
		return dataSourceCount;
	}

	public void setDataSourceCount(String dataSourceCount) {
		this.dataSourceCount = dataSourceCount;
	}

	public String getFlowCount() {
		return flowCount;
	}

	public void setFlowCount(String flowCount) {
		this.flowCount = flowCount;
	}
	/**
	 * A stored "0" is shown as Integer.MAX_VALUE, 2147483647, the largest int. Any other value,
	 * including null, is returned unchanged.
	 */
	public String getFlowCountShow(){
		if("0".equals(flowCount)){
			return String.valueOf(Integer.MAX_VALUE);
		}else{
			return flowCount;
		}
	}
}
