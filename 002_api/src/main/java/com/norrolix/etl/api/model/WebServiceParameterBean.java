/*
 * Describes one web service parameter: its name, type, the value text a user entered, a separate
 * converted value object, and a mode string.
 */
package com.norrolix.etl.api.model;

public class WebServiceParameterBean extends BaseBean {

	private static final long serialVersionUID = 5451994564155023062L;
	/**
     * 参数名称 
     */
    private String parameterName = "";

    /**
     * 参数类型
     */
    private String parameterType = "";
    /**
     * 用户输入的参数值
     */
    private String parameterValue = "";
    
    /**
     * 真实参数值对象
     */
    private Object parameterRealValue = null;
    
    //参数模式
    private String parameterMode = "";

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterType(String parameterType) {
		this.parameterType = parameterType;
	}

	public String getParameterType() {
		return parameterType;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	/**
	 * Held apart from parameterValue; setting one does not update the other, so callers must keep
	 * the two in step.
	 */
	public void setParameterRealValue(Object parameterRealValue) {
		this.parameterRealValue = parameterRealValue;
	}

	public Object getParameterRealValue() {
		return parameterRealValue;
	}

	/**
	 * The mode and the other Strings default to empty; only the converted value starts out as
	 * null.
	 */
	public String getParameterMode() {
		return parameterMode;
	}

	public void setParameterMode(String parameterMode) {
		this.parameterMode = parameterMode;
	}

}
