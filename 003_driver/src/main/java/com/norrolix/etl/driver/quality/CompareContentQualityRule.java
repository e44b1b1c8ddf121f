/*
 * Builds a rule comparing a field's content with a fixed value, using the relation codes 0 to 5
 * listed below. createRule validates, then assigns a new CompareContentSizeQualityRuleBean
 * carrying readable text, the compared value and the relation code. It registers that bean through
 * the inherited createRule(bean), so a bean passed to the constructor is replaced. The compared
 * value is stored as given, as a string.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.CompareContentSizeQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 
 * @ClassName CompareContentQualityRule
 * @desc 按字段内容匹配
 *
 */
public class CompareContentQualityRule extends QualityRule {
	// 等于
	public static final int EQUAL = 0;
	// 不等于
	public static final int NOT_EQUAL = 1;
	// 大于
	public static final int GRATER = 2;
	// 小于
	public static final int SMALLER = 3;
	// 大于等于
	public static final int GREATER_EQUAL = 4;
	// 小于等于
	public static final int SMALLER_EQUAL = 5;

	/**
	 * One of the codes 0 to 5 above; createRule copies it to the bean unchanged.
	 */
	private int sizeRelation;
	private String comparedContent;

	public CompareContentQualityRule() {
		super();
	}

	public CompareContentQualityRule(CompareContentSizeQualityRuleBean qualityRuleBean) {
		super();
		this.qualityRuleBean = qualityRuleBean;
	}

	@Override
	public QualityRuleBean createRule() {
		checkParams();
		qualityRuleBean = new CompareContentSizeQualityRuleBean();
		StringBuffer ruleContent = new StringBuffer("被检测字段");
		ruleContent.append("内容");
		// Example: GRATER with 100 gives 被检测字段内容大于 100; an unknown code adds no relation word but
		// still reaches the bean.
		switch (sizeRelation) {
		case EQUAL:
			ruleContent.append("等于");
			break;
		case NOT_EQUAL:
			ruleContent.append("不等于");
			break;
		case GRATER:
			ruleContent.append("大于");
			break;
		case SMALLER:
			ruleContent.append("小于");
			break;
		case GREATER_EQUAL:
			ruleContent.append("大于等于");
			break;
		case SMALLER_EQUAL:
			ruleContent.append("小于等于");
			break;
		default:
		}

		ruleContent.append(" " + comparedContent);
		qualityRuleBean.setRuleType("CompareContentSizeType");
		qualityRuleBean.setRuleTypeDesc("按字段内容匹配");
		qualityRuleBean.setRuleContent(ruleContent.toString());
		qualityRuleBean.setRuleBusinessName(ruleBusinessName);
		((CompareContentSizeQualityRuleBean) qualityRuleBean).setComparedContent(comparedContent);
		((CompareContentSizeQualityRuleBean) qualityRuleBean).setSizeRelation(sizeRelation);
		createRule(qualityRuleBean);
		return qualityRuleBean;
	}

	@Override
	public void checkParams() {
		super.checkParams();

		// Only emptiness is checked; sizeRelation may hold any int.
		if (comparedContent == null || comparedContent.length() == 0)
			throw new ETLDriverException("字段比较内容不能为空");

	}

	public int getSizeRelation() {
		return sizeRelation;
	}

	public void setSizeRelation(int sizeRelation) {
		this.sizeRelation = sizeRelation;
	}

	public String getComparedContent() {
		return comparedContent;
	}

	public void setComparedContent(String comparedContent) {
		this.comparedContent = comparedContent;
	}

}
