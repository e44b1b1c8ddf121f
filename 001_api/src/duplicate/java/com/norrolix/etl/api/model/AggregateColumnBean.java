/*
 * Holds the settings of one output column of an aggregation: its name, the input column it reads,
 * the function chosen from AggregateType, an optional function value, a sort order code and a case
 * conversion code. The sort order is one of the single-letter codes N, A or D and starts as N. The
 * case conversion is 0, 1 or 2 and starts as 0. The setters store any value without checking it
 * against these constants.
 */
package com.norrolix.etl.api.model;

public class AggregateColumnBean extends SimpleBean {

	public static final int CONVERT_TYPE_NONE = 0;
	public static final int CONVERT_TYPE_TO_UPPER_CASE = 1;
	public static final int CONVERT_TYPE_TO_LOWER_CASE = 2; 
	/**
	 * Sort order codes kept in orderType as one-letter strings rather than an enum.
	 */
	public static final String ORDER_TYPE_NONE = "N";
    public static final String ORDER_TYPE_ASC = "A";
    public static final String ORDER_TYPE_DESC = "D";
	private static final long serialVersionUID = -1274324513000925906L;
	private String columnName;
	private AggregateType aggregateType;
	private String inputColumnName;
	private String functionValue;
	private String orderType = ORDER_TYPE_NONE;
	private int convertType = CONVERT_TYPE_NONE;

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public AggregateType getAggregateType() {
		return this.aggregateType;
	}

	public void setAggregateType(AggregateType aggregateType) {
		this.aggregateType = aggregateType;
	}

	public String getInputColumnName() {
		return this.inputColumnName;
	}

	public void setInputColumnName(String inputColumnName) {
		this.inputColumnName = inputColumnName;
	}

	public String getFunctionValue() {
		return this.functionValue;
	}

	public void setFunctionValue(String functionValue) {
		this.functionValue = functionValue;
	}

	public String getOrderType() {
		return this.orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setConvertType(int convertType) {
		this.convertType = convertType;
	}

	public int getConvertType() {
		return this.convertType;
	}

	/**
	 * Narrows the return type so callers get an AggregateColumnBean without casting; the copy
	 * itself is made by SimpleBean's clone.
	 */
	@Override
	public AggregateColumnBean clone() {
		return (AggregateColumnBean) super.clone();
	}

	/**
	 * Each constant carries a readable label, for example CountDistinct shows as "Count distinct".
	 * displayName() returns the same public field.
	 */
	public static enum AggregateType {
		Count("Count"), CountDistinct("Count distinct"), Sum("Sum"), 
		Average("Average"), Maximum("Maximum"), Minimum("Minimum"), 
		ConcatenateString("Concatenate string"), FirstValue("First value"),
		LastValue("Last value"), FirstNonnullValue("First non-null value"),
		LastNonnullValue("Last non-null value"), UserDefinedFunctions("User Defined Functions");

		public String displayName;

		AggregateType(String displayName) {
			this.displayName = displayName;
		}

		public String displayName() {
			return this.displayName;
		}
	}
}
