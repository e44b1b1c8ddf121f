/*
 * Carries the quality-check state of a data flow activity on top of the variables inherited from
 * DataFlowActivityVariableBean: a batch id, four row counts (exchanged, problem, valid,
 * exception), and arrays of rule ids and rule names. The counts are independent longs, and nothing
 * here requires them to add up. Both rule arrays start empty rather than null, so a caller that
 * never sets them can iterate them without a null check, though a setter can still replace them
 * with null.
 */
package com.norrolix.etl.api.model;

/**
 * 质量处理变量对象
 * 
 */
public class QualityVariableBean extends DataFlowActivityVariableBean {
	private static final long serialVersionUID = 1326781888667039965L;

	/**
	 * 数据质量批ID
	 */
	private String qualityBatchId;

	/**
	 * 交换数量
	 */
	private long qualityExchangeCount;
	/**
	 * 有问题的数量
	 */
	private long qualityProblemCount;
	/**
	 * 正常数据的数量
	 */
	private long qualityValidCount;
	/**
	 * 无效数据
	 */
	private long qualityExceptionCount;

	/**
	 * 质量规则IDS
	 */
	private String[] qualityRuleIds = new String[0];

    /**
     * 质量规则Name
     */
    private String[] qualityRuleNames = new String[0];

	/**
	 * 设置质量批次ID
	 * 
	 * @param qualityBatchId
	 */
	public void setQualityBatchId(String qualityBatchId) {
		this.qualityBatchId = qualityBatchId;
	}

	/**
	 * 获取数据质量批次ID
	 * 
	 * @return 数据质量批次ID
	 */
	public String getQualityBatchId() {
		return this.qualityBatchId;
	}

	/**
	 * 设置交换数量
	 * 
	 * @param qualityExchangeCount
	 */
	public void setQualityExchangeCount(long qualityExchangeCount) {
		this.qualityExchangeCount = qualityExchangeCount;
	}

	/**
	 * 获取交换数量
	 * 
	 * @return 交换数量
	 */
	public long getQualityExchangeCount() {
		return this.qualityExchangeCount;
	}

	/**
	 * 设置有问题的数量
	 * 
	 * @param qualityProblemCount
	 */
	public void setQualityProblemCount(long qualityProblemCount) {
		this.qualityProblemCount = qualityProblemCount;
	}

	/**
	 * 获取有问题的数量
	 * 
	 * @return 有问题的数量
	 */
	public long getQualityProblemCount() {
		return this.qualityProblemCount;
	}

	/**
	 * 设置正常数据的数量
	 * 
	 * @param qualityValidCount
	 */
	public void setQualityValidCount(long qualityValidCount) {
		this.qualityValidCount = qualityValidCount;
	}

	/**
	 * 获取正常数据的数量
	 * 
	 * @return 正常数据的数量
	 */
	public long getQualityValidCount() {
		return this.qualityValidCount;
	}

	/**
	 * 设置无效数据的数量
	 * 
	 * @param qualityExceptionCount
	 */
	public void setQualityExceptionCount(long qualityExceptionCount) {
		this.qualityExceptionCount = qualityExceptionCount;
	}

	/**
	 * 获取无效数量
	 * 
	 * @return qualityExceptionCount
	 */
	public long getQualityExceptionCount() {
		return this.qualityExceptionCount;
	}
	
	/**
	 * 获取质量规则IDS
	 */
	public String[] getQualityRuleIds() {
		// Returns the stored array itself, so a caller that changes its elements changes this
		// bean's rule ids.
		return qualityRuleIds;
	}

	/**
	 * 设置质量规则IDS
	 */
	public void setQualityRuleIds(String[] qualityRuleIds) {
		// Stores the caller's array as given; nothing checks that its length matches the rule
		// names array, so pairing ids with names by index depends on the caller setting both
		// consistently.
		this.qualityRuleIds = qualityRuleIds;
	}

    /**
     * 获取质量规则Names
     */
    public String[] getQualityRuleNames() {
        return qualityRuleNames;
    }

    /**
     * 设置质量规则Names
     */
    public void setQualityRuleNames(String[] qualityRuleNames) {
        this.qualityRuleNames = qualityRuleNames;
    }
}
