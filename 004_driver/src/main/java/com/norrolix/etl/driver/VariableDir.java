/*
 * Specialises Dir for directories that hold variables, reaching the server through the inherited
 * connection and dirBean fields. Variable creation and lookups call REST endpoints and wrap the
 * returned VariableBean objects as Variable instances whose parent is this directory, while child
 * lookups wrap DirBean results as VariableDir. Export and import go through the ImpExpService as
 * UTF-8 XML files, and file and encoding errors are rethrown as ETLDriverException. Several
 * methods choose their constructor or project id by whether project is null.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.VariableDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.List;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class VariableDir extends Dir
{
	public VariableDir(Project project, Dir parentDir, DirBean dirBean) 
	{
		super(project, parentDir, dirBean);
	}
	
	/**
	 * The project is taken from the parent, so parentDir must not be null.
	 */
	public VariableDir(Dir parentDir, DirBean dirBean) 
	{
		super(parentDir.getProject(), parentDir, dirBean);
	}
	

	/**
	 * Takes the connection directly instead of a project; child creation, parent loading and the
	 * child lookups below build directories this way.
	 */
	public VariableDir(Connection connection, Dir parentDir, DirBean dirBean)
	{
		super(connection, parentDir, dirBean);
	}

	/**
	 * 创建一个变量。
	 * 
	 * @param name  变量名
	 * @param valueExpr  变量值
	 * @param description  变量描述
	 * 
	 * @return  创建出来的变量，如果创建失败则返回null
	 */
	public Variable createVariable(String name, String valueExpr, String description)
	{
		VariableBean paraBean = new VariableBean();
		paraBean.setDirId(getDirBean().getId());
		paraBean.setName(name);
		paraBean.setValue(valueExpr);
		paraBean.setDescription(description);
		// A directory without a project sends project id 0.
		paraBean.setProjectId(project==null ? 0L : project.getProjectBean().getId());
		
		VariableBean variableBean = null;
		// Returns null only when the connection throws ETLDriverException.
		try {
			variableBean = connection.post("/api/project/variable/create", paraBean, VariableBean.class);
		}
		catch(ETLDriverException sqlEx) {
			return null;
		}
		
		return new Variable(project, this, variableBean);
	}

	/**
	 * 得到此目录下的所有直接变量。
	 * 
	 * @return  目录下的所有直接变量
	 */
	public Variable[] getVariables()
	{
		String uri = "/api/dir/elements?DIR_ID=" + getDirBean().getId() + "&&" + "ELEMENT_TYPE" + "=TYPE_VARIABLE";
		// A null list from the server yields null, an empty list yields an empty array, and the
		// order follows the server list.
		List<VariableBean> variableBeans = connection.getList(uri, VariableBean.class);
		if(variableBeans!=null)
		{
			Variable[] variables = new Variable[variableBeans.size()];  
			for(int i=0; i<variables.length; i++)
				variables[i] = new Variable(project, this, variableBeans.get(i));
			
			return variables;
		}
		else
			return null;

	} 

	/**
	 * 根据变量的ID查找变量。
	 * 
	 * @param variableId  变量的ID
	 * 
	 * @return  此目录下变量ID等于指定ID的变量，如果没有找到则返回null
	 */
	public Variable findVariable(long variableId)
	{
		// The request carries only the id, so the result is wrapped with this directory as its
		// parent without comparing the bean's own directory id.
		VariableBean variableBean = connection.get("/api/project/variable?VARIABLE_ID=" + variableId, VariableBean.class);
		if(variableBean!=null)
			return new Variable(project, this, variableBean);
		else 
			return null;
	}

	/**
	 * 根据变量名称查找变量。
	 * 如果有多个子变量同名则返回其中一个。
	 * 
	 * @param variableName  变量名称
	 * 
	 * @return  此目录下名称等于指定名称的变量，如果没有找到则返回null
	 */
	public Variable findVariable(String variableName)
	{
		// Null or blank names return null without contacting the server.
		if(variableName==null || "".equals(variableName.trim()))
			return null;
		
		Variable[] variables = getVariables();
		if(variables== null)
			return null;
		
		// The first exact, case-sensitive match wins, and the argument is not trimmed, so " a"
		// does not match "a".
		for(Variable v : variables)
			if(v.getVariableBean().getName().equals(variableName))
				return v;

		return null;
	}
	
	@Override
	public VariableDir createChildDir(String dirName, String description) 
	{
		DirBean dirBean = createChildDirBean(dirName, description);
		// The child is always built through the connection constructor, even when this directory
		// has a project.
		VariableDir variableDir = new VariableDir(connection, this, dirBean);
		return variableDir;
	}

	@Override
	public void delete()
	{
		super.delete();
	}

	@Override
	public void modify(String dirName, String description)
	{
		super.modify(dirName, description);
	}

	@Override
	public VariableDir[] getChildDirs()
	{
		List<DirBean> dirBeans = findChildDirBeans();
		if(dirBeans==null)
			return null;
		
		VariableDir[] variableDirs = new VariableDir[dirBeans.size()];
		// Each child gets the project constructor when this directory has a project and the
		// connection constructor otherwise, in server list order.
		for(int i=0; i<dirBeans.size(); i++)
			if(project==null)
				variableDirs[i] = new VariableDir(connection, this, dirBeans.get(i));
			else
				variableDirs[i] = new VariableDir(project, this, dirBeans.get(i));	
		return variableDirs;
	}

	@Override
	public void exportMeta(String filePath) {
		ImpExpService impExpService = (ImpExpService) this.getConnection().getService("ImpExpService");
		DirBean[] dirBeans = { this.dirBean };
		VariableDirImpExpBean[] dirImpExpBeans = impExpService.expVariableDirs(dirBeans);
		FileOutputStream fileOutputStream = null;
		BufferedOutputStream bufferedOutput = null;
		Writer writer = null;
		try {
			// Checked I/O and encoding errors are rethrown as ETLDriverException, so callers see
			// no checked exceptions; errors while closing are wrapped the same way.
			fileOutputStream = new FileOutputStream(filePath);
			bufferedOutput = new BufferedOutputStream(fileOutputStream);
			writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
			XMLSerializer.getInstance().toXML(dirImpExpBeans, writer);
			fileOutputStream.flush();
			writer.close();
		} catch (FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (IOException e) {
			throw new ETLDriverException("IO读写异常", e);
		} finally {
			try {
				if (writer != null)
					writer.close();
				if (bufferedOutput != null)
					bufferedOutput.close();
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}
		}
	}

	@Override
	public void importMeta(String filePath, String option) {
		// These are read before parsing so that each imported top-level directory is re-parented
		// under this one.
		long parentId = this.getDirBean().getId();
		String parentPath = this.getDirBean().getPath();

		ImpExpService impExpService = (ImpExpService) this.getConnection().getService("ImpExpService");
		InputStream input = null;
		Reader reader = null;
		try {
			input = new FileInputStream(filePath);
			reader = new InputStreamReader(input, "UTF-8");
			VariableDirImpExpBean[] dirImpExpBeans = null;
			try {
				// Any failure while reading the XML or casting it to the expected array is
				// reported as a format error.
				dirImpExpBeans = (VariableDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			} catch (Throwable t) {
				throw new ETLDriverException("文件格式错误");
			}

			if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
				throw new ETLDriverException("没有目录可以导入");
			for (VariableDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				// For example, with this directory's path "/1/5" and id 7, each imported directory
				// gets parent id 7 and path "/1/5/7".
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
			}
			// The option string is passed unchanged to the import service.
			impExpService.impVariableDirs(dirImpExpBeans, option);
		} catch (FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} finally {
			try {
				if (reader != null)
					reader.close();
				if (input != null)
					input.close();
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}
		}
	}

	@Override
	public VariableDir getParentDir()
	{
		// The parent is loaded on the first call and cached in the field. The loaded parent has no
		// parent of its own set, so walking upward fetches one level per call.
		if(parentDir == null)
		{
			DirBean parentDirBean = findDirBean(dirBean.getParentId());
			if(parentDirBean== null)
				return null;
			parentDir = new VariableDir(connection, null, parentDirBean);
		}
		return (VariableDir)parentDir;
	}

	@Override
	public VariableDir findChildDir(long childDirId)
	{
		// The lookup uses the id alone, so any directory id is accepted, and the result has no
		// parent set until getParentDir loads it.
		DirBean dirBean = findDirBean(childDirId);
		if(dirBean == null)
			return null;
		return new VariableDir(connection, null, dirBean);
	}

	@Override
	public VariableDir findChildDir(String childDirName)
	{
		if(StringUtil.isEmpty(childDirName))
			return null;
		List<DirBean> dirBeans = findChildDirBeans();
		if(dirBeans==null)
			return null;
		// Returns the first direct child whose name equals the argument exactly.
		for(DirBean dirBean: dirBeans){
			if(childDirName.equals(dirBean.getDirName()))
				return new VariableDir(connection, this, dirBean);
		}
		return null;
	}

	@Override
	public VariableDir findDir(long dirId)
	{
		// Both findDir forms delegate to the child lookups, so a search by name covers only direct
		// children.
		return findChildDir(dirId);
	}

	@Override
	public VariableDir findDir(String dirName)
	{
		return findChildDir(dirName);
	}
}
