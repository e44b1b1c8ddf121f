/*
 * Immutable triple of a node id, the node name and the statistics text shown on its icon. All
 * three are fixed by the constructor, and the class has neither setters nor a no-argument
 * constructor.
 */
package com.norrolix.etl.api.model;

/**
 * 显示在节点图标上的运行统计
 */
public class WebActivityStatisticsBean extends SimpleBean {
	private static final long serialVersionUID = -1948106232817760134L;

	private String activityId;

	private String activityName;

	private String statsMessage;

	public WebActivityStatisticsBean(String activityId, String activityName, String statsMessage) {
		this.activityId = activityId;
		this.activityName = activityName;
		this.statsMessage = statsMessage;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getStatsMessage() {
		return statsMessage;
	}
}
