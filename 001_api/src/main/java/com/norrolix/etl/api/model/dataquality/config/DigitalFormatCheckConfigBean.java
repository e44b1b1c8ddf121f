/*
 * Configures a check that a field is numeric, with a single format string. The description is
 * fixed text, so the format reaches the rule only through the formater property that
 * genRuleProperties records, and toString writes that field along with the class name.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 是否是数字格式检测
 */
public class DigitalFormatCheckConfigBean extends QualityRuleConfigBean {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 数字格式化
	 */
	private String formater;

	public String getFormater() {
		return formater;
	}

	public void setFormater(String formater) {
		this.formater = formater;
	}
	
	/**
	 * 生成规则描述信息
	 */
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "被检测字段是否为数字格式";
		setRuleDescription(ruleDescription);
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		putRulePropertie("formater", getFormater());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
