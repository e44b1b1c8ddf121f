/*
 * A router that stores a free-text note in its activity's description and reads it back, falling
 * back to the activity name when StringUtil reports the description empty.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

public class NoteRouter extends Router {

	public NoteRouter(ActivityBean activityBean,Flow par) {
		super(activityBean,par);
	}
	public void setNote(String note){
		activityBean.setDescription(note);
	}
	
	public String getNote(){
		if(StringUtil.isEmpty(activityBean.getDescription())){
			return activityBean.getName();
		}
		return activityBean.getDescription();
	}
}
