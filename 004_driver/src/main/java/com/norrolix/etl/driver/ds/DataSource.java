/*
 * Represents one data source as a DataSourceBean plus the Connection used to reach the server.
 * Creating, modifying and deleting the source itself are handed to Connection methods, while
 * column discovery and data set listing use REST endpoints. findDataSet turns a stored data set
 * into a TableDataSet, ViewDataSet or SQLQueryDataSet bound to this source, and addDataSet is the
 * call DataSet.create uses to store a new data set. Most accessors forward to the bean, so a bean
 * must be present before they are used.
 */
package com.norrolix.etl.driver.ds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DataSource 
{
	protected   DataSourceBean dataSourceBean;                       
	protected   Connection  connection; 

	public DataSource(Connection connection)
	{
		this.connection = connection;
		this.dataSourceBean = new DataSourceBean();
	}

	public DataSource(Connection connection, DataSourceBean dataSourceBean)
	{
		this.connection = connection;
		this.dataSourceBean = dataSourceBean;
	}

	/**
	 * Leaves both the bean and the connection null; setDataSourceBean and setConnection must be
	 * called before any method that uses them.
	 */
	public DataSource()
	{

	}
	
	public DataSourceBean getDataSourceBean()
	{
		return dataSourceBean;
	}

	public void setDataSourceBean(DataSourceBean dataSourceBean)
	{
		this.dataSourceBean = dataSourceBean;
	}

	public void setConnection(Connection connection)
	{
		this.connection = connection;
	}

	public Connection getConnection() 
	{
		return connection;
	}

	public ColumnBean[] getColumns(Map<String, String> paraMap) throws IOException 
	{
		// Adds a dataSourceBean entry to the caller's map, replacing any existing entry, and
		// WriteClassName makes fastjson include the bean's class name in the JSON.
		paraMap.put("dataSourceBean", JSON.toJSONString(dataSourceBean, SerializerFeature.WriteClassName));
		List<ColumnBean> list = connection.postList("/api/datasource/columns", paraMap, ColumnBean.class);
		// A null list gives null, not an empty array.
		if(list==null)
			return null;
		else
			return list.toArray(new ColumnBean[list.size()]);
	}
	
	public void modify(DataSourceBean newDataSourceBean)
	{
		// The bean of the data source returned by the connection replaces the current bean.
		DataSource newDataSource = connection.modifyDataSource(newDataSourceBean);
		this.dataSourceBean = newDataSource.getDataSourceBean();
	}

	public DataSet findDataSet(long id){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean != null) {
			// Only table, view and SQL query types are wrapped; any other type, or a missing data
			// set, yields null. Building the wrapper also sets the bean's data source id to this
			// source's id.
			if (dataSetBean.getDataSetType() == DataSetBean.DATASET_TYPE_TABLE) {
				return new TableDataSet(dataSetBean, this);
			} else if (dataSetBean.getDataSetType() == DataSetBean.DATASET_TYPE_VIEW) {
				return new ViewDataSet(dataSetBean, this);
			} else if (dataSetBean.getDataSetType() == DataSetBean.DATASET_TYPE_SQLQUERY) {
				return new SQLQueryDataSet(dataSetBean, this);
			}
		}
		return null;
	}

	public DataSetBean findDataSetBean(long id) {
		// Returns the raw bean over REST, with no type dispatch or wrapping.
		return connection.get("/api/dataset?DATASET_ID=" + id, DataSetBean.class);
	}
	
	
	public DataSetBean[] getDataSetBeans() 
	{
		StringBuilder builder=  new StringBuilder();
		builder.append("/api/datasource/datasets").append("?").append("dataSourceId=").append(dataSourceBean.getId());
		List<DataSetBean> dataSetBeans = connection.getList(builder.toString(), DataSetBean.class);
		// A null list becomes an empty array, unlike in getColumns.
		if(dataSetBeans==null) return new DataSetBean[0];
		return dataSetBeans.toArray(new DataSetBean[dataSetBeans.size()]);
	}
	
	public void setDataSourceId(long dataSourceId){
		dataSourceBean.setId(dataSourceId);
	}
	public long getDataSourceId(){
		return dataSourceBean.getId();
	}
	
	public void setDataSourceName(String dataSourceName){
		dataSourceBean.setDataSourceName(dataSourceName);
	}
	public String getDataSourceName(){
		return dataSourceBean.getDataSourceName();
	}
	
	public void setDataSourceDescription(String description){
		dataSourceBean.setDescription(description);
	}
	public String getDataSourceDescription(){
		return dataSourceBean.getDescription();
	}
	
	public void setDirId(long dirId){
		dataSourceBean.setDirId(dirId);
	}
	public long getDirId(){
		return dataSourceBean.getDirId();
	}
	
	public void setDataSourceType(short dataSourceType){
		dataSourceBean.setDataSourceType(dataSourceType);
	}
	public short getDataSourceType(){
		return dataSourceBean.getDataSourceType();
	}
	
	public DataSetBean addDataSet(DataSetBean dataSetBean) {
		// This object is not changed; the caller gets the server's bean, which DataSet.create
		// stores in place of its own.
		DataSetBean newDataSetBean = connection.post("/api/dataset/create", dataSetBean, DataSetBean.class);
		return newDataSetBean;
	}
	/**
	 * 创建数据源
	 */
	public void create() {
		// The bean is replaced by the one the connection returns.
		this.dataSourceBean = connection.createDataSourceBean(dataSourceBean);
	}

	/**
	 * 删除数据源
	 */
	public void delete() {
		connection.deleteDataSource(dataSourceBean.getId());
	}
}
