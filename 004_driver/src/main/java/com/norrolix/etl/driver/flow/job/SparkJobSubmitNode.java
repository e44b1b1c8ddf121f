/*
 * Describes a Spark submission step in a job flow. Every setting is kept as a named property on
 * the inherited activity bean, so the node holds no state of its own. Scalar settings are stored
 * as strings and read back with defaults: empty text, or -1 for the source id. Custom properties
 * are kept as an array of name/value rows. The add and remove helpers rebuild that array and write
 * it back whole.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * Spark job submit controlFlowNode
 */
public class SparkJobSubmitNode extends ControlFlowNode {

	/**
	 * Builds a new node: it stamps the bean with the owning flow's id and a fixed type and display
	 * name. The other constructor instead wraps a bean that already carries these.
	 */
	public SparkJobSubmitNode(Job job) {
		super(job);
		
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("sparkJobSubmit");
		activityBean.setName("Spark提交");
	}
	
	public SparkJobSubmitNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}
	
	public void setSparkSourceId(long sparkSourceId) {
		activityBean.setProperty("SPARK_SOURCE_ID", String.valueOf(sparkSourceId));
	}
	public long getSparkSourceId() {
		// The id is stored as text, so an unset value reads as -1, and non-numeric text makes
		// Long.valueOf throw NumberFormatException.
		return Long.valueOf((String) activityBean.getProperty("SPARK_SOURCE_ID", "-1"));
	}
	
	public void setSparkMaster(String sparkMaster) {
		activityBean.setProperty("SPARK_MASTER", sparkMaster);
	}
	public String getSparkMaster() {
		return (String) activityBean.getProperty("SPARK_MASTER", "");
	}
	
	public void setDeployMode(String deployMode) {
		activityBean.setProperty("DEPLOY_MODE", deployMode);
	}
	public String getDeployMode() {
		return (String) activityBean.getProperty("DEPLOY_MODE", "");
	}
	
	public void setMainClass(String mainClass) {
		activityBean.setProperty("MAIN_CLASS", mainClass);
	}
	public String getMainClass() {
		return (String) activityBean.getProperty("MAIN_CLASS", "");
	}
	
	public void setAppArgs(String appArgs) {
		activityBean.setProperty("APP_ARGS", appArgs);
	}
	public String getAppArgs() {
		return (String) activityBean.getProperty("APP_ARGS", "");
	}
	
	public void setAppJar(String appJar) {
		activityBean.setProperty("APP_JAR", appJar);
	}
	public String getAppJar() {
		return (String) activityBean.getProperty("APP_JAR", "");
	}
	
	public void setDriverExtraClassPath(String driverExtraClassPath) {
		activityBean.setProperty("DRIVER_EXTRA_CLASS_PATH", driverExtraClassPath);
	}
	public String getDriverExtraClassPath() {
		return (String) activityBean.getProperty("DRIVER_EXTRA_CLASS_PATH", "");
	}
	
	public void setExecutorExtraClassPath(String executorExtraClassPath) {
		activityBean.setProperty("EXECUTOR_EXTRA_CLASS_PATH", executorExtraClassPath);
	}
	public String getExecutorExtraClassPath() {
		return (String) activityBean.getProperty("EXECUTOR_EXTRA_CLASS_PATH", "");
	}
	
	public void setJobName(String jobName) {
		activityBean.setProperty("JOB_NAME", jobName);
	}
	public String getJobName() {
		return (String) activityBean.getProperty("JOB_NAME", "");
	}
	
	public void setCustomProps(String[][] customProps) {
		activityBean.setProperty("CUSTOM_PROPS", customProps);
	}
	public String[][] getCustomProps() {
		// An empty array is the default when nothing is stored, so callers get zero rows for an
		// unset property.
		return (String[][]) activityBean.getProperty("CUSTOM_PROPS", new String[][] {});
	}
	public void addCustomProp(String[] customProp) {
		String[][] oldCustomProps = getCustomProps();
		// Allocates an array one row longer and copies the existing row references across; with
		// two stored rows the new array has three, and the added row lands at index 2.
		String[][] newCustomProps = new String[(oldCustomProps == null ? 1 : oldCustomProps.length + 1)][2];
		if (oldCustomProps != null) {
			System.arraycopy(oldCustomProps, 0, newCustomProps, 0, oldCustomProps.length);
		}
		newCustomProps[newCustomProps.length - 1] = customProp;
		
		setCustomProps(newCustomProps);
	}
	/**
	 * Takes a 1-based index: with rows A, B, C and index 2, A is copied, C shifts down into slot
	 * 1, the two-row array is stored and B is returned.
	 */
	public String[] RemoveCustomProp(int index) {
		String[][] oldCustomProps = getCustomProps();
		if (oldCustomProps != null && index <= oldCustomProps.length) {
			String[][] newCustomProps = new String[oldCustomProps.length - 1][2];
			System.arraycopy(oldCustomProps, 0, newCustomProps, 0, index-1);
			System.arraycopy(oldCustomProps, index, newCustomProps, index - 1, oldCustomProps.length - index);
			
			setCustomProps(newCustomProps);	
			return oldCustomProps[index-1];
		}
		else {
			// Reached when the index exceeds the row count; the message reports that count as the
			// largest accepted index.
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldCustomProps == null ? 0 : oldCustomProps.length));
		}
	}
	/**
	 * Matches on each row's first element, so every duplicate of the name is removed at once. The
	 * remaining rows are written back in their original order. The removed rows are returned, as
	 * an empty array when none matched.
	 */
	public String[][] RemoveCustomProp(String propName) {
		String[][] oldCustomProps = getCustomProps();
		List<String[]> list = new ArrayList<String[]>(2);
		List<String[]> result = new ArrayList<String[]>(2);
		if (oldCustomProps != null) {
			for (int i = 0; i < oldCustomProps.length; i++) {
				String[] customProp = oldCustomProps[i];
				if (!StringUtil.equals(customProp[0], propName))
					list.add(customProp);
				else
					result.add(customProp);
			}
		}
		
		if (result != null)
			setCustomProps(list.toArray(new String[list.size()][]));	
		
		return result.toArray(new String[result.size()][]);
	}
}
