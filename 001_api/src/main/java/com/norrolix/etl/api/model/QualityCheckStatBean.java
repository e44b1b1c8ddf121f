/*
 * Declares only a serialization id; all state and behaviour come from BaseBean.
 */
package com.norrolix.etl.api.model;

/**
 * 数据质量检查统计（质检日志）
 */
public class QualityCheckStatBean extends BaseBean {

	private static final long serialVersionUID = 5251571766554198887L;

}
