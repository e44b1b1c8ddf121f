/*
 * Describes one table or view column: its name, JDBC type code, derived DataType, precision,
 * scale, nullability, identity settings, label and note. Unset numeric attributes start from
 * sentinel constants that the string getters hide. Static helpers compare column arrays by
 * case-insensitive name and DataType, and two factories build the fixed ERROR_TYPE and ERROR_INFO
 * varchar columns. Equality comes from BaseBean, so it follows the id, not the column name.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列Bean，包括表字段及视图字段
 */
public class ColumnBean extends BaseBean {

  /**
   * Thirteen names that line up by position with the property names in OBJECT_COLUMNS, e.g. LENGTH
   * with precision and DESCRIPTION with columnLabel.
   */
  public static final String TABLE_COLUMNS = "COLUMN_NAME,COLUMN_ID,TYPE_NAME,SQL_TYPE,DATA_TYPE,LENGTH,SCALE,NULLABLE,DEFVAL,HAS_IDENTITY,IDENTITY_SEED,IDENTITY_INCR,DESCRIPTION";

  public static final String OBJECT_COLUMNS = "name,columnId,typeName,type,dataType,precision,scale,nullable,defaultValue,identity,seed,increment,columnLabel";

  public static final String ERROR_TYPE_COLUMN_NAME = "ERROR_TYPE";
  public static final String ERROR_INFO_COLUMN_NAME = "ERROR_INFO";

  public static final int COLUMN_FIELDS_NUM = 14;

  /**
   * Sentinels for unset values, assigned by the constructors to precision, scale, type, seed and
   * increment.
   */
  public static final int NO_PRECISION = -1;
  public static final int NO_SCALE = -1024;
  public static final int CHAR_USED = -2;
  public static final int NO_JDBC_TYPE = Integer.MIN_VALUE;

  private static final long serialVersionUID = -8578766401635096176L;
  private long dataSetId;
  private String name;
  private int columnId;
  private DataType dataType;
  private String typeName;
  private String expr;
  private int type;
  private int precision;
  private int scale;
  private String defaultValue;
  private boolean nullable;
  private boolean identity;
  private int seed;
  private int increment;
  private String columnLabel;
  private String columnNote;

  /**
   * Same defaults as the no-argument constructor, but keeps the caller's id instead of drawing a
   * new one.
   */
  public ColumnBean(long id) {
    super();
    columnId = -1;
    type = NO_JDBC_TYPE;
    precision = NO_PRECISION;
    scale = NO_SCALE;
    nullable = true;
    increment = NO_JDBC_TYPE;
    seed = NO_JDBC_TYPE;

    this.id = id;
  }

  public ColumnBean() {
    super();
    columnId = -1;
    type = NO_JDBC_TYPE;
    precision = NO_PRECISION;
    scale = NO_SCALE;
    nullable = true;
    increment = NO_JDBC_TYPE;
    seed = NO_JDBC_TYPE;

    initiateId();
  }

  /**
   * Copies the id as well, so the copy equals the original whenever that id is nonzero. dataSetId
   * is not among the copied fields and stays 0 in the copy.
   */
  public ColumnBean(ColumnBean column) {
    super();
    id = column.id;
    name = column.name;
    columnId = column.columnId;
    dataType = column.dataType;
    typeName = column.typeName;
    type = column.type;
    precision = column.precision;
    scale = column.scale;
    defaultValue = column.defaultValue;
    nullable = column.nullable;
    identity = column.identity;
    seed = column.seed;
    increment = column.increment;
    columnLabel = column.columnLabel;
    columnNote = column.columnNote;
    data = column.data;
    expr  = column.expr;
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

  public String getPrecisionStr() {
    // Any value of 0 or below, including NO_PRECISION, becomes an empty string; precision 10 gives
    // "10".
    if (precision <= 0) {
      return "";
    } else {
      return String.valueOf(precision);
    }
  }

  public String getScaleStr() {
    // A scale of 0 also yields "", as does NO_SCALE (-1024); a scale of 2 gives "2".
    if (scale <= 0) {
      return "";
    } else {
      return String.valueOf(scale);
    }
  }

  public void setPrecision(int precision) {
    // Zero and negative inputs are stored as NO_PRECISION, so after this setter getPrecision
    // returns -1 rather than 0 or another negative.
    if (precision <= 0) {
      this.precision = NO_PRECISION;
    } else {
      this.precision = precision;
    }
  }

  public int getScale() {
    return scale;
  }

  public void setScale(int scale) {
    // Unlike setPrecision, this setter does not normalize: any int, negatives included, is stored
    // as given.
    this.scale = scale;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  @Override
  public ColumnBean clone() {
    return (ColumnBean) super.clone();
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

  public String getExpr() {
		return expr;
	}

	public void setExpr(String expr) {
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

  public DataType getDataType() {
    // Derived from the JDBC type on first call and then cached, so a later setType does not change
    // the result unless setDataType(null) clears the cache first.
    if (dataType == null) {
      dataType = DataType.getDataTypeByJdbcType(type);
    }
    return dataType;
  }

  public void setDataType(DataType dataType) {
    this.dataType = dataType;
  }

  public int getType() {
    return type;
  }

  public void setType(int jdbcType) {
    this.type = jdbcType;
  }

  public String getColumnLabel() {
    // Falls back to name when no label is set; StringUtil.isNotEmpty decides what counts as empty.
    return StringUtil.isNotEmpty(columnLabel) ? columnLabel : name;
  }

  public void setColumnLabel(String columnLabel) {
    this.columnLabel = columnLabel;
  }

  public String getColumnNote() {
    // Never returns null; a missing note reads as "".
    return columnNote != null ? columnNote : "";
  }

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
   * 返回值，[List<ColumnBean> addedColumns, List<ColumnBean> deletedColumns, List<ColumnBean>
   * modifiedColumns]
   */
  public static Object[] findDifference(ColumnBean[] oldColumns, ColumnBean[] newColumns) {
    // Each pass is a nested loop over both arrays, matching names case-insensitively. Example: old
    // [A, B] and new [a, C], where a has a different DataType from A, give added [C], removed [B]
    // and modified [a]. The modified list holds the new column object, and callers cast each of
    // the three slots back to a List.
    List<ColumnBean> addedColumns = new ArrayList<ColumnBean>(1);
    List<ColumnBean> removedColumns = new ArrayList<ColumnBean>(1);
    List<ColumnBean> modifiedColumns = new ArrayList<ColumnBean>(1);

    for (int i = 0; i < newColumns.length; i++) {
      ColumnBean newCol = newColumns[i];
      boolean found = false;
      for (int j = 0; j < oldColumns.length; j++) {
        ColumnBean oldCol = oldColumns[j];
        if (StringUtil.equalsIgnoreCase(newCol.getName(), oldCol.getName())) {
          found = true;
          break;
        }
      }
      if (!found) {
        addedColumns.add(newCol);
      }
    }

    for (int i = 0; i < oldColumns.length; i++) {
      ColumnBean oldCol = oldColumns[i];
      boolean found = false;
      for (int j = 0; j < newColumns.length; j++) {
        ColumnBean newCol = newColumns[j];
        if (StringUtil.equalsIgnoreCase(oldCol.getName(), newCol.getName())) {
          found = true;
          // Only DataType decides modification; changes in precision, scale or nullability are not
          // reported.
          if (!oldCol.getDataType().equals(newCol.getDataType())) {
            modifiedColumns.add(newCol);
          }
          break;
        }
      }
      if (!found) {
        removedColumns.add(oldCol);
      }
    }
    return new Object[] { addedColumns, removedColumns, modifiedColumns };
  }

  public static boolean isSame(ColumnBean[] oldColumns, ColumnBean[] newColumns) {
    // Two null references or the same array return true here; if only one is null, reading its
    // length throws NullPointerException.
    if (oldColumns == newColumns) {
      return true;
    }
    if (oldColumns.length != newColumns.length) {
      return false;
    }
    if (oldColumns.length == 0) {
      return true;
    }
    // Compares by position, so the same columns in a different order count as different.
    for (int i = 0; i < oldColumns.length; i++) {
      if (!isSame(oldColumns[i], newColumns[i])) {
        return false;
      }
    }
    return true;
  }

  public static boolean isSame(ColumnBean c1, ColumnBean c2) {
    // Only the name, ignoring case, and the DataType from getDataType are compared.
    if (!StringUtil.equalsIgnoreCase(c1.getName(), c2.getName())) {
      return false;
    } else if (!c1.getDataType().equals(c2.getDataType())) {
      return false;
    }
    return true;
  }

	public long getDataSetId() {
		return dataSetId;
	}

	public void setDataSetId(long dataSetId) {
		this.dataSetId = dataSetId;
	}

	public static ColumnBean createErrorTypeColumn() {
		ColumnBean columnBean = new ColumnBean();
		columnBean.setName(ERROR_TYPE_COLUMN_NAME);
		columnBean.setColumnLabel(columnBean.getName());
		// DataType is set explicitly, so getDataType returns it without deriving it from the
		// VARCHAR type code; dataSetId is -1 rather than the default 0.
		columnBean.setDataType(DataType.String);
		columnBean.setDataSetId(-1L);
		columnBean.setType(java.sql.Types.VARCHAR);
		columnBean.setPrecision(128);
		columnBean.setNullable(false);
		columnBean.setTypeName("varchar");
		return columnBean;
	}

	public static ColumnBean createErrorInfoColumn() {
		ColumnBean columnBean = new ColumnBean();
		// Built the same way as the ERROR_TYPE column except for the name and a precision of 256
		// instead of 128.
		columnBean.setName(ERROR_INFO_COLUMN_NAME);
		columnBean.setColumnLabel(columnBean.getName());
		columnBean.setDataType(DataType.String);
		columnBean.setDataSetId(-1L);
		columnBean.setType(java.sql.Types.VARCHAR);
		columnBean.setPrecision(256);
		columnBean.setNullable(false);
		columnBean.setTypeName("varchar");
		return columnBean;
	}

	public String getColumnName() {
		return name;
	}

	public Boolean getIsChoosed() {

		// Returns true regardless of the column's state.
		return true;
	}
}
