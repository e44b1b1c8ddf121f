/*
 * Configuration for a sequence-range rule, keeping the lower and upper bounds as strings that are
 * copied unchanged into both the description and the property map.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 序列校验规则配置Bean
 */
public class SequenceConfigBean extends QualityRuleConfigBean {
	private static final long serialVersionUID = 1L;
	
	private String minValue; 
	
	private String maxValue;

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
	 * 生成本规则描述信息
	 */
	@Override
	@JSONField(serialize = false)
	public void genRuleDescription(){
		// The bounds are neither parsed nor compared, so a range such as 10 to 1 is described as
		// given, and unset bounds appear as null.
		String ruleDescription = "被检测字段在序列范围从"+minValue+"到"+maxValue;
		setRuleDescription(ruleDescription);
	}

	/**
	 * 生成本规则属性信息
	 */
	@JSONField(serialize=false)
	public void genRuleProperties(){
		putRulePropertie("minValue", getMinValue());
		putRulePropertie("maxValue", getMaxValue());
	}
	
    @Override
    @JSONField(serialize=false)
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteClassName);
    }
}
