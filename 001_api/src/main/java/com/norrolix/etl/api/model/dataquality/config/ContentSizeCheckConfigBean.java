/*
 * Configures a check that compares a field's content size against a value using one of six
 * operators. The operator string is mapped to an integer code and to a Chinese label by two
 * parallel if chains that must list the same operators. The description joins the label with the
 * raw value, and the properties keep both strings unchanged.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 内容大小检测
 */
public class ContentSizeCheckConfigBean extends QualityRuleConfigBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 运算符
	 */
	private String operator;
	
	/**
	 * 对应值
	 */
	private String value;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * 生成运算符数值
	 * @return
	 */
	@JSONField(serialize=false)
	public int genOperatorValue() {
		// Greater and less are spelled ">>" and "<<", not ">" and "<", so a single-character
		// operator matches nothing and yields -1; operator must be non-null because equals is
		// called on it.
		if(operator.equals("==")) {
			return 0;
		} else if(operator.equals("<>")) {
			return 1;
		} else if(operator.equals(">>")) {
			return 2;
		} else if(operator.equals("<<")) {
			return 3;
		} else if(operator.equals(">=")) {
			return 4;
		} else if(operator.equals("<=")) {
			return 5;
		}
		return -1;
	}
	
	/**
	 * 生成运算符描述
	 * @return
	 */
	@JSONField(serialize=false)
	public String genOperatorRemark() {
		if(operator.equals("==")) {
			return "等于";
		} else if(operator.equals("<>")) {
			return "不等于";
		} else if(operator.equals(">>")) {
			return "大于";
		} else if(operator.equals("<<")) {
			return "小于";
		} else if(operator.equals(">=")) {
			return "大于等于";
		} else if(operator.equals("<=")) {
			return "小于等于";
		}
		
		return "未知";
	}
	
	/**
	 * 生成规则描述信息
	 */
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "";
		
		// For operator ">=" and value "10", this produces the greater-or-equal label followed
		// directly by 10, with no separator between them.
		ruleDescription = "被检测字段内容大小" + genOperatorRemark() + getValue();
		setRuleDescription(ruleDescription);
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		putRulePropertie("operator", getOperator());
		putRulePropertie("value", getValue());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
