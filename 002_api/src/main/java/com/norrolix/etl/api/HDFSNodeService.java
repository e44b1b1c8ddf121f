/*
 * Manages HDFS node records and runs file operations on paths. The file operations declare a broad
 * Exception, so callers must handle any checked failure.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.HDFSNodeBean;
import com.norrolix.etl.api.model.RemoteFileBean;

import java.util.List;

public interface HDFSNodeService {
	public void addNewHdfsNodeBean(HDFSNodeBean node);
	
	public void modifyHdfsNodeBean(HDFSNodeBean node);
	
	public HDFSNodeBean[] getHdfsNodeBeans();

	public void removeHdfsNodeBean(HDFSNodeBean node);
	
	public List<RemoteFileBean> getHdfsNodeFiles(String path) throws Exception;
	
	public void copyHdfsFileToDest(String srcPath, String desPath) throws Exception;
	
	public void deleteHDFSFileOrDir(String filePath) throws Exception;
	
	/**
	 * Takes the parent path and the new name as separate arguments.
	 */
	public void mkdir(String path,String name) throws Exception;
	
	public boolean fileOrDirExist(String path) throws Exception;
}
