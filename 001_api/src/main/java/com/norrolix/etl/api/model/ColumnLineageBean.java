/*
 * Records where one field of a data set comes from: the field's id, name and data set, the
 * activity and flow it belongs to, and the list of source fields feeding it.
 */
package com.norrolix.etl.api.model;

import java.util.List;

/**
 * 字段血缘
 * 
 * <b>function:</b>字段血缘管理
 */
public class ColumnLineageBean {
	// ID
	private long id;
	// 字段名称
	private String name;
	// 数据集ID
	private long dataSetId;
	// 活动ID
	private long activityId;
	// 流程ID
	private long flowId;
	// 来源字段集合
	private List<ColumnBean> sourceColumnBeans;

	/**
	 * Leaves the ids at 0 and the name and source list null until setters run.
	 */
	public ColumnLineageBean() {
	}

	/**
	 * 构造函数 字段血缘参数
	 * 
	 * @param columnBean        列信息
	 * @param sourceColumnBeans 来源字段列表
	 * @param activityId        活动编码
	 * @param flowId            流程编号
	 */
	public ColumnLineageBean(ColumnBean columnBean, List<ColumnBean> sourceColumnBeans, long activityId, long flowId) {
		// Id, name and data set id are taken from the target column; the source list is kept as
		// the same reference, so later changes to that list show through this bean.
		this.id = columnBean.getId();
		this.name = columnBean.getColumnName();
		this.dataSetId = columnBean.getDataSetId();
		this.activityId = activityId;
		this.flowId = flowId;
		this.sourceColumnBeans = sourceColumnBeans;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getDataSetId() {
		return dataSetId;
	}

	public void setDataSetId(long dataSetId) {
		this.dataSetId = dataSetId;
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public List<ColumnBean> getSourceColumnBeans() {
		return sourceColumnBeans;
	}

	public void setSourceColumnBeans(List<ColumnBean> sourceColumnBeans) {
		this.sourceColumnBeans = sourceColumnBeans;
	}

	public long getFlowId() {
		return flowId;
	}

	public void setFlowId(long flowId) {
		this.flowId = flowId;
	}
}
