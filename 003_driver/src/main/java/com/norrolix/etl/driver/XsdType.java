/*
 * Translates the XSD type names in TYPES into the ETL DataType, the java.sql.Types code and a
 * default precision. Each of the three static methods first passes the name through
 * StringUtil.replace to drop a "[]" array marker. It then matches the name exactly and
 * case-sensitively against the constants, and a null or unrecognised name falls through to the
 * string defaults (DataType.String, Types.VARCHAR, precision 1000). The class keeps no state, so
 * the methods can be called in any order.
 */
package com.norrolix.etl.driver;

import java.sql.Types;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DataType;

public class XsdType {
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String DATE_TIME = "datetime";
	public static final String INTEGER = "int";
	public static final String SHORT = "short";
	public static final String BOOLEAN = "boolean";
	public static final String STRING = "string";
	public static final String DOUBLE = "double";
	public static final String FLOAT = "float";
	public static final String BINARY = "base64Binary";
	/**
	 * The ten names the methods recognise; a spelling such as "Int" or "integer" is not among them
	 * and is treated as a string.
	 */
	public static final String[] TYPES = new String[] {STRING, INTEGER, SHORT, BOOLEAN, DATE, TIME, DATE_TIME, DOUBLE, FLOAT, BINARY};
	
	public static DataType xsdTypeToDMETLType(String aXsdType) {
		// Strips the array marker so that "int[]" maps the same as "int"; the null check comes
		// afterwards because the argument itself may be null.
		aXsdType = StringUtil.replace(aXsdType, "[]", "", 1);
		if (aXsdType != null) {
			if (aXsdType.equals(DATE)) {
				return DataType.Date;
			} else if (aXsdType.equals(TIME)) {
				// Time has no DataType of its own here, so it shares DateTime, while
				// xsdTypeToJdbcType keeps it apart as Types.TIME.
				return DataType.DateTime;
			} else if (aXsdType.equals(DATE_TIME)) {
				return DataType.DateTime;
			} else if (aXsdType.equals(INTEGER)) {
				return DataType.Integer;
			} else if (aXsdType.equals(SHORT)) {
				return DataType.Short;
			} else if (aXsdType.equals(BOOLEAN)) {
				return DataType.Boolean;
			} else if (aXsdType.equals(STRING)) {
				return DataType.String;
			} else if (aXsdType.equals(DOUBLE)) {
				return DataType.Double;
			} else if (aXsdType.equals(FLOAT)) {
				return DataType.Float;
			} else if (aXsdType.equals(BINARY)) {
				return DataType.Binary;
			}
		}
		return DataType.String;
	}
	
	public static int xsdTypeToJdbcType(String aXsdType) {
		aXsdType = StringUtil.replace(aXsdType, "[]", "", 1);
		if (aXsdType != null) {
			if (aXsdType.equals(DATE)) {
				return Types.DATE;
			} else if (aXsdType.equals(TIME)) {
				return Types.TIME;
			} else if (aXsdType.equals(DATE_TIME)) {
				return Types.TIMESTAMP;
			} else if (aXsdType.equals(INTEGER)) {
				return Types.INTEGER;
			} else if (aXsdType.equals(SHORT)) {
				return Types.SMALLINT;
			} else if (aXsdType.equals(BOOLEAN)) {
				return Types.BOOLEAN;
			} else if (aXsdType.equals(STRING)) {
				return Types.VARCHAR;
			} else if (aXsdType.equals(DOUBLE)) {
				return Types.DOUBLE;
			} else if (aXsdType.equals(FLOAT)) {
				// XSD float maps to REAL, the single-precision JDBC code, while double maps to
				// DOUBLE.
				return Types.REAL;
			} else if (aXsdType.equals(BINARY)) {
				return Types.BINARY;
			}
		}
		return Types.VARCHAR;
	}
	
	public static int getPrecision(String aXsdType) {
		aXsdType = StringUtil.replace(aXsdType, "[]", "", 1);
		if (aXsdType != null) {
			if (aXsdType.equals(DATE)) {
				return 10;
			} else if (aXsdType.equals(TIME)) {
				return 6;
			} else if (aXsdType.equals(DATE_TIME)) {
				return 6;
			} else if (aXsdType.equals(INTEGER)) {
				return 10;
			} else if (aXsdType.equals(SHORT)) {
				return 5;
			} else if (aXsdType.equals(BOOLEAN)) {
				return 1;
			} else if (aXsdType.equals(STRING)) {
				return 1000;
			} else if (aXsdType.equals(DOUBLE)) {
				return 53;
			} else if (aXsdType.equals(BINARY)) {
				return Integer.MAX_VALUE;
			}
		}
		// Null and unrecognised names get the same precision of 1000 as "string".
		return 1000;
	}
}
