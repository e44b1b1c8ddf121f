/*
 * Declares no members of its own; all state comes from FunctionBean.
 */
package com.norrolix.etl.api.model;

public class FunctionExBean extends FunctionBean  {
	
}
