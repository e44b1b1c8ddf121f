/*
 * Serializable holder for the aggregated result of one rule on one column: how many checks ran,
 * total rows, matched rows and a date. Fields are set one at a time and read back unchanged; no
 * ratio or consistency between the counts is computed or enforced here.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据质量统计结果Bean
 *
 */
public class QualityRuleStatisticsResultBean implements Serializable {
    private static final long serialVersionUID = -7986109026004495545L;

    /**
     * 字段名
     */
    private String columnName;

    /**
     * 规则名称
     */
    private String ruleName;

    /**
     * 校验次数
     */
    private int totalCheckCount;

    /**
     * 总数
     */
    private long totalCount;

    /**
     * 匹配数
     */
    private long matchCount;

    /**
     * 日期
     */
    private Date date;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getTotalCheckCount() {
        return totalCheckCount;
    }

    /**
     * The check count is an int, while totalCount and matchCount are longs with a far larger
     * range.
     */
    public void setTotalCheckCount(int totalCheckCount) {
        this.totalCheckCount = totalCheckCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(long matchCount) {
        this.matchCount = matchCount;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date object show through
     * getDate.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
