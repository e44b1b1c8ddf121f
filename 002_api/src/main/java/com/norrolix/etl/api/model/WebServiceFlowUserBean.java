/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * WebService流程用户，由 WebServiceFlowService 使用
 */
public class WebServiceFlowUserBean extends BaseBean {
	private static final long serialVersionUID = 4217943952075910292L;
}
