/*
 * Describes one data set: where it sits (directory, data source, catalog, schema), its type code,
 * its structure (columns, indexes, foreign keys, primary key), type-specific extras such as SQL
 * text with query parameters or a file parameter bean, and a free-form property map. Name-based
 * helpers select columns either as ColumnBean arrays or as position arrays, and getSubColumns
 * turns positions back into beans. clone deep-copies the column, index and foreign-key arrays, and
 * createSubDataSetBean builds on clone to produce a copy holding only chosen columns. The typed
 * property getters parse String values from the map.
 */
package com.norrolix.etl.api.model.datasource;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ForeignKeyBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据集信息Bean对象
 */
public class DataSetBean extends BaseBean {
	private static final long serialVersionUID = -3253275852335953926L;

	/**
	 * Database column names with ID first; they line up position by position with the property
	 * names in OBJECT_COLUMNS, so DATASET_TYPE sits fourth in both. UPDATE_COLUMNS is the same
	 * list without ID.
	 */
	public static final String TABLE_COLUMNS = "ID,DIR_ID,DATASET_NAME,DATASET_TYPE,DATASOURCE_ID,CATALOG_NAME,SCHEMA_NAME,SORT_NO,DESCRIPTION";

	public static final String UPDATE_COLUMNS = "DIR_ID,DATASET_NAME,DATASET_TYPE,DATASOURCE_ID,CATALOG_NAME,SCHEMA_NAME,SORT_NO,DESCRIPTION";

	public static final String OBJECT_COLUMNS = "id,dirId,dataSetName,dataSetType,dataSourceId,catalogName,schemaName,sortNo,description";

	public static final short DATASET_TYPE_BLANK = 0;

	/**
	 * 数据集类型：表
	 */
	public static final short DATASET_TYPE_TABLE = 1;

	/**
	 * 数据集类型：视图
	 */
	public static final short DATASET_TYPE_VIEW = 2;

	/**
	 * 数据集类型：SQL查询
	 */
	public static final short DATASET_TYPE_SQLQUERY = 3;

	/**
	 * 数据集类型：Text文本文件（分隔符）
	 */
	public static final short DATASET_TYPE_TXT_SEPARATOR = 4;

	/**
	 * 数据集类型：EXCEL文件
	 */
	public static final short DATASET_TYPE_EXCEL = 5;

	/**
	 * 数据集类型：DDS快存
	 */
	public static final short DATASET_TYPE_DDS = 6;

	/**
	 * 数据集类型：XML
	 */
	public static final short DATASET_TYPE_XML = 7;

	/**
	 * 数据集类型：基于触发器的CDC增量数据抓取
	 */
	public static final short DATASET_TYPE_TRIGGER_CDC = 8;

	/**
	 * 数据集类型：基于MD5的CDC增量数据抓取
	 */
	public static final short DATASET_TYPE_MD5_CDC = 9;

	/**
	 * 数据集类型：基于影子表的CDC增量数据抓取
	 */
	public static final short DATASET_TYPE_SHADOW_CDC = 10;

	/**
	 * 数据集类型：LDAP数据集
	 */
	public static final short DATASET_TYPE_LDAP = 11;

	/**
	 * 数据集类型：WebService数据集
	 */
	public static final short DATASET_TYPE_WEBSERVICE = 12;

	/**
	 * 数据集类型：CSV文件
	 */
	public static final short DATASET_TYPE_CSV = 13;

	/**
	 * 数据集类型：JMS数据集
	 */
	public static final short DATASET_TYPE_JMS = 14;

	/**
	 * 数据集类型：基于时间戳的CDC增量数据抓取
	 */
	public static final short DATASET_TYPE_TIMESTAMP_CDC = 15;

	/**
	 * 数据集类型：Text文本文件（长度）
	 */
	public static final short DATASET_TYPE_TXT_LENGTH = 16;

	/**
	 * 数据集类型：出版集
	 */
	public static final short DATASET_TYPE_PUBLICATION = 17;

	/**
	 * 数据集类型：订阅集
	 */
	public static final short DATASET_TYPE_SUBSCRIPTION = 18;

	/**
	 * 数据集类型：DMHS增量数据抓取
	 */
	public static final short DATASET_TYPE_DMHS_CDC = 19;

	/**
	 * 数据集类型：Oracle CDC增量数据抓取
	 */
	public static final short DATASET_TYPE_ORACLE_CDC = 20;

	/**
	 * 数据集类型：Mail
	 */
	public static final short DATASET_TYPE_MAIL = 21;

	/**
	 * 数据集类型：DBF文件数据集
	 */
	public static final short DATASET_TYPE_DBF = 22;

	/**
	 * 数据集类型：JSON文件数据集
	 */
	public static final short DATASET_TYPE_JSON = 24;

	/**
	 * 数据集类型：AVRO文件数据集
	 */
	public static final short DATASET_TYPE_AVRO = 26;

	/**
	 * 数据集类型：MongoDB数据集
	 */
	public static final short DATASET_TYPE_MONGODB = 27;

	/**
	 * 数据集类型：WMQ数据集
	 */
	public static final short DATASET_TYPE_WMQ = 28;

	/**
	 * 数据集类型：ES数据集
	 */
	public static final short DATASET_TYPE_ELASTICSEARCH = 30;

	/**
	 * 数据集类型：Restful数据集
	 */
	public static final short DATASET_TYPE_RESTFUL = 31;

	/**
	 * 数据集类型：HDFS的Text文本格式
	 */
	public static final short DATASET_TYPE_HDFS_TXT = 32;

	/**
	 * 数据集类型：MLOG增量抓取
	 */
	public static final short DATASET_TYPE_MLOG_CDC = 33;

	/**
	 * 数据集类型：键值缓存
	 */
	public static final short DATASET_TYPE_KEYVALUECACHE = 2001;

	/**
	 * 数据集类型：Kafka
	 */
	public static final short DATASET_TYPE_KAFKA = 2003;

	/**
	 * 数据集类型：Hbase
	 */
	public static final short DATASET_TYPE_HBASE = 2004;

	/**
	 * 数据集类型：Redis
	 */
	public static final short DATASET_TYPE_REDIS = 2005;

	/**
	 * 数据集类型：Mycat数据库
	 */
	public static final short DATASET_TYPE_MYCAT_TABLE = 2006;

	/**
	 * 所属目录的ID
	 */
	private long dirId;

	/**
	 * 数据集名称
	 */
	private String dataSetName;

	/**
	 * 数据集类型
	 */
	private short dataSetType;

	/**
	 * 数据源的ID
	 */
	private long dataSourceId;

	/**
	 * 目录名
	 */
	private String catalogName;

	/**
	 * 模式名
	 */
	private String schemaName;

	/**
	 * 数据集描述
	 */
	private String description;

	/**
	 * 排序码
	 */
	private int sortNo;

	/**
	 * 字段列表
	 */
	private ColumnBean[] columns;

	/**
	 * 索引列表
	 */
	private IndexBean[] indexes;

	/**
	 * 外键列表
	 */
	private ForeignKeyBean[] foreignKeies;

	/**
	 * 主键
	 */
	private PrimaryKeyBean primaryKey;

	/**
	 * 数据集属性包
	 */
	private Map<String, Object> properties;

	/**
	 * SQL查询数据集使用：原始SQL
	 */
	private String sql;

	/**
	 * SQL查询数据集使用：查询参数列表
	 */
	private ParamBean[] queryParams;

	/**
	 * 文件类数据集使用：数据集参数（文本、CSV、Excel、XML、DBF、DDS等）
	 */
	private BaseBean param;

	/**
	 * The property map starts empty, so the property getters can be used on a fresh bean without a
	 * null check; initiateId runs before any field is set.
	 */
	public DataSetBean() {
		super();
		initiateId();
		properties = new HashMap<String, Object>(0);
	}

	public long getDirId() {
		return dirId;
	}

	public void setDirId(long dirId) {
		this.dirId = dirId;
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public void setDataSetName(String dataSetName) {
		this.dataSetName = dataSetName;
	}

	public short getDataSetType() {
		return dataSetType;
	}

	public void setDataSetType(short dataSetType) {
		this.dataSetType = dataSetType;
	}

	public long getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	/**
	 * The table-name accessors are aliases of dataSetName, so setting either one changes the
	 * other.
	 */
	public void setTableName(java.lang.String tableName) {
		this.dataSetName = tableName;
	}

	public java.lang.String getTableName() {
		return dataSetName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSortNo() {
		return sortNo;
	}

	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}

	/**
	 * Returns null both for a missing key and for a key stored with a null value.
	 */
	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void setProperty(String key, Object value) {
		this.properties.put(key, value);
	}

	public ColumnBean[] getColumns() {
		return columns;
	}

	public void setColumns(ColumnBean[] columns) {
		this.columns = columns;
	}

	public IndexBean[] getIndexes() {
		return indexes;
	}

	public void setIndexes(IndexBean[] indexes) {
		this.indexes = indexes;
	}

	public PrimaryKeyBean getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(PrimaryKeyBean primaryKey) {
		this.primaryKey = primaryKey;
	}

	public ForeignKeyBean[] getForeignKeies() {
		return foreignKeies;
	}

	public void setForeignKeies(ForeignKeyBean[] foreignKeies) {
		this.foreignKeies = foreignKeies;
	}

	/**
	 * Null names return the columns array itself, not a copy. Otherwise the result follows column
	 * order, not name order, and unknown names are skipped: with columns A, B, C and names C, A, X
	 * the result is A, C. Columns must be set when names are given.
	 */
	public ColumnBean[] getSelectedColumns(String[] selectedColumnNames) {
		if (selectedColumnNames == null) {
			return getColumns();
		}
		List<ColumnBean> selectedColumns = new ArrayList<ColumnBean>();
		ColumnBean[] columnBeans = getColumns();
		for (int i = 0; i < columnBeans.length; i++) {
			for (String selectedColumnName : selectedColumnNames) {
				if (StringUtil.equals(columnBeans[i].getName(), selectedColumnName)) {
					selectedColumns.add(columnBeans[i]);
					// Stopping at the first matching name means a name listed twice cannot add the
					// same column twice.
					break;
				}
			}
		}
		return selectedColumns.toArray(new ColumnBean[selectedColumns.size()]);
	}

	/**
	 * 根据存在的DataSetBean对象来创建一个只有Selected列的新的DataSetBean对象
	 * 
	 * @param selectedColumnNames
	 */
	public DataSetBean createSubDataSetBean(String[] selectedColumnNames) {
		// The clone already holds deep-copied columns; they are replaced below by fresh clones of
		// only the selected columns, so the sub bean shares no ColumnBean with this one.
		DataSetBean subDataSetBean = this.clone();
		ColumnBean[] selectedColumns = getSelectedColumns(selectedColumnNames);
		subDataSetBean.columns = new ColumnBean[selectedColumns.length];
		for (int i = 0; i < selectedColumns.length; i++) {
			subDataSetBean.columns[i] = selectedColumns[i].clone();
		}
		return subDataSetBean;
	}

	@Override
	public DataSetBean clone() {
		// This method copies columns, foreign keys and indexes element by element; properties,
		// primary key, SQL parameters and param are left as super.clone returns them.
		DataSetBean dataSet = (DataSetBean) super.clone();
		if (this.columns != null) {
			ColumnBean[] newColumns = new ColumnBean[this.columns.length];
			for (int i = 0; i < newColumns.length; i++) {
				newColumns[i] = this.columns[i].clone();
			}
			dataSet.setColumns(newColumns);
		}
		if (this.foreignKeies != null) {
			dataSet.foreignKeies = new ForeignKeyBean[this.foreignKeies.length];
			for (int i = 0; i < this.foreignKeies.length; i++) {
				dataSet.foreignKeies[i] = this.foreignKeies[i].clone();
			}
		}
		if (this.indexes != null) {
			dataSet.indexes = new IndexBean[this.indexes.length];
			for (int i = 0; i < this.indexes.length; i++) {
				dataSet.indexes[i] = this.indexes[i].clone();
			}
		}
		// dirId is copied again here only when it is zero or positive, and a negative value is
		// left as super.clone set it.
		if (this.dirId >= 0) {
			dataSet.dirId = this.dirId;
		}
		return dataSet;
	}

	/**
	 * Returns column positions instead of beans, matching names exactly and case-sensitively, and
	 * null names select every position. With columns A, B, C and names C, A the result is 0, 2, in
	 * column order. Pass the result to getSubColumns to get the beans back.
	 */
	public static int[] getSelectedColumnIds(ColumnBean[] columns, String[] selectedColumnNames) {
		List<Integer> selectedColumnIdList = new ArrayList<Integer>(0);
		for (int j = 0; j < columns.length; j++) {
			if (selectedColumnNames != null) {
				for (int i = 0; i < selectedColumnNames.length; i++) {
					if (columns[j].getName().equals(selectedColumnNames[i])) {
						selectedColumnIdList.add(j);
						break;
					}
				}
			} else {
				selectedColumnIdList.add(j);
			}
		}
		int[] selectedColumnIds = new int[selectedColumnIdList.size()];
		for (int i = 0; i < selectedColumnIds.length; i++) {
			selectedColumnIds[i] = selectedColumnIdList.get(i);
		}
		return selectedColumnIds;
	}

	/**
	 * Pairs the columns of two lists by case-insensitive name: row 0 holds positions in columns
	 * and row 1 the position of the matched partner in matchingColumns. With columns id, NAME, age
	 * and matchingColumns name, ID the rows are 0,1 and 1,0, and age has no partner so it is left
	 * out. No match at all gives two empty rows.
	 */
	public static int[][] getMatchedColumnIds(ColumnBean[] columns, ColumnBean[] matchingColumns) {
		List<Integer> columnIdList = new ArrayList<Integer>(0);
		List<Integer> matchingColumnIdList = new ArrayList<Integer>(0);
		for (int i = 0; i < columns.length; i++) {
			String columnName = columns[i].getName();
			for (int j = 0; j < matchingColumns.length; j++) {
				if (columnName.equalsIgnoreCase(matchingColumns[j].getName())) {
					columnIdList.add(i);
					matchingColumnIdList.add(j);
					// Only the first matching partner counts for each column.
					break;
				}
			}
		}
		int[][] matchedColumnIds = new int[2][columnIdList.size()];
		int len = columnIdList.size();
		for (int i = 0; i < len; i++) {
			matchedColumnIds[0][i] = columnIdList.get(i);
			matchedColumnIds[1][i] = matchingColumnIdList.get(i);
		}
		return matchedColumnIds;
	}

	/**
	 * Returns the same ColumnBean objects, not clones, in the order of subColumnIds. A repeated id
	 * yields that column twice, and an id outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public static ColumnBean[] getSubColumns(ColumnBean[] columns, int[] subColumnIds) {
		List<ColumnBean> subColumnBeanList = new ArrayList<ColumnBean>(0);
		for (int i = 0; i < subColumnIds.length; i++) {
			subColumnBeanList.add(columns[subColumnIds[i]]);
		}
		return subColumnBeanList.toArray(new ColumnBean[subColumnBeanList.size()]);
	}

	/**
	 * Case-insensitive lookup that returns the first column whose name matches, or null when none
	 * does; columns must not be null.
	 */
	public ColumnBean findColumn(String columnName) {
		for (ColumnBean c : columns) {
			if (c.getName().equalsIgnoreCase(columnName)) {
				return c;
			}
		}
		return null;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public ParamBean[] getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(ParamBean[] queryParams) {
		this.queryParams = queryParams;
	}

	public BaseBean getParam() {
		return param;
	}

	public void setParam(BaseBean param) {
		this.param = param;
	}

	/**
	 * A key stored with a null value also yields defaultValue.
	 */
	public Object getProperty(String key, Object defaultValue) {
		Object value = properties.get(key);
		return value != null ? value : defaultValue;
	}

	/**
	 * Properties read by the numeric and boolean getters must be stored as Strings, or the cast
	 * throws ClassCastException. A missing key here throws NumberFormatException because parseInt
	 * rejects null, while "42" gives 42.
	 */
	public final Integer getIntValue(String key) {
		String value = (String) properties.get(key);
		return Integer.parseInt(value);
	}

	/**
	 * Only a missing or null entry falls back to defaultValue; text that is not a number still
	 * throws NumberFormatException.
	 */
	public final Integer getIntValue(String key, int defaultValue) {
		String value = (String) properties.get(key);
		if (value == null) {
			return defaultValue;
		}
		return Integer.parseInt(value);
	}

	/**
	 * Same rules as getIntValue(String), but parsing to long.
	 */
	public final Long getLongValue(String key) {
		String value = (String) properties.get(key);
		return Long.parseLong(value);
	}

	public final Long getLongValue(String key, long defaultValue) {
		String value = (String) properties.get(key);
		if (value == null) {
			return defaultValue;
		}
		return Long.parseLong(value);
	}

	/**
	 * A missing key reads as false.
	 */
	public final Boolean getBooleanValue(String key) {
		return getBooleanValue(key, Boolean.FALSE);
	}

	/**
	 * Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" read as
	 * false; only a missing entry uses defaultValue.
	 */
	public final Boolean getBooleanValue(String key, Boolean defaultValue) {
		String value = (String) properties.get(key);
		if (value == null) {
			return defaultValue;
		}
		return Boolean.valueOf(value);
	}
}
