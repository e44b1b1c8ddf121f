/*
 * Base of the quality-rule configuration beans: it holds a description string and a string
 * property map, which subclasses fill through setRuleDescription and putRulePropertie.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.norrolix.etl.api.model.SimpleBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据质量校验配置Bean
 */
public class QualityRuleConfigBean extends SimpleBean {
	private static final long serialVersionUID = 1L;
	
	private String ruleDescription = "";
	
	private Map<String, String> ruleProperties = new HashMap<String, String>();

	public String getRuleDescription() {
		// The description is regenerated on every read, so subclass overrides reflect the current
		// field values; the base genRuleDescription does nothing and leaves the stored value.
		genRuleDescription();
		return ruleDescription;
	}

	/**
	 * 生成本规则描述信息
	 */
	public void genRuleDescription(){}
	
	public void setRuleDescription(String ruleDescription) {
		this.ruleDescription = ruleDescription;
	}

	public Map<String, String> getRuleProperties() {
		return ruleProperties;
	}

	public void setRuleProperties(Map<String, String> ruleProperties) {
		this.ruleProperties = ruleProperties;
	}
	
	@JSONField(serialize=false)
	public void putRulePropertie(String key, String value){
		ruleProperties.put(key, value);
	}
}
