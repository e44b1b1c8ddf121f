package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

/**
 * 错误处理目标数据集的字段信息
 * 
 */
public class ColumnConfigBean extends BaseBean {
	/** 输入字段 */
	public static final int VALUE_TYPE_INPUT = 1;

	/** 表达式 */
	public static final int VALUE_TYPE_EXPRESSION = 2;

	/** SQL */
	public static final int VALUE_TYPE_SQL = 3;

	/** 固定值 */
	public static final int VALUE_TYPE_FIX = 4;

	/** 序列 */
	public static final int VALUE_TYPE_SEQUENCE = 5;

	/** 错误信息类型 */
	public static final int VALUE_TYPE_ERROR_INFO = 6;

	private static final long serialVersionUID = -2109391341522607123L;

	/** 字段名 */
	private String name;
	/** 字段取值类型 */
	private int valueType;
	/** 字段值，如果字段类型为定值则为字段值，如果字段为表达式，则该值为表达式 */
	private Object value;

	/**
	 * 输入字段的下标，valueType为VALUE_TYPE_INPUT时
	 */
	private int inputColumnIndex;
	/**
	 * 数据类型
	 */
	private DataType dataType;
	/**
	 * 对于日期、浮点数和整数，提供一种格式掩码(format mask)设置字段的显示格式。
	 */
	private String format;

	/**
	 * 数据区域特指与 java语言环境（java.util.Locale）相关的数据的显示
	 */
	private String locale;
	/**
	 *	输入字段的默认的类型，在设置了格式等信息后会出现类型不确定的情况，所以进行保留
	 */
	private DataType defaultDataType;
	/**字段标签*/
	private String columnLabel;
	/**字段描述*/
	private String columnNote;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return valueType
	 */
	public int getValueType() {
		return valueType;
	}

	/**
	 * @param valueType
	 *            要设置的 valueType
	 */
	public void setValueType(int valueType) {
		this.valueType = valueType;
	}

	/**
	 * @return value
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @param value
	 *            要设置的 value
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * @param inputIndex
	 *            要设置的 inputColumnIndex
	 */
	public void setInputColumnIndex(int inputIndex) {
		this.inputColumnIndex = inputIndex;
	}

	/**
	 * @return inputColumnIndex
	 */
	public int getInputColumnIndex() {
		return inputColumnIndex;
	}

	/**
	 * @return dataType
	 */
	public DataType getDataType() {
		return dataType;
	}

	/**
	 * @param dataType
	 *            要设置的 dataType
	 */
	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	/**
	 * @return format
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * @param format
	 *            要设置的 format
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * @return locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * @param locale
	 *            要设置的 locale
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * @return defaultDataType
	 */
	public DataType getDefaultDataType() {
		return defaultDataType;
	}

	/**
	 * @param defaultDataType
	 *            要设置的 defaultDataType
	 */
	public void setDefaultDataType(DataType defaultDataType) {
		this.defaultDataType = defaultDataType;
	}
	
	public static boolean isSame(
			ColumnConfigBean[] oldColumnConfigs,
			ColumnConfigBean[] newColumnConfigs) {
		if (oldColumnConfigs == newColumnConfigs)
			return true;
		if (oldColumnConfigs.length != newColumnConfigs.length)
			return false;
		if (oldColumnConfigs.length == 0)
			return true;
		for (int i = 0; i < oldColumnConfigs.length; i++) {
			ColumnConfigBean old = oldColumnConfigs[i];
			ColumnConfigBean ccb = newColumnConfigs[i];
			if (!isSame(old, ccb))
				return false;
		}
		return true;
	}

	public static boolean isSame(ColumnConfigBean columnConfig1,
			ColumnConfigBean columnConfig2) {
		if (columnConfig1 == columnConfig2) return true;
		if (!StringUtil.equals(columnConfig1.getName(), columnConfig2.getName())) {
			return false;
		}
		if (!columnConfig1.getDataType().equals(columnConfig2.getDataType())) {
			return false;
		}
		return true;
	}

	/**
	 * @return the columnLabel
	 */
	public String getColumnLabel() {
		return columnLabel;
	}

	/**
	 * @param columnLabel the columnLabel to set
	 */
	public void setColumnLabel(String columnLabel) {
		this.columnLabel = columnLabel;
	}

	/**
	 * @return the columnNote
	 */
	public String getColumnNote() {
		return columnNote;
	}

	/**
	 * @param columnNote the columnNote to set
	 */
	public void setColumnNote(String columnNote) {
		this.columnNote = columnNote;
	}
}
