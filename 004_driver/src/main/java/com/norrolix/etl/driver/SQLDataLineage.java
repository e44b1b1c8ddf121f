/*
 * Fetches SQL data-lineage records from a remote endpoint through a Connection, filtered by flow
 * id, catalog, schema and table. Callers set the filters first, then call one of the three
 * getters; each builds its query with getParams and keeps its result. The fetched list is reused
 * on later calls, so filters set after a fetch do not change what that getter returns.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.SQLDataLineageBean;

import java.util.List;

public class SQLDataLineage {

	private Long flowId;
	
	private String catalogName;
	
	private String schemaName;
	
	private String tableName;
	
	private List<SQLDataLineageBean> sqlLineages;
	
	private List<SQLDataLineageBean> insertSqlLineages;
	
	private List<SQLDataLineageBean> updateSqlLineages;
	
	private Connection connection;

	public SQLDataLineage(Connection connection){
		this.setConnection(connection);
	}

	/**
	 * The first call requests with SQL_TYPE=INSERT and stores the list; later calls return that
	 * stored list without a new request unless the result was null.
	 */
	public List<SQLDataLineageBean> getInsertSqlDataLineages(){
		if(insertSqlLineages == null){
			insertSqlLineages = connection.getList("/api/datalingages/sql" + getParams("INSERT"), SQLDataLineageBean.class);
		}
		return insertSqlLineages;
	}
	
	public List<SQLDataLineageBean> getUpdateSqlDataLineages(){
		if(updateSqlLineages == null){
			updateSqlLineages = connection.getList("/api/datalingages/sql" + getParams("UPDATE"), SQLDataLineageBean.class);
		}
		return updateSqlLineages;
	}
	
	public List<SQLDataLineageBean> getSqlDataLineages(){
		
		if(sqlLineages == null){
			sqlLineages = connection.getList("/api/datalingages/sql"+ getParams("SQL"), SQLDataLineageBean.class);
		}
		return sqlLineages;
	}
	
	/**
	 * Example: flowId 7, tableName "T", sqlType "INSERT" gives
	 * "?SQL_TYPE=INSERT&FLOW_ID=7&TABLE_NAME=T"; SQL_TYPE always comes first, so the other parts
	 * can start with "&".
	 */
	private String getParams(String sqlType){
		StringBuilder builder = new StringBuilder();
		builder.append("?");
		builder.append("SQL_TYPE").append("=").append(sqlType);
		if(flowId!= null)
			builder.append("&").append("FLOW_ID").append("=").append(flowId);
		// Names for which StringUtil.isBlank holds are left out of the query.
		if(!StringUtil.isBlank(catalogName))
            builder.append("&").append("CATALOG_NAME").append("=").append(catalogName);
        if(!StringUtil.isBlank(schemaName))
            builder.append("&").append("SCHEMA_NAME").append("=").append(schemaName);
        if(!StringUtil.isBlank(tableName))
            builder.append("&").append("TABLE_NAME").append("=").append(tableName);
        return builder.toString();
	}
	
	public Long getFlowId() {
		return flowId;
	}

	public void setFlowId(Long flowId) {
		this.flowId = flowId;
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

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * Each getter calls this connection, so it must be set before the first fetch.
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
}
