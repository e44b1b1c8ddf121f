/*
 * File checks and listings on paths: the existence tests throw ServiceException, while mirror
 * clearing and server listing throw IOException.
 */
package com.norrolix.etl.api;

import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.model.RemoteFileBean;

import java.io.IOException;

public interface FileService {
	public boolean isFileExists(String path) throws ServiceException;
	public boolean isDirectoryExists(String path) throws ServiceException;
	public void clearMirrorFile(String mirrorID, long machineID) throws IOException;	
	/**
	 * Takes no path, unlike getServerFiles, and declares no checked exception.
	 */
	public RemoteFileBean[] getRootServerPath();
	public RemoteFileBean[] getServerFiles(String path) throws IOException;
}
