/*
 * Keeps the settings of a data flow node that writes rows into a target table. Each setting lives
 * as a named property on the node's ActivityBean, and each getter reads it back with a fallback
 * value: -1 for ids and counts, false for flags, an empty array for lists. Several methods look up
 * the target data set through the project's DataSourceService. For that reason the data set id
 * should be set before selected columns or lookup columns that depend on it. Lookup columns are
 * held as an array of unique IndexBeans, which the add and remove methods rebuild and store back
 * whole.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.IndexColumnBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;
import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TableDestinationNode extends DataFlowNode {

	public TableDestinationNode(Transformation transformation) {
		super(transformation);
		// A new node gets a fresh bean of type "tableDestination", tied to the id of the
		// transformation's flow bean.
		activityBean = new ActivityBean("表", "tableDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	/**
	 * Reuses the given bean instead of creating one, so its existing properties are read as they
	 * stand.
	 */
	public TableDestinationNode(ActivityBean activityBean,
			Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		// -1L means no data set has been chosen; setUnselectedColumns and createUniqueIndexBean
		// return early on it. The cast needs the stored value to be a Long.
		return (Long) activityBean.getProperty("DATASET_ID", -1L);
	}

	/**
	 * Setting the selection also recomputes UNSELECTED_COLUMNS, which only works when DATASET_ID
	 * is already set.
	 */
	public void setSelectedColumns(String[] selectedColumns) {
		activityBean.setProperty("COLUMNS", selectedColumns);
		//设置剩余字段的值
		setUnselectedColumns();
	}

	public String[] getSelectedColumns() {
		return (String[]) activityBean.getProperty("COLUMNS", new String[0]);
	}


	/**
	 * Stores the data set columns that are absent from the selection, matching names without
	 * regard to case. For example, data set columns ID, NAME, AGE with selection {"id","name"}
	 * give {"AGE"}. When there is no data set or no selection it returns without writing, so any
	 * earlier UNSELECTED_COLUMNS value stays.
	 */
	private void setUnselectedColumns(){
		long dataSetId = getDataSetId();

		if(dataSetId == -1l)
			return;

		String[] selectedColumns = getSelectedColumns();
		if(selectedColumns == null || selectedColumns.length == 0)
			return;

		DataSourceService service = (DataSourceService) this.getFlow().getProject()
				.getConnection().getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(dataSetId);

		List<String> unselectedColumns = new ArrayList<String>(0);
		ColumnBean[] datasetColumns = dataSetBean.getColumns();

		// The result keeps the data set's column order and spelling, not the selection's.
		for (int i = 0; i < datasetColumns.length; i++) {
			String dataSetColumn = datasetColumns[i].getName();
			boolean found = false;
			for (int j = 0; j < selectedColumns.length; j++) {
				if (selectedColumns[j].equalsIgnoreCase(dataSetColumn)) {
					found = true;
					break;
				}
			}
			if(!found){
				unselectedColumns.add(dataSetColumn);
			}
		}

		activityBean.setProperty("UNSELECTED_COLUMNS", unselectedColumns.toArray(new String[unselectedColumns.size()]));

	}

	/**
	 * Only the first valid input is used, and its source node's columns for that router pass
	 * through unchanged; with no valid input the result is empty.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {

		List<Router> validInputs = getValidInputs();

		if(validInputs.isEmpty()){
			return new ColumnBean[0];
		}

		Router router = validInputs.get(0);

		DataFlowNode sourceNode = (DataFlowNode) router.getSourceNode();
		return sourceNode.getOutputColumns(router);

	}

	public void setCustomBatchCount(boolean customBatchCount){
		activityBean.setProperty("CUSTOM_BATCH_ROW_COUNT", customBatchCount);
	}

	public boolean isCustomBatchCount() {
		return (Boolean)activityBean.getProperty("CUSTOM_BATCH_ROW_COUNT", false);
	}

	public void setBatchCount(int batchCount) {
		activityBean.setProperty("BATCH_ROW_COUNT", batchCount);
	}

	public int getBatchCount() {
		// -1 stands for a batch count that was never set.
		return (Integer)activityBean.getProperty("BATCH_ROW_COUNT", -1);
	}

	public void setIdentityInsert(boolean identityInsert) {
		activityBean.setProperty("IDENTITY_INSERT", identityInsert);
	}

	public boolean isIdentityInsert() {
		return (Boolean)activityBean.getProperty("IDENTITY_INSERT", false);
	}

	public void setInsertUpdate(boolean insertUpdate) {
		activityBean.setProperty("WRITE_UPDATE", insertUpdate);
	}

	public boolean isInsertUpdate() {
		return (Boolean)activityBean.getProperty("WRITE_UPDATE", false);
	}

	/**
	 * Uses the primary key when the data set has one; otherwise it appends every unique index.
	 * Each chosen index is appended to the existing lookup list, so calling this twice adds the
	 * entries twice.
	 */
	public void addDefaultLookupColumns() {
		long dataSetId = getDataSetId();

		DataSourceService service = (DataSourceService) this.getFlow().getProject()
				.getConnection().getService("DataSourceService");

		DataSetBean dataSetBean = service.findDataSet(dataSetId);


		if (dataSetBean.getPrimaryKey() != null) {
			PrimaryKeyBean primaryKey = dataSetBean.getPrimaryKey();
			primaryKey.setIndexName("唯一索引");
			addLookupColumns(primaryKey);
		} else {
			IndexBean[] indexes = dataSetBean.getIndexes();
			for (IndexBean index : indexes) {
				if (index.isUnique()) {
					index.setIndexName("唯一索引");
					addLookupColumns(index);
				}
			}
		}

	}

	public void addLookupColumns(String[] columnNames){
		IndexBean uniqueIndex = createUniqueIndexBean(columnNames);
		addLookupColumns(uniqueIndex);
	}

	/**
	 * Renames the index to the fixed label and appends it after the current entries without
	 * checking for duplicates. An empty or absent list becomes a one-element array.
	 */
	public void addLookupColumns(IndexBean uniqueIndex){
		uniqueIndex.setIndexName("唯一索引");
		IndexBean[] lookupColumns = getLookupColumns();

		if(lookupColumns == null || lookupColumns.length == 0){
			setLookupColumns(new IndexBean[]{uniqueIndex});
		}else{
			IndexBean[] newLookupColumns = new IndexBean[lookupColumns.length + 1];
			System.arraycopy(lookupColumns, 0, newLookupColumns, 0, lookupColumns.length);
			newLookupColumns[newLookupColumns.length - 1] = uniqueIndex;

			setLookupColumns(newLookupColumns);
		}
	}

	/**
	 * Removes every entry whose column names equal the given names as a set, ignoring order but
	 * not case. For example, {"B","A"} removes an entry with columns A,B, because both arrays are
	 * sorted to [A,B] before comparing. Entries of a different length are skipped before sorting.
	 */
	public void removeLookupColumns(String[] columnNames){
		IndexBean[] lookupColumns = getLookupColumns();

		if(lookupColumns == null || lookupColumns.length == 0){
			return;
		}

		List<IndexBean> list = new ArrayList<IndexBean>(Arrays.asList(lookupColumns));

		for (Iterator<IndexBean> it = list.iterator(); it.hasNext();) {
			IndexBean next = it.next();
			IndexColumnBean[] indexColumns = next.getIndexColumns();

			if(indexColumns.length != columnNames.length){
				continue;
			}

			String[] indexColumnNames  = new String[indexColumns.length];

			for (int i = 0; i < indexColumns.length; i++) {
				indexColumnNames[i] = indexColumns[i].getColumnName();
			}

			// This sorts the caller's array in place, so the caller sees its names reordered after
			// the call.
			Arrays.sort(columnNames);
			Arrays.sort(indexColumnNames);

			if(Arrays.equals(columnNames, indexColumnNames)){
				it.remove();
			}
		}

		setLookupColumns(list.toArray(new IndexBean[list.size()]));

	}

	/**
	 * Unlike the String[] overload, the match here is positional and ignores case.
	 */
	public void removeLookupColumns(IndexBean uniqueIndex){
		IndexBean[] lookupColumns = getLookupColumns();

		if(lookupColumns == null || lookupColumns.length == 0){
			return;
		}
		List<IndexBean> list = new ArrayList<IndexBean>(Arrays.asList(lookupColumns));

		for (Iterator<IndexBean> it = list.iterator(); it.hasNext();) {
			IndexBean index = it.next();
			if(isEquals(index, uniqueIndex)){
				it.remove();
			}
		}

		setLookupColumns(list.toArray(new IndexBean[list.size()]));

	}

	/**
	 * Two indexes are equal when they have the same column count and the same column names in the
	 * same positions, compared without regard to case. Index names and the unique flag are not
	 * compared.
	 */
	private boolean isEquals(IndexBean uniqueIndex1, IndexBean uniqueIndex2){
		IndexColumnBean[] indexColumns1 = uniqueIndex1.getIndexColumns();
		IndexColumnBean[] indexColumns2 = uniqueIndex2.getIndexColumns();

		if(indexColumns1.length != indexColumns2.length){
			return false;
		}

		for (int i = 0; i < indexColumns1.length; i++) {
			if(!indexColumns1[i].getColumnName().equalsIgnoreCase(indexColumns2[i].getColumnName())){
				return false;
			}
		}
		return true;
	}

	public void setLookupColumns(IndexBean[] indexBeans) {
		activityBean.setProperty("LOOKUP_COLUMN", indexBeans);
	}

	public IndexBean[] getLookupColumns() {
		return (IndexBean[]) activityBean.getProperty("LOOKUP_COLUMN", new IndexBean[0]);
	}

	/**
	 * 是否自动建表
	 */
	public boolean isAutoCreateTable()
	{
		return (Boolean) activityBean.getProperty("AUTO_CREATE_TABLE", false);
	}

	/**
	 * 是否自动建表
	 * @param autoCreateTable
	 */
	public void setAutoCreateTable(boolean autoCreateTable)
	{
		activityBean.setProperty("AUTO_CREATE_TABLE", autoCreateTable);
	}


	/**
	 * 是否自动重连
	 */
	public int isRetryConnect()
	{
		// The stored flag is returned as 1 or 0; when the flag is unset it defaults to true and so
		// returns 1.
		return ((Boolean) activityBean.getProperty("RETRY_CONNECT", true)) ? 1 : 0;
	}

	/**
	 * 是否重试连接
	 * @param retryConnect
	 */
	public void setRetryConnectCount(boolean retryConnect)
	{
		// Despite its name, this boolean overload writes the RETRY_CONNECT flag, while the int
		// overload below writes the count.
		activityBean.setProperty("RETRY_CONNECT", retryConnect);
	}

	/**
	 * 获取重连次数
	 */
	public int getRetryConnectCount()
	{
		// Defaults to 3 when no count has been set.
		return (Integer) activityBean.getProperty("RETRY_CONNECT_COUNT", 3);
	}


	public void setRetryConnectCount(int retryConnectCount) {
		activityBean.setProperty("RETRY_CONNECT_COUNT", retryConnectCount);

	}

	/**
	 * 获取重连间隔
	 */
	public int getRetryConnectInterval()
	{
		// Defaults to 15 when no interval has been set.
		return (Integer) activityBean.getProperty("RETRY_CONNECT_INTERVAL", 15);
	}


	public void setRetryConnectInterval(int retryConnectInterval) {
		activityBean.setProperty("RETRY_CONNECT_INTERVAL", retryConnectInterval);

	}

	public void setAutoPartition(boolean autoPartition) {
		activityBean.setProperty("AUTO_PARTITION", autoPartition);
	}

	public boolean isAutoPartition() {
		return (Boolean) activityBean.getProperty("AUTO_PARTITION", false);
	}

	public void setPartitionSize(int partitionSize) {
		// The size is stored as a String and parsed back by getPartitionSize. A non-numeric value
		// in PARTITION_SIZE would make the getter throw NumberFormatException.
		activityBean.setProperty("PARTITION_SIZE", String.valueOf(partitionSize));
	}

	public int getPartitionSize() {
		// The default "-1" parses to -1, meaning no partition size was set.
		return Integer.parseInt((String)activityBean.getProperty("PARTITION_SIZE", "-1"));
	}

	public void setAutoGenPartitionId(boolean autoGenPartitionId) {
		activityBean.setProperty("AUTO_PARTITION_ID", autoGenPartitionId);
	}

	public boolean isAutoGenPartitionId() {
		return (Boolean)activityBean.getProperty("AUTO_PARTITION_ID", false);
	}

	public void setStartPartitionId(int startPartitionId){
		activityBean.setProperty("PARTITION_NUMBER", String.valueOf(startPartitionId));
	}

	public void setAutoClearTable(boolean autoClear) {
		activityBean.setProperty("AUTO_CLEAR_TABLE", autoClear);
	}

	public int getStartPartitionId(){
		// Like the partition size, this is stored as text, and the default "-1" parses to -1.
		return Integer.parseInt((String)activityBean.getProperty("PARTITION_NUMBER", "-1"));
	}

	/**
	 * Builds a unique index from the given names, keeping only those that match a data set column
	 * without regard to case. Each kept column takes the data set's spelling. For example, columns
	 * Id and Name with input {"ID","x"} give a single index column "Id", and "x" is dropped. It
	 * returns null when no data set is chosen.
	 */
	public IndexBean createUniqueIndexBean(String[] columnNames) {
		long dataSetId = getDataSetId();
		if(dataSetId == -1l){
			return null;
		}

		DataSourceService service = (DataSourceService) this.getFlow().getProject()
				.getConnection().getService("DataSourceService");

		DataSetBean dataSetBean = service.findDataSet(dataSetId);
		dataSetBean.getIndexes();

		List<IndexColumnBean> list = new ArrayList<IndexColumnBean>(0);
		ColumnBean[] columns = dataSetBean.getColumns();

		// Index column order follows the order of the given names, not the data set's column
		// order.
		for (int i = 0, len = columnNames.length; i < len; i++) {

			for (int j = 0; j < columns.length; j++) {
				if(columns[j].getName().equalsIgnoreCase(columnNames[i])){

					IndexColumnBean indexColumn = new IndexColumnBean();
					indexColumn.setColumnName(columns[j].getName());
					list.add(indexColumn);
					break;
				}
			}

		}

		IndexBean indexBean = new IndexBean();
		// The index name joins the table name, "_INDEX_" and a generated id.
		indexBean.setIndexName(dataSetBean.getTableName() + "_INDEX_" + IdGenerator.generate());
		indexBean.setUnique(true);
		indexBean.setIndexColumns(list.toArray(new IndexColumnBean[list.size()]));

		return indexBean;
	}

}
