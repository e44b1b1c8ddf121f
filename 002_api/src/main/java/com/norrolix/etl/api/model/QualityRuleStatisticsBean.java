/*
 * Declares an empty BaseBean subtype whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 质量规则检查统计，由 QualityRuleService.getQualityRuleStatisticsBean 返回
 */
public class QualityRuleStatisticsBean extends BaseBean {
	private static final long serialVersionUID = -382067143628330311L;
}
