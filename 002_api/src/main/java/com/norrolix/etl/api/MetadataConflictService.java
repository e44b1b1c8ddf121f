/*
 * Delete and read-only checks overloaded for flows, functions and variables, plus a read-only
 * check by bare object id.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.VariableBean;

public interface MetadataConflictService {
	void del(FlowBean flow);
	
	boolean isReadOnly(FlowBean flow);
	
	void del(FunctionExBean function);
	
	boolean isReadOnly(FunctionExBean function);
	
	void del(VariableBean variable);
	
	boolean isReadOnly(VariableBean variable);
	
	boolean isReadOnly(long objectId);
}
