/*
 * A FlowBean whose constructor fixes the flow type code to "J", with one added boolean, runFails,
 * that is false by default.
 */
package com.norrolix.etl.api.model;

public class JobBean extends FlowBean {

	private static final long serialVersionUID = -3213057383725401037L;
	
	private boolean runFails;
	
	public static String RUN_FAILS = "RUN_FAILS";

	public JobBean() {
		// flowType is inherited from FlowBean and is set here for every new JobBean.
		flowType = "J";
	}
	
	public boolean isRunFails() {
		return runFails;
	}

	public void setRunFails(boolean runFails) {
		this.runFails = runFails;
	}
}
