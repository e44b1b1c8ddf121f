/*
 * Configures a join step in a data flow by keeping all of its settings as named properties on the
 * activity bean inherited from DataFlowNode. Most setters and getters just write and read one key;
 * the getters that pass a default return it when that key is unset. setIsExchange and setOutColumn
 * look up input activity ids through getValidInputs, so both inputs must be connected before they
 * are called, and setIsExchange also needs the join type set first. getDefaultOutputColumns
 * rebuilds the output schema by matching the saved output column entries against the current
 * columns of the two upstream nodes.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.JoinColumnMapBean;
import com.norrolix.etl.api.model.JoinOutputColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class JoinNode extends DataFlowNode {

	/**
	 * A new node gets the transformation's id as its flow id and the fixed type "join" on its
	 * activity bean.
	 */
	public JoinNode(Transformation transformation) {
		super(transformation);
		this.activityBean.setFlowId(transformation.getTransformationBean().getId());
		this.activityBean.setType("join");
		this.activityBean.setName("连接");
	}

	/**
	 * Wraps an existing activity bean without changing its flow id, type or name.
	 */
	public JoinNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setJoinColumn(JoinColumnMapBean[] joinColumnMapBean) {
		this.activityBean.setProperty("JOIN_COLUMN_MAP_BEANS", joinColumnMapBean);
	}

	public JoinColumnMapBean[] getJoinColumn() {
		// No default is passed here, unlike getHasOrder or getOrderType.
		return (JoinColumnMapBean[]) this.activityBean.getProperty("JOIN_COLUMN_MAP_BEANS");
	}

	public void setHasOrder(boolean hasOrder) {
		this.activityBean.setProperty("HAS_ORDER", hasOrder);
	}

	public boolean getHasOrder() {
		return ((Boolean) this.activityBean.getProperty("HAS_ORDER", Boolean.valueOf(false))).booleanValue();
	}

	public void setOrderType(String orderType) {
		this.activityBean.setProperty("ORDER_TYPE", orderType);
	}

	public String getOrderType() {
		return (String) this.activityBean.getProperty("ORDER_TYPE", "ASCENDING");
	}

	public void setJoinType(String joinType) {
		this.activityBean.setProperty("JOIN_TYPE", joinType);
	}

	public String getJoinType() {
		// No default is passed, and setIsExchange calls equals on this result, so the join type
		// must be set before that call.
		return (String) this.activityBean.getProperty("JOIN_TYPE");
	}

	public void setCacheInputConnActivityId(long activityId) {
		this.activityBean.setProperty("CACHED_INPUT_CONN_ACTIVITY_ID", activityId);
	}

	public long getCacheInputConnActivityId() {
		// Returns -1 when no cached input id has been stored.
		return ((Long) this.activityBean.getProperty("CACHED_INPUT_CONN_ACTIVITY_ID", Long.valueOf(-1L))).longValue();
	}

	// Only a left outer join records which input acts as the left side.
	public void setIsExchange(boolean isExchange) {
		// For any other join type the left input property is left untouched.
		if (getJoinType().equals("LEFT_OUTER_JOIN")) {
			// Input 0 is the left side by default and input 1 when exchanged, so at least two
			// valid inputs must exist.
			List<Router> inputs = getValidInputs();
			if (!isExchange)
				this.activityBean.setProperty("LEFT_INPUT_CONN_ACTIVITY_ID",
						Long.valueOf(inputs.get(0).getActivityBean().getId()));
			else
				this.activityBean.setProperty("LEFT_INPUT_CONN_ACTIVITY_ID",
						Long.valueOf(inputs.get(1).getActivityBean().getId()));
		}
	}

	public long getLeftInputConnActivityId() {
		// Returns -1 when no left input has been recorded, which holds for any join type other
		// than a left outer join unless the direct setter below was used.
		return ((Long) this.activityBean.getProperty("LEFT_INPUT_CONN_ACTIVITY_ID", Long.valueOf(-1L))).longValue();
	}

	/**
	 * Stores the id directly and skips the join type check that setIsExchange applies.
	 */
	public void setLeftInputConnActivityId(long activityId) {
		this.activityBean.setProperty("LEFT_INPUT_CONN_ACTIVITY_ID", activityId);
	}

	/**
	 * Each output name equals its source name; left names are tied to input 0's activity id and
	 * right names to input 1's. For L = {a, b} and R = {c} the array holds a, b, c, with c at
	 * index 2. Any earlier output list is replaced.
	 */
	public void setOutColumn(String[] outColumnL, String[] outColumnR) {
		List<Router> inputs = getValidInputs();
		JoinOutputColumnBean[] joinOutputColumnBean = new JoinOutputColumnBean[outColumnL.length + outColumnR.length];
		for (int i = 0; i < outColumnL.length; i++) {
			JoinOutputColumnBean outputColumn = new JoinOutputColumnBean();
			outputColumn.setSourceColumnName(outColumnL[i]);
			outputColumn.setSourceActivityId(inputs.get(0).getActivityBean().getId());
			outputColumn.setOutputColumnName(outColumnL[i]);
			joinOutputColumnBean[i] = outputColumn;
		}
		for (int i = 0; i < outColumnR.length; i++) {
			JoinOutputColumnBean outputColumn = new JoinOutputColumnBean();
			outputColumn.setSourceColumnName(outColumnR[i]);
			outputColumn.setSourceActivityId(inputs.get(1).getActivityBean().getId());
			outputColumn.setOutputColumnName(outColumnR[i]);
			joinOutputColumnBean[(outColumnL.length + i)] = outputColumn;
		}
		this.activityBean.setProperty("JOIN_OUTPUT_COLUMN_BEANS", joinOutputColumnBean);
	}

	public void setJoinOutputColumnBean(JoinOutputColumnBean[] joinOutputColumnBean) {
		this.activityBean.setProperty("JOIN_OUTPUT_COLUMN_BEANS", joinOutputColumnBean);
	}

	public JoinOutputColumnBean[] getJoinOutputColumnBean() {
		return (JoinOutputColumnBean[]) this.activityBean.getProperty("JOIN_OUTPUT_COLUMN_BEANS");
	}

	public ColumnBean[] getDefaultOutputColumns() {
		DataFlowNode oneSourceNode = null;
		DataFlowNode anotherSourceNode = null;
		Router oneSourceRouter = null;
		Router anotherSourceRouter = null;
		// Uses getInputs, not getValidInputs, and only exactly two inputs are used; with any other
		// count both source nodes stay null and an empty array is returned.
		List<Router> inputs = getInputs();
		if ((inputs != null) && (inputs.size() == 2)) {
			oneSourceRouter = inputs.get(0);
			oneSourceNode = (DataFlowNode) inputs.get(0).getSourceNode();
			anotherSourceRouter = inputs.get(1);
			anotherSourceNode = (DataFlowNode) inputs.get(1).getSourceNode();
		}
		List<ColumnBean> outputColumnBeans = new ArrayList();

		JoinOutputColumnBean[] savedJoinOutputColumnBeans = (JoinOutputColumnBean[]) this.activityBean
				.getProperty("JOIN_OUTPUT_COLUMN_BEANS");
		// With no saved entries the result is an empty array.
		if ((savedJoinOutputColumnBeans != null) && (savedJoinOutputColumnBeans.length > 0) && (oneSourceNode != null)) {
			ColumnBean[] anotherSourceColumns = null;
			ColumnBean[] oneSourceColumns = oneSourceNode.getOutputColumns(oneSourceRouter);
			if (anotherSourceNode != null) {
				anotherSourceColumns = anotherSourceNode.getOutputColumns(anotherSourceRouter);
			}
			if (oneSourceColumns != null) {
				// The result follows the order of the saved entries, not the upstream column
				// order.
				for (JoinOutputColumnBean savedJoinOutputColumnBean : savedJoinOutputColumnBeans) {
					boolean found = false;
					for (ColumnBean oneSourceColumn : oneSourceColumns) {
						long sourceActivityId = oneSourceRouter.getActivityBean().getId();
						String sourceColumnName = oneSourceColumn.getName();
						// An entry matches on both the router's activity id and the column name,
						// the same id setOutColumn stored.
						if ((savedJoinOutputColumnBean.getSourceActivityId() == sourceActivityId)
								&& (savedJoinOutputColumnBean.getSourceColumnName().equals(sourceColumnName))) {
							// Renaming a clone leaves the upstream node's own column object
							// unchanged.
							ColumnBean column = oneSourceColumn.clone();
							column.setName(savedJoinOutputColumnBean.getOutputColumnName());
							outputColumnBeans.add(column);

							found = true;
							break;
						}
					}
					// The second input is searched only when the first had no match; an entry
					// matching neither input is dropped from the result.
					if ((!found) && (anotherSourceColumns != null)) {
						for (ColumnBean anotherSourceColumn : anotherSourceColumns) {
							long sourceActivityId = anotherSourceRouter.getActivityBean().getId();
							String sourceColumnName = anotherSourceColumn.getName();
							if ((savedJoinOutputColumnBean.getSourceActivityId() == sourceActivityId)
									&& (savedJoinOutputColumnBean.getSourceColumnName().equals(sourceColumnName))) {
								ColumnBean column = anotherSourceColumn.clone();
								column.setName(savedJoinOutputColumnBean.getOutputColumnName());
								outputColumnBeans.add(column);

								found = true;
								break;
							}
						}
					}
				}
			}
		}
		return outputColumnBeans.toArray(new ColumnBean[outputColumnBeans.size()]);
	}
}
