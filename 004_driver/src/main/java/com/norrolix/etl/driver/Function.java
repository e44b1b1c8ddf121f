/*
 * Wraps one function's bean and sends its delete, modify and export requests through a connection
 * fixed at construction. The connection comes from the project when there is one and otherwise
 * from the parent dir.
 */
package com.norrolix.etl.driver;

import com.alibaba.fastjson.JSON;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.FunctionBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.impexp.FunctionImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class Function {
	private Connection connection;
	private Project project;
	private FunctionDir parentDir;

	private FunctionBean functionBean;
	
	public Function(Project project, FunctionDir parentDir, FunctionBean functionBean) {
		// At least one of project and parentDir must be given, since the connection comes from one
		// of them.
		if (project == null && parentDir == null) {
			throw new ETLDriverException("project and parentDir all null");
		}
		this.project = project;
		this.parentDir = parentDir;
		this.functionBean = functionBean;
		if (project != null) {
			connection = project.getConnection();
		}
		else {
			connection = parentDir.getConnection();
		}
	}
	
	public Project getProject() {
		return project;
	}
	
	public FunctionDir getParentDir() {
		return parentDir;
	}
	
	public FunctionBean getFunctionBean() {
		return functionBean;
	}
	
	/**
	 * Delete this function.
	 * 
	 * @return true delete successfully, otherwise false.
	 */
	public boolean delete() {
		String uri = "/api/project/function/delete?FUNCTION_ID="+functionBean.getId();
		try {
			// Only an ETLDriverException maps to false; other runtime exceptions propagate.
			connection.delete(uri);
			return true;
		}catch(ETLDriverException e) {
			return false;
		}
	}
	
	/**
	 * Modify this function; empty arguments leave the old value.
	 * 
	 * @param name
	 *            a new name of the function
	 * @param definition
	 *            a new function definition
	 * @param description
	 *            a new description for this function
	 * @return true modify successfully, otherwise false.
	 */

	public boolean modify(String name, String definition, String description) {
		// The name is checked after trimming, so a blank name is ignored. Definition and
		// description are checked untrimmed, so whitespace-only values do replace the old ones.
		if (name != null && !"".equals(name.trim()))
			functionBean.setName(name);
		if (definition != null && !"".equals(definition))
			functionBean.setContent(definition);
		if (description != null && !"".equals(description))
			functionBean.setDescription(description);
		// The bean is changed before the post, so it keeps the new values even when the post fails
		// and false is returned; the bean the server returns is not used.
		try {
			connection.post("/api/project/function/modify", functionBean, FunctionBean.class);
			return true;
		}catch(ETLDriverException e) {
			return false;
		}
	}
	
	public void compile() throws IOException {
	
	}

	public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		ImpExpService impExpService = (ImpExpService) connection.getService("ImpExpService");
		// 004 holds the function as FunctionBean; the service takes FunctionExBean
		FunctionExBean[] functionBeans = new FunctionExBean[] { JSON.parseObject(JSON.toJSONString(this.functionBean), FunctionExBean.class) };
		FunctionImpExpBean[] impExpBeans = impExpService.expFunctions(functionBeans);

		// Writes the exported beans as UTF-8 XML; closing the writer closes the buffered and file
		// streams beneath it.
		FileOutputStream fileOutputStream = new FileOutputStream(filePath);
		BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutputStream);
		Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
		XMLSerializer.getInstance().toXML(impExpBeans, writer);
		fileOutputStream.flush();
		writer.close();
	}
}
