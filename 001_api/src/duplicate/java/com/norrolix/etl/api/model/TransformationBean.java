/*
 * Marks a flow model as a transformation by setting the inherited flowType to "T" on construction.
 */
package com.norrolix.etl.api.model;

/**
 * @description:数据转换模型。
 */
public class TransformationBean extends FlowBean {

	/**
	 * 默认序列号
	 */
	private static final long serialVersionUID = 5532557685382829470L;

	/**
	 * 构造方法
	 */
	public TransformationBean() {
		super();
		this.flowType = "T";
	}

}
