/*
 * A driver-level variable directory whose operations all run against a Connection that supplies
 * named services: VariableService for variables, DirService for directories and variable removal,
 * and ImpExpService for import and export. Each method looks up its service by string name,
 * delegates to it, and wraps the returned beans in Variable or GlobalVariableDir objects that
 * point back to this directory. Child directories share the parent's connection. Export writes
 * this directory as UTF-8 XML, and import reads such XML and attaches the directories under this
 * one.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.DirService;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.VariableService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.model.impexp.VariableDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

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
 * 驱动层，变量目录类
 */
public class GlobalVariableDir extends VariableDir {

	/**
	 * Shared by every directory in a tree, since child constructors copy it from their parent.
	 */
	private Connection connection;

	public GlobalVariableDir(Dir parentDir, DirBean dir) {
		super(parentDir, dir);
		// Requires parentDir to be a GlobalVariableDir, otherwise the cast throws
		// ClassCastException.
		this.connection = ((GlobalVariableDir) parentDir).getConnection();
	}

	/**
	 * Takes the connection directly rather than from the parent, so parentDir need not be a
	 * GlobalVariableDir.
	 */
	public GlobalVariableDir(Connection connection, Dir parentDir, DirBean dir) {
		super(null, parentDir, dir);
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * 添加变量
	 */
	@Override
	public Variable createVariable(String name, String valueExpr, String description) {
		VariableService service = (VariableService) getConnection().getService("VariableService");
		
		VariableBean variable = new VariableBean();
		// The id is generated on the bean before it is persisted, so the returned Variable already
		// carries it.
		variable.setId(variable.generateId());
		variable.setDirId(getDirBean().getId());
		variable.setName(name);
		variable.setValue(valueExpr);
		variable.setDescription(description);
		service.addVariableBean(variable);
		
		// project is inherited state; the returned object wraps the same bean that was passed to
		// the service.
		return new Variable(project, this, variable);
	}
	
	/**
	 * 获取变量
	 */
	@Override
	public Variable[] getVariable() {
		VariableService service = (VariableService) getConnection().getService("VariableService");
		VariableBean[] vars = service.getVariableBeans(getDirBean().getId());
		// A null result from the service yields null rather than an empty array, so callers must
		// check for null.
		if(vars != null){
			Variable[] variable = new Variable[vars.length];
			for(int i=0; i<variable.length; i++){
				variable[i] = new Variable(project, this, vars[i]);
			}
			return variable;
		}
		return null;
	}

	/**
	 * 通过Id寻址变量
	 */
	@Override
	public Variable findVariable(long variableId) {
		VariableService service = (VariableService) getConnection().getService("VariableService");
		VariableBean var = service.findVariableBean(variableId);
		if(var != null){
			return new Variable(project, this, var);
		}
		return null;
	}

	/**
	 * 通过name寻址变量
	 */
	@Override
	public Variable findVariable(String variableName) {
		// Name lookup is not routed through the service; it uses the VariableDir implementation.
		return super.findVariable(variableName);
	}
	
	/**
	 * 增加子目录
	 */
	@Override
	public Dir createChildDir(String dirName, String description) {
		DirService service = (DirService) getConnection().getService("DirService");
		
		DirBean dirBean = new DirBean();
		dirBean.setId(dirBean.generateId());
		dirBean.setDirName(dirName);
		dirBean.setDescription(description);
		dirBean.setDirType('U');		//用户自定义目录
		dirBean.setParentId(getDirBean().getId());
		// The full name is the parent's full name, a '.', and the new name as processed by
		// processQuoteAndSeparatorOfNameList with quote '"' and separator '.'.
		dirBean.setDirFullName(getDirBean().getDirFullName() + "." 
		+ StringUtil.processQuoteAndSeparatorOfNameList(new String[] { dirBean.getDirName() }, "\"",
				"."));
		service.addDir(dirBean);
		
		// The new child picks up this directory's connection through the single-parent
		// constructor.
		return new GlobalVariableDir(this, dirBean);
	}
	/**
	 * 删除目录
	 */
	@Override
	public void delete() {
		DirService service = (DirService) getConnection().getService("DirService");
		service.deleteDir(getDirBean());
	}
	
	/**
	 * 删除变量-通过变量Id
	 */
	public void removeGrobalVariable(long variableId) {
		// Variable removal goes through DirService, not VariableService.
		DirService service = (DirService) getConnection().getService("DirService");
		service.removeVariableBean(variableId);
	}
	
	/**
	 * 删除变量-直接传变量对象
	 */
	public void removeGrobalVariable(Variable var) {
		DirService service = (DirService) getConnection().getService("DirService");
		service.removeVariableBean(var.getVariableBean().getId());
	}

	/**
	 * 修改目录名称或描述信息
	 */
	@Override
	public void modify(String dirName, String description) {
		DirService service = (DirService) getConnection().getService("DirService");
		// A null or empty argument leaves that field unchanged, but the whole bean is still saved.
		if (dirName != null && !"".equals(dirName)) {
			getDirBean().setDirName(dirName);
		}
		if (description != null && !"".equals(description)
				) {
			getDirBean().setDescription(description);
		}
		// The bean is changed in place before saving, so this object reflects the edit even if the
		// service call fails.
		service.modifyDir(getDirBean());
	}
	
	/**
	 * 获取子目录
	 */
	@Override
	public Dir[] getChildDirs() {
		DirService service = (DirService) getConnection().getService("DirService");
		DirBean[] crs = service.getChildDirs(getDirBean());
		Dir[] dirs = new Dir[crs.length];
		for (int i = 0; i < dirs.length; i++) {
			// Each returned bean becomes a child that shares this directory's connection.
			dirs[i] = new GlobalVariableDir(this, crs[i]);
		}
		return dirs;
	}
	
	/**
     * 查找指定的一个变量目录
     * 
     * @param dirId
     *            查找目录的id
     */
	@Override
    public Dir findDir(long dirId) {
		DirService service = (DirService) getConnection().getService("DirService");
		DirBean bean = service.findDir(dirId);
		return new GlobalVariableDir(this, bean);
    }
	
	/**
     * 查找指定name的变量目录
     * 
     * @param dirName
     *            目录name
     */
	public Dir findDir(String dirName){
		return super.findDir(dirName);
		
	}

	@Override
	public void exportMeta(String filePath) {
		ImpExpService impExpService = (ImpExpService) getConnection().getService("ImpExpService");
		// Only this directory is exported, passed to the service as a one-element array.
		DirBean[] dirBeans = { dirBean };
		VariableDirImpExpBean[] dirImpExpBeans = impExpService.expVariableDirs(dirBeans);

		FileOutputStream fis = null;
		BufferedOutputStream bis = null;
		Writer writer = null;
		try {
			fis = new FileOutputStream(filePath);
			bis = new BufferedOutputStream(fis);
			// Streams are layered file, buffer, then UTF-8 writer; the finally block closes them
			// from outermost to innermost.
			writer = new OutputStreamWriter(bis, "UTF-8");
			XMLSerializer.getInstance().toXML(dirImpExpBeans, writer);
			fis.flush();
			writer.close();
		} catch (final FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (IOException e) {
			throw new ETLDriverException("IO读写异常", e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				if (bis != null) {
					bis.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				// A failure while closing replaces any exception thrown from the try block.
				throw new ETLDriverException("文件关闭异常", e);
			}
		}

	}

	@Override
	public void importMeta(String filePath, String option) {
		// The parent id and path are read before parsing, so every imported directory is attached
		// under this directory.
		long parentId = getDirBean().getId();
		String parentPath = getDirBean().getPath();
		ImpExpService impExpService = (ImpExpService) getConnection().getService("ImpExpService");
		InputStream fis =  null;
		Reader reader = null;
		try {
			fis = new FileInputStream(filePath);
			reader = new InputStreamReader(fis, "UTF-8");

			VariableDirImpExpBean[] dirImpExpBeans = null;
			try {
				dirImpExpBeans = (VariableDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			} catch (final Throwable t) {
				throw new ETLDriverException("文件格式错误");
			}
			if (dirImpExpBeans == null || dirImpExpBeans.length == 0) {
				throw new ETLDriverException("没有目录可以导入");
			}
			for (VariableDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				// The path appends this directory's id to its own path; for example, path "/1" and
				// id 5 give "/1/5".
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
			}
			// The option string is passed to the service unchanged.
			impExpService.impVariableDirs(dirImpExpBeans, option);
		} catch (final FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}
		}

	}

}
