/*
 * Serializable data holder for one per-column rule statistic: the column name, the rule's id,
 * name, content and type description, a match count and a reference id. It has only the implicit
 * no-argument constructor and plain accessors, so every field starts at null or 0 until set, and
 * nothing ties the values to one another.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 数据质量统计明细Bean
 *
 */
public class QualityRuleStatisticsDetailBean implements Serializable {
    /**
     * Fixed serialization version; changing it stops previously serialized instances from
     * deserializing into this class.
     */
    private static final long serialVersionUID = -8262583064168799313L;

    /**
     * 字段名
     */
    private String columnName;

    /**
     * 规则ID
     */
    private long ruleId;

    /**
     * 匹配数
     */
    private long matchCount;

    /**
     * 数据ID
     */
    private long refId;

    /**
     * 规则名称
     */
    private String ruleName;

    /**
     * 规则内容
     */
    private String ruleContent;

    /**
     * 规则类型
     */
    private String ruleTypeDesc;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public long getMatchCount() {
        return matchCount;
    }

    /**
     * Stored as a long with no range check, so a negative value is kept as given.
     */
    public void setMatchCount(long matchCount) {
        this.matchCount = matchCount;
    }

    public long getRefId() {
        return refId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public String getRuleTypeDesc() {
        return ruleTypeDesc;
    }

    public void setRuleTypeDesc(String ruleTypeDesc) {
        this.ruleTypeDesc = ruleTypeDesc;
    }
}
