/*
 * Describes assigning a value to a named variable, either from an expression string or, when the
 * SQL flag is set, through an attached SQLValueBean. The constructor assigns an id through the
 * inherited initiateId and starts with the flag off.
 */
package com.norrolix.etl.api.model;

public class SetVariableBean extends BaseBean {
	private static final long serialVersionUID = -4250361959692791057L;
	private String variableName;
	private String variableExpression;
	private boolean isSQLStatement;
	private SQLValueBean sqlValueBean;
	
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
	

	/**
	 * Because the getter is named getIsSQLStatement, bean introspection sees the property as
	 * isSQLStatement.
	 */
	public boolean getIsSQLStatement(){
		return isSQLStatement;
	}
	
	public void setIsSQLStatement(boolean isSQLStatement){
		this.isSQLStatement = isSQLStatement;
	}
	
	public SQLValueBean getSqlValueBean() {
		return sqlValueBean;
	}
	
	public void setSqlValueBean(SQLValueBean sqlValueBean) {
		this.sqlValueBean = sqlValueBean;
	}
	

	/**
	 * Only narrows the return type of the inherited clone. This method does not copy sqlValueBean
	 * separately.
	 */
	public SetVariableBean clone()
	{
		return (SetVariableBean) super.clone();
	}
}
