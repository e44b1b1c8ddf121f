/*
 * Canvas node for a change-data-capture source table, keeping its settings as properties on its
 * ActivityBean. reset looks up the node's data set through the project's DataSourceService and
 * removes this activity from the data set's synchronized row ids.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.CDCDataSetParamBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.driver.Transformation;

/**
 * 增量表画布上的节点
 * 
 */
public class CDCTableSourceNode extends TableSourceNode {
	
	public CDCTableSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public CDCTableSourceNode(Transformation transformation) {
		// No bean is passed to the superclass; the constructor builds one afterwards for the
		// transformation's flow.
		super(null, transformation);
		
		activityBean = new ActivityBean();
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("tableSourceForCDC");
		activityBean.setName("增量表");
	}
	
	public void setSynchronizeBaseTable(boolean synchronizeBaseTable) {
		activityBean.setProperty("SYNCHRONIZE_BASE_TABLE", synchronizeBaseTable);
	}
	
	public boolean isSynchronizeBaseTable() {
		// Unboxing needs SYNCHRONIZE_BASE_TABLE to be set first; a missing property throws
		// NullPointerException.
		return (Boolean) activityBean.getProperty("SYNCHRONIZE_BASE_TABLE");
	}
	
	public void reset() {
		DataSourceService dataSourceService = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");
		DataSetBean dataSetBean = dataSourceService.findDataSet(getDataSetId());
		// The data set's parameters must be a CDCDataSetParamBean for this cast to succeed.
		CDCDataSetParamBean cdc = (CDCDataSetParamBean) (Object) dataSetBean.getParam();
		// The activity id is boxed as a Long so it matches entries in the id collection.
		cdc.getSynchronizedRowIds().remove(Long.valueOf(activityBean.getId()));
		
		dataSourceService.modifyDataSet(dataSetBean);		
	}
}
