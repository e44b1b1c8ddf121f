/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 数据源连接池信息，由 DataSourceService 返回
 */
public class DatasourcePoolInfoBean extends BaseBean {
	private static final long serialVersionUID = -4376201204735551261L;
}
