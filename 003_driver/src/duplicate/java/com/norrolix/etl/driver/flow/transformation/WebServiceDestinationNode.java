/*
 * Describes a web-service destination step in a data flow, keeping its dataset bean as a property
 * of its activity bean. Its default output columns are taken from the upstream node of its first
 * valid input, so the step passes the incoming schema through as its own.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 * WebService目的节点定义.
 * 
 * 
 */
public class WebServiceDestinationNode extends DataFlowNode {

	public WebServiceDestinationNode(Transformation transformation) {
		super(transformation);
		// Replaces the activity bean set up by the superclass with a fresh one tagged as a
		// web-service destination and tied to the owning flow's id.
		activityBean = new ActivityBean("WebService", "webServiceDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());

	}

	public WebServiceDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetBean(DataSetBean dataSetBean) {
		activityBean.setProperty("WEBSERVICE_DATASET_BEAN",dataSetBean);
	}

	public DataSetBean getDataSetBean() {
		return (DataSetBean)activityBean.getProperty("WEBSERVICE_DATASET_BEAN");
	}

	/**
	 * 获取默认输出列信息.
	 * 
	 * @return
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return new ColumnBean[0];
		}
		// Only the first valid input counts; with several inputs the rest are ignored, and with
		// none the result is an empty array.
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}
}
