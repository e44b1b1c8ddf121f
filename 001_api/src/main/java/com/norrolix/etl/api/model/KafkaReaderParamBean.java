/*
 * Holds the options for one Kafka read: topic, consumer group and three booleans that are all
 * false until set. Unlike the other Kafka parameter class, it extends no base bean.
 */
package com.norrolix.etl.api.model;

public class KafkaReaderParamBean {

	private String topic;

	private String consumerGroup;

	private boolean stopWhenNull;

	private boolean setFirstRead;
	
	private boolean isByteArray;

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getConsumerGroup() {
		return consumerGroup;
	}

	public void setConsumerGroup(String consumerGroup) {
		this.consumerGroup = consumerGroup;
	}

	public boolean isStopWhenNull() {
		return stopWhenNull;
	}

	public void setStopWhenNull(boolean stopWhenNull) {
		this.stopWhenNull = stopWhenNull;
	}

	public boolean isSetFirstRead() {
		return setFirstRead;
	}

	/**
	 * The doubled "Set" comes from the boolean field's own name, setFirstRead.
	 */
	public void setSetFirstRead(boolean setFirstRead) {
		this.setFirstRead = setFirstRead;
	}

	public boolean isByteArray() {
		return isByteArray;
	}

	/**
	 * The setter is named setIsByteArray while the getter is isByteArray.
	 */
	public void setIsByteArray(boolean isByteArray) {
		this.isByteArray = isByteArray;
	}
}
