/*
 * Describes one parameter of a SQL query: the database's own type name, its java.sql.Types code,
 * the ETL DataType, precision, scale and the value as text. jdbcType and dataType are separate
 * fields and nothing here keeps them in step; DataType.getDataTypeByJdbcType is the mapping
 * between them, for example Types.NUMERIC gives Decimal.
 */
package com.norrolix.etl.api.model.datasource;

import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.SimpleBean;

/**
 * SQL查询的参数
 */
public class ParamBean extends SimpleBean {
	private static final long serialVersionUID = -4518377023629170364L;

	/**
	 * 数据库本地类型名
	 */
	private String typeName;

	/**
	 * JDBC类型（java.sql.Types）
	 */
	private int jdbcType;

	private DataType dataType;

	private int precision;

	private int scale;

	/**
	 * Kept as text whatever the parameter type; no conversion happens in this class.
	 */
	private String paramValue;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getJdbcType() {
		return jdbcType;
	}

	public void setJdbcType(int jdbcType) {
		this.jdbcType = jdbcType;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	/**
	 * Narrows the return type so callers get a ParamBean without a cast; the copy itself is made
	 * by SimpleBean.clone.
	 */
	@Override
	public ParamBean clone() {
		return (ParamBean) super.clone();
	}
}
