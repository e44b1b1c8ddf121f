/*
 * Configuration for a rule that checks a field against the formater string, which feeds both the
 * description (rebuilt each time it is read) and the rule property map. toString emits fastjson
 * output tagged with the class name, so the concrete type is kept in the JSON.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 函数匹配规则配置Bean
 */
public class FunctionalExpressionMatchingConfigBean extends QualityRuleConfigBean{
	private static final long serialVersionUID = 1L;
	
	private String formater;

	public String getFormater() {
		return formater;
	}

	public void setFormater(String formater) {
		this.formater = formater;
	}
	
	/**
	 * 生成本规则描述信息
	 */
	@Override
	@JSONField(serialize = false)
	public void genRuleDescription(){
		String ruleDescription = "被检测字段匹配格式："+getFormater();
		setRuleDescription(ruleDescription);
	}

	/**
	 * 生成本规则属性信息
	 */
	@JSONField(serialize=false)
	public void genRuleProperties(){
		putRulePropertie("formater", getFormater());
	}
	
    @Override
    @JSONField(serialize=false)
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteClassName);
    }
}
