/*
 * Configures a check that a field's value belongs to a list of allowed values, held as a single
 * string. The description embeds that string unchanged, and genRuleProperties records it under
 * valueList. No splitting or parsing happens here, so the list's separators are whatever the
 * string itself contains.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 枚举质量规则配置信息
 */
public class EnumerationConfigBean extends QualityRuleConfigBean {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 范围值
	 */
	private String valueList;

	public String getValueList() {
		return valueList;
	}

	public void setValueList(String valueList) {
		this.valueList = valueList;
	}
	
	/**
	 * 生成规则描述信息
	 */
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "被检测字段范围是：" + getValueList();
		
		setRuleDescription(ruleDescription);
	}

	@JSONField(serialize=false)
	public void genRuleProperties() {
		putRulePropertie("valueList", getValueList());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
	
}
