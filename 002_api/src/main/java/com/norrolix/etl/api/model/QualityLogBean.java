package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * 数据质量校验日志
 *
 */
public class QualityLogBean extends BaseBean {
    private static final long serialVersionUID = -6076503501193052870L;

    /**
     * 关联活动ID
     */
    private long activityId;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 流程ID
     */
    private long flowId;
    /**
     * 流程执行ID
     */
    private long executeId;
    /**
     * 结束时间
     */
    private Date endTime;
    /**
     * 开始时间
     */
    private Date beginTime;

    /**
     * 质量校验规则统计数据
     */
    private QualityStatsLogBean[] qualityStatsLogBeans;
    /**
     * 数据量
     */
    private int rowCount;

    /**
     * 构造函数
     */
    public QualityLogBean() {
        initiateId();
    }

    /**
     * 获取关联活动ID
     *
     * @return 关联活动ID
     */
    public long getActivityId() {
        return activityId;
    }

    /**
     * 设置关联活动ID
     *
     * @param activityId
     */
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    /**
     * 获取结束时间
     *
     * @return 结束时间
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * 设置结束时间
     *
     * @param endTime
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取开始时间
     *
     * @return 开始时间
     */
    public Date getBeginTime() {
        return beginTime;
    }

    /**
     * 设置开始时间
     *
     * @param startTime
     */
    public void setBeginTime(Date startTime) {
        this.beginTime = startTime;
    }

    /**
     * 设置流程ID
     *
     * @param flowId
     */
    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }

    /**
     * 获取流程ID
     *
     * @return FLOW ID
     */
    public long getFlowId() {
        return flowId;
    }

    /**
     * 获取执行ID
     *
     * @return executeId
     */
    public long getExecuteId() {
        return executeId;
    }

    /**
     * 设置执行ID
     *
     * @param executeId
     */
    public void setExecuteId(long executeId) {
        this.executeId = executeId;
    }

    /**
     * 设置流程中的活动对应的行数;
     *
     * @param rowCount
     */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * 获取流程中的活动对应的行数;
     *
     * @return 行数
     */
    public int getRowCount() {
        return rowCount;
    }

    /**
     * 获取活动名称
     *
     * @return 活动名称
     */
    public String getActivityName() {
        return activityName;
    }

    /**
     * 设置活动名称
     *
     * @param activityName
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * 设置质量校验规则统计数据
     *
     * @param qualityStatsLogBeans
     */
    public void setQualityStatsLogBeans(QualityStatsLogBean[] qualityStatsLogBeans) {
        this.qualityStatsLogBeans = qualityStatsLogBeans;
    }

    /**
     * 获取质量校验规则统计数据
     *
     * @return 质量校验规则统计数据
     */
    public QualityStatsLogBean[] getQualityStatsLogBeans() {
        return qualityStatsLogBeans;
    }


}
