/*
 * Configures one generated column of a random row source by name, DataType, precision, scale and
 * nullability. Precision and scale read 0 until set and are not checked here against
 * DataType.hasPrecision or hasScale, and nullable reads false.
 */
package com.norrolix.etl.api.model;

/**
 * 随机行源节点的随机列配置
 */
public class RandomColumnBean extends BaseBean {

	private static final long serialVersionUID = 5636423559704850488L;

	/**
	 * 列名
	 */
	private String name;
	/**
	 * 数据类型
	 */
	private DataType dataType;
	/**
	 * 精度
	 */
	private int precision;
	/**
	 * 标度
	 */
	private int scale;
	/**
	 * 是否可空
	 */
	private boolean nullable;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	/**
	 * DataType.getDefaultPrecision gives a starting value, for example 256 for String and 38 for
	 * Decimal.
	 */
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

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

}
