/*
 * Holds the settings of one field in a transform step: its name, input index, how its value is
 * produced (the VALUE_TYPE_ codes), format, locale, data types, label, note and output flag. The
 * value is stored as given, but getValue turns a String into a bean when the value type is SQL or
 * sequence, so readers of those two types get an analysed object rather than text. The static
 * isSame pair compares field lists by name and data type only.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.util.JsonAnalize;

/**
 * 字段配置
 * 
 * <b>function:</b>每一个字段存在的属性信息
 */
public class ColumnConfigBean
		extends SimpleBean implements Cloneable {

	private static final long serialVersionUID = -2109391341522607123L;

	// 字段类型
	/**
	 * 输入字段
	 */
	public static final int VALUE_TYPE_INPUT = 1;
	/**
	 * 表达式
	 */
	public static final int VALUE_TYPE_EXPRESSION = 2;
	/**
	 * SQL语句
	 */
	public static final int VALUE_TYPE_SQL = 3;
	/**
	 * 固定值
	 */
	public static final int VALUE_TYPE_FIX = 4;
	/**
	 * 序列
	 */
	public static final int VALUE_TYPE_SEQUENCE = 5;
	/**
	 * 错误信息
	 */
	public static final int VALUE_TYPE_ERROR_INFO = 6;

	/**
	 * 字段名称
	 */
	private String name;
	/**
	 * 输入字段索引
	 */
	private int inputColumnIndex;
	/**
	 * 字段类型
	 */
	private int valueType;
	/**
	 * 字段属性值
	 */
	private Object value;
	/**
	 * 字段格式
	 */
	private String format;
	/**
	 * 字段区域信息
	 */
	private String locale;
	/**
	 * 字段数据类型
	 */
	private DataType dataType;
	/**
	 * 字段默认数据类型
	 */
	private DataType defaultDataType;
	/**
	 * 字段的label
	 */
	private String columnLabel;

	/**
	 * 字段的note
	 */
	private String columnNote;

	/**
	 * 是否是输出变量
	 */
	private boolean outputColumn;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getInputColumnIndex() {
		return inputColumnIndex;
	}

	public void setInputColumnIndex(int inputColumnIndex) {
		this.inputColumnIndex = inputColumnIndex;
	}

	public int getValueType() {
		return valueType;
	}

	public void setValueType(int valueType) {
		this.valueType = valueType;
	}

	/**
	 * The result depends on valueType at call time: for VALUE_TYPE_SQL a String is passed to
	 * JsonAnalize with the SQLValueBean class name, and for VALUE_TYPE_SEQUENCE with the
	 * SequenceValueBean class name.
	 */
	public Object getValue() {
		if (value instanceof String) {
			final String stringValue = value.toString();
			if (this.valueType == VALUE_TYPE_SQL) {
				// A blank string is replaced in the field itself by "{}" before analysis, so this
				// getter writes state: after the first call the stored value is "{}" instead of
				// the blank text.
				if (StringUtil.isBlank(stringValue)) {
					value = "{}";
				}
				return JsonAnalize.analizeJson(SQLValueBean.class.getName(), value.toString());
			} else if (this.valueType == VALUE_TYPE_SEQUENCE) {
				if (StringUtil.isBlank(stringValue)) {
					value = "{}";
				}
				return JsonAnalize.analizeJson(SequenceValueBean.class.getName(), value.toString());
			}
		}
		// Values of the other four types, and SQL or sequence values already set as objects, come
		// back as stored.
		return value;
	}

	/**
	 * Stores the value as is; SQL and sequence values may be given as JSON text, which is only
	 * analysed on read.
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public DataType getDefaultDataType() {
		return this.defaultDataType;
	}

	/**
	 * @param defaultDataType the defaultDataType to set
	 */
	public void setDefaultDataType(DataType defaultDataType) {
		this.defaultDataType = defaultDataType;
	}

	public boolean isOutputColumn() {
		return outputColumn;
	}

	public void setOutputColumn(boolean outputColumn) {
		this.outputColumn = outputColumn;
	}

	/**
	 * 判断两个字段配置是否相同
	 * 
	 * @param oldColumnConfigs 配置1
	 * @param newColumnConfigs 配置2
	 * @return {@code true} 相同；{@code false} 不相同
	 */
	public static boolean isSame(final ColumnConfigBean[] oldColumnConfigs, final ColumnConfigBean[] newColumnConfigs) {
		// Two references to the same array match without looking at elements.
		if (oldColumnConfigs == newColumnConfigs)
			return true;

		if (oldColumnConfigs.length != newColumnConfigs.length)
			return false;

		if (oldColumnConfigs.length == 0)
			return true;

		// Elements are compared pairwise by position, so the same fields in a different order do
		// not match; the first mismatching pair returns false.
		for (int i = 0; i < oldColumnConfigs.length; i++) {
			final ColumnConfigBean old = oldColumnConfigs[i];
			final ColumnConfigBean ccb = newColumnConfigs[i];
			if (!isSame(old, ccb)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 判断两个字段配置是否相同
	 * 
	 * @param columnConfig1 配置1
	 * @param columnConfig2 配置2
	 * @return {@code true} 相同；{@code false} 不相同
	 */
	public static boolean isSame(final ColumnConfigBean columnConfig1, final ColumnConfigBean columnConfig2) {
		// Only name and data type are compared; two fields that differ only in value type, value,
		// format, locale, label, note or output flag count as the same.
		if (columnConfig1 == columnConfig2)
			return true;
		if (!StringUtil.equals(columnConfig1.getName(), columnConfig2.getName()))
			return false;
		if (!columnConfig1.getDataType().equals(columnConfig2.getDataType()))
			return false;
		return true;
	}

	/**
	 *
	 * @return 字段的label
	 */
	public String getColumnLabel() {
		return columnLabel;
	}

	public void setColumnLabel(String columnLabel) {
		this.columnLabel = columnLabel;
	}

	/**
	 *
	 * @return 字段的note
	 */
	public String getColumnNote() {
		return columnNote;
	}

	public void setColumnNote(String columnNote) {
		this.columnNote = columnNote;
	}

	public static void main(String[] args) {
		System.out.println(SequenceValueBean.class.getName());
		JsonAnalize.analizeJson("com.norrolix.etl.api.model.SequenceValueBean", "{}");
	}
}
