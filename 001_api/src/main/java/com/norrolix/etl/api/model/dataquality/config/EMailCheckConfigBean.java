/*
 * Configures a check that a field holds an email address. It has no settings of its own, so the
 * description is fixed text and genRuleProperties adds nothing. toString writes only what the base
 * class exposes, plus the class name.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 检测字段内容是否为EMAIL检测配置信息
 */
public class EMailCheckConfigBean extends QualityRuleConfigBean {

	private static final long serialVersionUID = 1L;
	
	
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "该检测字段为EMail";
		
		setRuleDescription(ruleDescription);
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
