/*
 * Holds the settings of a set-variable component: the variable name, a value expression string, a
 * flag telling whether the value is given as an SQL statement, and an SQLValueBean slot for that
 * case.
 */
package com.norrolix.etl.api.model;

/**
 * 「设置变量」组件
 */
public class SetVariableBean extends BaseBean {
	private static final long serialVersionUID = -4250361959692791057L;
	
	/** "变量名" 属性 */
	private String variableName;
	/** "变量值表达式" 属性 */
	private String variableExpression;
	
	private boolean isSQLStatement;
	
	private SQLValueBean sqlValueBean;
	
	/**
	 * Runs the inherited initiateId first and starts with the SQL flag off, so a new component
	 * counts as not SQL until setIsSQLStatement(true) is called.
	 */
	public SetVariableBean() {
		initiateId();
		isSQLStatement = false;
	}

	public String getVariableName() {
		return variableName;
	}



	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}



	public String getVariableExpression() {
		return variableExpression;
	}



	public void setVariableExpression(String variableExpression) {
		this.variableExpression = variableExpression;
	}


	public boolean isSQLStatement() {
		return isSQLStatement;
	}

	public void setIsSQLStatement(boolean isSQLStatement) {
		this.isSQLStatement = isSQLStatement;
	}

	public SQLValueBean getSQLValueBean() {
		return sqlValueBean;
	}

	public void setSQLValueBean(SQLValueBean sqlValueBean) {
		this.sqlValueBean = sqlValueBean;
	}
	
	/**
	 * Narrows the inherited clone result to this type so callers need no cast.
	 */
	public SetVariableBean clone(){
		return (SetVariableBean) super.clone();
	}
}
