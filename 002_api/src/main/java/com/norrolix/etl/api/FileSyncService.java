/*
 * Remote directory browsing in which both methods take the full connection details (type, server,
 * port, user, password) on every call.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.FileSyncBean;

import java.util.ArrayList;

/**
 * 文件同步服务
 */
public interface FileSyncService {

	public String getRootPath(int type,String server, int port, String user,String password);
	
	public ArrayList<FileSyncBean> getRemoteDirMembers(int type, String server, int port, String user,String password,
			String path);
}
