package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FunctionBean;
import com.norrolix.etl.api.model.FunctionExBean;

import java.util.List;

public class GlobalFunctionDir extends FunctionDir {

	public GlobalFunctionDir(Connection connection, Dir parentDir, DirBean dirBean) {
		super(connection, parentDir, dirBean);
	}

	public GlobalFunctionDir(Dir parentDir, DirBean dirBean) {
		super(parentDir.getConnection(), parentDir, dirBean);
	}

	/**
	 * Get connection
	 */
	@Override
	public Connection getConnection() {
		return  this.connection;
	}
	
	/**
	 * Create a new global function under this dir
	 * 
	 * @param name
	 *            function name
	 * @param definition
	 *            function definition
	 * @param description
	 *            function description
	 *            
	 * @return created function instance
	 */
	public Function createFunction(String name, String definition, String description) {
		FunctionExBean functionBean = new FunctionExBean();
		functionBean.setId(functionBean.getId());
		functionBean.setName(name);
		functionBean.setDirId(getDirBean().getId());
		functionBean.setContent(definition);
		functionBean.setProjectId(0l);
		functionBean.setDescription(description);
		
		functionBean =  connection.post("/api/project/function/create", functionBean, FunctionExBean.class);
		return new Function(null, this, functionBean);
	}

	/**
	 * Get all function object under this dir 
	 * 
	 * @return all function
	 */
	public Function[] getFunctions() {
		String uri = "/api/dir/elements?"+"DIR_ID"+"="+getDirBean().getId()
				+"&&"+"ELEMENT_TYPE"+"="+"TYPE_FUNCTION";
		List<FunctionBean> functionBeans = connection.getList(uri, FunctionBean.class);
		if (functionBeans == null || functionBeans.size()==0) {
			return null;
		}
		
		Function[] functions = new Function[functionBeans.size()];
		for (int i = 0; i < functionBeans.size(); i++) {
			functions[i] = new Function(null, this, functionBeans.get(i));
		}
		
		return functions;
	}
	
	/**
	 * Find the specified function by function id
	 * 
	 * @param functionId function id
	 * @return function object
	 */
	public Function findFunction(long functionId) {
		String uri = "/api/project/function?" + "FUNCTION_ID" + "=" + functionId;
		FunctionBean functionBean = connection.get(uri, FunctionBean.class);
		if (functionBean != null) {
			return new Function(null, this, functionBean);
		}
		return null;
	}

	 
	@Override
	public void exportMeta(String filePath) {
		super.exportMeta(filePath);
	}

	 
	@Override
	public void importMeta(String filePath,String option) {
		super.importMeta(filePath, option);
	}
}
