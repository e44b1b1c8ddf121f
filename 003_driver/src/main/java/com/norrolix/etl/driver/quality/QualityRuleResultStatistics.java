/*
 * Reads quality-check log statistics and clears log entries through the QualityRuleService that
 * each method looks up from the connection by name. The REPORT_TYPE constants are the values for
 * the type argument of the summary query, which passes it on to the service to group results by
 * ETL activity, day, week or month.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.QualityRuleService;
import com.norrolix.etl.api.model.QualityRuleStatisticsBean;
import com.norrolix.etl.api.model.QualityRuleStatisticsResultBean;
import com.norrolix.etl.driver.Connection;

import java.util.Date;

/**
 * 质量检查结果统计：用于对质量检查日志信息进行统计
 */
public class QualityRuleResultStatistics {
    /** 以ETL活动为粒度进行统计 */
    public static final int REPORT_TYPE_SUMMARISE = 0;
    /** 按日进行统计 */
    public static final int REPORT_TYPE_DAILY = 1;
    /** 按周统计 */
    public static final int REPORT_TYPE_WEEKLY = 2;
    /** 按月统计 */
    public static final int REPORT_TYPE_MONTHLY = 3;

    protected Connection connection;

    public QualityRuleResultStatistics(Connection connection) {
        this.connection = connection;
    }

    public QualityRuleStatisticsResultBean[] getQualityRuleResultStatistics(long activityId, Date beginTime, Date endTime, int type) {
        // A zero or negative activity id returns null without calling the service, so callers must
        // handle null as a possible result.
        if (activityId <= 0) {
            return null;
        }
        // The cast assumes the connection returns a QualityRuleService under this name.
        QualityRuleService qualityRuleService = (QualityRuleService) connection.getService("QualityRuleService");
        return qualityRuleService.getQualityRuleStatistics(activityId, beginTime, endTime, type);
    }

    /**
     * Unlike the summary query, no id check is made; every filter and the page number reach the
     * service unchanged.
     */
    public QualityRuleStatisticsBean[] getQualityRuleStatisticsBean(long activityId, String columnName, String ruleName, Date beginTime,
            Date endTime, int pageNo) {
        QualityRuleService qualityRuleService = (QualityRuleService) connection.getService("QualityRuleService");
        return qualityRuleService.getQualityRuleStatisticsBean(activityId, columnName, ruleName, beginTime, endTime, pageNo);
    }

    public void clearQualityRuleLog(long[] statsIds) {
        QualityRuleService qualityRuleService = (QualityRuleService) connection.getService("QualityRuleService");
        // The ids go to the service as given; an empty or null array is not checked here.
        qualityRuleService.clearQualityRuleLog(statsIds);
    }
}
