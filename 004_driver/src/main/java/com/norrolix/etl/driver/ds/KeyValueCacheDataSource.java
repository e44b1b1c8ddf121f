/*
 * Client-side handle for a key-value cache data source, tagged with type code 2001. Its column
 * layout lives as a fastjson string in the bean's keyValueColumns property. setKeyValueColumns
 * writes that string, getKeyValueColumns parses it back, and create refuses to run until it holds
 * at least one column. findDataSet and modify reach the server through the inherited connection
 * using the bean's id.
 */
package com.norrolix.etl.driver.ds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyValueCacheDataSource extends DataSource{

	public KeyValueCacheDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2001);
	}

	public KeyValueCacheDataSource(){
		
	}
 	
	public KeyValueCacheDataSource(Connection connection, DataSourceBean dataSourceBean) {
		super(connection, dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2001);
	}
	
	
	/**
	 * Returns an empty array rather than null when the property is absent or empty, which lets
	 * create test the length directly.
	 */
	public ColumnBean[] getKeyValueColumns(){
		String keyValueColumnsStr = dataSourceBean.getProperty("keyValueColumns");
		if(!StringUtil.isEmpty(keyValueColumnsStr)){
			return JSON.parseObject(keyValueColumnsStr, ColumnBean[].class);
		}else{
			return new ColumnBean[0];
		}
	}
	
	/**
	 * Rejects null or zero-length arrays, so a stored layout always holds at least one column.
	 */
	public void setKeyValueColumns(ColumnBean[] columns){
		if(columns ==null||columns.length ==0){
			throw new ETLDriverException("column is empty");
		}
		dataSourceBean.setProperty("keyValueColumns", JSON.toJSONString(columns,SerializerFeature.WriteClassName));
	}
	
	/**
	 * An empty name or no match returns null. Otherwise the first match is wrapped in a
	 * KeyValueCacheDataSet bound to this source. The name is URL-encoded as UTF-8, for example "a
	 * b" becomes a+b.
	 */
	public KeyValueCacheDataSet findDataSet(String keyValueDataSetName){
		if(StringUtil.isEmpty(keyValueDataSetName)){
			return null;
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("/api/datasource/conditional/datasets").append("?").append("dataSourceId=")
		.append(this.dataSourceBean.getId()).append("&dataSetType=").append(2001)
		.append("&dataSet=").append(URLEncoder.encode(keyValueDataSetName, StandardCharsets.UTF_8));
		List<DataSetBean> keyValueDataSetBeans = connection.getList(stringBuilder.toString(), DataSetBean.class);
		if(keyValueDataSetBeans == null || keyValueDataSetBeans.size() == 0){
			return null;
		}else
			return new KeyValueCacheDataSet(keyValueDataSetBeans.get(0), this);
	}
	
	/**
	 * Sends the columns passed in, not the stored property. A false reply throws
	 * ETLDriverException. The overload below omits keyValueColumns altogether.
	 */
	public void modify(String keyValueDataSourceName, String description, ColumnBean[] columns){
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceId", String.valueOf(dataSourceBean.getId()));
		params.put("dataSourceName", keyValueDataSourceName);
		params.put("description", description);
		params.put("keyValueColumns", JSON.toJSONString(columns,SerializerFeature.WriteClassName));
		boolean isSuccess = connection.post("/api/datasource/keyValue/modify",params,Boolean.class);
		if(!isSuccess)
			throw new ETLDriverException("数据源不存在");
	}
	
	public void modify(String keyValueDataSourceName, String description){
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceId", String.valueOf(dataSourceBean.getId()));
		params.put("dataSourceName", keyValueDataSourceName);
		params.put("description", description);
		boolean isSuccess = connection.post("/api/datasource/keyValue/modify",params,Boolean.class);
		if(!isSuccess)
			throw new ETLDriverException("数据源不存在");
	}

	/**
	 * The column check runs before any request is made. The server returns a new source, and its
	 * bean replaces this one's, so later getId() calls see the server-assigned id.
	 */
	@Override
	public void create() {
		if(getKeyValueColumns().length == 0){
			throw new ETLDriverException("column is empty");
		}
		KeyValueCacheDataSource keyValueCacheDataSource = connection.createKeyValueCacheDataSource(dataSourceBean); 
		dataSourceBean = keyValueCacheDataSource.dataSourceBean;
	}

}
