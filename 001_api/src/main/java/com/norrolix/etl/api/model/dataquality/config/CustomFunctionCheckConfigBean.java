package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 自定义函数检测执行配置信息
 */
public class CustomFunctionCheckConfigBean extends QualityRuleConfigBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 函数代码
	 */
	private String codeFunction;	
	
	/**
	 * 函数名称
	 */
	private String functionName;
	
	/**
	 * 函数ID
	 */
	private String functionId;

	/**
	 * Get codeFunction
	 *
	 * @return String codeFunction
	 */
	public String getCodeFunction() {
        return codeFunction;
	}

	/** 
	 * Set the given String value to codeFunction
	 *
	 * @param codeFunction 
	 */
	public void setCodeFunction(String codeFunction) {
        this.codeFunction = codeFunction;
	}
	
	/**
	 * Get functionName
	 *
	 * @return String functionName
	 */
	public String getFunctionName() {
        return functionName;
	}

	/** 
	 * Set the given String value to functionName
	 *
	 * @param functionName 
	 */
	public void setFunctionName(String functionName) {
        this.functionName = functionName;
	}
	
	
	/**
	 * Get functionId
	 *
	 * @return String functionId
	 */
	public String getFunctionId() {
        return functionId;
	}

	/** 
	 * Set the given String value to functionId
	 *
	 * @param functionId 
	 */
	public void setFunctionId(String functionId) {
        this.functionId = functionId;
	}
	
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "调用函数check检测字段值";

		setRuleDescription(ruleDescription);
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		putRulePropertie("codeFunction", getCodeFunction());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
