/*
 * Records the settings of a Kafka source step as named properties on the inherited activityBean,
 * with each setter storing under a fixed key that its getter reads back with a cast. The first
 * constructor stamps a new bean with the transformation's id, the type "kafkaSource" and a display
 * name, while the second wraps an existing bean. getDefaultOutputColumns derives the step's single
 * output column from the IS_BYTE_ARRAY property.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.driver.Transformation;

public class KafkaSourceNode extends DataFlowNode {

	public KafkaSourceNode(Transformation transformation) {
		super(transformation);
		this.activityBean.setFlowId(transformation.getTransformationBean().getId());
		this.activityBean.setType("kafkaSource");
		this.activityBean.setName("kafka源");
	}

	public KafkaSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSourceId(long dataSourceId) {
		this.activityBean.setProperty("DATASOURCE_ID", dataSourceId);
	}

	public long getDataSourceId() {
		return ((Long) this.activityBean.getProperty("DATASOURCE_ID")).longValue();
	}

	public void setConsumerGroup(String consumerGroup) {
		this.activityBean.setProperty("CONSUMER_GROUP", consumerGroup);
	}

	public String getConsumerGroup() {
		return (String) this.activityBean.getProperty("CONSUMER_GROUP");
	}

	public void setSetConsumerGroup(boolean setConsumerGroup) {
		this.activityBean.setProperty("SET_CONSUMER_GROUP", setConsumerGroup);
	}

	public boolean getSetConsumerGroup() {
		// Unboxes directly, so a null property throws NullPointerException; the same holds for
		// getStopWhenNull and getIsByteArray.
		return ((Boolean) this.activityBean.getProperty("SET_CONSUMER_GROUP")).booleanValue();
	}

	public void setTopic(String topic) {
		this.activityBean.setProperty("TOPIC", topic);
	}

	public String getTopci() {
		return (String) this.activityBean.getProperty("TOPIC");
	}

	public void setStopWhenNull(boolean stopWhenNull) {
		this.activityBean.setProperty("STOP_WHEN_NULL", stopWhenNull);
	}

	public boolean getStopWhenNull() {
		return ((Boolean) this.activityBean.getProperty("STOP_WHEN_NULL")).booleanValue();
	}

	public void setIsBtyeArray(boolean isByteArray) {
		this.activityBean.setProperty("IS_BYTE_ARRAY", isByteArray);
	}

	public boolean getIsByteArray() {
		return ((Boolean) this.activityBean.getProperty("IS_BYTE_ARRAY")).booleanValue();
	}

	public ColumnBean[] getDefaultOutputColumns() {
		ColumnBean columnBean = new ColumnBean();
		columnBean.setName("COLUMN_KAFKA");
		// Reads the flag through getBooleanValue with default false rather than through
		// getIsByteArray. An unset flag therefore yields a String column instead of throwing, and
		// only true gives Binary.
		if (this.activityBean.getBooleanValue("IS_BYTE_ARRAY", Boolean.valueOf(false))) {
			columnBean.setDataType(DataType.Binary);
		} else {
			columnBean.setDataType(DataType.String);
		}
		// The array always has exactly one element, named COLUMN_KAFKA.
		ColumnBean[] defaultOutputColumns = new ColumnBean[1];
		defaultOutputColumns[0] = columnBean;
		return defaultOutputColumns;
	}
}
