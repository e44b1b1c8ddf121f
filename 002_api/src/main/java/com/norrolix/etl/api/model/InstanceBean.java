/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 集群实例（主机/从机），由 ClusterService 等使用
 */
public class InstanceBean extends BaseBean {
	private static final long serialVersionUID = -2195262021347068452L;
}
