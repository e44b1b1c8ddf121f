/*
 * Extends ColumnBean with one extra position string. The copy constructor turns a plain ColumnBean
 * into this type by copying eleven of its attributes. The position is not copied, so it starts
 * null.
 */
package com.norrolix.etl.api.model;

public class XMLSourceColumnBean extends ColumnBean {
	private static final long serialVersionUID = 6057500017850381675L;
	private String cloumnPosition;
	
	public XMLSourceColumnBean() {
		super();
	}

	/**
	 * Only the eleven attributes set below are copied; anything else held by ColumnBean keeps its
	 * default. The position must be set afterwards with setCloumnPosition.
	 */
	public XMLSourceColumnBean(ColumnBean column) {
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
	}

	public void setCloumnPosition(String cloumnPosition) {
		this.cloumnPosition = cloumnPosition;
	}

	public String getCloumnPosition() {
		return cloumnPosition;
	}

	@Override
	public XMLSourceColumnBean clone() {
		// The cast holds because the copy comes from this object via super.clone; the String
		// position is shared, not copied.
		XMLSourceColumnBean column = (XMLSourceColumnBean) super.clone();
		return column;
	}
}
