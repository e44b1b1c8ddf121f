/*
 * Configures a union node. It records which upstream input is the main one, by that router's
 * activity id, along with a set of union beans. The output columns are the main input's columns
 * that some union bean names, matched ignoring case and kept in the main input's order. The main
 * input can be set either by its 1-based position among the valid inputs or directly as an
 * activity id.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.UnionBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

/**
 *  联合
 */
public class UnionNode extends DataFlowNode {

	/**
	 * A new node takes the transformation's id as its flow id and the union type. The other
	 * constructor keeps an existing bean as it is.
	 */
	public UnionNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("union");
		activityBean.setName("联合");
	}

	public UnionNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * routerIndex is 1-based. For example, 2 picks the second valid input and stores that router's
	 * activity id as a string.
	 */
	public void setMainInput(int routerIndex){
		Router [] routers = getValidInputs().toArray(new Router[getInputs().size()]);
		activityBean.setProperty("MAIN_INPUT_ACTIVITY_ID", String.valueOf(routers[routerIndex - 1].getActivityBean().getId()));
	}

	/**
	 * Stores the argument itself as the main input's activity id, with no lookup among the inputs.
	 */
	public void setMainInput (long routerIndex){
		activityBean.setProperty("MAIN_INPUT_ACTIVITY_ID", String.valueOf(routerIndex));
	}

	/**
	 * Returns the 1-based position of the valid input whose activity id equals the stored id. It
	 * returns 0 when none matches or nothing is stored.
	 */
	public int getMainInput(){
		Router [] routers = getValidInputs().toArray(new Router[getInputs().size()]);
		for(int i=0;i<getValidInputs().size(); i++){
			if(StringUtil.equals(String.valueOf(routers[i].getActivityBean().getId()), (String)activityBean.getProperty("MAIN_INPUT_ACTIVITY_ID"))){
				return i+1;
			}
		}
		return 0;
	}


	public void setUnionBeans(UnionBean [] unionBeans){
		activityBean.setProperty("UNION_BEANS", unionBeans);
	}

	public UnionBean [] getUnionBeans(){
		return (UnionBean[])activityBean.getProperty("UNION_BEANS", new UnionBean[0]);
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		UnionBean[] unionBeans = (UnionBean[])activityBean.getProperty("UNION_BEANS");
		ColumnBean[] mainColumnBeans = new ColumnBean[0];
		if (inputs == null || inputs.size() == 0) {
			return new ColumnBean[0];
		}
		if (unionBeans == null || unionBeans.length == 0) {
			return new ColumnBean[0];
		}
		for (Router router : inputs) {
			String activityId = (String) activityBean.getProperty("MAIN_INPUT_ACTIVITY_ID");
			if (activityId != null && router.getActivityBean().getId() == Long.parseLong(activityId)) {
				mainColumnBeans = router.getSourceNode().getDefaultOutputColumns();
			}
		}
		if (mainColumnBeans.length == 0) {
			mainColumnBeans = (ColumnBean[]) activityBean.getProperty("MAIN_INPUT_COLUMNS", new ColumnBean[0]);
		}
		List<ColumnBean> outputColumnList = new ArrayList<>();
		for (ColumnBean columnBean : mainColumnBeans) {
			for (UnionBean unionBean: unionBeans) {
				if (unionBean.getColumnName().equalsIgnoreCase(columnBean.getColumnName())) {
					outputColumnList.add(columnBean);
					break;
				}
			}
		}
		return outputColumnList.toArray(new ColumnBean[0]);
	}
}
