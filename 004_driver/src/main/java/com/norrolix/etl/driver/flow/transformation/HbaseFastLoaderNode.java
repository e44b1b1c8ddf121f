/*
 * Stores the settings of an HBase fast-load step as activity bean properties: dataset id, columns,
 * a temporary path and commit settings. Unlike the HBase destination node, the commit size here is
 * a String and the custom-commit flag is a real Boolean, not the text "true" or "false".
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class HbaseFastLoaderNode extends DataFlowNode {

	public HbaseFastLoaderNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("hbaseFastLoader");
		activityBean.setName("hbase快速装载");
	}

	public HbaseFastLoaderNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public String getDataSetId() {
		// the setter stores a Long, so convert instead of casting
		Object dataSetId = activityBean.getProperty("DATASET_ID");
		// Example: a stored 42L comes back as "42", and a null property comes back as null rather
		// than "null".
		return dataSetId == null ? null : String.valueOf(dataSetId);
	}

	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	public void setTemporaryPath(String temporaryPath) {
		activityBean.setProperty("TEMPORARY_PATH", temporaryPath);
	}

	public String getTemporaryPath() {
		return (String) activityBean.getProperty("TEMPORARY_PATH");
	}

	public void setCustomCommitSize(boolean customCommitSize) {
		activityBean.setProperty("CUSTOM_COMMIT_SIZE", customCommitSize);
	}

	public boolean getCustomCommitSize() {
		// CUSTOM_COMMIT_SIZE must hold a Boolean, or the cast and unboxing throw.
		return (Boolean) activityBean.getProperty("CUSTOM_COMMIT_SIZE");
	}

	public void setCommitSize(String commitSize) {
		activityBean.setProperty("COMMIT_SIZE", commitSize);
	}

	public String getCommitSize() {
		return (String) activityBean.getProperty("COMMIT_SIZE");
	}
    @Override
    public ColumnBean[] getDefaultOutputColumns() {
   	 return super.getDefaultOutputColumns();
    }
}
