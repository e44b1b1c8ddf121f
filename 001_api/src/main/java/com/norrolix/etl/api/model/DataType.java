/*
 * Lists the ETL's internal value types, each paired with one java.sql.Types code. Static helpers
 * map JDBC codes back to a type and report which types carry precision and scale, and what their
 * default values are.
 */
package com.norrolix.etl.api.model;

import java.sql.Types;

/**
 * ETL内部数据类型
 */
public enum DataType {

	String(Types.VARCHAR),

	Boolean(Types.BOOLEAN),

	Byte(Types.TINYINT),

	Short(Types.SMALLINT),

	Integer(Types.INTEGER),

	Long(Types.BIGINT),

	Float(Types.REAL),

	Double(Types.DOUBLE),

	Decimal(Types.DECIMAL),

	Date(Types.DATE),

	Time(Types.TIME),

	DateTime(Types.TIMESTAMP),

	Interval(Types.OTHER),

	Binary(Types.VARBINARY),

	Blob(Types.BLOB),

	Clob(Types.CLOB),

	Object(Types.JAVA_OBJECT);

	/**
	 * 对应的JDBC类型（java.sql.Types）
	 */
	private final int jdbcType;

	private DataType(int jdbcType) {
		this.jdbcType = jdbcType;
	}

	public int getJdbcType() {
		return jdbcType;
	}

	/**
	 * 根据JDBC类型（java.sql.Types）取得数据类型
	 */
	public static DataType getDataTypeByJdbcType(int jdbcType) {
		// The mapping is many to one and is not the inverse of getJdbcType: Types.NVARCHAR gives
		// String, whose getJdbcType is VARCHAR, and Types.FLOAT gives Double rather than Float,
		// which only Types.REAL reaches.
		switch (jdbcType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
			return String;
		case Types.BIT:
		case Types.BOOLEAN:
			return Boolean;
		case Types.TINYINT:
			return Byte;
		case Types.SMALLINT:
			return Short;
		case Types.INTEGER:
			return Integer;
		case Types.BIGINT:
			return Long;
		case Types.REAL:
			return Float;
		case Types.FLOAT:
		case Types.DOUBLE:
			return Double;
		case Types.NUMERIC:
		case Types.DECIMAL:
			return Decimal;
		case Types.DATE:
			return Date;
		case Types.TIME:
		case Types.TIME_WITH_TIMEZONE:
			return Time;
		case Types.TIMESTAMP:
		case Types.TIMESTAMP_WITH_TIMEZONE:
			return DateTime;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			return Binary;
		case Types.BLOB:
			return Blob;
		case Types.CLOB:
		case Types.NCLOB:
			return Clob;
		default:
			// Every unlisted code lands here, Types.OTHER included, so this method never returns
			// Interval.
			return Object;
		}
	}

	/**
	 * 该类型的列是否有精度
	 */
	public static boolean hasPrecision(DataType dataType) {
		// These are the same three types that get a nonzero result from getDefaultPrecision.
		return dataType == String || dataType == Decimal || dataType == Binary;
	}

	/**
	 * 该类型的列是否有标度
	 */
	public static boolean hasScale(DataType dataType) {
		return dataType == Decimal;
	}

	/**
	 * 该类型的列的默认精度，没有精度的类型返回0
	 */
	public static int getDefaultPrecision(DataType dataType) {
		// A null type yields 0 instead of the NullPointerException that switching on null would
		// throw.
		if (dataType == null) {
			return 0;
		}
		switch (dataType) {
		case String:
		case Binary:
			return 256;
		case Decimal:
			return 38;
		default:
			return 0;
		}
	}

	/**
	 * 该类型的列的默认标度，没有标度的类型返回0
	 */
	public static int getDefaultScale(DataType dataType) {
		// Returns 0 for every type, Decimal included.
		return 0;
	}
}
