/*
 * Storage and lookup of user functions, compilation of a project's functions, and access to system
 * functions grouped by category. Add, modify and delete return an int whose meaning is not defined
 * in this interface.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FunctionExBean;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public interface FunctionService {
	public int addFunctionExBean(FunctionExBean fbean);
	
	public int modifyFunctionExBean(FunctionExBean fbean);
	
	public FunctionExBean findFunctionEx(long id);
	
	public int deleteFunctionExBean(FunctionExBean fbean);
	
	public FunctionExBean[] getFunctionExBeans(long dirId);
	
	public void compileProjectFunctions() throws IOException;
	
	public void checkFunctionValid(FunctionExBean fbean);
	
	public Collection<FunctionExBean> getSystemFunctions();
	
	public String[] getSystemFunctionCategories();
	
	public Collection<FunctionExBean> getSystemFunctions(String cate);
	
	public void removeFunctionDir(DirBean dir);
	
	public Map<String,String> getOperatorMap();
	
	/**
	 * Differs from the one-argument removeFunctionDir only by the boolean flag.
	 */
	public void removeFunctionDir(DirBean dir,boolean flag);
	
	public void functionChanged();
}
