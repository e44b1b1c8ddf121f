/*
 * Configuration for a domestic postal-code check rule that carries no parameters of its own: the
 * description is fixed text and genRuleProperties adds nothing to the inherited property map.
 * toString writes fastjson output tagged with the class name.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 国内邮政编号校验规则配置Bean
 */
public class PostalCodeCheckConfigBean extends QualityRuleConfigBean {
	private static final long serialVersionUID = 1L;

	/**
	 * 生成本规则描述信息
	 */
	@Override
	@JSONField(serialize=false)
	public void genRuleDescription(){
		String ruleDescription = "被检测字段为国内邮政编码";
		setRuleDescription(ruleDescription);
	}

	/**
	 * 生成本规则属性信息
	 */
	@JSONField(serialize=false)
	public void genRuleProperties(){
		
	}
	
    @Override
    @JSONField(serialize=false)
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteClassName);
    }
}
