/*
 * Describes a SQL-query source step. The data source id, script, parameters, column list and
 * partitioning settings are kept in the activity bean's property map. Numbers are stored as
 * strings and parsed back on read, and a fixed default is returned for any key that was never set.
 * Parameters are held as an array that addBean and removeBean replace whole through setParamBeans.
 * The default output columns are not worked out locally; they are fetched from the server by
 * posting the current data source id, script, flow id and JSON-encoded parameters over the
 * project's connection.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.ParamBean;
import com.norrolix.etl.api.util.JsonAnalize;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLQuerySourceNode extends DataFlowNode {
	
	/**
	 * Wraps an existing activity bean without changing its stored settings.
	 */
	public SQLQuerySourceNode(ActivityBean activityBean, Transformation flow) {
		super(activityBean, flow);
	}
	
	/**
	 * Builds a fresh node, tagging the bean with the transformation's id, the type sqlQuerySource
	 * and a display name.
	 */
	public SQLQuerySourceNode(Transformation flow) {
		super(flow);
		activityBean.setFlowId(flow.getTransformationBean().getId());
		activityBean.setType("sqlQuerySource");
		activityBean.setName("SQL查询");

	}
	
	public void setDbDataSourceId(long dbDataSourceId){
		// The id is stored as a decimal string, and getDbDataSourceId parses it back, so the two
		// methods must keep the same form.
		activityBean.setProperty("DB_DATASOURCE_ID", String.valueOf(dbDataSourceId));
	}
	
	public long getDbDataSourceId(){
		// Returns -1 when no data source has been set, because the default string "-1" is what
		// gets parsed.
		return Long.valueOf((String) activityBean.getProperty("DB_DATASOURCE_ID", "-1"));
	}
	
	public void setSqlScript(String sqlScript){
		activityBean.setProperty("SQL_SCRIPT", sqlScript);
	}
	
	public String getSqlScript(){
		return (String) activityBean.getProperty("SQL_SCRIPT","");
	}
	
	public void setColumnBeans(ColumnBean[] columnBeans){
		activityBean.setProperty("DATASET_COLUMNS",columnBeans);
	}
	
	public ColumnBean[] getColumnBeans(){
		return (ColumnBean[]) activityBean.getProperty("DATASET_COLUMNS",new ColumnBean[0]);
	}
	
	public void setParamBeans(ParamBean[] paramBeans){
		activityBean.setProperty("PARAM_BEANS", paramBeans);
	}
	
	public ParamBean[] getParamBeans(){
		return (ParamBean[]) activityBean.getProperty("PARAM_BEANS", new ParamBean[0]);
	}
	
	public void addBean(ParamBean paramBean) {
		ParamBean[] oldBeans = getParamBeans();
		// The array grows by one. With 2 existing beans, a 3-slot array receives copies of both,
		// and the new bean goes into slot 2, the last one.
		ParamBean[] newBeans = new ParamBean[oldBeans == null ? 1 : oldBeans.length + 1];
		if (oldBeans != null)
			System.arraycopy(oldBeans, 0, newBeans, 0, oldBeans.length);
		newBeans[newBeans.length - 1] = paramBean;
		setParamBeans(newBeans);
	}

	/**
	 * paramIndex counts from 1. With beans [a, b, c] and paramIndex 2, a is copied to slot 0 and c
	 * is moved to slot 1; the shorter array is stored and b is returned.
	 */
	public ParamBean removeBean(int paramIndex) {
		ParamBean[] oldBeans = getParamBeans();
		// An index above the current length is rejected before any new array is built, so the
		// stored parameters stay unchanged.
		if (oldBeans == null || oldBeans.length < paramIndex)
			throw new ArrayIndexOutOfBoundsException("max index is "
					+ (oldBeans == null ? 0 : oldBeans.length));
		ParamBean[] newBeans = new ParamBean[oldBeans.length - 1];
		System.arraycopy(oldBeans, 0, newBeans, 0, paramIndex - 1);
		System.arraycopy(oldBeans, paramIndex, newBeans, paramIndex - 1,
				oldBeans.length - paramIndex); // 要数拷贝的数组，要拷贝的数组起始位置（从0开始计数），粘贴到的目的数组，复制到目的数组后的起始位置，要复制的长度
		setParamBeans(newBeans);
		return oldBeans[paramIndex-1];
	}
	
	public void setPartitionType(String partitionType){
		activityBean.setProperty("PARTITION_TYPE", partitionType);
	}
	
	public String getPartitionType(){
		// Partitioning defaults to NONE when it has never been set.
		return (String) activityBean.getProperty("PARTITION_TYPE","NONE");
	}
	
	public void setPartitionMin(int minValue){
		// Partition bounds, counts and parameter indexes are all stored as strings and parsed with
		// Integer.valueOf on read. Each getter returns -1 when its key is absent.
		activityBean.setProperty("PARTITION_MIN", String.valueOf(minValue));
	}
	
	public int getPartitionMin(){
		return Integer.valueOf((String) activityBean.getProperty("PARTITION_MIN","-1"));
	}
	
	public void setPartitionMax(int maxValue){
		activityBean.setProperty("PARTITION_MAX", String.valueOf(maxValue));
	}
	
	public int getPartitionMax(){
		return Integer.valueOf((String) activityBean.getProperty("PARTITION_MAX","-1"));
	}
	
	public void setPartitionNum(int partitionNum){
		activityBean.setProperty("PARTITION_NUM", String.valueOf(partitionNum));
	}
	
	public int getPartitionNum(){
		return Integer.valueOf((String) activityBean.getProperty("PARTITION_NUM","-1"));
	}
	
	public void setRangeMinValueParamIndex(int rangeMinValueParamIndex){
		activityBean.setProperty("RANGE_MIN_VALUE_PARAM_INDEX",String.valueOf(rangeMinValueParamIndex));
	}
	
	public int getRangeMinValueParamIndex(){
		return Integer.valueOf((String) activityBean.getProperty("RANGE_MIN_VALUE_PARAM_INDEX","-1"));
	}
	
	public void setRangeMaxValueParamIndex(int rangeMaxValueParamIndex){
		activityBean.setProperty("RANGE_MAX_VALUE_PARAM_INDEX",String.valueOf(rangeMaxValueParamIndex));
	}
	
	public int getRangeMaxValueParamIndex(){
		return Integer.valueOf((String) activityBean.getProperty("RANGE_MAX_VALUE_PARAM_INDEX","-1"));
	}
	
	public void setPartitionEnumValues(String enumValues) {
		activityBean.setProperty("ENUM_VALUES",enumValues);
	}
	
	public String getPartitionEnumValues(){
		return (String) activityBean.getProperty("ENUM_VALUES","");
	}
	
	public void setEnumParamIndex(int enumParamIndex){
		activityBean.setProperty("ENUM_PARAM_INDEX", String.valueOf(enumParamIndex));
	}
	
	public int getEnumParamIndex(){
		return Integer.valueOf((String) activityBean.getProperty("ENUM_PARAM_INDEX","-1"));
	}
	
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// The result depends on the script, data source id and parameters held at the moment of
		// the call, since all of them are sent with the request.
		Connection connection = flow.getProject().getConnection();
		Map<String, String> map = new HashMap<String, String>();
		map.put("activityType",activityBean.getType());
		map.put("dataSourceId", String.valueOf(getDbDataSourceId()));
		map.put("sqlText", getSqlScript());
		// This uses the flow bean's id, whereas the constructor tags the activity with the
		// transformation bean's id.
		map.put("flowId", String.valueOf(flow.getFlowBean().getId()));
		// Parameters travel as one JSON string built from getParamBeans, which gives an empty
		// array when none were added.
		map.put("params", JsonAnalize.toJSONString(getParamBeans()));
		List<ColumnBean> columnList = connection.postList(
				"/api/activity/columnsInfo", map, ColumnBean.class);
		// The list returned by the server is copied into an array sized to fit it.
		return columnList.toArray(new ColumnBean[columnList.size()]);
	}

}
