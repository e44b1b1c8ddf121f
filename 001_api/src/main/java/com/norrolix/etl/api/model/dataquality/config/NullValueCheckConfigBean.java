/*
 * Configuration for a null-value check rule, where the single isNull string sets the expected
 * state. The numeric code and the description remark come from the same comparison, so they always
 * agree. The property map stores the raw isNull text rather than the derived code.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 空值校验规则配置Bean
 */
public class NullValueCheckConfigBean extends QualityRuleConfigBean {
	private static final long serialVersionUID = 1L;
	
	private String isNull;

	public String getIsNull() {
		return isNull;
	}

	public void setIsNull(String isNull) {
		this.isNull = isNull;
	}
	
	/**
	 * 生成空值检测isNull属性值
	 * 0：空，1：非空
	 */
	@JSONField(serialize=false)
	public int genIsNullValue(){
		// Only the text null, in any letter case, maps to 0, and every other value, empty
		// included, maps to 1; isNull must be set before this call.
		if(isNull.equalsIgnoreCase("null")){
			return 0;
		}else{
			return 1;
		}
	}
	
	/**
	 * 生成空值检测isNull属性值的注释
	 */
	@JSONField(serialize=false)
	public String genIsNullRemark(){
		if(isNull.equalsIgnoreCase("null")){
			return "空"; 
		}else{
			return "非空";
		}
	}
	
	/**
	 * 生成本规则描述信息
	 */
	@Override
	@JSONField(serialize=false)
	public void genRuleDescription(){
		String ruleDescription = "被检测字段为"+genIsNullRemark();
		setRuleDescription(ruleDescription);
	}

	/**
	 * 生成本规则属性信息
	 */
	@JSONField(serialize=false)
	public void genRuleProperties(){
		putRulePropertie("isNull", getIsNull());
	}
	
    @Override
    @JSONField(serialize=false)
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteClassName);
    }
}
