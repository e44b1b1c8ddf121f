/*
 * Configures a graph-load step that writes incoming rows as Neo4j relationships, storing every
 * setting as a named property on the inherited activityBean. Besides the relationship type, batch
 * size and copied columns, it records two pairs of endpoint settings. One pair names the input
 * columns holding the source and target ids; the other gives the label and id property name for
 * each end node. A new step gets the transformation's id, its type tag and a display name, while a
 * step rebuilt from an existing ActivityBean keeps what the bean already holds.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;

public class Neo4jRelationshipDestinationNode extends DataFlowNode {
	public Neo4jRelationshipDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("neo4jRelationshipDestination");
		activityBean.setName("Neo4j边装载");
	}

	public Neo4jRelationshipDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * The id is saved as text through String.valueOf, so null becomes the text "null".
	 */
	public void setNeo4jDataSourceId(Long dataSourceId) {
		activityBean.setProperty("DATASOURCE_ID", String.valueOf(dataSourceId));
	}

	public Long getNeo4jDataSourceId() {
		return activityBean.getLongValue("DATASOURCE_ID");
	}

	public void setRelationshipType(String type) {
		activityBean.setProperty("TYPE", type);
	}

	public String getRelationshipType() {
		Object type = activityBean.getProperty("TYPE");
		if (type == null) {
			return null;
		}
		return (String) type;
	}

	public void setAttrsUpdate(Boolean isAttrsUpdate) {
		activityBean.setProperty("ATTRS_UPSERT", isAttrsUpdate);
	}

	/**
	 * Passes false as the fallback, so a step that never set ATTRS_UPSERT reads as not updating
	 * attributes.
	 */
	public Boolean isAttrsUpdate() {
		return activityBean.getBooleanValue("ATTRS_UPSERT", false);
	}



	/**
	 * Writes SOURCE_ID_COLUMN, a different key from the SOURCE_NODE_ID_PROPERTY_NAME written by
	 * setSourceNodeIdColumn; mixing up the two setters changes which setting gets stored.
	 */
	public void setSourceIdAttr(String sourceIdAttrName) {
		activityBean.setProperty("SOURCE_ID_COLUMN", sourceIdAttrName);
	}

	public String getSourceIdAttr() {
		Object sourceIdAttr = activityBean.getProperty("SOURCE_ID_COLUMN");
		if (sourceIdAttr == null) {
			return null;
		}
		return (String) sourceIdAttr;
	}
	public void setTargetIdAttr(String targetIdAttrName){
		activityBean.setProperty("TARGET_ID_COLUMN",targetIdAttrName);
	}
	public String getTargetIdAttr(){
		Object targetIdAttr = activityBean.getProperty("TARGET_ID_COLUMN");
		if (targetIdAttr == null) {
			return null;
		}
		return (String) targetIdAttr;
	}

	/**
	 * Values below 1 throw ETLDriverException and leave any earlier BATCH_SIZE in place; valid
	 * sizes are stored as decimal text.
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

	public void setSourceNodeLabel(String sourceNodeLabel){
		activityBean.setProperty("SOURCE_NODE_LABEL",sourceNodeLabel);
	}
	public String getSourceNodeLabel(){
		Object sourceNodeLabel=activityBean.getProperty("SOURCE_NODE_LABEL");
		if (sourceNodeLabel!=null){
			return (String) sourceNodeLabel;
		}
		return null;
	}
	public void setSourceNodeIdColumn(String sourceNodeIdColumnName) {
		activityBean.setProperty("SOURCE_NODE_ID_PROPERTY_NAME",sourceNodeIdColumnName);
	}
	public String getSourceNodeIdColumn(){
		Object sourceNodeIdColumnName = activityBean.getProperty("SOURCE_NODE_ID_PROPERTY_NAME");
		if (sourceNodeIdColumnName!=null){
			return (String) sourceNodeIdColumnName;
		}
		return null;
	}
	public void setTargetNodeLabel(String targetNodeLabel){
		activityBean.setProperty("TARGET_NODE_LABEL",targetNodeLabel);
	}
	public String getTargetNodeLabel(){
		Object targetNodeLabel= activityBean.getProperty("TARGET_NODE_LABEL");
		if (targetNodeLabel!=null){
			return (String) targetNodeLabel;
		}
		return null;
	}
	public void setTargetNodeIdColumn(String targetNodeIdColumnName){
		activityBean.setProperty("TARGET_NODE_ID_PROPERTY_NAME",targetNodeIdColumnName);
	}
	/**
	 * Reads the TARGET_NODE_ID_PROPERTY_NAME value written by setTargetNodeIdColumn, returning
	 * null when nothing was stored.
	 */
	public String targetNodeIdColumnName(){
		Object targetNodeIdColumnName=activityBean.getProperty("TARGET_NODE_ID_PROPERTY_NAME");
		if (targetNodeIdColumnName!=null){
			return (String) targetNodeIdColumnName;
		}
		return null;
	}
}
