/*
 * Extends a column definition with an element name and can be built by copying another column.
 */
package com.norrolix.etl.api.model;

/**
 * XML目标字段，在字段定义之外记录对应的XML元素名
 */
public class XMLDestinationColumnBean extends ColumnBean {
	
	private static final long serialVersionUID = 1315897393016545743L;
	
	private String elementName;

	/**
	 * Unlike the copying constructor, this one does not call initiateId.
	 */
	public XMLDestinationColumnBean() {
		
	}
	
	/**
	 * Copies eleven attributes from the given column through its getters and takes a fresh id from
	 * initiateId; elementName stays null until set, and a null column throws NullPointerException.
	 */
	public XMLDestinationColumnBean(ColumnBean column) {
		initiateId();
		setName(column.getName());
		setType(column.getType());
		setTypeName(column.getTypeName());
		setDataType(column.getDataType());
		setPrecision(column.getPrecision());
		setScale(column.getScale());
		setNullable(column.isNullable());
		setIdentity(column.isIdentity());
		setIncrement(column.getIncrement());
		setSeed(column.getSeed());
		setDefaultValue(column.getDefaultValue());
	}
	
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}
	
	public String getElementName() {
		return elementName;
	}
	
	@Override
	public XMLDestinationColumnBean clone() {
		return (XMLDestinationColumnBean)super.clone();
	}
	
}
