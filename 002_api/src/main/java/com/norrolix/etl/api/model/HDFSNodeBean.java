/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * HDFS节点，由 HDFSNodeService 使用
 */
public class HDFSNodeBean extends BaseBean {
	private static final long serialVersionUID = 558532559134775748L;
}
