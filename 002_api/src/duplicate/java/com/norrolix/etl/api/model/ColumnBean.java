/*
 * Describes one table column: name, position, JDBC type code and the DataType derived from it,
 * precision, scale, default, nullability, identity seed and increment, label, note and a transform
 * expression. Instances are created with a generated id, with a given id, or by field-by-field
 * copy, and are then filled through setters. The static helpers compare columns only by
 * case-insensitive name and DataType. They either compare two arrays position by position for a
 * yes/no answer, or match columns by name and sort them into added, removed and type-changed
 * lists.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 字段对象
 */
public class ColumnBean extends BaseBean {

	/** 列属性的个数 */
	public static final int COLUMN_FIELDS_NUM = 14;
	
	/** 精度未设置值 */
	public static final int NO_PRECISION = -1;

	/** 刻度未设置值 */
	public static final int NO_SCALE = -1;

	/** 以字符计 */
	public static final int CHAR_USED = -2;

	/** JDBC类型未知 */
	public static final int NO_JDBC_TYPE = Integer.MIN_VALUE;

	private static final long serialVersionUID = -8578766401635096176L;

	/** 字段名 */
	private String name;

	/** 字段索引 */
	private int columnId;

	/** 字段类型 */
	private DataType dataType;
	
	/** 字段类型名 */
	private String typeName;
	
	/** 字段类型 */
	private int type = NO_JDBC_TYPE;

	/** 字段精度 */
	private int precision = NO_PRECISION;

	/** 字段刻度 */
	private int scale = NO_SCALE;

	/** 字段默认值 */
	private String defaultValue;

	/** 字段是否可以为空 */
	private boolean nullable = true;

	/** 字段是否为自增列 */
	private boolean identity;
	
	/** 字段种子 */
	private int seed = Integer.MIN_VALUE;

	/** 字段增量 */
	private int increment = Integer.MIN_VALUE;
	
	/**
	 * 字段标签，描述字段含义，未设置时取字段名
	 */
	private String columnLabel;
	/**字段描述*/
	private String columnNote;
	
	/** 转换字段表达式 */
	private String expr;

	/**
	 * Keeps the given id without calling initiateId(), so an id of 0 leaves this column unequal to
	 * every other bean.
	 */
	public ColumnBean(long id) {
		this.id = id;	
	}

	public ColumnBean() {
		super();
		this.initiateId();
	}
	
	/**
	 * Copies every field, including id and the transient data, so the copy equals the source when
	 * that id is non-zero; the data object is shared, not duplicated.
	 */
	public ColumnBean(ColumnBean column){
		this.id = column.id;
		this.name = column.name;
		this.columnId = column.columnId;
		this.dataType =  column.dataType;
		this.typeName = column.typeName;
		this.type = column.type;
		this.precision = column.precision;
		this.scale = column.scale;
		this.defaultValue = column.defaultValue;
		this.nullable = column.nullable;
		this.identity = column.identity;
		this.seed = column.seed;
		this.increment = column.increment;
		this.columnLabel = column.columnLabel;
		this.columnNote = column.columnNote;		
		this.data =  column.data;
		this.expr = column.expr;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPrecision() {
		return precision;
	}
	
	/**
	 * Blank for zero or any negative marker such as NO_PRECISION, so callers can print it
	 * directly; getScaleStr does the same for scale.
	 */
	public String getPrecisionStr() {
		if (precision <= 0) {
			return "";
		}

		return String.valueOf(precision);
	}
	
	public String getScaleStr() {
		if (scale <= 0) {
			return "";
		}

		return String.valueOf(scale);
	}

	/**
	 * Maps every non-positive input to NO_PRECISION, so setPrecision(0) stores -1; setScale below
	 * does no such mapping.
	 */
	public void setPrecision(int precision) {
		if(precision<=0){
			this.precision = NO_PRECISION;
		}else {
			this.precision = precision;
		}
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}
	
	/**
	 * @return 字段类型名
	 */
	public String getTypeName() {
		return typeName;
	}
	/**
	 * @param typeName 字段类型名
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	/**
	 * Shallow copy that keeps the same id; callers that need a distinct column must reset it, as
	 * initializeCDCDataSetBean does.
	 */
	public ColumnBean clone(){		
		return (ColumnBean)super.clone();
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public int getIncrement() {
		return increment;
	}

	public void setIncrement(int increment) {
		this.increment = increment;
	}

	public boolean isIdentity() {
		return identity;
	}

	public void setIdentity(boolean isIdentity) {
		this.identity = isIdentity;
	}

	
	
	public String getExpr(){
		return this.expr;
	}
	
	public void setExpr(String expr){
		this.expr = expr;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public int getSeed() {
		return seed;
	}

	public void setSeed(int seed) {
		this.seed = seed;
	}

	/**
	 * @return dataType
	 */
	public DataType getDataType() {
		// Derives the DataType from the JDBC type code on the first call and caches it, so a later
		// setType does not change the result unless setDataType(null) is called first.
		if(dataType==null)
			dataType = DataType.getDataTypeByJdbcType(type);
		return dataType;
	}

	/**
	 * @param dataType 要设置的 dataType
	 */
	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public int getType() {
		return type;
	}

	public void setType(int jdbcType) {
		this.type = jdbcType;
	}

	/**
	 * @return the columnLabel
	 */
	public String getColumnLabel() {
		return (this.columnLabel != null)? this.columnLabel : this.name;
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
		// Never null: a missing note reads as an empty string.
		return (this.columnNote != null)? this.columnNote : "";
	}

	/**
	 * @param columnNote the columnNote to set
	 */
	public void setColumnNote(String columnNote) {
		this.columnNote = columnNote;
	}
	public int getColumnId() {
		return columnId;
	}

	public void setColumnId(int columnId) {
		this.columnId = columnId;
	}

	/**
	 * Returns {added, removed, modified} lists matched by case-insensitive name; modified holds
	 * the new-side column when both sides share a name but differ in DataType. For old [A:String,
	 * B:String] and new [a:Long, C:String] the result is added [C], removed [B], modified [a].
	 * Only the first name match on each side counts, and the nested scans cost old length times
	 * new length.
	 */
	public static Object[] findDifference(ColumnBean[] oldColumns, ColumnBean[] newColumns){
		List<ColumnBean> addedColumns = new ArrayList<ColumnBean>(1);
		List<ColumnBean> removedColumns = new ArrayList<ColumnBean>(1);
		List<ColumnBean> modifiedColumns = new ArrayList<ColumnBean>(1);
		for(int i=0;i<newColumns.length;i++){
			ColumnBean newCol = newColumns[i];
			boolean found = false;
			for(int j=0;j<oldColumns.length;j++){
				ColumnBean oldCol = oldColumns[j];
				if(StringUtil.equalsIgnoreCase(newCol.getName(), oldCol.getName())){
					found =true;
					break;
				}
			}
			if(!found)addedColumns.add(newCol);
		}
		
		for(int i=0;i<oldColumns.length;i++){
			ColumnBean oldCol = oldColumns[i];
			boolean found = false;
			for(int j=0;j<newColumns.length;j++){
				ColumnBean newCol = newColumns[j];
				if(StringUtil.equalsIgnoreCase(oldCol.getName(), newCol.getName())){
					found = true;
					if(!oldCol.getDataType().equals(newCol.getDataType())){
						modifiedColumns.add(newCol);
					}
					
					break;
				}
			}
			if(!found)removedColumns.add(oldCol);
		}
		
		
		return new Object[]{addedColumns,removedColumns,modifiedColumns};
	}
	/**
	 * Compares by position, so the same columns in another order do not match: [A,B] against [B,A]
	 * gives false. Two null arrays pass the reference check.
	 */
	public static boolean isSame( ColumnBean[] oldColumns , ColumnBean[] newColumns ){
		if (oldColumns==newColumns) return true;
		if (oldColumns.length!=newColumns.length) return false;
				
		if(oldColumns.length==0) return true;
		
		for(int i = 0; i< oldColumns.length; i++){
			if(!isSame(oldColumns[i], newColumns[i])){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Only the name, ignoring case, and the DataType count; precision, scale, nullability and the
	 * other fields are not compared.
	 */
	public static boolean isSame(ColumnBean c1,ColumnBean c2){
		if(!StringUtil.equalsIgnoreCase(c1.getName(), c2.getName()))
			return false;
		if(!c1.getDataType().equals(c2.getDataType()))
			return false;
		return true;
	}
}
