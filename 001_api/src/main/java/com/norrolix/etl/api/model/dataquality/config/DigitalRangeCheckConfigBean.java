/*
 * Configures a numeric range check: either a between test using minValue and maxValue, or a single
 * comparison against minValue. Unlike the neighbouring beans, the operator code and label come
 * from get-prefixed methods, so their serialize=false marks are what keep fastjson from writing
 * them out as properties. genRuleDescription chooses its layout from the code that
 * getOperatorValue returns.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 数字范围检测
 */
public class DigitalRangeCheckConfigBean extends QualityRuleConfigBean{

	private static final long serialVersionUID = 1L;

	/**
	 * 运算符
	 */
	private String operator;
	
	/**
	 * 最小值
	 */
	private String minValue;
	
	/**
	 * 最大值
	 */
	private String maxValue;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getMinValue() {
		return minValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public String getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * 生成运算符数值
	 * @return
	 */
	@JSONField(serialize=false)
	public int getOperatorValue() {
		// These codes differ from the content-size bean: "in" is 0, ">>" 1, ">=" 2, "<>" 3, "<<"
		// 4, "<=" 5, "==" 6, and anything else -1; operator must be non-null.
		if(operator.equals("in")) {
			return 0;
		} else if(operator.equals(">>")) {
			return 1;
		} else if(operator.equals(">=")) {
			return 2;
		} else if(operator.equals("<>")) {
			return 3;
		} else if(operator.equals("<<")) {
			return 4;
		} else if(operator.equals("<=")) {
			return 5;
		} else if(operator.equals("==")) {
			return 6;
		} 
		return -1;
	}
	
	/**
	 * 生成运算符描述
	 * @return
	 */
	@JSONField(serialize=false)
	public String getOperatorRemark() {
		if(operator.equals("in")) {
			return "介于";
		} else if(operator.equals(">>")) {
			return "大于";
		} else if(operator.equals(">=")) {
			return "大于等于";
		} else if(operator.equals("<>")) {
			return "不等于";
		} else if(operator.equals("<<")) {
			return "小于";
		} else if(operator.equals("<=")) {
			return "小于等于";
		} else if(operator.equals("==")) {
			return "等于";
		} 
			
		return "未知";
	}
	
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "";
		// Only the "in" operator (code 0) shows both bounds, as min -- max. Every other operator
		// quotes minValue alone, so for ">=" with minValue 5 the text ends with 5 in quotes, and
		// maxValue is left out.
		if(getOperatorValue() == 0) {
			ruleDescription = "被检测字段"+ getOperatorRemark() + "值“" + getMinValue() + " -- " + getMaxValue() +"”";
		} else {
			ruleDescription = "被检测字段"+ getOperatorRemark() + "值“" + getMinValue()+"”";
		}
		
		setRuleDescription(ruleDescription);
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		// All three values are recorded, even when the operator leaves maxValue out of the
		// description.
		putRulePropertie("operator", getOperator());
		putRulePropertie("minValue", getMinValue());
		putRulePropertie("maxValue", getMaxValue());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
