/*
 * Wraps one function directory of a project, getting "FunctionService" or "ImpExpService" by name
 * from the project's connection for each call and wrapping the returned beans as Function objects
 * whose parent is this directory. Functions are created, listed and looked up through
 * FunctionService, and lookup by name lists the directory, then compares names. Export writes this
 * directory's export beans as UTF-8 XML to a file. Import reads such XML, moves every directory in
 * it under this directory, and passes them to ImpExpService. Directory operations are handed to
 * Dir unchanged.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.FunctionService;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.impexp.FunctionDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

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

/**
 * 函数目录对象。包含元数据目录操作方法
 */
public class FunctionDir extends Dir {

	public FunctionDir(Project project, Dir parentDir, DirBean dirBean) {
		super(project, parentDir, dirBean);
	}

	/**
	 * 在本目录下创建函数
	 * 
	 * @param name
	 *            - 函数名字
	 * @param definition
	 *            - 函数定义
	 * @param description
	 *            - 函数描述
	 * @return 新建的函数对象
	 */
	public Function createFunction(String name, String definition, String description) {
		FunctionExBean functionBean = new FunctionExBean();
		// The id is generated here before the service call, so the returned Function already holds
		// its id without asking the service again.
		functionBean.setId(functionBean.generateId());
		functionBean.setName(name);
		functionBean.setDirId(this.getDirBean().getId());
		functionBean.setContent(definition);
		functionBean.setDescription(description);
		FunctionService service = (FunctionService) this.getProject().getConnection().getService("FunctionService");
		service.addFunctionExBean(functionBean);
		// The Function wraps the same bean instance that was sent to the service.
		return new Function(this.project, this, functionBean);
	}

	/**
	 * 返回当前目录下所有的函数对象
	 * 
	 * @return 函数对象数组，服务未返回结果时为null
	 */
	@Override
	public Function[] getFunctions() {
		FunctionService service = (FunctionService) this.getProject().getConnection().getService("FunctionService");
		FunctionExBean[] functionBeans = service.getFunctionExBeans(this.getDirBean().getId());
		// A null from the service is passed on as null, not as an empty array, so callers such as
		// findFunction(String) must check for it.
		if (functionBeans == null)
			return null;
		Function[] functions = new Function[functionBeans.length];
		for (int i = 0; i < functionBeans.length; i++) {
			functions[i] = new Function(this.project, this, functionBeans[i]);
		}
		return functions;
	}

	/**
	 * 返回指定的id的对象。如果不存在，返回null。
	 * 
	 * @param functionId
	 * @return 函数对象或null
	 */
	public Function findFunction(long functionId) {
		FunctionService service = (FunctionService) this.getProject().getConnection().getService("FunctionService");
		// The lookup takes only the id, and any bean found is wrapped with this directory as its
		// parent.
		FunctionExBean functionBean = service.findFunctionEx(functionId);
		if (functionBean != null)
			return new Function(this.project, this, functionBean);
		else
			return null;
	}

	/**
	 * 根据函数的名称在当前目录下，返回同名的函数对象。如果不存在，返回null。
	 * 
	 * @param functionName
	 * @return 函数对象或null
	 */
	public Function findFunction(String functionName) {
		if (functionName == null)
			return null;
		// Each name lookup fetches the whole directory listing from the service again.
		Function[] functions = this.getFunctions();
		if (functions == null)
			return null;
		for (Function function : functions) {
			// The match ignores case, so "sum" finds a function stored as "SUM", and the first
			// match in the service's order wins; a stored null name never matches.
			if (functionName.equalsIgnoreCase(function.getFunctionBean().getName()))
				return function;
		}
		return null;
	}

	/**
	 * 在本目录下创建子目录
	 * 
	 * @param dirName
	 *            - 目录名称
	 * @param description
	 *            - 描述
	 */
	@Override
	public Dir createChildDir(String dirName, String description) {
		return super.createChildDir(dirName, description);
	}

	/**
	 * 删除目录
	 */
	@Override
	public void delete() {
		super.delete();
	}

	/**
	 * 修改目录名称和描述
	 */
	@Override
	public void modify(String dirName, String description) {
		super.modify(dirName, description);
	}

	/**
	 * 返回子目录
	 */
	@Override
	public Dir[] getChildDirs() {
		return super.getChildDirs();
	}

	/**
	 * 返回指定的id的目录
	 */
	@Override
	public Dir findDir(long dirId) {
		return super.findDir(dirId);
	}

	/**
	 * 返回同名的子目录
	 */
	@Override
	public Dir findDir(String dirName) {
		return super.findDir(dirName);
	}

	/**
	 * 导出本目录下的函数对象到指定的文件
	 * 
	 * @param filePath
	 *            - 文件路径
	 */
	@Override
	public void exportMeta(String filePath) {
		// Only this directory is exported, wrapped in a one-element array as the service requires.
		DirBean[] dirBeans = new DirBean[1];
		dirBeans[0] = this.getDirBean();
		ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
		FunctionDirImpExpBean[] dirImpExpBeans = impExpService.expFunctionDirs(dirBeans);

		FileOutputStream fileOutputStream = null;
		BufferedOutputStream bufferedOutput = null;
		Writer writer = null;

		try {
			fileOutputStream = new FileOutputStream(filePath);
			bufferedOutput = new BufferedOutputStream(fileOutputStream);
			writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
			XMLSerializer.getInstance().toXML(dirImpExpBeans, writer);
			// Closing the writer then flushes its buffered characters through the buffered stream
			// to the file.
			fileOutputStream.flush();
			writer.close();
		} catch (FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (IOException e) {
			throw new ETLDriverException("IO读写异常", e);
		} finally {
			// The finally block closes the writer, the buffered stream and the file stream, from
			// outer to inner, covering the case where an exception left them open.
			try {
				if (writer != null)
					writer.close();
				if (bufferedOutput != null)
					bufferedOutput.close();
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				// An exception thrown here replaces any exception already leaving the try block.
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
		long parentId = this.getDirBean().getId();
		String parentPath = this.getDirBean().getPath();

		ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
		InputStream input = null;
		Reader reader = null;

		try {
			input = new BufferedInputStream(new FileInputStream(filePath));
			reader = new InputStreamReader(input, "UTF-8");
			FunctionDirImpExpBean[] dirImpExpBeans = null;
			// Any failure while reading or casting the XML ends in the Throwable catch below and
			// becomes a "file format error".
			dirImpExpBeans = (FunctionDirImpExpBean[]) (FunctionDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
				throw new ServiceException("没有目录可以导入");
			for (FunctionDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				// Each imported directory is moved under this one; for example, parent id 42 with
				// path "/1" gives the path "/1/42".
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
			}
			// The option string is passed to the service unchanged, and its meaning is up to the
			// service.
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
