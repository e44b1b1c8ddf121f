/*
 * Holds one column-level entry of a data quality check log: the id of the owning log, the rule's
 * business name and id, the column name and the matched row count. It extends BaseBean, and the
 * no-argument constructor calls the inherited initiateId before any field is set.
 */
package com.norrolix.etl.api.model;

/**
 * 数据质量校验日志中的每个字段日志
 *
 */
public class QualityStatsLogBean extends BaseBean {
    private static final long serialVersionUID = -5366788397997670624L;
    /**
     * 数据质量校验日志ID
     */
    private long qualityLogId;

    /**
     * 规则业务名名称
     */
    private String ruleBusinessName;

    /**
     * 字段名称
     */
    private String columnName;

	/**
     * 规则ID
     */
    private long ruleId;

	/**
     * 匹配数据量
     */
    private int qualityCount;

	/**
     * 构造函数
     * 
     */
    public QualityStatsLogBean() {
    	// Runs before any setter can be called, so whatever initiateId sets is already in place
    	// when the other fields are filled.
    	initiateId();
    }

	/**
     * 设置质量校验日志ID
     * 
     * @param qualityLogId
     */
    public void setQualityLogId(long qualityLogId) {
    	this.qualityLogId = qualityLogId;
    }

	/**
     * 获取质量校验日志ID
     * 
     * @return 质量校验日志ID
     */
    public long getQualityLogId() {
    	return this.qualityLogId;
    }

	/**
     * 设置规则业务名名称
     * 
     * @param ruleBusinessName
     */
    public void setRuleBusinessName(String ruleBusinessName) {
		this.ruleBusinessName = ruleBusinessName;
    }

	/**
     * 获取规则业务名名称
     * 
     * @return 规则业务名名称
     */
    public String getRuleBusinessName() {
    	return this.ruleBusinessName;
    }


	public long getRuleId() {
		return ruleId;
	}

	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
	}

	/**
     * 设置匹配数据量
     * 
     * @param qualityCount
     */
    public void setQualityCount(int qualityCount) {
    	// The matched count is an int, unlike the long counts in the statistics beans, so it
    	// cannot hold values above Integer.MAX_VALUE.
    	this.qualityCount = qualityCount;
    }

	/**
     * 获取匹配数据量
     * 
     * @return 匹配数据量
     */
    public int getQualityCount() {
    	return this.qualityCount;
    }

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
}
