package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityCollectionBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.VariableBean;

public interface MetadataConflictService {
	void del(ActivityCollectionBean flow);
	
	boolean isReadOnly(ActivityCollectionBean flow);
	
	void del(FunctionExBean function);
	
	boolean isReadOnly(FunctionExBean function);
	
	void del(VariableBean variable);
	
	boolean isReadOnly(VariableBean variable);
	
	boolean isReadOnly(long objectId);
}
