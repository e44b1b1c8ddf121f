/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * Hadoop集群，由 HadoopService 使用
 */
public class HadoopClusterBean extends BaseBean {
	private static final long serialVersionUID = -2254863028912906767L;
}
