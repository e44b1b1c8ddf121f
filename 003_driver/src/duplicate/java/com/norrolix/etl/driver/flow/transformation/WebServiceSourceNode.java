/*
 * Describes a web-service source step in a data flow, keeping its dataset bean as a property of
 * its activity bean. Unlike the destination, its default output columns come from that stored
 * dataset rather than from any input, so the schema starts here.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.driver.Transformation;

/**
 * WebService源节点定义.
 * 
 * 
 */
public class WebServiceSourceNode extends DataFlowNode {

	public WebServiceSourceNode(Transformation transformation) {
		super(transformation);
		// A fresh bean tagged as a web-service source and bound to the owning flow's id replaces
		// the one set up by the superclass.
		activityBean = new ActivityBean("WebService", "webServiceSource");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public WebServiceSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetBean(DataSetBean dataSetBean) {
		activityBean.setProperty("WEBSERVICE_DATASET_BEAN", dataSetBean);
	}

	public DataSetBean getDataSetBean() {
		return (DataSetBean) activityBean.getProperty("WEBSERVICE_DATASET_BEAN");
	}

	/**
	 * 获取默认输出列信息.
	 * 
	 * @return
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Reads the same key the setter writes; a missing dataset and a dataset with null columns
		// both give an empty array, so this method never returns null.
		DataSetBean dataSetBean = (DataSetBean) activityBean.getProperty("WEBSERVICE_DATASET_BEAN");
		if (dataSetBean == null) {
			return new ColumnBean[0];
		}
		ColumnBean[] columns = dataSetBean.getColumns();
		if (columns != null) {
			return columns;
		} else {
			return new ColumnBean[0];
		}
	}
}
