/*
 * Wraps one FunctionExBean for the import/export tree, stored under the field and accessor name
 * functionBean.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.FunctionExBean;

public class FunctionImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = -9121200797404144799L;

	private FunctionExBean functionBean;

	public void setFunctionBean(FunctionExBean functionBean)
	{
		this.functionBean = functionBean;
	}

	public FunctionExBean getFunctionBean()
	{
		return functionBean;
	}

}
