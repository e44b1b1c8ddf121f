/*
 * Declares only a serialization id; all state and behaviour come from BaseBean.
 */
package com.norrolix.etl.api.model;

/**
 * Restful节点的输入参数及自定义请求头
 */
public class RestfulParameterBean extends BaseBean {

	private static final long serialVersionUID = 7960309860680099753L;

}
