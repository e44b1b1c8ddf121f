/*
 * Describes one filter condition on a mapped HBase column: how to compare, the value to compare
 * with, and the column mapping that supplies the cell. The compare types are the nine string
 * constants below, and a new filter uses equal.
 */
package com.norrolix.etl.api.model;

public class HbaseFilterBean extends BaseBean{
	
	private static final long serialVersionUID = -6621505073875019210L;

	public static String EQUAL_COMPARE = "equal";

	public static String GREATER_COMPARE = "greater";

	public static String GREATER_OR_EQUAL_COMPARE = "greater or equal";

	public static String LESS_COMPARE = "less";

	public static String LESS_OR_EQUAL_COMPARE = "less or equal";

	public static String NOT_EQUAL_COMPARE = "not equal";
	
	public static String SUB_STRING="substring";
	
	public static String STARTS_FROM="starts from";
	
	public static String REGULAR_EXPRESSION="regular expression";
	
	/**
	 * The setter accepts any string, so a value outside the nine constants is not rejected here.
	 */
	private String compareType = EQUAL_COMPARE;
	
	/**
	 * Typed as Object, so nothing here checks that the value suits the mapped column or the
	 * compare type.
	 */
	private Object compareValue;
	
	private HbaseColumnMappingBean hbaseColumnMap;

	public String getCompareType() {
		return compareType;
	}

	public void setCompareType(String compareType) {
		this.compareType = compareType;
	}

	public Object getCompareValue() {
		return compareValue;
	}

	public void setCompareValue(Object compareValue) {
		this.compareValue = compareValue;
	}

	public HbaseColumnMappingBean getHbaseColumnMap() {
		return hbaseColumnMap;
	}

	public void setHbaseColumnMap(HbaseColumnMappingBean hbaseColumnMap) {
		this.hbaseColumnMap = hbaseColumnMap;
	}
}
