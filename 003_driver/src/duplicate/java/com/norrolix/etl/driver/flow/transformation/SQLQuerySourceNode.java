/*
 * Configures a source node that reads a stored query data set: the chosen data set id, its
 * parameter array and the selected column names live as ActivityBean properties. Choosing a data
 * set fetches its QueryDataSetParamBean through the project's DataSourceService and copies its
 * parameters in. Parameter values are then set or read by array index, with expressions stored
 * wrapped as ${...}. Output columns come from the data set, filtered by the stored column names.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.ParamBean;
import com.norrolix.etl.api.model.QueryDataSetParamBean;
import com.norrolix.etl.driver.Transformation;

/**
 * SQL查询
 *
 */
public class SQLQuerySourceNode extends DataFlowNode {

	public SQLQuerySourceNode(Transformation flow) {
		super(flow);
		activityBean = new ActivityBean("SQL查询", "sqlSource");
		activityBean.setFlowId(flow.getFlowBean().getId());
	}
	
	public SQLQuerySourceNode(ActivityBean activityBean, Transformation flow) {
		super(activityBean, flow);
	}
	
	public void setDataSetId(long dataSetId){
		// The id must be stored first because the lookup below reads it back through getDataSetId;
		// each call writes PARAMS anew from the chosen data set.
		activityBean.setProperty("DATASET_ID", dataSetId);
		DataSourceService service = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");
		DataSetBean dataset = service.findDataSet(getDataSetId());
		QueryDataSetParamBean param = (QueryDataSetParamBean) dataset.getParam();
		activityBean.setProperty("PARAMS", param.getParams());
	}
	
	public long getDataSetId(){
		return ((Long) activityBean.getProperty("DATASET_ID", -1L)).longValue();
	}
	
	public void setParamValue(int index, boolean isExpression, String value){
		ParamBean[] params = (ParamBean[]) activityBean.getProperty("PARAMS");
		// If setDataSetId never ran, the parameters are fetched here with the stored id, which is
		// -1 when none was set.
		if(params == null){
			DataSourceService service = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");
			DataSetBean dataset = service.findDataSet(getDataSetId());
			QueryDataSetParamBean param = (QueryDataSetParamBean) dataset.getParam();
			params = param.getParams();
			activityBean.setProperty("PARAMS", params);
		}
		ParamBean p = params[index];
		if(isExpression){
			// Example: index 0, expression true and value "a+b" store "${a+b}"; getParamValue then
			// returns "a+b" and isExpression returns true.
			p.setParamValue("${" + value + "}");
		}else{
			p.setParamValue(value);
		}
	}
	
	public String getParamValue(int index){
		// Needs PARAMS already present and a non-null value at the index; unlike setParamValue it
		// does no lookup of its own.
		ParamBean[] params = (ParamBean[]) activityBean.getProperty("PARAMS");
		ParamBean p = params[index];
		String paramValue = (String) p.getParamValue();
		if(paramValue.startsWith("${") && paramValue.endsWith("}")){
			return paramValue.substring(2, paramValue.length() - 1);
		}else{
			return paramValue;
		}
	}
	
	public boolean isExpression(int index){
		ParamBean[] params = (ParamBean[]) activityBean.getProperty("PARAMS");
		ParamBean p = params[index];
		String paramValue = (String) p.getParamValue();
		return paramValue.startsWith("${") && paramValue.endsWith("}");
	}
	
	public void setSelectedColumns(String[] selectedColumns){
		activityBean.setProperty("COLUMNS", selectedColumns);
	}
	
	public String[] getSelectedColumns(){
		return (String[]) activityBean.getProperty("COLUMNS", new String[0]);
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
		// -1 is the fallback getDataSetId uses when no id is stored, so both it and a missing
		// property yield no columns.
		if(dataSetId == null || dataSetId == -1){
			return new ColumnBean[0];
		}
		DataSourceService dataSourceService = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");
		DataSetBean dataSetBean = dataSourceService.findDataSet(dataSetId.longValue(), activityBean);
		String[] columnNames = (String[]) activityBean.getProperty("COLUMNS");
		if(columnNames == null){
			return new ColumnBean[0];
		}
		if(dataSetBean != null){
			return dataSetBean.getSelectedColumns(columnNames);
		}
		return new ColumnBean[0];
	}
	
}
