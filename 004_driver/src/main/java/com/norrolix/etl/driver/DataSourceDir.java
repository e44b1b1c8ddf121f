/*
 * Wraps one directory record of the data source tree, for moving to parent and child directories
 * and for creating database data sources through the shared connection. Each navigation call
 * builds new DataSourceDir wrappers around DirBean records found through the inherited Dir
 * helpers, and only the parent is cached. Children found by listing get this object as their
 * parent, while a directory found by id gets none and looks its parent up when asked.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.DatabaseDataSourceParamBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.driver.ds.DatabaseDataSource;

import java.util.List;

public class DataSourceDir extends Dir {
	
	public DataSourceDir(Connection connection, Dir parentDir, DirBean dirBean) {
		super(connection, parentDir, dirBean);
	}
	
	public DataSourceDir(Connection connection, DirBean dirBean) {
		super(connection, dirBean);
	}
	
	public DatabaseDataSource createDataSource(String name, String description, BaseBean param) {
		// The double cast compiles for any BaseBean, but a param that is not a
		// DatabaseDataSourceParamBean throws ClassCastException here.
		return connection.createDatabaseDataSource(name, description, (DatabaseDataSourceParamBean) (Object) param);
	}
	
	public DataSourceDir getParentDir() {
		if(parentDir == null) {
			DirBean parentDirBean = findDirBean(dirBean.getParentId());
			if(parentDirBean == null) {
				return null;
			}
			// The parent found here gets no parent of its own, so its getParentDir looks one up
			// again when called.
			parentDir = new DataSourceDir(connection, null, parentDirBean);
		}
		return (DataSourceDir) parentDir;
	}
	
	public DataSourceDir createChildDir(String dirName, String description) {
		DirBean dirBean = createChildDirBean(dirName, description);
		DataSourceDir dataSourceDir = new DataSourceDir(connection, this, dirBean);
		return dataSourceDir;
	}
	
	public void delete() {
		super.delete();
	}
	
	public void modify(String dirName, String description) {
		super.modify(dirName, description);
	}
	
	public DataSourceDir[] getChildDirs() {
		List<DirBean> dirBeans = findChildDirBeans();
		// A null lookup result is passed on as null, while an empty list gives an empty array.
		if(dirBeans == null) {
			return null;
		}
		DataSourceDir[] dataSourceDirs = new DataSourceDir[dirBeans.size()];
		for(int i = 0; i < dirBeans.size(); i++) {
			dataSourceDirs[i] = new DataSourceDir(connection, this, dirBeans.get(i));
		}
		return dataSourceDirs;
	}
	
	public DataSourceDir findChildDir(long childDirId) {
		DirBean dirBean = findDirBean(childDirId);
		if(dirBean == null) {
			return null;
		}
		return new DataSourceDir(connection, null, dirBean);
	}
	
	public DataSourceDir findChildDir(String childDirName) {
		if(StringUtil.isEmpty(childDirName)) {
			return null;
		}
		List<DirBean> dirBeans = findChildDirBeans();
		if(dirBeans == null) {
			return null;
		}
		// The first child whose name equals childDirName exactly is returned, so with duplicate
		// names the earliest one listed wins.
		for(DirBean dirBean : dirBeans) {
			if(childDirName.equals(dirBean.getDirName())) {
				return new DataSourceDir(connection, this, dirBean);
			}
		}
		return null;
	}

	public DataSourceDir findDir(long dirId) {
		return findChildDir(dirId);
	}

	
	public DataSourceDir findDir(String dirName) {
		return findChildDir(dirName);
	}

}
