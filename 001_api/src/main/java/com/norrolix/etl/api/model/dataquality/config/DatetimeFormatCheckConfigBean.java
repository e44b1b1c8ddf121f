/*
 * Configures a check that a field holds a date, time or datetime value, with a region and a format
 * string. The description is fixed text and mentions none of the three settings. They reach the
 * rule only through genRuleProperties, as raw strings.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 是否是日期时间格式检测
 */
public class DatetimeFormatCheckConfigBean extends QualityRuleConfigBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 类型，日期date，时间time，日期时间datetime
	 */
	private String dateTimeType;
	
	/**
	 * 地区
	 */
	private String region;
	
	/**
	 * 日期时间格式化器
	 */
	private String formater;

	public String getDateTimeType() {
		return dateTimeType;
	}

	public void setDateTimeType(String dateTimeType) {
		this.dateTimeType = dateTimeType;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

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
		String ruleDescription = "被检测字段是否是日期时间格式";
		
		setRuleDescription(ruleDescription);
	}

	/**
	 * 生成日期时间数值
	 * @return
	 */
	@JSONField(serialize=false)
	public int genDateTimeTypeValue() {
		// Maps date to 0, time to 1 and datetime to 2, and anything else to -1; the comparison is
		// case-sensitive, and dateTimeType must be non-null.
		if(dateTimeType.equals("date")) {
			return 0;
		} else if(dateTimeType.equals("time")) {
			return 1;
		} else if(dateTimeType.equals("datetime")) {
			return 2;
		} else {
			return -1;
		}
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		// The keys match the field names, formater included, and each value is stored as the
		// string that was set.
		putRulePropertie("dateTimeType", getDateTimeType());
		putRulePropertie("region", getRegion());
		putRulePropertie("formater", getFormater());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
