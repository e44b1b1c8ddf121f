/*
 * Stores a field name to update and a replacement value, both as plain strings with no checks, on
 * top of BaseTransformRuleBean.
 */
package com.norrolix.etl.api.model.transform;

/**
 * 确认值是否含有空值
 */
public class IfNullBean extends BaseTransformRuleBean {
	private static final long serialVersionUID = 6388682999090958073L;
	/**
	 * 更新字段
	 */
	private String replaceName;
	/**
	 * 替换值
	 */
	private String replaceValue;

	public void setReplaceName(String replaceName) {
		this.replaceName = replaceName;
	}

	public String getReplaceName() {
		return replaceName;
	}

	public void setReplaceValue(String replaceValue) {
		this.replaceValue = replaceValue;
	}

	public String getReplaceValue() {
		return replaceValue;
	}
}
