/*
 * Holds five "1"-style option flags for a rule that checks whether a field's values repeat, and
 * turns them into two outputs for the inherited rule config. genRuleDescription builds a readable
 * Chinese summary from the boolean views, while genRuleProperties copies the raw strings under
 * fixed keys. The is* methods are the one place where a flag string becomes a boolean, so every
 * clause in the description uses the same notion of "yes". The generators and is* helpers are
 * marked serialize=false, so fastjson does not write them as properties and toString emits only
 * the stored strings plus the class name.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 检测字段值是否重复字段配置信息
 */
public class CheckFieldValueDuplicationConfigBean extends QualityRuleConfigBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 字段大小写敏感;"1" 代表“是”，其他值代表否
	 */
	private String caseSensitive;
	
	/**
	 * 忽略起始空格;"1" 代表“是”，其他值代表否
	 */
	private String ignoreInitialSpace;
	
	/**
	 * 忽略结尾空格;"1" 代表“是”，其他值代表否
	 */
	private String ignoreTheLastSpace;
	
	/**
	 * 区分NULL和空字符串;"1" 代表“是”，其他值代表否
	 */
	private String distinguishNullAndEmptyString;
	
	/**
	 * 输入数据有序;"1" 代表“是”，其他值代表否
	 */
	private String hasOrder;

	/**
	 * The flags are kept as the strings that were set, not as booleans, so genRuleProperties can
	 * pass on exactly what was configured.
	 */
	public String getCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(String caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public String getIgnoreInitialSpace() {
		return ignoreInitialSpace;
	}

	public void setIgnoreInitialSpace(String ignoreInitialSpace) {
		this.ignoreInitialSpace = ignoreInitialSpace;
	}

	public String getIgnoreTheLastSpace() {
		return ignoreTheLastSpace;
	}

	public void setIgnoreTheLastSpace(String ignoreTheLastSpace) {
		this.ignoreTheLastSpace = ignoreTheLastSpace;
	}

	public String getDistinguishNullAndEmptyString() {
		return distinguishNullAndEmptyString;
	}

	public void setDistinguishNullAndEmptyString(String distinguishNullAndEmptyString) {
		this.distinguishNullAndEmptyString = distinguishNullAndEmptyString;
	}

	public String getHasOrder() {
		return hasOrder;
	}

	public void setHasOrder(String hasOrder) {
		this.hasOrder = hasOrder;
	}
	
	
	/**
	 * 生成规则描述信息
	 */
	@JSONField(serialize=false)
	public void genRuleDescription() {
		// Each of the five flags appends exactly one clause, in its yes or no form, so the text
		// always has five comma-separated parts after the lead-in; for example, with every flag
		// null, all five negative clauses are appended.
		String ruleDescription = "被检测字段值是否重复";
		
		if(isCaseSensitive()) {
			ruleDescription += "，字段大小写敏感";
		} else {
			ruleDescription += "，字段大小写不敏感";
		}
		
		if(isIgnoreInitialSpace()) {
			ruleDescription += "，忽略起始空格";
		} else {
			ruleDescription += "，不忽略起始空格";
		}
		
		if(isIgnoreTheLastSpace()) {
			ruleDescription += "，忽略结尾空格";
		} else {
			ruleDescription += "，不忽略结尾空格";
		}
		
		if(isDistinguishNullAndEmptyString()) {
			ruleDescription += "，区分NULL和空字符串";
		} else {
			ruleDescription += "，不区分NULL和空字符串";
		}
		
		if(isHasOrder()) {
			ruleDescription += "，输入数据有序";
		} else {
			ruleDescription += "，输入数据无序";
		}
		
		setRuleDescription(ruleDescription);
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		// Values go in unconverted, so a flag of "0" or null is stored as given rather than as the
		// boolean the description used; the keys match the field names.
		putRulePropertie("caseSensitive", getCaseSensitive());
		putRulePropertie("ignoreInitialSpace", getIgnoreInitialSpace());
		putRulePropertie("ignoreTheLastSpace", getIgnoreTheLastSpace());
		putRulePropertie("distinguishNullAndEmptyString", getDistinguishNullAndEmptyString());
		putRulePropertie("hasOrder", getHasOrder());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		// WriteClassName records the concrete class name in the JSON alongside the field values.
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
	@JSONField(serialize=false)
	public boolean isCaseSensitive() {
		// Only the string "1" counts as yes; calling equalsIgnoreCase on the literal means a null
		// flag returns false instead of throwing, and any other text, including "true", counts as
		// no.
		if("1".equalsIgnoreCase(caseSensitive)) {
			return true;
		}
		
		return false;
	}
	
	@JSONField(serialize=false)
	public boolean isIgnoreInitialSpace() {
		if("1".equalsIgnoreCase(ignoreInitialSpace)) {
			return true;
		}
		
		return false;
	}
	
	@JSONField(serialize=false)
	public boolean isIgnoreTheLastSpace() {
		if("1".equalsIgnoreCase(ignoreTheLastSpace)) {
			return true;
		}
		
		return false;
	}
	
	@JSONField(serialize=false)
	public boolean isDistinguishNullAndEmptyString() {
		if("1".equalsIgnoreCase(distinguishNullAndEmptyString)) {
			return true;
		}
		
		return false;
	}
	
	@JSONField(serialize=false)
	public boolean isHasOrder() {
		if("1".equalsIgnoreCase(hasOrder)) {
			return true;
		}
		
		return false;
	}
}
