/*
 * Configures a graph-load step that writes incoming rows as Neo4j nodes, keeping every setting as
 * a named property on the inherited activityBean rather than in fields. The first constructor
 * builds a new step bound to the transformation's id, with its type tag and display name. The
 * second wraps an ActivityBean that already carries them. Getters read back what setters stored,
 * so the bean is the only shared state and properties can be set in any order.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;

public class Neo4jNodeDestinationNode extends DataFlowNode {
	public Neo4jNodeDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("neo4jNodeDestination");
		activityBean.setName("Neo4j点装载");
	}

	public Neo4jNodeDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * String.valueOf stores the id as text, so a null id is saved as the text "null".
	 */
	public void setNeo4jDataSourceId(Long dataSourceId) {
		activityBean.setProperty("DATASOURCE_ID", String.valueOf(dataSourceId));
	}

	public Long getNeo4jDataSourceId() {
		return activityBean.getLongValue("DATASOURCE_ID");
	}

	public void setLabels(String labels) {
		activityBean.setProperty("LABELS", labels);
	}

	public String getLabels() {
		Object labels = activityBean.getProperty("LABELS");
		if (labels == null) {
			return null;
		}
		return (String) labels;
	}

	/**
	 * Zero and negative sizes throw ETLDriverException before anything is stored; for example, 500
	 * is kept as the string "500" and read back through getIntValue.
	 */
	public void setBatchSize(int batchSize) {
		if (batchSize < 1) {
			throw new ETLDriverException("batch size should more than 0, batchSize: " + batchSize);
		} else {
			activityBean.setProperty("BATCH_SIZE", String.valueOf(batchSize));
		}
	}

	public int getBatchSize() {
		return activityBean.getIntValue("BATCH_SIZE");
	}

	public void setCreateIdIndex(Boolean isCreateIdIndex) {
		activityBean.setProperty("CREATE_ID_INDEX", isCreateIdIndex);
	}

	/**
	 * No fallback is passed here, unlike isAttrsUpdate, so an unset CREATE_ID_INDEX is read
	 * without a default.
	 */
	public Boolean isCreateIdIndex() {
		return activityBean.getBooleanValue("CREATE_ID_INDEX");
	}

	public void setAttrsUpdate(Boolean isAttrsUpdate) {
		activityBean.setProperty("ATTRS_UPSERT", isAttrsUpdate);
	}

	public Boolean isAttrsUpdate() {
		return activityBean.getBooleanValue("ATTRS_UPSERT", false);
	}

	public void setIdAttrName(String idAttrName) {
		activityBean.setProperty("KEY_COLUMN", idAttrName);
	}

	public String getIdAttrName() {
		Object idAttrName = activityBean.getProperty("KEY_COLUMN");
		if (idAttrName == null) {
			return null;
		}
		return (String) idAttrName;
	}

	public void setAttrs(String[] attrs) {
		activityBean.setProperty("COLUMNS", attrs);
	}

	public String[] getAttrs() {
		Object attrs = activityBean.getProperty("COLUMNS");
		if (attrs == null) {
			return null;
		}
		return (String[]) attrs;
	}
}
