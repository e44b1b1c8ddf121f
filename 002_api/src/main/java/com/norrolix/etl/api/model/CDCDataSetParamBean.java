/*
 * Holds the change-data-capture settings derived from a source data set and builds the matching
 * CDC data set. The constructor records the source id and takes the row-locating columns from the
 * primary key, or else from the first unique index. It lists as check columns every column whose
 * DataType is neither Blob nor Clob. The static initializeCDCDataSetBean fills a separate CDC
 * DataSetBean from the source: the same data source, catalog and schema, a table name chosen by
 * CDC type, two bookkeeping columns followed by nullable copies of the source columns, and a
 * primary key over the bookkeeping pair.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.util.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CDC 数据集相关的参数, 保存可能要在程序运行过程中使用的相关参数
 *
 */
public class CDCDataSetParamBean extends BaseBean {

	private static final long serialVersionUID = 7724513633277999122L;
	/**原始数据集ID*/
	protected long baseDataSetID;
	/**
	 * 最大数据版本
	 */
	@Deprecated
	private long maxRowID;
	/**需要被检查的DateSet中的Column名称列表*/	
	protected String[] checkColumnNames;
	/**CDC表中用来定位数据行的列名称，即原表的主键或可用唯一识别行的列*/
	protected String[] positionColumnNames;
	
	protected String[] uoColumnNames;
	
	/**
	 * 当完成CDC自动初始化工作
	 * */
	private boolean initialized;
	
	/**
	 * 用来校验CDC表中是否有值的唯一约束
	 */
	private IndexBean[] uniqueConstraints;

	/**
	 * 当前任务每次运行的相关信息，<跟踪信息,同步的版本号>
	 * @deprecated
	 * */
	@Deprecated
	protected Map<Long,Long> synchronizedRowIds = new HashMap<Long,Long>();
	
	/**
	 * 是否已经在同一SCHAME中寻找过相同结构的Table
	 */
	protected boolean comparingTableFilled;
	
	/**
	 * Never calls initiateId, so the bean keeps id 0. When the source has neither a primary key
	 * nor a unique index, positionColumnNames stays null rather than empty.
	 */
	public CDCDataSetParamBean(DataSetBean dataSetBean){
		this.baseDataSetID = dataSetBean.getId();
		
		ColumnBean[] columns = dataSetBean.getColumns();
		PrimaryKeyBean primaryKey = dataSetBean.getPrimaryKey();
		IndexColumnBean[] indexColumns = null;
		if(primaryKey!=null)
			indexColumns = primaryKey.getIndexColumns();
		else{
			IndexBean[] indexs = dataSetBean.getIndexes();
			if(indexs != null){
				// Only the first unique index found is used; later ones are ignored.
				for(int i=0;i<indexs.length;i++){
					if(indexs[i].isUnique()){
						indexColumns = indexs[i].getIndexColumns();
						break;
					}
				}
			}
		}
		if(indexColumns != null){
			positionColumnNames = new String[indexColumns.length];
			for(int i = 0; i < indexColumns.length; i++){
				positionColumnNames[i] = indexColumns[i].getColumnName();
			}	
		}
		
		List<String> checkColumnList = new ArrayList<String>();
		// A table whose columns are all Blob or Clob yields an empty, non-null checkColumnNames
		// array.
		for(int i = 0; i < columns.length; i++){
			//Blob和Clob无法直接对其进行比较
			DataType dataType = columns[i].getDataType();
			if(dataType != DataType.Blob && dataType != DataType.Clob){
				checkColumnList.add(columns[i].getName());
			}
		}
		checkColumnNames = checkColumnList.toArray(new String[checkColumnList.size()]);
	}
	
	/**
	 * @return baseDataSetID
	 */
	public long getBaseDataSetID() {
		return baseDataSetID;
	}

	/**
	 * @param baseDataSetID 要设置的 baseDataSetID
	 */
	public void setBaseDataSetID(long baseDataSetID) {
		this.baseDataSetID = baseDataSetID;
	}

	/**
	 * @return checkColumnNames
	 */
	public String[] getCheckColumnNames() {
		return checkColumnNames;
	}

	/**
	 * @param checkColumnNames 要设置的 checkColumnNames
	 */
	public void setCheckColumnNames(String[] checkColumnNames) {
		this.checkColumnNames = checkColumnNames;
	}

	/**
	 * @return positionColumnNames
	 */
	public String[] getPositionColumnNames() {
		return positionColumnNames;
	}

	/**
	 * @param positionColumnNames 要设置的 positionColumnNames
	 */
	public void setPositionColumnNames(String[] positionColumnNames) {
		this.positionColumnNames = positionColumnNames;
	}
	
	/**
	 * Not set by the constructor, so this stays null until setUOColumnNames is called.
	 */
	public String[] getUOColumnNames() {
		return uoColumnNames;
	}

	public void setUOColumnNames(String[] uoColumnNames) {
		this.uoColumnNames = uoColumnNames;
	}

	/**
	 * @return synchronizedRowIds
	 */
	public Map<Long, Long> getSynchronizedRowIds() {
		return synchronizedRowIds;
	}

	/**
	 * @param synchronizedRowIds 要设置的 synchronizedRowIds
	 */
	public void setSynchronizedRowIds(Map<Long, Long> synchronizedRowIds) {
		this.synchronizedRowIds = synchronizedRowIds;
	}

	
	/**
	 * The caller must set the CDC bean's dataSetType before calling, because it selects the table
	 * name; an unlisted code leaves whatever table name the bean already had. For a source table
	 * ORDERS, type 9 gives ORDERS_MD5_CDC and type 19 gives DMHS_CDC_ORDERS. A source with three
	 * columns produces five: CDC_ID, CDC_OPT, then the three copies.
	 */
	public static void initializeCDCDataSetBean(DataSetBean cdcDataSetBean, DataSetBean dataSetBean){		
		final String baseTableName = dataSetBean.getTableName();
		
		cdcDataSetBean.setDataSourceId(dataSetBean.getDataSourceId());
		cdcDataSetBean.setCatalogName(dataSetBean.getCatalogName());
		cdcDataSetBean.setSchemaName(dataSetBean.getSchemaName());
		
		final short dataSetType = cdcDataSetBean.getDataSetType();
		
		// 按CDC数据集类型确定CDC表名
		switch (dataSetType){
		case 8:
			cdcDataSetBean.setTableName(baseTableName +"_TRIGGER_CDC");
			break;
		case 9:
			cdcDataSetBean.setTableName(baseTableName +"_MD5_CDC");
			break;
		case 10:
			cdcDataSetBean.setTableName(baseTableName +"_SHADOW_CDC");
			break;
		case 15:
			cdcDataSetBean.setTableName(baseTableName +"_TIMESTAMP_CDC");
			break;
		case 19:
			cdcDataSetBean.setTableName("DMHS_CDC_"+ baseTableName);
			break;
		case 20:
			cdcDataSetBean.setTableName(baseTableName +"_ORACLE_CDC");
			break;
		}
		
		// Runs after the switch so the data set name mirrors the final table name.
		cdcDataSetBean.setDataSetName(cdcDataSetBean.getTableName());
		
		ColumnBean[] columns = dataSetBean.getColumns();
		List<ColumnBean> cdcColumnList = new ArrayList<ColumnBean>();
		ColumnBean cdcIdColumn = new ColumnBean();
		cdcIdColumn.setName("CDC_ID");
		cdcIdColumn.setDataType(DataType.Long);
		// -5 and 12 are the java.sql.Types codes for BIGINT and VARCHAR, matching DataType.Long
		// and DataType.String.
		cdcIdColumn.setType(-5);
		cdcIdColumn.setPrecision(19);
		cdcIdColumn.setNullable(false);
		cdcColumnList.add(cdcIdColumn);
		ColumnBean cdcOptColumn = new ColumnBean();
		cdcOptColumn.setName("CDC_OPT");
		cdcOptColumn.setDataType(DataType.String);
		cdcOptColumn.setType(12);
		cdcOptColumn.setPrecision(2);
		cdcOptColumn.setNullable(false);
		cdcColumnList.add(cdcOptColumn);
		
		for(int i = 0; i < columns.length; i++){
			// Each copy gets a fresh id because clone keeps the source id, which would make it
			// equal to the source column; identity is cleared so the copy does not carry the
			// source's auto-increment flag.
			ColumnBean columnBean = columns[i].clone();
			columnBean.setId(IdGenerator.generate());
			columnBean.setIdentity(false);
			//CDC表中复制的原表字段均可为空
			columnBean.setNullable(true);
			cdcColumnList.add(columnBean);
		}
		cdcDataSetBean.setColumns(cdcColumnList.toArray(new ColumnBean[cdcColumnList.size()]));;
		PrimaryKeyBean primaryKeyBean = new PrimaryKeyBean();
		// The key name is the source data set name with PK appended directly, not the CDC table
		// name.
		primaryKeyBean.setIndexName(dataSetBean.getDataSetName() +"PK");	
		primaryKeyBean.setIndexColumns(new IndexColumnBean[]{ new IndexColumnBean(),new IndexColumnBean()});
		primaryKeyBean.getIndexColumns()[0].setColumnName("CDC_ID");
		primaryKeyBean.getIndexColumns()[1].setColumnName("CDC_OPT");
		cdcDataSetBean.setPrimaryKey(primaryKeyBean);
	}
	
	public void setMaxRowID(long maxRowID) {
		this.maxRowID = maxRowID;
	}

	public long getMaxRowID() {
		return maxRowID;
	}

	/**
	 * @return initialized
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * @param initialized 要设置的 initialized
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public void setUniqueConstraints(IndexBean[] uniqueConstraints){
		this.uniqueConstraints = uniqueConstraints;
	}
	
	public IndexBean[] getUniqueConstraints(){
		return  uniqueConstraints;
	}

	/**
	 * @return comparingTableFilled
	 */
	public boolean isComparingTableFilled() {
		return comparingTableFilled;
	}

	/**
	 * @param comparingDataFilled 要设置的 comparingTableFilled
	 */
	public void setComparingTableFilled(boolean comparingDataFilled) {
		this.comparingTableFilled = comparingDataFilled;
	}
}
