/*
 * Declares only a serialization id; all state and behaviour come from BaseBean.
 */
package com.norrolix.etl.api.model;

/**
 * GDM目的节点的列格式
 */
public class GDMColumnFormat extends BaseBean {

	private static final long serialVersionUID = 2722997894330682430L;

}
