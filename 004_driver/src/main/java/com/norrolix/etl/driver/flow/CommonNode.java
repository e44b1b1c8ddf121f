/*
 * Holds a flow node's incoming and outgoing routers and reads and writes its node-variable
 * settings in the wrapped activity bean's properties. Routers are filtered by the type string of
 * each router's own activity bean. The success, failure, finish, condition, note and valid views
 * are fresh lists built on each call. getInputs(), getOutputs() and getInputs(null) hand back the
 * stored lists themselves, so changes to them change the node. The valid views drop routers typed
 * NOTE_CONNECTION.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Flow;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow节点父类
 *
 */
public class CommonNode extends GraphCell {

	/**
	 * Both lists start with capacity one; setInputs and setOutputs can replace them, and the
	 * getters then expose the replacement.
	 */
	protected List<Router> inputs = new ArrayList<Router>(1);
	protected List<Router> outputs = new ArrayList<Router>(1);

	public CommonNode(ActivityBean activityBean, Flow flow) {
		super(activityBean, flow);
	}

	public boolean isUseNodeVariable() {
		// Passes false as the fallback argument to getProperty, and the cast unboxes whatever
		// Boolean comes back.
		return (Boolean) activityBean.getProperty("USE_NODE_VARIABLE", Boolean.valueOf(false));
	}
	public void setUseNodeVariable(boolean useNodeVariable) {
		this.activityBean.setProperty("USE_NODE_VARIABLE", Boolean.valueOf(useNodeVariable));
	}
	public String getNodeVariableName() {
		return (String) this.activityBean.getProperty("VARIABLE_NAME");
	}
	public void setNodeVariableName(String nodeVariableName) {
		this.activityBean.setProperty("VARIABLE_NAME", nodeVariableName);
	}

	public List<Router> getInputs() {
		return inputs;
	}

	protected void setInputs(List<Router> inputs) {
		this.inputs = inputs;
	}

	public List<Router> getOutputs() {
		return outputs;
	}

	public List<Router> getOutputs(String type) {
		List<Router> list = new ArrayList<>(1);
		for (Router r : outputs) {
			// Matching uses equals, so it is exact and case-sensitive; with no match the result is
			// an empty list, not null.
			if(r.getActivityBean().getType().equals(type)) {
				list.add(r);
			}
		}
		return list;
	}

	public List<Router> getSuccessOutputs() {
		 return getOutputs("SUCCESS_CONNECTION");
	}

	public List<Router> getFailureOutputs() {
		return getOutputs("FAILURE_CONNECTION");
   }

	public List<Router> getFinishOutputs() {
		return getOutputs("FINISH_CONNECTION");
   }

	public List<Router> getConditionOutputs() {
		return getOutputs("CONDITION_CONNECTION");
	}

	public List<Router> getNoteOutputs() {
		return getOutputs("NOTE_CONNECTION");
	}

	protected void setOutputs(List<Router> outputs) {
		this.outputs = outputs;
	}

	public List<Router> getInputs(String type) {
		// A null type means no filtering and returns the live stored list rather than a copy.
		if (type == null) {
			return this.inputs;
		} else {
			List<Router> list = new ArrayList<>(1);
			for (Router r : inputs) {
				if(r.getActivityBean().getType().equals(type))
					list.add(r);
			}
			return list;
		}
	}
	public List<Router> getValidInputs() {
		List<Router> list = new ArrayList<>(1);
		for (Router r : inputs) {
			if(r.getActivityBean().getType().equals("NOTE_CONNECTION"))continue;
			list.add(r);
		}
		return list;
	}
	public List<Router> getValidOutputs() {
		List<Router> list = new ArrayList<>(1);
		for (Router r : outputs) {
			if(r.getActivityBean().getType().equals("NOTE_CONNECTION"))continue;
			list.add(r);
		}
		return list;
	}

	/**
	 * Base nodes report no default output columns; the empty array lets callers loop without a
	 * null check.
	 */
	public ColumnBean[] getDefaultOutputColumns() {
		return new ColumnBean[0];
	}

}
