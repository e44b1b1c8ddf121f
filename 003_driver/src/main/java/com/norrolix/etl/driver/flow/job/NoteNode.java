/*
 * Turns an ActivityBean into a note node whose text is kept as the bean's name rather than under a
 * property key, so setting the note changes that name.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

public class NoteNode extends ControlFlowNode {

	public NoteNode(Job job) {
		super(job);
		// 创建ActivityBean对象
		activityBean = new ActivityBean("备注", "Note");
		activityBean.setFlowId(job.getFlowBean().getId());
	}
	
	public NoteNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	public void setNote(String note) {
		activityBean.setName(note);
	}
	
	public String getNote() {
		return activityBean.getName();
	}
}
