/*
 * Builds a rule comparing the length of a field's content with a fixed length, using one of the
 * six relation codes below. createRule validates, then replaces qualityRuleBean with a new
 * CompareContentLengthQualityRuleBean holding readable text, the relation code and the length. It
 * passes that bean to the inherited createRule(bean), so a bean given to the constructor is
 * overwritten on the first createRule.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.CompareContentLengthQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 
 * @ClassName: CompareContentLengthQualityRule
 * @Description 字段内容长度比较
 *
 */
public class CompareContentLengthQualityRule extends QualityRule {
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
	 * Holds one of the codes 0 to 5 defined above.
	 */
	private int lenRelation;
	private int len;

	public CompareContentLengthQualityRule() {
		super();
	}

	public CompareContentLengthQualityRule(CompareContentLengthQualityRuleBean qualityRuleBean) {
		super();
		this.qualityRuleBean = qualityRuleBean;
	}

	@Override
	public QualityRuleBean createRule() {
		checkParams();
		qualityRuleBean = new CompareContentLengthQualityRuleBean();
		StringBuffer ruleContent = new StringBuffer("被检测字段");
		ruleContent.append("内容长度");
		// Example: SMALLER_EQUAL with len 10 gives 被检测字段内容长度小于等于 10; an unknown code adds no
		// relation word and is still stored on the bean as given.
		switch (lenRelation) {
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
		ruleContent.append(" " + len);
		qualityRuleBean.setRuleType("CompareContentLengthType");
		qualityRuleBean.setRuleTypeDesc("按字段内容长度匹配");
		qualityRuleBean.setRuleContent(ruleContent.toString());
		qualityRuleBean.setRuleBusinessName(ruleBusinessName);
		((CompareContentLengthQualityRuleBean) qualityRuleBean).setLenRelation(lenRelation);
		((CompareContentLengthQualityRuleBean) qualityRuleBean).setLength(len);
		createRule(qualityRuleBean);
		return qualityRuleBean;
	}

	@Override
	public void checkParams() {
		super.checkParams();

		// Zero is an accepted length; the relation code is not checked.
		if (len < 0)
			throw new ETLDriverException("比较长度必须为非负数");

	}

	public int getLenRelation() {
		return lenRelation;
	}

	public void setLenRelation(int lenRelation) {
		this.lenRelation = lenRelation;
	}

	public int getLen() {
		return len;
	}

	public void setLen(int len) {
		this.len = len;
	}

}
