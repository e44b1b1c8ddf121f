/*
 * Implements a function directory that reaches its data through services looked up by name on a
 * Connection, not through a project. Each operation gets FunctionService, DirService or
 * ImpExpService from the connection, builds or reads beans, and wraps the results in Function or
 * GlobalFunctionDir objects. Child directories take their parent's connection through the
 * two-argument constructor. Export writes this directory's export beans as UTF-8 XML to a file.
 * Import reads such a file, places every imported directory under this one, and passes them to the
 * import service with the caller's option.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.service.ServiceException;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.DirService;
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
 * 全局函数目录对象，直接通过连接访问服务，不属于任何项目。
 */
public class GlobalFunctionDir extends FunctionDir {

	/**
	 * Every operation gets its services from this connection, and child directories built here
	 * share it.
	 */
	private Connection connection;

	public GlobalFunctionDir(Connection connection, Dir parentDir, DirBean dirBean) {
		super(null, parentDir, dirBean);
		this.connection = connection;
	}

	/**
	 * parentDir must be a GlobalFunctionDir; any other Dir makes the cast throw
	 * ClassCastException.
	 */
	public GlobalFunctionDir(Dir parentDir, DirBean dirBean) {
		super(null, parentDir, dirBean);
		this.connection = ((GlobalFunctionDir) parentDir).getConnection();
	}

	public Connection getConnection() {
		return connection;
	}

	@Override
	public Function createFunction(String name, String definition, String description) {
		FunctionExBean functionBean = new FunctionExBean();
		// The id is generated on the bean before the service sees it, so the returned Function
		// already carries it.
		functionBean.setId(functionBean.generateId());
		functionBean.setName(name);
		// Links the new function to this directory by the directory bean's id.
		functionBean.setDirId(this.getDirBean().getId());
		functionBean.setContent(definition);
		functionBean.setDescription(description);
		FunctionService service = (FunctionService) this.getConnection().getService("FunctionService");
		service.addFunctionExBean(functionBean);
		return new Function(this.project, this, functionBean);
	}

	@Override
	public Function[] getFunctions() {
		FunctionService service = (FunctionService) this.getConnection().getService("FunctionService");
		FunctionExBean[] functionBeans = service.getFunctionExBeans(this.getDirBean().getId());
		// A null from the service is returned as null, while an empty array gives an empty result.
		if (functionBeans == null)
			return null;
		Function[] functions = new Function[functionBeans.length];
		for (int i = 0; i < functionBeans.length; i++) {
			functions[i] = new Function(this.project, this, functionBeans[i]);
		}
		return functions;
	}

	@Override
	public Function findFunction(long functionId) {
		FunctionService service = (FunctionService) this.getConnection().getService("FunctionService");
		// The lookup is by id alone, so the found function is wrapped with this directory as its
		// owner, whatever directory its bean names; an unknown id gives null.
		FunctionExBean functionBean = service.findFunctionEx(functionId);
		if (functionBean != null)
			return new Function(this.project, this, functionBean);
		else
			return null;
	}

	@Override
	public Function findFunction(String functionName) {
		return super.findFunction(functionName);
	}

	@Override
	public Dir createChildDir(String dirName, String description) {
		DirService service = (DirService) this.getConnection().getService("DirService");
		DirBean dirBean = new DirBean();
		dirBean.setId(dirBean.generateId());
		dirBean.setDirName(dirName);
		dirBean.setDescription(description);
		dirBean.setDirType('U');
		dirBean.setParentId(this.getDirBean().getId());
		// The full name is the parent's full name, a ".", and the new name after StringUtil
		// processing with the quote character and separator given here.
		dirBean.setDirFullName(this.getDirBean().getDirFullName() + "."
				+ StringUtil.processQuoteAndSeparatorOfNameList(new String[] { dirBean.getDirName() }, "\"", "."));
		service.addDir(dirBean);
		// Uses the two-argument constructor, so the child inherits this directory's connection.
		return new GlobalFunctionDir(this, dirBean);
	}

	@Override
	public void delete() {
		DirService service = (DirService) this.getConnection().getService("DirService");
		service.deleteDir(this.getDirBean());
	}

	@Override
	public Dir[] getChildDirs() {
		DirService service = (DirService) this.getConnection().getService("DirService");
		DirBean[] dirBeans = service.getChildDirs(this.getDirBean());
		Dir[] dirs = new Dir[dirBeans.length];
		for (int i = 0; i < dirs.length; i++) {
			// Each child bean is wrapped with this directory as parent, so all children share the
			// same connection.
			dirs[i] = new GlobalFunctionDir(this, dirBeans[i]);
		}
		return dirs;
	}

	@Override
	public Dir findDir(long dirId) {
		DirService service = (DirService) this.getConnection().getService("DirService");
		DirBean dirBean = service.findDir(dirId);
		// The result is always wrapped with this directory as its parent Dir, whichever directory
		// the id names.
		return new GlobalFunctionDir(this, dirBean);
	}

	@Override
	public Dir findDir(String dirName) {
		return super.findDir(dirName);
	}

	@Override
	public void exportMeta(String filePath) {
		// Only this directory's bean is exported, passed as a one-element array.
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
			// Layers a writer over the buffered file stream so the XML text is encoded as UTF-8.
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
			// Closes writer, buffer, then file; an IOException here replaces any exception from
			// the try block.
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
		// Parent id and path are read first so each imported directory can be placed under this
		// one.
		long parentId = this.getDirBean().getId();
		String parentPath = this.getDirBean().getPath();

		ImpExpService impExpService = (ImpExpService) this.getConnection().getService("ImpExpService");
		InputStream input = null;
		Reader reader = null;

		try {
			input = new BufferedInputStream(new FileInputStream(filePath));
			reader = new InputStreamReader(input, "UTF-8");
			FunctionDirImpExpBean[] dirImpExpBeans = null;
			dirImpExpBeans = (FunctionDirImpExpBean[]) (FunctionDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			// This ServiceException is caught by the Throwable branch below and rethrown as a
			// file-format ServiceException.
			if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
				throw new ServiceException("没有目录可以导入");
			for (FunctionDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				// For example, a parent path "/1" and parent id 5 give the imported directory the
				// path "/1/5".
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
