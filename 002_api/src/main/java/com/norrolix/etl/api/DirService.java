/*
 * Declares directory tree operations: finding, listing children, adding, modifying and deleting
 * directories, checking names under a parent, and mapping a directory to a project or a path to an
 * id.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.DirBean;

public interface DirService {
	
	public DirBean findDir(long dirId);
	
	public DirBean[] getChildDirs(DirBean diBean);
	
	public void modifyDir(DirBean diBean);
	
	public DirBean[] getChildDir(int type, long dirId);
	
	public void deleteDir(DirBean dirBean);
	
	public void addDir(DirBean dirBean);
	
	public boolean doesDirExist(int type, long parentId, String name) ;
	
	public boolean doesDirExist(int type, long parentId, String name, long dirId);
	
	public long getProjectId(long dirId);
	
	public long getDirId(long dirId, String strPath);
	
	public void removeVariableBean(long entityId);
}
