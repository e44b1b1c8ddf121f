/*
 * Exposes the settings of an incremental column source node, each kept as a named property on the
 * wrapped ActivityBean, with getters that fall back to defaults when a property is absent. COLUMNS
 * may be held as a JSONArray or as a String array, so both column readers accept either form.
 * getDefaultOutputColumns resolves the output columns either from a table dataset fetched through
 * the flow's connection or, for any other SQL model, by posting the custom data source and SQL to
 * a server endpoint. reSetSourceRecordColumnValue reuses that lookup to attach the record column's
 * data type before posting a reset request.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Transformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CDCColumnSourceNode extends DataFlowNode {
	public static final String SOURCE_COLUMN_CONDITION = "SOURCE_COLUMN_CONDITION";
	/**
	 * Builds a fresh node: the parent gets no bean, then the flow id is copied from the
	 * transformation's own bean while the type and display name are fixed.
	 */
	public CDCColumnSourceNode(Transformation transformation) {
		super(null,transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("cdcColumnSource");
		activityBean.setName("增量列");
	}
	public CDCColumnSourceNode(ActivityBean activityBean,Transformation transformation) {
		super(activityBean,transformation);
	}

	/**
	 * 默认的数据集
	 */
	public String getSqlModel(){
		// Any value other than USE_TABLE_DATASET sends getDefaultOutputColumns down the custom SQL
		// branch.
		return (String)activityBean.getProperty("SQL_MODEL","USE_TABLE_DATASET");
	}
	public void setSqlModel(String sqlModel){
		activityBean.setProperty("SQL_MODEL", sqlModel);
	}
	public long getSoueceDataSetId() {
		// Returns -1 when no dataset has been chosen.
		return activityBean.getLongValue("DATASET_ID", -1L);
	}
	public void setSoueceDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID",dataSetId);
	}
	/**
	 * 列集数据
	 */
	public String[] getSelectColumnNames(){
		Object value = activityBean.getProperty("COLUMNS");
		// A JSONArray value is copied element by element as strings, so callers always receive a
		// String array.
		if(value instanceof JSONArray){
			JSONArray j = (JSONArray)value;
			String[] r = new String[j.size()];
			for (int i = 0; i < r.length; i++) {
				r[i] = j.getString(i);
			}
			return r;
		}
		// Any other stored form is cast directly, so an unset property yields null.
		return (String[])activityBean.getProperty("COLUMNS");
	}
	public void setSelectColumnNames(String[] columnNames){
		activityBean.setProperty("COLUMNS", (Object)columnNames);
	}
	/**
	 *用于表示当前的activity增量是来源于原增量的一个子集
	 */
	public String getUseModel(){
		// The flag is stored as the string "false" or another string, not as a boolean.
		return (String)activityBean.getProperty("USE_MODEL","false");
	}
	public void setUseModel(String useModel){
		activityBean.setProperty("USE_MODEL",useModel);
	}
	public String getSourceRecordColumnName(){
		return (String)activityBean.getProperty("SOURCE_RECORD_COLUMN_NAME");
	}
	public void setSourceRecordColumnName(String sourceRecordColumnName){
		activityBean.setProperty("SOURCE_RECORD_COLUMN_NAME",sourceRecordColumnName);
	}
	public boolean getSourceColumnIfSort(){
		return activityBean.getBooleanValue("SOURCE_COLUMN_IFSORT",false);
	}
	public void setSourceColumnIfSort(boolean sourceColumnIfSort){
		activityBean.setProperty("SOURCE_COLUMN_IFSORT",sourceColumnIfSort);
	}
	/**
	 * 数据集中需要取出一个最大值或最小值
	 */
	public String getSourceColumnCondition(){
		// With no condition set, the greater-than condition is assumed.
		return (String)activityBean.getProperty(SOURCE_COLUMN_CONDITION,"SOURCE_COLUMN_GREATER");
	}
	public void setSourceColumnCondition(String sourceColumnCondition){
		activityBean.setProperty(SOURCE_COLUMN_CONDITION,sourceColumnCondition);
	}
	public String getSourceRecordColumnValue(){
		return (String)activityBean.getProperty("SOURCE_RECORD_COLUMN_VALUE");
	}
	public void setSourceRecordColumnValue(String sourceRecordColumnValue){
		activityBean.setProperty("SOURCE_RECORD_COLUMN_VALUE",sourceRecordColumnValue);
	}
	/**
	 * 强制重置增量列的记录值
	 * @param sourceRecordColumnValue
	 */
	public void reSetSourceRecordColumnValue(String sourceRecordColumnValue){
		Map<String,Object> params = new HashMap<String,Object>();
		// Activity id and version tell the server which stored record value to overwrite.
		params.put("activityId", activityBean.getId());
		params.put("version", activityBean.getVersion());
		params.put("propertyName","SOURCE_RECORD_COLUMN_VALUE");
		params.put("propertyValue",sourceRecordColumnValue);
		// This may make a remote column lookup; if no column matches the record column name, the
		// data type key is simply left out, and if several match, the last one wins.
		ColumnBean[] columnBeans = getDefaultOutputColumns();
		for(ColumnBean c : columnBeans){
			if(Objects.equals(c.getColumnName(), getSourceRecordColumnName())){
				params.put("sourceRecordColumnDataType", c.getDataType());
			}
		}
		
		// Serialized with class-name type information, so the server can rebuild the value types.
		flow.getConnection().post("/api/cdcColumnSource/resetRecordValue",JSON.toJSONString(params,SerializerFeature.WriteClassName));
	}
	public String getRecordColumnValueRefreshRate(){
		return (String)activityBean.getProperty("RECORD_COLUMN_VALUE_REFRESH_RATE");
	}
	public void setRecordColumnValueRefreshRate(String recordColumnValueRefreshRate){
		activityBean.setProperty("RECORD_COLUMN_VALUE_REFRESH_RATE",recordColumnValueRefreshRate);
	}
	
	public long getDestinationDataSetId(){
		// Returns -1 when unset; unlike getSoueceDataSetId it casts the raw property instead of
		// going through getLongValue.
		return (Long)activityBean.getProperty("DESTINATION_DATASET_ID",-1L);
	}
	public void setDestinationDataSetId(long destinationDataSetId){
		activityBean.setProperty("DESTINATION_DATASET_ID",destinationDataSetId);
	}
	
	public String getDestinationRecordColumnName(){
		return (String)activityBean.getProperty("DESTINATION_RECORD_COLUMN_NAME");
	}
	public void setDestinationRecordColumnName(String destinationRecordColumnName){
		activityBean.setProperty("DESTINATION_RECORD_COLUMN_NAME",destinationRecordColumnName);
	}
	/**
	 * 自定义增量列
	 */
	public String getCustomerDataSourceId(){
		return (String)activityBean.getProperty("CUSTOMER_DATASOURCE_ID");
	}
	public void setCustomerDataSourceId(String customerDataSourceId){
		activityBean.setProperty("CUSTOMER_DATASOURCE_ID",customerDataSourceId);
	}
	
	public String getCustomerSql(){
		return (String)activityBean.getProperty("CUSTOMER_SQL");
	}
	public void setCustomerSql(String customerSql){
		activityBean.setProperty("CUSTOMER_SQL",customerSql);
	}
	
	public String getCustomerRecordInitialValue(){
		return (String)activityBean.getProperty("CUSTOMER_RECORD_INITIAL_VALUE");
	}
	public void setCustomerRecordInitialValue(String customerRecordInitialValue){
		activityBean.setProperty("CUSTOMER_RECORD_INITIAL_VALUE",customerRecordInitialValue);
	}
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		String sqlModel=getSqlModel();
		if("USE_TABLE_DATASET".equals(sqlModel)){
			// A missing dataset id short-circuits to an empty column array without contacting the
			// server.
			Long dataSetId = activityBean.getLongValue("DATASET_ID");
			if (dataSetId == null) {
				return new ColumnBean[0];
			}
			DataSetBean dataSetBean = flow.getConnection().findDataSetBean(dataSetId);
			String[] columnNames = null;
			Object names = activityBean.getProperty("COLUMNS");
			if(names instanceof JSONArray){
				// Normalizes the JSONArray form to a String array so both storage forms reach the
				// same selection logic below.
				columnNames = ((JSONArray)names).toArray(new String[((JSONArray)names).size()]);
			}else if(names instanceof String[]){
				columnNames = (String[])names;
			}
			// Chosen names select a subset of the dataset's columns, no names means every column,
			// and an unknown dataset gives an empty array.
			if (dataSetBean != null && columnNames != null) {
				ColumnBean[] columnBeans = dataSetBean.getSelectedColumns(columnNames);
				return columnBeans;
			} else if (columnNames == null && dataSetBean != null) {
				ColumnBean[] columnBeans = dataSetBean.getColumns();
				return columnBeans;
			} else {
				return new ColumnBean[0];
			}
		}else{
			// Custom SQL branch: the server derives the columns from the SQL text run against the
			// custom data source, with the flow id taken from the flow bean rather than the
			// transformation.
			Map<String, String> map = new HashMap<String, String>();
			map.put("activityType", activityBean.getType());
			map.put("customerDataSourceId", getCustomerDataSourceId());
			map.put("sqlText", getCustomerSql());
			map.put("flowId",String.valueOf(flow.getFlowBean().getId()));
			List<ColumnBean> result = flow.getConnection().postList("/api/activity/columnsInfo", map, ColumnBean.class);
			// The returned list is copied into an array of exactly its size.
			return result.toArray(new ColumnBean[result.size()]);
		}
		
	}
}
