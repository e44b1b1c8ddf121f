/*
 * Keeps the configuration of a step that runs an Ant build, all held as properties of the node's
 * ActivityBean: Ant home, build file, property file, log file and the quiet, verbose and debug
 * flags. A new node gets a fresh bean bound to the job's flow id, while the two-argument
 * constructor wraps a bean supplied by the caller.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @className AntNode 
 * @description 执行 Ant 构建的节点
 */
public class AntNode extends ControlFlowNode {

	public AntNode(Job job) {
		super(job);
		activityBean = new ActivityBean("Ant", "ant");
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public AntNode(ActivityBean activityBean, Job job) {
		super(activityBean,job);
	}

	public void setAntHomeText(String antHomeText) {
		activityBean.setProperty("ANT_HOME", antHomeText);
	}

	public String getAntHomeText() {
		return (String) activityBean.getProperty("ANT_HOME");
	}

	public void setBuildFileText(String buildFileText) {
		activityBean.setProperty("BUILD_FILE", buildFileText);
	}

	public String getBuildFileText() {
		return (String) activityBean.getProperty("BUILD_FILE");
	}

	public void setPropertyFileText(String propertyFileText) {
		activityBean.setProperty("PROPERTY_FILE", propertyFileText);
	}

	public String getPropertyFileText() {
		return (String) activityBean.getProperty("PROPERTY_FILE");
	}

	public void setLogFileText(String logFileText) {
		activityBean.setProperty("LOG_FILE", logFileText);
	}

	public String getLogFileText() {
		return (String) activityBean.getProperty("LOG_FILE");
	}

	public void setQuiet(boolean quiet) {
		activityBean.setProperty("QUIET", quiet);
	}

	public boolean getQuiet() {
		return (Boolean) activityBean.getProperty("QUIET");
	}
	
	/**
	 * Verbose is stored as the text given rather than as a Boolean, so getVerbose has to accept
	 * both forms.
	 */
	public void setVerbose(String verbose) {
		activityBean.setProperty("VERBOSE", verbose);
	}

	public boolean getVerbose() {
		Object verbose = activityBean.getProperty("VERBOSE");
		// A Boolean is returned as is; anything else goes through its string form, so "TRUE" gives
		// true, while "yes" or an unset value (read as "null") gives false.
		return verbose instanceof Boolean ? (Boolean) verbose : Boolean.parseBoolean(String.valueOf(verbose));
	}

	public void setDebug(boolean debug) {
		activityBean.setProperty("DEBUG", debug);
	}

	public boolean getDebug() {
		// Unlike getVerbose, this cast unboxes directly and throws NullPointerException when DEBUG
		// was never set; getQuiet behaves the same.
		return (Boolean) activityBean.getProperty("DEBUG");
	}

}
