/*
 * Holds one entry that TransformRuleRegistry reads from rules.xml: the rule type, the name of its
 * processing class as text, and its error types.
 */
package com.norrolix.etl.api.activity.rule;

import com.norrolix.etl.api.model.ErrorType;

public class TransformRulePlugin
{
	private String transformRuleType;
	private String transformProcessRuleClassName;
	/**
	 * Stays null unless setErrorTypes is called. The registry skips that call when an entry has no
	 * errorTypes node list.
	 */
	private ErrorType[] errorTypes;
	
	
	public TransformRulePlugin()
	{
	}


	public String getTransformRuleType() {
		return transformRuleType;
	}


	public void setTransformRuleType(String transformRuleType) {
		this.transformRuleType = transformRuleType;
	}


	public String getTransformProcessRuleClass() {
		return transformProcessRuleClassName;
	}


	public void setTransformProcessRuleClass(String transformProcessRuleClass) {
		this.transformProcessRuleClassName = transformProcessRuleClass;
	}
	
	
	public ErrorType[] getErrorTypes()
	{
		return errorTypes;
	}
	
	public void setErrorTypes(ErrorType[] errorTypes)
	{
		this.errorTypes = errorTypes;
	}
}
