/*
 * Holds a union step's settings as properties of its ActivityBean: the main input, a sequence per
 * input and a keep-sequence flag. Callers pick inputs by 1-based position among the valid input
 * routers, but the bean stores the upstream activity id, so getMainInput maps the saved id back to
 * a position.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.UnionSequenceBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 * 联合节点定义.
 * 
 * 
 */
public class UnionNode extends DataFlowNode {

	public UnionNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("联合", "union");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public UnionNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setKeepSequence(boolean keepSequence) {
		activityBean.setProperty("KEEP_SEQUENCE", keepSequence);
	}

	public boolean getKeepSequence() {
		return (Boolean) activityBean.getProperty("KEEP_SEQUENCE");
	}

	/**
	 * 设置主链路.
	 * 
	 * @param routerIndex
	 */
	public void setMainInput(int routerIndex) {
		// routerIndex is 1-based: 1 picks the first valid router, and that router's activity id is
		// saved as a string.
		Router[] routers = getValidInputs().toArray(new Router[getInputs().size()]);
		activityBean.setProperty("MAIN_INPUT_ACTIVITY_ID",
				String.valueOf(routers[routerIndex - 1].getActivityBean().getId()));
	}
	
	/**
	 * 获取主链
	 * @return
	 */
	public int getMainInput() {
		Router[] routers = getValidInputs().toArray(new Router[getInputs().size()]);
		for(int i = 0; i < getValidInputs().size(); i++) {
			// A match in array slot 1 returns 2; when no id is saved or no valid router matches
			// it, the method returns 0.
			if(String.valueOf(routers[i].getActivityBean().getId()).equals((String)activityBean.getProperty("MAIN_INPUT_ACTIVITY_ID"))) {
				return i + 1;
			}
		}
		return 0;
	}

	/**
	 * 设置所需链路顺序.
	 * 
	 * @param routerIndex
	 * @param sequences
	 */
	public void setUnionSequences(int routerIndex, int sequences) {
		UnionSequenceBean[] unionSequences = getUnionSequences();
		if (unionSequences == null) {
			// A new array gets one slot per input, and slots that are never set stay null.
			unionSequences = new UnionSequenceBean[getInputs().size()];
		}
		Router[] routers = getValidInputs().toArray(new Router[getInputs().size()]);
		// The slot at routerIndex-1 gets the chosen router's activity id and sequence, and then
		// the whole array is saved again.
		unionSequences[routerIndex - 1] = new UnionSequenceBean();
		unionSequences[routerIndex - 1].setInputActivityId(routers[routerIndex - 1].getActivityBean().getId());
		unionSequences[routerIndex - 1].setSequence(sequences);
		activityBean.setProperty("SEQUENCE_BEANS", unionSequences);
	}

	public UnionSequenceBean[] getUnionSequences() {
		return (UnionSequenceBean[]) activityBean.getProperty("SEQUENCE_BEANS");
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
		String activityId = (String)this.getActivityBean().getProperty("MAIN_INPUT_ACTIVITY_ID");
		if(StringUtil.isEmpty(activityId)) {
			return new ColumnBean[0];
		}
		for(Router router : list) {
			// The saved string id is parsed back to a long, and the matching router's source node
			// supplies the columns it emits on that link.
			if(router.getActivityBean().getId() == Long.parseLong(activityId)) {
				DataFlowNode dataFlowNode = (DataFlowNode) router.getSourceNode();
				return dataFlowNode.getOutputColumns(router);
			}
		}
		return new ColumnBean[0];
	}
}
