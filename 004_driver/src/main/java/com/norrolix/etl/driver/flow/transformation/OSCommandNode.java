/*
 * Holds the settings for a command step (working directory, command text, environment variables
 * and execute time), keeping them all as properties on the inherited activityBean. Its output
 * columns are passed through from the first valid input, so the step reports the upstream row
 * shape unchanged.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.SimpleVariableBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

public class OSCommandNode extends DataFlowNode {
	public OSCommandNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("OSCommand");
		activityBean.setName("系统命令");
	}

	public OSCommandNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setWorkDir(String workDir) {
		activityBean.setProperty("WORK_DIR", workDir);
	}

	public String getWorkDir() {
		return (String) activityBean.getProperty("WORK_DIR");
	}

	public void setCommand(String command) {
		activityBean.setProperty("COMMAND", command);
	}

	public String getCommand() {
		return (String) activityBean.getProperty("COMMAND");
	}

	public void setEnvironment(SimpleVariableBean[] environment) {
		activityBean.setProperty("ENVIRONMENT", environment);
	}

	public SimpleVariableBean[] getEnvironment() {
		// An unset ENVIRONMENT reads as an empty array rather than null.
		return (SimpleVariableBean[]) activityBean.getProperty("ENVIRONMENT", new SimpleVariableBean[0]);
	}

	public void setExecuteTime(String executeTime) {
		activityBean.setProperty("EXECUTE_TIME", executeTime);
	}

	public String getExecuteTime() {
		// When EXECUTE_TIME is unset, the default FOR_EACH_ROW is returned.
		return (String) activityBean.getProperty("EXECUTE_TIME", "FOR_EACH_ROW");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only the first valid input counts: with two upstream routers, the columns come from the
		// source node of list.get(0); with none, or a null list, an empty array is returned.
		List<Router> list = getValidInputs();
		if(list != null && !list.isEmpty()){
			Router router = list.get(0);
			DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
			ColumnBean[] columnBeans = dfn.getOutputColumns(router);
			return columnBeans;
		}
		return new ColumnBean[0];
	}

}
