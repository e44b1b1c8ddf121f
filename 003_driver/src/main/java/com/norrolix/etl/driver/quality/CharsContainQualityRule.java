/*
 * Describes a rule that a field must, or must not, contain a given string at its start, at its
 * end, or from a set position, and turns that description into a CharsContainQualityRuleBean.
 * Callers set the fields and then call createRule. createRule first runs checkParams, so a bad
 * rule throws ETLDriverException before any bean is built. It then fills a fresh bean with the
 * readable rule text and the raw settings, and passes it to the inherited createRule(bean).
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.CharsContainQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 
 * @ClassName: CharsContainQualityRule
 * @Description 字段包含或者不包含字符串规则
 *
 */
public class CharsContainQualityRule extends QualityRule {
	/**
	 * Only 0 means contain; createRule treats any other value as not contain.
	 */
	private int containStyle; // 0:包含 1:不包含
	private int containPosType; // 1:开头 2：结尾 3：位置
	private String charsText;
	private int posFrom;

	public CharsContainQualityRule() {
		super();
	}

	public CharsContainQualityRule(CharsContainQualityRuleBean qualityRuleBean) {
		super(qualityRuleBean);
	}

	public int getContainStyle() {
		return containStyle;
	}

	public void setContainStyle(int containStyle) {
		this.containStyle = containStyle;
	}

	public int getContainPosType() {
		return containPosType;
	}

	/**
	 * The start position is stored only when the type is 3; for types 1 and 2 any earlier posFrom
	 * is kept as it was.
	 */
	public void setContainPosType(int containPosType, int from) {
		this.containPosType = containPosType;
		if (containPosType == 3)
			this.posFrom = from;

	}

	public int getPosFrom() {
		return posFrom;
	}

	public void setPosFrom(int posFrom) {
		this.posFrom = posFrom;
	}

	public void setContainPosType(int containPosType) {
		this.containPosType = containPosType;
	}

	public String getCharsText() {
		return charsText;
	}

	public void setCharsText(String charsText) {
		this.charsText = charsText;
	}

	@Override
	public QualityRuleBean createRule() {
		checkParams();
		qualityRuleBean = new CharsContainQualityRuleBean();
		StringBuffer ruleContent = new StringBuffer("被检测字段");
		// Example: type 1, style 0 and text ab give 被检测字段开头包含字符串 "ab"; a type outside 1 to 3 adds
		// no position words.
		if (containPosType == 1) {
			ruleContent.append("开头");
		} else if (containPosType == 2) {
			ruleContent.append("结尾");
		} else if (containPosType == 3) {
			ruleContent.append("位置 ").append(posFrom).append("\\ 起");
		}

		if (containStyle == 0) {
			ruleContent.append("包含字符串 \"");
		} else {
			ruleContent.append("不包含字符串 \"");
		}

		ruleContent.append(charsText).append("\"");
		qualityRuleBean.setRuleType("CharsContainType");
		qualityRuleBean.setRuleContent(ruleContent.toString());
		qualityRuleBean.setRuleTypeDesc("字段是否包含某字符串匹配");
		qualityRuleBean.setRuleBusinessName(ruleBusinessName);

		((CharsContainQualityRuleBean) qualityRuleBean).setContainStyle(containStyle);
		((CharsContainQualityRuleBean) qualityRuleBean).setChars(charsText);
		((CharsContainQualityRuleBean) qualityRuleBean).setContainPosType(containPosType);
		// The position reaches the bean only for type 3, which matches checkParams requiring a
		// positive posFrom only then.
		if (containPosType == 3) {
			((CharsContainQualityRuleBean) qualityRuleBean).setPosition(posFrom);
		}
		createRule(qualityRuleBean);
		return qualityRuleBean;

	}

	@Override
	public void checkParams() {
		super.checkParams();
		if (charsText == null || charsText.equals(""))
			throw new ETLDriverException("被包含的字符串不能为空");
		// 验证包含起始位置
		if (this.containPosType == 3 && this.posFrom <= 0)
			throw new ETLDriverException("包含字符串的任意位置必须为正整数");
	}

}
