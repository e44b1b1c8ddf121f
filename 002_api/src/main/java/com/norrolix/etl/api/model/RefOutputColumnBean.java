/*
 * Describes an output column that refers to another column, extending ColumnBean with an output
 * name, the source column's sequence number and the source column's name. The copying constructor
 * builds one from an existing ColumnBean, and clone returns a typed copy through the parent's
 * clone.
 */
package com.norrolix.etl.api.model;

/**
 * 引用字段Bean
 * 
 */
public class RefOutputColumnBean extends ColumnBean {
	private static final long serialVersionUID = 8684695900367137106L;

	/**
	 * 添加成新的字段
	 */
	public static final String AS_NEW_COLUMN = "AS_NEW_COLUMN";

	/**
	 * 输出名
	 */
	private String outputName;

	/**
	 * 源字段序号
	 */
	private int sourceColumnSeq = -1;
	
	/**
	 * Not set by either constructor, so it stays null until setSourceColumnName is called.
	 */
	private String sourceColumnName;

	/**
	 * 构造函数
	 *
	 */
	public RefOutputColumnBean() {
		this.initiateId();
	}

	/**
	 * 主构造函数
	 *
	 * @param column 字段对象
	 */
	public RefOutputColumnBean(ColumnBean column) {
		// Copies the column's name, type, size, nullability, identity and default settings but
		// calls initiateId instead of copying the source's id; sourceColumnSeq keeps its initial
		// -1.
		this.initiateId();
		this.setName(column.getName());
		this.setType(column.getType());
		this.setTypeName(column.getTypeName());
		this.setDataType(column.getDataType());
		this.setPrecision(column.getPrecision());
		this.setScale(column.getScale());
		this.setNullable(column.isNullable());
		this.setIdentity(column.isIdentity());
		this.setIncrement(column.getIncrement());
		this.setSeed(column.getSeed());
		this.setDefaultValue(column.getDefaultValue());
		// The output name starts equal to the source column's name until setOutputName renames it.
		this.setOutputName(column.getName());
	}

	/**
	 * 设置输出名
	 *
	 * @param outputName 输出名
	 */
	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}

	/**
	 * 获取输出名
	 *
	 * @return 输出名
	 */
	public String getOutputName() {
		return this.outputName;
	}

	/**
	 * 设置源字段序号
	 *
	 * @param sourceColumnSeq 源字段序号
	 */
	public void setSourceColumnSeq(int sourceColumnSeq) {
		this.sourceColumnSeq = sourceColumnSeq;
	}

	/**
	 * 获取源字段序号
	 *
	 * @return 源字段序号
	 */
	public int getSourceColumnSeq() {
		return this.sourceColumnSeq;
	}

	/**
	 * 复制对象
	 *
	 * @return RefOutputColumnBean
	 */
	public RefOutputColumnBean clone() {
		return (RefOutputColumnBean) super.clone();
	}

	public void setSourceColumnName(String sourceColumnName) {
		this.sourceColumnName = sourceColumnName;
	}

	public String getSourceColumnName() {
		return sourceColumnName;
	}
}
