/*
 * Reports facts about the server reached by a Connection: the operating system name, version and
 * architecture come from string GET calls, and the license info bean is turned into a Properties
 * object with readable keys.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.license.LicenseInfoBean;

import java.util.Properties;

/**
 * 服务器信息类
 */
public class ServerInfo {
	private Connection connection;

	public ServerInfo(Connection connection) {
		this.connection = connection;
	}

	public String getOsName() {
		return connection.get("/api/scheduler/os/name");
	}

	public String getOsVersion() {
		return connection.get("/api/scheduler/os/version");
	}

	public String getArch() {
		return connection.get("/api/scheduler/arch");
	}

	public Properties getLicenseProperties() {
		LicenseInfoBean licenseInfoBean = connection.getLicenseInfo();
		Properties props = new Properties();
		// Properties rejects null values, so every license field read here must be non-null or
		// NullPointerException is thrown.
		props.setProperty("Product Name", licenseInfoBean.getProductName());
		props.setProperty("User Name", licenseInfoBean.getUserName());
		props.setProperty("Project Name", licenseInfoBean.getProjectName());
		props.setProperty("Serial No", licenseInfoBean.getSerialNo());
		props.setProperty("Version Type", licenseInfoBean.getVersionTypeName());
		props.setProperty("Release Type", licenseInfoBean.getReleaseTypeName());
		props.setProperty("Expire Date", licenseInfoBean.getExpireDateStr());
		// The numeric executor count is turned into text by concatenation, since Properties values
		// are strings.
		props.setProperty("Executor Count", licenseInfoBean.getExecutorCount() + "");
		props.setProperty("Mac address", licenseInfoBean.getMac());
		props.setProperty("License version", licenseInfoBean.getLicVersion());
		props.setProperty("Generate Date", licenseInfoBean.getGenerateDateStr());
		return props;
	}
}
