/*
 * Wraps one directory record (a DirBean) kept on a remote service, and lets callers walk and edit
 * the directory tree through requests made on a Connection. Each Dir holds its bean, an optional
 * parent, and either a Project or a bare Connection; when a Project is given, its connection is
 * copied at construction. Children are created by posting a bean derived from this one, and are
 * listed or looked up by fetching child beans. Each child is wrapped with the same kind of owner
 * as this Dir. The parent is fetched only when first asked for and is then cached. Metadata export
 * calls an import/export service method looked up by name and writes its result to a file as UTF-8
 * XML.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.driver.ds.DataSource;
import com.norrolix.etl.driver.quality.QualityRuleDir;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.ArrayList;
import java.util.List;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Dir {
	
	/**
	 * Dir所属的项目
	 */
	protected Project project;

	/**
	 * 当前dir
	 */
	protected DirBean dirBean;

	/**
	 * 父亲dir
	 */
	protected Dir parentDir;
	
	/**
	 * 连接对象
	 */
	protected Connection connection;
	
	/**
	 * The connection is read from the project only here; when project is null, connection stays
	 * null.
	 */
	public Dir(Project project, Dir parentDir, DirBean dirBean) {
		this.project = project;
		if(project != null) {
			this.connection = project.getConnection();
		}
		this.parentDir = parentDir;
		this.dirBean = dirBean;
	}
	
	public Dir(Connection connection, Dir parentDir, DirBean dirBean) {
		this.connection = connection;
		this.parentDir = parentDir;
		this.dirBean = dirBean;
	}
	
	/**
	 * parentDir is left null, so getParentDir fetches it from the server on first use.
	 */
	public Dir(Connection connection, DirBean dirBean) {
		this.connection = connection;
		this.dirBean = dirBean;
	}
	
	/**
	 * 获取当前DirBean对象
	 * @return
	 */
	public DirBean getDirBean(){
		return dirBean;
	}
	
	/**
	 * 获取Dir的parent Dir
	 * @return
	 */
	public Dir getParentDir() {
		// The parent is looked up by the bean's parentId and cached. A null lookup caches nothing,
		// so the next call asks the server again. The cached parent has no project and no parent
		// of its own.
		if(parentDir == null) {
			DirBean parentDirBean = findDirBean(dirBean.getParentId());
			if(parentDirBean == null) {
				return null;
			}
			parentDir = new Dir(connection, null, parentDirBean);
		}
		return parentDir;
	}
	
	/**
	 * 获取Dir所属的Project
	 * @return
	 */
	public Project getProject() {
		return project;
	}
	
	/**
	 * 获取Dir所属的Connection
	 * @return
	 */
	public Connection getConnection(){
		return connection;
	}
	
	/**
	 * 获取要创建的目录名称的前缀
	 * @return
	 */
	private String getParentDirFullName() {
		// Gives the prefix for a new child's full name. It is this Dir's own full name when set;
		// otherwise a fixed root label chosen by subclass type, or an empty string for a plain
		// Dir.
		String parentDirFullName = getDirBean().getDirFullName();
		if(StringUtil.isEmpty(parentDirFullName)) {
			if(this instanceof FunctionDir){
				parentDirFullName = "用户函数";
			} else if(this instanceof VariableDir){
				parentDirFullName = "用户变量";
			} else if(this instanceof JobDir){
				parentDirFullName = "作业";
			} else if(this instanceof TransformationDir){
				parentDirFullName = "转换";
			} else if(this instanceof QualityRuleDir){
				parentDirFullName = "规则";
			} else if(this instanceof ScheduleDir){
				parentDirFullName = "调度";
			} else {
				parentDirFullName = "";
			}
		}
		return parentDirFullName;
	}

	protected DirBean createChildDirBean(String dirName, String description) {
		DirBean dirBean = new DirBean();
		dirBean.setDirName(dirName);
		dirBean.setDescription(description);
		// The child path is this path plus "/" plus this id; for example, a path "/1" with id 7
		// gives "/1/7".
		dirBean.setPath(getDirBean().getPath() + '/' + getDirBean().getId());
		dirBean.setDirType('U');
		dirBean.setObjType(getDirBean().getObjType());
		dirBean.setFilterType('N');
		dirBean.setOrderType('N');
		dirBean.setParentId(getDirBean().getId());
		// The full name is the prefix, a dot, then the name as processed by the quoting utility.
		// With an empty prefix, the result starts with ".".
		dirBean.setDirFullName(getParentDirFullName()+"."+StringUtil.processQuoteAndSeparatorOfNameList(new String[] {dirBean.getDirName()},"\"",".") );
		// The returned bean is the one the server answers with, so the new Dir's id comes from the
		// server.
		return connection.post("/api/dir/create", dirBean, DirBean.class);
	}
	
	/**
	 * 创建子目录
	 * @param dirName
	 * @param description
	 * @return
	 */
	public Dir createChildDir(String dirName, String description) {
		DirBean newDirBean = createChildDirBean(dirName, description);
		// The child keeps the project link when this Dir has one; otherwise it holds only the
		// connection.
		if(project == null) {
			return new Dir(connection, this, newDirBean);
		}
		return new Dir(project, this, newDirBean);
	}

	/**
	 * 删除目录
	 */
	public void delete() {
		connection.delete("/api/dir/delete?DIR_ID=" + dirBean.getId());
	}
	
	/**
	 * 修改目录
	 * @param dirName
	 * @param description
	 */
	public void modify(String dirName, String description) {
		// A null or empty argument leaves that field as it is. The local bean is changed before
		// the post, and the server's reply is not used.
		if (!StringUtil.isEmpty(dirName)) {
			getDirBean().setDirName(dirName);
		}
		if (!StringUtil.isEmpty(description)) {
			getDirBean().setDescription(description);
		}
		connection.post("/api/dir/modify", dirBean, DirBean.class);
	}

	/**
	 * 根据目录id查询目录
	 * @param dirId
	 * @return
	 */
	protected DirBean findDirBean(long dirId) {
		return connection.get("/api/dir?DIR_ID=" + dirId, DirBean.class);
	}

	
	/**
	 * 获取子目录
	 * @return
	 */
	protected List<DirBean> findChildDirBeans() {
		String uri = "/api/dir/childdirs?DIR_ID=" + getDirBean().getId();
		return connection.getList(uri, DirBean.class);
	}

	/**
	 * 获取子目录
	 * @return
	 */
	public Dir[] getChildDirs() {
		List<DirBean> dirBeans = findChildDirBeans();
		// When there are no children, null is returned rather than an empty array.
		if(dirBeans == null || dirBeans.size() == 0) {
			return null;
		}
		
		Dir[] dirs = new Dir[dirBeans.size()];
		for(int i = 0; i < dirs.length; i++) {
			if(project == null) {
				dirs[i] = new Dir(connection, this, dirBeans.get(i));
			} else {
				dirs[i] = new Dir(project, this, dirBeans.get(i));
			}
		}
		return dirs;
	}
	
	
	/**
	 * 根据子目录id查询
	 */
	public Dir findChildDir(long childDirId) {
		// The id is fetched directly, and the result is wrapped with this Dir as its parent
		// whatever its stored parentId is.
		DirBean dirBean = findDirBean(childDirId);
		if(dirBean == null) {
			return null;
		}
		if(project == null) {
			return new Dir(connection, this, dirBean);
		}
		return new Dir(project, this, dirBean);
	}
	
	/**
	 * 根据目录名称查询子目录
	 */
	public Dir findChildDir(String childDirName) {
		if(childDirName == null) {
			return null;
		}
		
		List<DirBean> dirBeans = findChildDirBeans();
		if(dirBeans == null) {
			return null;
		}
		// Names are compared exactly, and the first matching direct child wins.
		for(DirBean dirBean : dirBeans) {
			if(childDirName.equals(dirBean.getDirName())) {
				if(project == null) {
					return new Dir(connection, this, dirBean);
				}
				return new Dir(project, this, dirBean);
			}
		}
		return null;
	}

	/**
	 * 根据目录id查询
	 */
	public Dir findDir(long dirId) {
		// Only delegates, so the search is no wider than findChildDir: a direct fetch by id, not a
		// deeper walk of the tree.
		return findChildDir(dirId);
	}

	
	/**
	 * 根据目录名称查询
	 */
	public Dir findDir(String dirName){
		return findChildDir(dirName);
	}
	/**
	 * 导出当前dir的元数据
	 * @param filePath
	 */
	public void exportMeta(String filePath){
		//TODO
	}
	
	/**
	 * 按对象类型导出当前dir的元数据
	 * @param methodName
	 * @param filePath
	 */
	protected <T> void exportMeta(String methodName, String filePath) {
		// Needs a project, since the service is taken from the project's connection by name and
		// cast.
		ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
		DirBean[] objs = new DirBean[] { getDirBean() };
		Class<?>[] types = new Class<?>[] { DirBean[].class };
		Method method = null;
		OutputStream os = null;
		Writer writer = null;
		try {
			// Looks up a public method named methodName that takes DirBean[]. The array is wrapped
			// in Object[] so that reflection passes it as a single argument.
			method = impExpService.getClass().getMethod(methodName, types[0]);
			Object impExpBean = method.invoke(impExpService, new Object[] { objs });
			// Writes the service method's result as XML into the file at filePath, encoded as
			// UTF-8.
			os = new BufferedOutputStream(new FileOutputStream(filePath));
			writer = new OutputStreamWriter(os, "UTF-8");
			XMLSerializer.getInstance().toXML(impExpBean, writer);
			os.flush();
			writer.close();
		} catch (SecurityException e) {
			throw new ETLDriverException(e);
		} catch (NoSuchMethodException e) {
			throw new ETLDriverException("方法名有误", e);
		} catch (IllegalArgumentException e) {
			throw new ETLDriverException(e);
		} catch (IllegalAccessException e) {
			throw new ETLDriverException(e);
		} catch (InvocationTargetException e) {
			throw new ETLDriverException(e);
		} catch (FileNotFoundException e) {
			throw new ETLDriverException(e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException(e);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		} finally {
			// Closes the writer and then the stream; a close failure here is thrown as an
			// ETLDriverException.
			try {
				if (writer != null) {
					writer.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}
		}
	}
	
	/**
	 * 导入当前dir的元数据
	 * @param filePath
	 */
	public void importMeta(String filePath, String option){
		//TODO
	}
	
	/**
	 * 获取转换
	 * @return
	 */
	public Transformation[] getTransformations(){
		String str="/api/dir/elements?DIR_ID="+this.getDirBean().getId()+"&&"+"ELEMENT_TYPE"+"="+"TYPE_TRANSFORMATION";
		// Only a directory whose object type is transformation makes the request; every other type
		// returns null.
		if(this.getDirBean().getObjType()==DirBean.OBJ_TYPE_TRANSFORMATION){
			List<TransformationBean> transformationBeans = connection.getList(str, TransformationBean.class);
			if(transformationBeans == null || transformationBeans.size() == 0) {
				return null;
			}
			
			Transformation[] transformations = new Transformation[transformationBeans.size()];
			for(int i = 0; i < transformationBeans.size(); i++) {
				// Each Transformation is bound to this Dir as its directory.
				transformations[i]=new Transformation(this,transformationBeans.get(i));
			}
			return transformations;
		}	
		return null;
	}
	
	/**
	 * 获取当前目录下的数据源
	 * @return
	 */
	public DataSource[] getDataSource(){
		// Fetches every data source and keeps those whose directory id equals this Dir's id. It
		// returns null when none exist at all, but an empty array when some exist and none match.
		DataSource[] dataSources = connection.getDataSources(null);
		if(dataSources == null || dataSources.length == 0) {
			return null;
		}
		List<DataSource> result = new ArrayList<DataSource>();
		for (DataSource dataSource : dataSources) {
			if(dataSource.getDataSourceBean().getDirId()==this.dirBean.getId()) {
				result.add(dataSource);
			}
		}
		return result.toArray(new DataSource[result.size()]);

	}
	
}
