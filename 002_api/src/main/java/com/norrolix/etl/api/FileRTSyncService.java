/*
 * Operations on real-time file sync settings and their checksum records. Most are offered both for
 * one bean and for an array of beans.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.FileRTSyncBean;
import com.norrolix.etl.api.model.FileRsyncChecksumBean;

/**
 * 文件同步服务
 */
public interface FileRTSyncService {
	// 增加实时同步文件配置
	public void addSyncFile(FileRTSyncBean sync);
	public void addSyncFiles(FileRTSyncBean[] syncs);
	// 删除实时同步文件配置
	public void delSyncFile(long id);
	public void delSyncFile(long[] ids);
	/**
	 * Removes by project and directory together, not by record id as the two delSyncFile overloads
	 * do.
	 */
	public void delSyncFiles(long projectId, long dirId);
	// 根据过滤条件查询文件配置列表
	public FileRTSyncBean[] findSyncFiles(long dirId, long machineId);
	// 修改实时同步文件配置
	public void modifySyncFile(FileRTSyncBean sync);
	public void modifySyncFiles(FileRTSyncBean[] syncs);
	// 增加增量文件
	public void addRsyncChecksum(FileRsyncChecksumBean rsync);
	public void addRsyncChecksums(FileRsyncChecksumBean[] rsyncs);
	// 查询增量文件
	public FileRsyncChecksumBean[] findFileRsyncChecksumBeans(long fileId);
	// 删除增量文件
	public void delRsyncChecksums(long fileId);
	/**
	 * Takes the same project and directory pair as delSyncFiles.
	 */
	public void cleanSyncedRecords(long projectId, long dirId);
	
}
