/*
 * Describes a data source by directory, name, numeric type code and description, plus a free-form
 * string map of connection properties. Typed getters read single properties, and clone gives the
 * copy a map of its own.
 */
package com.norrolix.etl.api.model.datasource;

import com.norrolix.etl.api.model.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据源信息Bean对象
 */
public class DataSourceBean extends BaseBean {
	private static final long serialVersionUID = 5281741032260932715L;

	private long dirId;

	private String dataSourceName;

	private short dataSourceType;

	private String description;

	private Map<String, String> properties;

	public DataSourceBean() {
		super();
		initiateId();
		// Starting with an empty map lets getProperty and setProperty work before setProperties is
		// ever called.
		properties = new HashMap<String, String>(0);
	}

	public DataSourceBean(short dataSourceType) {
		this();
		this.dataSourceType = dataSourceType;
	}

	public long getDirId() {
		return dirId;
	}

	public void setDirId(long dirId) {
		this.dirId = dirId;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public short getDataSourceType() {
		return dataSourceType;
	}

	public void setDataSourceType(short dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	/**
	 * Keeps the caller's map itself, so later changes to that map show here; passing null makes
	 * getProperty, setProperty and the typed getters throw NullPointerException.
	 */
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	public String getProperty(String key) {
		return properties.get(key);
	}

	public void setProperty(String key, String value) {
		this.properties.put(key, value);
	}

	public final Integer getIntValue(String key) {
		// Throws NumberFormatException when the key is missing or its value is not a whole number;
		// for example "5432" gives 5432, while "abc" throws.
		return Integer.parseInt(properties.get(key));
	}

	public final Boolean getBooleanValue(String key) {
		// Boolean.valueOf returns true only for "true" in any letter case; a missing key or any
		// other text gives false.
		return Boolean.valueOf(properties.get(key));
	}

	@Override
	public DataSourceBean clone() {
		DataSourceBean dataSource = (DataSourceBean) super.clone();
		if (this.properties != null) {
			// A new HashMap is made so that setProperty on the clone does not change the original;
			// the keys and values are immutable strings and are shared.
			dataSource.properties = new HashMap<String, String>(this.properties);
		}
		return dataSource;
	}
}
