/*
 * Per-column settings for an advanced replace: the column name, an array of
 * AdvancedReplaceColumnSetBean entries, and how values that match none of them are handled.
 * AdvancedReplaceRuleBean holds an array of these and checks each column name against the inputs.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

public class AdvancedReplaceBean extends BaseBean {
	
	private static final long serialVersionUID = -4518533455947178241L;
	
	private String columnName;
	
	/**
	 * Starts as an empty array so callers can iterate without a null check; the setter stores
	 * whatever array it is given, including null.
	 */
	private AdvancedReplaceColumnSetBean[] advancedReplaceColumnSetBeans = new AdvancedReplaceColumnSetBean[0];
	private boolean notMatchCheck = false;// 非匹配时处理
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String replaceString = "";// 非匹配替换为字符串
	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	public String getColumnName() {
		return columnName;
	}
	
	public void setAdvancedReplaceColumnSetBeans(AdvancedReplaceColumnSetBean[] advancedReplaceColumnSetBeans) {
		this.advancedReplaceColumnSetBeans = advancedReplaceColumnSetBeans;
	}
	
	public AdvancedReplaceColumnSetBean[] getAdvancedReplaceColumnSetBeans() {
		return advancedReplaceColumnSetBeans;
	}
	
	public boolean isNotMatchCheck() {
		return notMatchCheck;
	}
	
	public void setNotMatchCheck(boolean notMatchCheck) {
		this.notMatchCheck = notMatchCheck;
	}
	
	public void setReplaceString(String replaceString) {
		this.replaceString = replaceString;
	}
	
	public String getReplaceString() {
		return replaceString;
	}
	
}
