/*
 * Fetches database data-set rows page by page from a REST endpoint through the data source's
 * connection, and exposes the catalog and schema names stored on the underlying bean.
 */
package com.norrolix.etl.driver.ds;

import com.alibaba.fastjson.JSON;
import com.norrolix.etl.api.model.datasource.DataSetBean;

import java.util.List;

public class DatabaseDataSet extends DataSet
{
	public DatabaseDataSet(DataSetBean dataSetBean, DatabaseDataSource dataSource) 
	{
		super(dataSetBean, dataSource);
	}

	public DatabaseDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}
	
	/**
	 * 得到此数据集实际包含的主体数据。
	 * <p>
	 * 服务器返回的每一条记录是一个JSON数组，解析后对应一行数据。
	 * 
	 * @return  此数据集实际包含的字段值
	 */
	@Override
	public Object[][] getDataSetRows(long offset, int size)
	{
		// The query string carries both ids plus the paging window; offset 100 and size 50 append
		// &offset=100&size=50.
		StringBuilder uri = new StringBuilder();
		uri.append("/api/dataset/data?");
		uri.append("dataSourceId=" + dataSource.getDataSourceBean().getId());
		uri.append("&dataSetId="+dataSetBean.getId());
		uri.append("&offset="+offset);
		uri.append("&size="+size);
		List<Object> result = dataSource.getConnection().getList(uri.toString(), Object.class);
		Object[][] data = new Object[result.size()][];
		for(int i=0;i<result.size();i++){
			// Each element comes back as an object, so its text form is parsed again as a JSON
			// array to yield one row; rows can differ in length.
			List<Object> list = JSON.parseArray(result.get(i).toString(), Object.class);
			data[i] = list.toArray(new Object[list.size()]);
		}
		return data;
	}

	public void setCatalogName(String catalogName)
	{
		dataSetBean.setCatalogName(catalogName);
	}
	
	public String getCatalogName()
	{
		return dataSetBean.getCatalogName();
	}
	
	public void setSchemaName(String schemaName)
	{
		dataSetBean.setSchemaName(schemaName);
	}

	public String getSchemaName()
	{
		return dataSetBean.getSchemaName();
	}
}
