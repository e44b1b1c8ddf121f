/*
 * Wraps a flow activity as a graph node that keeps its incoming and outgoing routers and reads its
 * node-variable settings from the activity bean's properties. Lookups filter routers by the
 * connection type stored on each router's bean, with fixed helpers for success, failure, finish,
 * condition and note connections. Run logs come from the project connection's "RunLogService",
 * keyed by this activity's id.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.RunLogService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.RunLogBean;
import com.norrolix.etl.api.model.RunLogQueryConditionBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.driver.Flow;
import com.norrolix.etl.driver.RunLog;

import java.util.ArrayList;
import java.util.List;

public class CommonNode extends GraphCell{
	/**
	 * Both lists start empty and the getters hand them out directly, so callers that add to them
	 * change the node's own links; the protected setters swap in a whole list.
	 */
	protected List<Router> inputs = new ArrayList<Router>(1);
	protected List<Router> outputs = new ArrayList<Router>(1);
	
	public CommonNode(ActivityBean activityBean,Flow flow){
		super(activityBean,flow);
	}

	//-------------------------------------------------------------------------------
	//
	//	基本属性
	//
	//-------------------------------------------------------------------------------
	public boolean isUseNodeVariable(){
		// false is passed as the fallback for an unset property before the cast to Boolean.
		return (Boolean)activityBean.getProperty("USE_NODE_VARIABLE",false);
	}
	
	public void setUseNodeVariable(boolean useNodeVariable){
		activityBean.setProperty("USE_NODE_VARIABLE", useNodeVariable);
	}

	public String getNodeVariableName(){
		return (String)activityBean.getProperty("VARIABLE_NAME");
	}
	
	public void setNodeVariableName(String nodeVariableName){
		activityBean.setProperty("VARIABLE_NAME",nodeVariableName);
	}
	
	//-------------------------------------------------------------------------------
	//
	//	输入输出
	//
	//-------------------------------------------------------------------------------

	public List<Router> getInputs() {
		return inputs;
	}

	protected void setInputs(List<Router> inputs) {
		this.inputs = inputs;
	}
	
	public List<Router> getOutputs() {
		return outputs;
	}

	/**
	 * Builds a fresh list on each call; a null type matches no router and gives an empty list,
	 * unlike getInputs(String).
	 */
	public List<Router> getOutputs(String  type){
		List<Router> list = new ArrayList<Router>(1);
		for(Router r:outputs){
			if(r.getActivityBean().getType().equals(type)){
				list.add(r);
			}
		}
		return list;
	}
	
	public List<Router> getSuccessOutputs(){
		return getOutputs("SUCCESS_CONNECTION");
	}
	
	public List<Router> getErrorOutputs(){
		return getOutputs("FAILURE_CONNECTION");
	}
	
	public List<Router> getFinishOutputs(){
		return getOutputs("FINISH_CONNECTION");
	}
	
	public List<Router> getConditionOutputs(){
		return getOutputs("CONDITION_CONNECTION");
	}
	
	public List<Router> getNoteOutputs(){
		return getOutputs("NOTE_CONNECTION");
	}
	
	protected void setOutputs(List<Router> outputs) {
		this.outputs = outputs;
	}	
	
	public List<Router> getInputs(String  type){
		if(type==null){
			// A null type returns the live inputs list itself, not a filtered copy.
			return inputs;
		}
		List<Router> list = new ArrayList<Router>(1);
		for(Router r:inputs){
			if(r.getActivityBean().getType().equals(type)){
				list.add(r);
			}
		}
		return list;
	}
	
	/**
	 * Every input except note connections is kept in its original order, so a node with only note
	 * links yields an empty list.
	 */
	public List<Router> getValidInputs(){
		List<Router> list = new ArrayList<Router>(1);
		for(Router r:inputs){
			if(r.getActivityBean().getType().equals("NOTE_CONNECTION")){
				continue;
			}
			list.add(r);
		}
		return list;
	}
	
	public List<Router> getValidOutputs(){
		List<Router> list = new ArrayList<Router>(1);
		for(Router r:outputs){
			if(r.getActivityBean().getType().equals("NOTE_CONNECTION")){
				continue;
			}
			list.add(r);
		}
		return list;
	}
	//-------------------------------------------------------------------------------
	//
	//	RunLog
	//
	//-------------------------------------------------------------------------------
	public RunLog[] queryRunLogs(RunLogQueryConditionBean condition){
		RunLogService runLogService = (RunLogService)flow.getProject().getConnection().getService("RunLogService");
		// The last argument tells the service whether this node's flow is a transformation.
		RunLogBean[] runLogBeans = runLogService.getRunLogs(activityBean.getId(), condition,flow.getFlowBean() instanceof TransformationBean);
		// Beans are wrapped one-to-one, so the result has the same length and order as the
		// service's answer.
		RunLog[] runLogs = new RunLog[runLogBeans.length];
		for(int i=0;i<runLogs.length;i++){
			runLogs[i] = new RunLog(runLogBeans[i]);
		}
		return runLogs;
	}
	
	public RunLogBean getRunLog(long  executableId){
		RunLogService runLogService = (RunLogService)flow.getProject().getConnection().getService("RunLogService");
		// The lookup uses the flow id, the activity id and the given executable id together.
		return runLogService.getRunLog(activityBean.getFlowId(),activityBean.getId(), executableId);		
	}
	
}
