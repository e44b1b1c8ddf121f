/*
 * Represents a directory of functions and serves its functions and subdirectories through the
 * inherited connection and Dir lookups. When no project is known, children are built with the
 * connection constructor and new functions get project id 0. Functions and child dirs are fetched
 * fresh from the server on each call, except the parent dir, which is cached after its first
 * lookup. exportMeta and importMeta move this dir's content to and from a UTF-8 XML file through
 * the ImpExpService.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FunctionBean;
import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.FunctionDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.List;
import java.io.BufferedInputStream;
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

public class FunctionDir extends Dir {
	
	public FunctionDir(Project project, Dir parentDir, DirBean dirBean) {
		super(project, parentDir, dirBean);
	}
	
	public FunctionDir(Connection connection, Dir parentDir, DirBean dirBean) {
		super(connection, parentDir, dirBean);
	}
	
	/**
	 * Create a new function under this dir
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
		FunctionBean functionBean = new FunctionBean();
		functionBean.setName(name);
		functionBean.setContent(definition);
		functionBean.setDescription(description); 
		functionBean.setDirId(getDirBean().getId());
		// Project id 0 is sent when this dir has no project.
		functionBean.setProjectId(project == null ? 0 : project.getProjectBean().getId());
		
		// The bean returned by the server, carrying its assigned id, replaces the local one.
		functionBean = connection.post("/api/project/function/create", functionBean, FunctionBean.class);
		return new Function(project, this,functionBean);
	}

	/**
	 * Get all function object under this dir 
	 * 
	 * @return all function
	 */
	public Function[] getFunctions() {
		// Lists this dir's elements of function type; a null or empty result gives null, not an
		// empty array.
		String uri = "/api/dir/elements?"+"DIR_ID"+"="+getDirBean().getId()
				+"&&"+"ELEMENT_TYPE"+"="+"TYPE_FUNCTION";
		List<FunctionBean> functionBeans = connection.getList(uri, FunctionBean.class);;
		if (functionBeans == null || functionBeans.size()==0) {
			return null;
		}
		
		Function[] functions = new Function[functionBeans.size()];
		for (int i = 0; i < functionBeans.size(); i++) {
			functions[i] = new Function(project, this, functionBeans.get(i));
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
		// Looks up by id through getConnection rather than the connection field, and wraps the
		// result with this dir as parent whatever the function's own dir id is.
		FunctionBean functionBean = getConnection().get(uri, FunctionBean.class);
		if (functionBean != null) {
			return new Function(project, this, functionBean);
		}
		return null;
	}
	
	/**
	 * Find the specified function by function name, ignoring case
	 * 
	 * @param functionName function name
	 * @return the function instance
	 */
	public Function findFunction(String functionName) {
		if (functionName == null) {
			return null;
		}
		// Fetches the full list on every call and returns the first case-insensitive match.
		Function[] functions = getFunctions();
		if (functions == null) {
			return null;
		}
		
		for (Function function : functions) {
			if (functionName.equalsIgnoreCase(function.getFunctionBean().getName())) {
				return function;
			}
		}
		
		return null;
	}

	/**
	 * Create child dir
	 * 
	 * @param dirName
	 *            dir name
	 * @param description
	 *            dir description
	 * 
	 * @return created dir object
	 */
	@Override
	public FunctionDir createChildDir(String dirName, String description) {
		DirBean dirBean = createChildDirBean(dirName, description);
		FunctionDir functionDir = new FunctionDir(project, this, dirBean);
		// The child takes this dir's connection as returned by getConnection, so an override of
		// that method carries over to the child.
		functionDir.connection = this.getConnection();
		return functionDir;
	}

	/**
	 * Get all sub-dir under this dir
	 * 
	 * @return all sub-dir
	 */
	@Override
	public FunctionDir[] getChildDirs() {
		List<DirBean> dirBeans = findChildDirBeans();
		if (dirBeans == null) {
			return null;
		}
		
		FunctionDir functionDirs[] = new FunctionDir[dirBeans.size()];
		for (int i = 0; i < dirBeans.size(); i++) {
			// Without a project, children are built from the connection so that they still have
			// one.
			if (project == null) {
				functionDirs[i] = new FunctionDir(connection, this, dirBeans.get(i));
			}
			else {
				functionDirs[i] = new FunctionDir(project, this, dirBeans.get(i));
			}
		}
		
		return functionDirs;
	}
	
	/**
	 * Get parent dir of current
	 * 
	 * @return parent dir
	 */
	@Override
	public FunctionDir getParentDir() {
		if (parentDir == null) {
			// The parent is fetched by parentId once and cached in parentDir. It is built without
			// a project or parent of its own, so its own parent is fetched the same way on demand.
			DirBean parentDirBean = findDirBean(dirBean.getParentId());
			if (parentDirBean == null) {
				return null;
			}
			parentDir = new FunctionDir(connection, null, parentDirBean);
		}
		
		return (FunctionDir)parentDir;
	}

	/**
	 * Find and get the specified sub-dir by dir id
	 * 
	 * @param childDirId
	 *            dir id
	 * 
	 * @return the sub-dir
	 */
	@Override
	public FunctionDir findChildDir(long childDirId) {
		// The returned dir has no parent set, so its getParentDir looks the parent up by parentId
		// when asked.
		DirBean dirBean = findDirBean(childDirId);
		if (dirBean == null) {
			return null;
		}
		return new FunctionDir(connection, null, dirBean);
	}

	/**
	 * Find and get the specified sub-dir by dir name
	 * 
	 * @param childDirName
	 *            dir name, empty gives null
	 * 
	 * @return the sub-dir instance
	 */
	@Override
	public FunctionDir findChildDir(String childDirName) {
		if (StringUtil.isEmpty(childDirName)) {
			return null;
		}
		
		List<DirBean> dirBeans = findChildDirBeans();
		if (dirBeans == null) {
			return null;
		}
		
		for (DirBean dirBean : dirBeans) {
			// Unlike findFunction by name, the dir name must match exactly, case included.
			if (childDirName.equals(dirBean.getDirName())) {
				return new FunctionDir(connection, this, dirBean);
			}
		}
		
		return null;
	}

	/**
	 * 
	 * the same as findChildDir
	 * 
	 * @param dirId
	 * 
	 * @return the sub-dir
	 */
	@Override
	public FunctionDir findDir(long dirId) {
		return findChildDir(dirId);
	}

	/**
	 * the same as findChildDir
	 * 
	 * @param dirName
	 * 
	 * @return the sub-dir
	 */
	@Override
	public FunctionDir findDir(String dirName) {
		return findChildDir(dirName);
	}

	/**
	 * 导出本目录下的函数对象到指定的文件
	 * 
	 * @param filePath
	 *            - 文件路径
	 */
	@Override
	public void exportMeta(String filePath) {
		// Only this dir is passed to the service, which returns its export beans.
		DirBean[] dirBeans = new DirBean[1];
		dirBeans[0] = this.getDirBean();
		ImpExpService impExpService = (ImpExpService) this.getConnection().getService("ImpExpService");
		FunctionDirImpExpBean[] dirImpExpBeans = impExpService.expFunctionDirs(dirBeans);

		FileOutputStream fileOutputStream = null;
		BufferedOutputStream bufferedOutput = null;
		Writer writer = null;

		try {
			fileOutputStream = new FileOutputStream(filePath);
			bufferedOutput = new BufferedOutputStream(fileOutputStream);
			writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
			// Checked I/O failures here are rethrown as ETLDriverException.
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

	/**
	 * 导入文件中的函数对象到本目录下
	 * 
	 * @param filePath
	 *            - 文件路径
	 */
	@Override
	public void importMeta(String filePath, String option) {
		// Each imported dir is re-parented under this dir; with this dir's path /3 and id 7, each
		// gets parent id 7 and path /3/7.
		long parentId = this.getDirBean().getId();
		String parentPath = this.getDirBean().getPath();

		ImpExpService impExpService = (ImpExpService) this.getConnection().getService("ImpExpService");
		InputStream input = null;
		Reader reader = null;

		try {
			input = new BufferedInputStream(new FileInputStream(filePath));
			reader = new InputStreamReader(input, "UTF-8");
			// The cast expects the file to hold an array of function dir beans; any other content
			// fails into the Throwable clause.
			FunctionDirImpExpBean[] dirImpExpBeans = (FunctionDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
				throw new ServiceException("没有目录可以导入");
			for (FunctionDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
			}
			impExpService.impFunctionDirs(dirImpExpBeans, option);
		} catch (FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (Throwable t) {
			throw new ServiceException("文件格式错误", t);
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
}
