/*
 * Wraps one function record of a project and runs server-side operations on it: delete, partial
 * update, compiling the project's functions, and export to an XML file. Each operation looks up a
 * service by name on the project's connection and passes it the held bean. The bean is shared
 * state: modify changes it in place before sending it, so getFunctionBean returns the updated
 * values afterwards.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.FunctionService;
import com.norrolix.etl.api.ImpExpService;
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

	private Project project;

	private FunctionDir parentDir;

	private FunctionExBean functionBean;

	/**
	 * Constructor.
	 */
	public Function(Project project, FunctionDir parentDir, FunctionExBean functionBean) {
		this.project = project;
		this.parentDir = parentDir;
		this.functionBean = functionBean;
	}

	/**
	 * @return Returns the project.
	 */
	public Project getProject() {
		return this.project;
	}

	/**
	 * @return Returns the parentDir.
	 */
	public FunctionDir getParentDir() {
		return parentDir;
	}

	/**
	 * @return Returns the functionBean.
	 */
	public FunctionExBean getFunctionBean() {
		return this.functionBean;
	}

	/**
	 * 删除。
	 */
	public void delete() {
		// The service is looked up again on every call rather than cached in a field.
		FunctionService service = (FunctionService) this.getProject().getConnection().getService("FunctionService");
		service.deleteFunctionExBean(this.getFunctionBean());
	}

	/**
	 * 修改。
	 * 
	 * @param name : 函数的名称。
	 * @param definition : 函数的定义。
	 * @param description : 函数的描述。
	 */
	public void modify(String name, String definition, String description) {
		FunctionService service = (FunctionService) this.getProject().getConnection().getService("FunctionService");
		FunctionExBean functionBean = this.getFunctionBean();
		// Only name is trimmed before the blank check, so a name of "  " is ignored, while a
		// definition or description of " " is applied; null or empty keeps the current value.
		if (name != null && !"".equals(name.trim())) {
			functionBean.setName(name);
		}
		if (definition != null && !"".equals(definition)) {
			functionBean.setContent(definition);
		}
		if (description != null && !"".equals(description)) {
			functionBean.setDescription(description);
		}
		service.modifyFunctionExBean(functionBean);
	}

	/**
	 * 编译全部函数。
	 */
	public void compile() throws IOException {
		// compileProjectFunctions takes no argument, so this function's bean is not passed to the
		// service.
		FunctionService service = (FunctionService) this.getProject().getConnection().getService("FunctionService");
		// 编译全部函数。
		service.compileProjectFunctions();
	}

	/**
	 * 导出。
	 */
	public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
		// expFunctions takes an array, so the single bean is wrapped in a one-element array and
		// the XML holds the returned array.
		FunctionExBean[] functionBeans = new FunctionExBean[] { this.functionBean };
		FunctionImpExpBean[] impExpBeans = impExpService.expFunctions(functionBeans);

		FileOutputStream fileOutputStream = null;
		fileOutputStream = new FileOutputStream(filePath);
		BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutputStream);
		Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
		XMLSerializer.getInstance().toXML(impExpBeans, writer);
		fileOutputStream.flush();
		// Closing the writer pushes the encoded characters through the buffered stream and closes
		// the file.
		writer.close();
	}

}
