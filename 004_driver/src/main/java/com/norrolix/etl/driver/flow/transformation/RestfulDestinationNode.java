/*
 * Configures a node that sends flow rows to a REST resource. Every setting (data source id,
 * resource, method, media type, input parameters, custom headers and body) is a keyed property on
 * the shared activity bean, so each getter reads back what its setter wrote. The output columns
 * are the input columns plus one extra string column.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.RestfulParameterBean;
import com.norrolix.etl.driver.Transformation;

import java.sql.Types;

public class RestfulDestinationNode extends DataFlowNode {
	
	/**
	 * Wraps an activity bean that already holds this node's settings.
	 */
	public RestfulDestinationNode(ActivityBean activityBean, Transformation flow) {
		super(activityBean, flow);
	}
	
	/**
	 * Builds a new node and tags its bean with the owning flow's id, the type "restfulDestination"
	 * and a display name.
	 */
	public RestfulDestinationNode(Transformation flow) {
		super(flow);
		activityBean.setFlowId(flow.getTransformationBean().getId());
		activityBean.setType("restfulDestination");
		activityBean.setName("restful装载");

	}
	
	/**
	 * The stored value is cast to Long and unboxed, so it must have been written as a long, which
	 * setDataSourceId does.
	 */
	public long getDataSourceId(){
		return (Long) activityBean.getProperty("DATASOURCE_ID");
	}
	
	public void setDataSourceId(long dataSourceId){
		activityBean.setProperty("DATASOURCE_ID", dataSourceId);
	}
	
	public String getResource(){
		return (String) activityBean.getProperty("RESOURCE");
	}
	
	public void setResource(String resource){
		activityBean.setProperty("RESOURCE", resource);
	}
	
	public String getMethod(){
		return (String) activityBean.getProperty("METHOD");
	}
	
	public void setMethod(String method){
		activityBean.setProperty("METHOD", method);
	}
	
	public String getMediaType(){
		return (String) activityBean.getProperty("MEDIATYPE");
	}
	
	public void setMediaType(String mediaType){
		activityBean.setProperty("MEDIATYPE", mediaType);
	}
	
	public RestfulParameterBean[] getInputParams(){
		return (RestfulParameterBean[]) activityBean.getProperty("INPUT_PARAMS");
	}
	
	public void setInputParams(RestfulParameterBean[] restfulParameterBeans) {
		activityBean.setProperty("INPUT_PARAMS", restfulParameterBeans);
	}
	
	public RestfulParameterBean[] getCustomerHeaders(){
		return (RestfulParameterBean[]) activityBean.getProperty("CUSTOMER_HEADERS");
	}
	
	public void setCustomerHeaders(RestfulParameterBean[] customerHeader){
		activityBean.setProperty("CUSTOMER_HEADERS", customerHeader);
	}

	/**
	 * Reads the flag written by setCustomerBody; the cast unboxes it to a primitive boolean.
	 */
	public boolean getCustomerBody(){
		return (boolean) activityBean.getProperty("CUSTOMER_BODY");
	}
	
	public void setCustomerBody(boolean customerBody){
		activityBean.setProperty("CUSTOMER_BODY", customerBody);
	}
	
	public String getCustomerBodyText(){
		return (String) activityBean.getProperty("CUSTOMER_BODY_TEXT");
	}
	
	public void setCustomerBodyText(String customerBodyText){
		activityBean.setProperty("CUSTOMER_BODY_TEXT", customerBodyText);
	}

	/**
	 * 默认输出字段定义 output= 输入字段 + webAppendColumn
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns(){
		// Inputs are cloned so the output definitions can change without touching the input
		// columns. For example, three inputs give a four-slot array: slots 0 to 2 hold the clones
		// and slot 3 holds webAppendColumn, a VARCHAR string column of precision 1000.
		ColumnBean[] inputColumns = getInputColumns();
		ColumnBean[] columnBeans = new ColumnBean[inputColumns.length + 1];

		for (int i = 0; i < inputColumns.length; i++) {
			columnBeans[i] = inputColumns[i].clone();
		}

		ColumnBean columnBean = new ColumnBean();
		columnBean.setName("webAppendColumn");
		columnBean.setDataType(DataType.String);
		columnBean.setType(Types.VARCHAR);
		columnBean.setPrecision(1000);
		columnBeans[inputColumns.length] = columnBean;
		return columnBeans;
	}

}
