/*
 * Describes one grouping column. It holds the column name, whether it appears in the output, an
 * order code and a case-conversion code. The constants define the accepted values, and clone gives
 * an independent copy.
 */
package com.norrolix.etl.api.model;

public class GroupColumnBean extends SimpleBean
{
	public static final int		CONVERT_TYPE_NONE				= 0;

	public static final int		CONVERT_TYPE_TO_UPPER_CASE		= 1;

	public static final int		CONVERT_TYPE_TO_LOWER_CASE		= 2;
	
	public static final String	ORDER_TYPE_NONE		= "N";

	public static final String	ORDER_TYPE_ASC		= "A";

	public static final String	ORDER_TYPE_DESC		= "D";

	private static final long	serialVersionUID	= 8263283728722828519L;

	private String				columnName;
	private boolean				isOutput;
	/**
	 * Defaults to ORDER_TYPE_NONE ("N"), meaning no ordering, until set to "A" or "D".
	 */
	private String				orderType			= ORDER_TYPE_NONE;
	/**
	 * Defaults to CONVERT_TYPE_NONE (0), meaning values are used as they are.
	 */
	private int					convertType			= CONVERT_TYPE_NONE;

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	public boolean isOutput()
	{
		return isOutput;
	}

	public void setOutput(boolean isOutput)
	{
		this.isOutput = isOutput;
	}

	/**
	 * The inherited clone is enough, because the fields are Strings, an int and a boolean.
	 */
	public GroupColumnBean clone()
	{
		return (GroupColumnBean) super.clone();
	}

	public String getOrderType()
	{
		return orderType;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public int getConvertType()
	{
		return convertType;
	}

	public void setConvertType(int convertType)
	{
		this.convertType = convertType;
	}
}
