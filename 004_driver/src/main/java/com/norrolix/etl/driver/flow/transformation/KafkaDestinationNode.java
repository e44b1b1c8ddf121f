/*
 * Records the settings of a Kafka destination step in a data flow as named properties on the
 * activityBean inherited from DataFlowNode. Each setter stores one value under a fixed key, and
 * the matching getter reads it back with a cast. The first constructor stamps a new bean with the
 * owning transformation's id, the type "kafkaDestination" and a display name. The second wraps a
 * bean that already holds these and leaves it unchanged.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class KafkaDestinationNode extends DataFlowNode {

	public KafkaDestinationNode(Transformation transformation) {
		super(transformation);
		this.activityBean.setFlowId(transformation.getTransformationBean().getId());
		this.activityBean.setType("kafkaDestination");
		this.activityBean.setName("kafka装载");
	}

	public KafkaDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSourceId(long dataSourceId) {
		this.activityBean.setProperty("DATASOURCE_ID", dataSourceId);
	}

	public long getDataSourceId() {
		// The stored object is the Long autoboxed by setDataSourceId; if the property holds null,
		// longValue throws NullPointerException.
		return ((Long) this.activityBean.getProperty("DATASOURCE_ID")).longValue();
	}

	public void setTopic(String topic) {
		this.activityBean.setProperty("TOPIC", topic);
	}

	public String getTopci() {
		return (String) this.activityBean.getProperty("TOPIC");
	}

	public void setProducerCacheSize(String producerCacheSize) {
		this.activityBean.setProperty("PRODUCER_CACHE_SIZE", producerCacheSize);
	}

	public String getProducerCacheSize() {
		return (String) this.activityBean.getProperty("PRODUCER_CACHE_SIZE");
	}

	public void setPartitionBatchSize(String partitionBatchSize) {
		this.activityBean.setProperty("PARTITION_BATCH_SIZE", partitionBatchSize);
	}

	public String getPartitionBatchSize() {
		return (String) this.activityBean.getProperty("PARTITION_BATCH_SIZE");
	}

	public void setSetPatition(boolean setPatition) {
		// Setter and getter must use the same key string: this pair uses "SET_PATITION" and the
		// partition pair uses "PATITION". Changing one side alone makes the getter miss what the
		// setter stored.
		this.activityBean.setProperty("SET_PATITION", setPatition);
	}

	public boolean getSetPatition() {
		// Unboxes directly, so a null property throws NullPointerException instead of giving
		// false.
		return ((Boolean) this.activityBean.getProperty("SET_PATITION")).booleanValue();
	}

	public void setPartition(String partition) {
		this.activityBean.setProperty("PATITION", partition);
	}

	public String getPartition() {
		return (String) this.activityBean.getProperty("PATITION");
	}

	public void setKeyColumn(String keyColumn) {
		this.activityBean.setProperty("KEY_COLUMN", keyColumn);
	}

	public String getKeyColumn() {
		return (String) this.activityBean.getProperty("KEY_COLUMN");
	}

	public void setValueColumn(String valueColumn) {
		this.activityBean.setProperty("VALUE_COLUMN", valueColumn);
	}

	public String getValueColumn() {
		return (String) this.activityBean.getProperty("VALUE_COLUMN");
	}

	/**
	 * Adds nothing to the parent and returns whatever DataFlowNode supplies.
	 */
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}
}
