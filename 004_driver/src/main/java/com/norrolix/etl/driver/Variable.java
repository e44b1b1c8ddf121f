/*
 * Wraps one variable record (a VariableBean) and runs its server operations through a Connection.
 * Delete and modify call REST endpoints under /api/project/variable, and export goes through the
 * ImpExpService into a UTF-8 XML file. The connection is fixed at construction. VariableDir builds
 * these objects with itself as the parent.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.model.impexp.VariableImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * 此类提供了操作变量的对象。
 */
public class Variable
{
	/**
	 * 此变量所属的工程。
	 */
	private Project project;
	
	/**
	 * 此变量所属的父目录。
	 */
	private VariableDir parentDir;
	
	/**
	 * 此变量的META信息。
	 */
	private VariableBean variableBean;

	/**
	 * 此对象的访问连接。
	 */
	private Connection connection;
	
	/**
	 * At least one owner is required. The connection comes from the project when there is one and
	 * otherwise from the parent directory, and it is not refreshed later.
	 */
	public Variable(Project project, VariableDir parentDir, VariableBean variableBean)
	{
		if(project==null && parentDir==null)
			throw new ETLDriverException("project and parentDir all null");
		
		this.project = project;
		this.parentDir = parentDir;
		this.variableBean = variableBean;
		
		if(project!=null)
			connection = project.getConnection();
		else
			connection = parentDir.getConnection();
	}
	
	/**
	 * 获得此实例所属的工程。
	 * 
	 * @return  此实例所属的工程
	 */
	public Project getProject()
	{
		return project;
	}
	
	/**
	 * 获得此实例所属的目录。
	 * 
	 * @return  此实例所属的目录
	 */
	public VariableDir getParentDir()
	{
		return parentDir;
	}
	
	/**
	 * 获得此对象对应的META信息。
	 * 
	 * @return  此变量对应的META信息
	 */
	public VariableBean getVariableBean()
	{
		return variableBean;
	}
	
	/**
	 * 删除此变量。
	 * 
	 * @return   删除此变量是否成功
	 */
	public boolean delete()
	{
		String uri = "/api/project/variable/delete?VARIABLE_ID=" + variableBean.getId();
		// Only ETLDriverException is turned into false; any other runtime exception from the
		// connection reaches the caller.
		try {
			connection.delete(uri);
		}
		catch(ETLDriverException sqlEx) {
			return false;			
		}
		
		return true;
	}

	/**
	 * 修改此变量的简单信息。
	 * 
	 * @param name  变量名字
	 * @param valueExpr  变量值
	 * @param description  变量描述
	 * 
	 * @return   修改变量是否成功
	 */
	public boolean modify(String name, String valueExpr, String description)
	{
		// A null or blank argument keeps the current value. The name is tested after trimming but
		// the value and description are not, so a value of " " is applied while a name of " " is
		// ignored.
		if(name!=null && !"".equals(name.trim()))
			variableBean.setName(name);
		if(valueExpr!=null && !"".equals(valueExpr))
			variableBean.setValue(valueExpr);
		if(description!=null && !"".equals(description))
			variableBean.setDescription(description);
		
		// The bean is changed before posting, so after a failed post it still holds the new values
		// while false is returned.
		try {
			connection.post("/api/project/variable/modify", variableBean);
		}
		catch(ETLDriverException sqlEx) {
			return false;
		}
		
		return true;
	}

	/**
	 * 将此变量中的运行表达式、参数等易读数据编译成为运行数据。
	 */
	public void compile()
	{
		return;
	}
	
	/**
	 * 将此变量导出成XML文件保存在指定文件路径下。
	 * 
	 * @param filePath  文件路径
	 * @throws IOException 
	 * @throws UnsupportedEncodingException 
	 * @throws FileNotFoundException 
	 */
	public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException
	{
		ImpExpService impExpService = (ImpExpService) connection.getService("ImpExpService");
		// The export service takes an array, so the single bean is wrapped in a one-element array,
		// and the resulting export beans are written as UTF-8 XML.
		VariableBean[] variableBeans = { this.variableBean };
		VariableImpExpBean[] impExpBeans = impExpService.expVariables(variableBeans);
		FileOutputStream fileOutputStream = new FileOutputStream(filePath);
		BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutputStream);
		Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
		XMLSerializer.getInstance().toXML(impExpBeans, writer);
		fileOutputStream.flush();
		writer.close();
	}
}
