/*
 * Client-side handle for an HBase-type data source. It stamps type code 2004 on the inherited
 * dataSourceBean and keeps HBase settings, such as the version and Kerberos principal, as string
 * properties on that bean. Table and data-set operations go to the server through the inherited
 * connection. Table calls send the whole bean, serialized by fastjson with WriteClassName, while
 * data-set calls send only its id. Uploads and data-set calls read getId(), so the bean must
 * already carry the server-assigned id.
 */
package com.norrolix.etl.driver.ds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.HbaseColumnMappingBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class HBaseDataSource extends DataSource{

	/**
	 * The type code is set after super returns, so it overrides whatever type the superclass or a
	 * supplied bean held.
	 */
	public HBaseDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2004);
	}
	
	public HBaseDataSource(Connection connection,DataSourceBean dataSourceBean){
		super(connection,dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2004);
	}

	/**
	 * Uploads the paths one at a time, each tagged 'hbaseConfig' and tied to this source's id. An
	 * empty array sends nothing. The first failure of any kind is wrapped in ETLDriverException
	 * and ends the loop, so earlier files stay uploaded and later ones are never sent.
	 */
	public void uploadHbaseConfigFiles(String[] hbaseConfigFiles) {
		long dataSourceId = getDataSourceBean().getId();
		for(String hbaseConfigFile : hbaseConfigFiles){
			try{
				connection.upload("/api/upload/file", hbaseConfigFile, "hbaseConfig", String.valueOf(dataSourceId));
			}catch(Exception exception){
				throw new ETLDriverException("upload file failure",exception);
			}
		}
	}
	
	/**
	 * Both checked failure types are wrapped the same way, so callers only ever see
	 * ETLDriverException.
	 */
	public void uploadKerberosConfigFile(String kerberosConfigFile) {
		DataSourceBean dataSourceBean = getDataSourceBean();
		long dataSourceId = dataSourceBean.getId();
		try {
			connection.upload("/api/upload/file", kerberosConfigFile, "kerberosConfig", String.valueOf(dataSourceId));
		} catch (ClientProtocolException e) {
			throw new ETLDriverException("upload file failure",e);
		} catch (IOException e) {
			throw new ETLDriverException("upload file failure",e);
		}
	}

	public void uploadKerberosKeyTabFile(String kerberosKeyTabFile) {
		DataSourceBean dataSourceBean = getDataSourceBean();
		long dataSourceId = dataSourceBean.getId();
		try {
			connection.upload("/api/upload/file", kerberosKeyTabFile, "keytabConfig", String.valueOf(dataSourceId));
		} catch (ClientProtocolException e) {
			throw new ETLDriverException("upload file failure",e);
		} catch (IOException e) {
			throw new ETLDriverException("upload file failure",e);
		}
	}

	
	/**
	 * The bean is serialized with type names, so the server receives the full connection settings
	 * and not just an id.
	 */
	public boolean doesTableExist(String tableName) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceBean", JSON.toJSONString(dataSourceBean,SerializerFeature.WriteClassName));
		params.put("tableName", tableName);

		return connection.post("/api/hbase/table/exist",params,Boolean.class);
	}

	/**
	 * Unlike the other table calls, this posts the bean itself rather than a form map. A null or
	 * empty reply returns null, never an empty array, so callers must null-check.
	 */
	public String[] getTables() {
		List<String> tables = connection.postList("/api/hbase/tables", dataSourceBean, String.class);
		if(tables!=null&&tables.size()!=0){
			return tables.toArray(new String[tables.size()]);
		}
		return null;
	}

	
	public void createTable(String tableName, String[] familyNames) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceBean", JSON.toJSONString(dataSourceBean,SerializerFeature.WriteClassName));
		params.put("tableName", tableName);
		// Family names travel as a JSON array string: for example, cf1 and cf2 become
		// ["cf1","cf2"].
		params.put("families", JSON.toJSONString(familyNames));
		connection.post("/api/hbase/table/create",params,Boolean.class);
	}

	
	public void dropTable(String tableName) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceBean", JSON.toJSONString(dataSourceBean,SerializerFeature.WriteClassName));
		params.put("tableName", tableName);
		connection.post("/api/hbase/table/drop",params,Boolean.class);
	}

	/**
	 * Returns null rather than an empty array when the server lists no families.
	 */
	public String[] getFamilies(String tableName) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceBean", JSON.toJSONString(dataSourceBean,SerializerFeature.WriteClassName));
		params.put("tableName", tableName);
		List<String> families = connection.postList("/api/hbase/table/families", params, String.class);
		if(families!=null && families.size()!=0){
			return families.toArray(new String[families.size()]);
		}
		return null;
	}
	
	public HbaseColumnMappingBean[] getFamilyQualifiers(String tableName){
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceBean", JSON.toJSONString(dataSourceBean,SerializerFeature.WriteClassName));
		params.put("tableName", tableName);
		// Each list element is decoded into an HbaseColumnMappingBean. As with getFamilies, an
		// empty result becomes null.
		List<HbaseColumnMappingBean> hbaseColumns = connection.postList("/api/hbase/table/qualifiers", params, HbaseColumnMappingBean.class);
		if(hbaseColumns!=null && hbaseColumns.size()!=0){
			return hbaseColumns.toArray(new HbaseColumnMappingBean[hbaseColumns.size()]);
		}
		return null;
		
	}
	
	/**
	 * Only the source id is sent, and the column mappings carry type names for decoding. A null
	 * reply gives null. Otherwise the returned bean is wrapped in an HBaseDataSet that refers back
	 * to this source.
	 */
	public HBaseDataSet addHbaseDataSet(String tableName, String dataSetName, String description, HbaseColumnMappingBean[] hbaseColumns){
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSourceId", String.valueOf(dataSourceBean.getId()));
		params.put("tableName", tableName);
		params.put("dataSetName", dataSetName);
		params.put("description", description);
		params.put("hbaseColumns", JSON.toJSONString(hbaseColumns,SerializerFeature.WriteClassName));

    	DataSetBean dataSetBean = connection.post("/api/hbase/create/dataset",params,DataSetBean.class);
    	if(dataSetBean!=null){
    		return new HBaseDataSet(dataSetBean,this);
    	}
		return null;
	}
	

	public DataSetBean findDataSet(String dataSetName) {
		  // A null or empty name returns null without sending any request.
		  if(StringUtil.isEmpty(dataSetName))
	        	return null;
	        StringBuilder stringBuilder = new StringBuilder();
	        // The name is URL-encoded as UTF-8 so it cannot break the query: for example, "a b&c"
	        // is sent as a+b%26c.
	        stringBuilder.append("/api/datasource/conditional/datasets").append("?").append("dataSourceId=").append(this.dataSourceBean.getId())
	        	.append("&dataSetType=").append(2004)
	        	.append("&dataSet=").append(URLEncoder.encode(dataSetName, StandardCharsets.UTF_8));
	        List<DataSetBean> dataSetBeans = connection.getList(stringBuilder.toString(), DataSetBean.class);
	        if(dataSetBeans == null || dataSetBeans.size() == 0)
	        	return null;
	        
	        // When several data sets match, only the first one listed is returned, as a plain
	        // DataSetBean.
	        return dataSetBeans.get(0);
	}
	
	public void modifyHbaseDataSet(long dataSetId, String tableName, String dataSetName, String description, HbaseColumnMappingBean[] hbaseColumns) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSetId", String.valueOf(dataSetId));
		params.put("tableName", tableName);
		params.put("dataSetName", dataSetName);
		params.put("description", description);
		params.put("hbaseColumns", JSON.toJSONString(hbaseColumns,SerializerFeature.WriteClassName));
		// A false reply raises ETLDriverException. The overload below sends the same request
		// without the hbaseColumns field.
		boolean success = connection.post("/api/hbase/modify/dataset",params,Boolean.class);
		if(!success){
			throw new ETLDriverException("数据集不存在");
		}	
	}

	public void modifyHbaseDataSet(long dataSetId, String tableName, String dataSetName, String description) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("dataSetId", String.valueOf(dataSetId));
		params.put("tableName", tableName);
		params.put("dataSetName", dataSetName);
		params.put("description", description);
		boolean success = connection.post("/api/hbase/modify/dataset",params,Boolean.class);
		if(!success){
			throw new ETLDriverException("数据集不存在");
		}	
	}


	/**
	 * This pair and setHBaseVersion/getHBaseVersion read and write the same VERSION property, so
	 * each pair sees the other's value.
	 */
	public void setVersion(String hBaseVersion) {
		this.dataSourceBean.setProperty("VERSION", hBaseVersion);
	}

	public String getVersion() {
		return this.dataSourceBean.getProperty("VERSION");
	}

	public void setIsUseKerberos(Boolean isUseKerberos) {
		this.dataSourceBean.setProperty("USE_KERBEROS", isUseKerberos?"true":"false");
	}

	/**
	 * A case-insensitive "true" is the only value that returns true. A missing, blank or any other
	 * value reads as false.
	 */
	public Boolean isUseKerberos() {
		String isUse = this.dataSourceBean.getProperty("USE_KERBEROS");
		if(!StringUtil.isBlank(isUse)){
			if("true".equalsIgnoreCase(isUse)){
				return true;
			}
		}
		return false;
	}

	public void setKerberosPrincipal(String kerberosPrincipal) {
		this.dataSourceBean.setProperty("KERBEROS_PRINCIPAL", kerberosPrincipal);
	}

	public String getKerberosPrincipal() {
		return this.dataSourceBean.getProperty("KERBEROS_PRINCIPAL");
	}
	
	
	/**
	 * The key uses this exact lowercase dotted spelling, unlike the upper-case keys used elsewhere
	 * in this class.
	 */
	public void setZookeeperUserPrincipal(String zookeeperUserPrincipal){
		this.dataSourceBean.setProperty("zookeeper.userPrincipal", zookeeperUserPrincipal);
	}
	
	public String getZookeeperUserPrincipal(){
		return this.dataSourceBean.getProperty("zookeeper.userPrincipal");
	}
	
	public void setHBaseVersion(String version){
		dataSourceBean.setProperty("VERSION", version);
	}
	
	public String getHBaseVersion(){
		return dataSourceBean.getProperty("VERSION");
	}
	
}
