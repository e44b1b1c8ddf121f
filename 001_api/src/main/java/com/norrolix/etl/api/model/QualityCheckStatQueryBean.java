package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * Class QualityCheckStatQueryBean
 */
public class QualityCheckStatQueryBean extends BaseBean {
	public QualityCheckStatQueryBean() {
	}

	/**
	 * 流程活动id
	 */
	private long activityId;
	/**
	 * 活动执行开始、结束时间范围的起、止
	 */
	private Date endTimeStart, beginTimeStart, endTimeEnd, beginTimeEnd;

	/**
	 * 获取流程活动id
	 *
	 * @return long
	 */
	public long getActivityId() {
		return this.activityId;
	}

	/**
	 * 设置流程活动id
	 *
	 * @param activityId long
	 */
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}


	/**
	 * 获取活动执行结束时间范围，起始时间
	 *
	 * @return Date
	 */
	public Date getEndTimeStart() {
		return this.endTimeStart;
	}

	/**
	 * 设置活动执行结束时间范围，起始时间
	 *
	 * @param endTimeStart Date
	 */
	public void setEndTimeStart(Date endTimeStart) {
		this.endTimeStart = endTimeStart;
	}

	/**
	 * 获取开始时间范围，起始时间
	 *
	 * @return Date
	 */
	public Date getBeginTimeStart() {
		return this.beginTimeStart;
	}

	/**
	 * 设置开始时间范围，起始时间
	 *
	 * @param beginTimeStart Date
	 */
	public void setBeginTimeStart(Date beginTimeStart) {
		this.beginTimeStart = beginTimeStart;
	}

	/**
	 * 获取活动执行结束时间范围，终止时间
	 *
	 * @return Date
	 */
	public Date getEndTimeEnd() {
		return this.endTimeEnd;
	}

	/**
	 * 设置活动执行结束时间范围，终止时间
	 *
	 * @param endTimeEnd Date
	 */
	public void setEndTimeEnd(Date endTimeEnd) {
		this.endTimeEnd = endTimeEnd;
	}

	/**
	 * 获取开始时间范围，终止时间
	 *
	 * @return Date
	 */
	public Date getBeginTimeEnd() {
		return this.beginTimeEnd;
	}

	/**
	 * 设置开始时间范围，终止时间
	 *
	 * @param beginTimeEnd Date
	 */
	public void setBeginTimeEnd(Date beginTimeEnd) {
		this.beginTimeEnd = beginTimeEnd;
	}

}
