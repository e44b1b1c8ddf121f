/*
 * Tracks the sync state of one file within a flow and an activity: file name, modify time, size,
 * an MD5 string, the sync time, the offset reached, a status string and a string flag named
 * isRsync. The no-argument constructor sets the id from generateId, and the other constructor
 * takes the id from the caller.
 */
package com.norrolix.etl.api.model;

public class FileRTSyncBean extends BaseBean {

	private static final long serialVersionUID = 1568865150210849081L;
	private long flowId;
	private long activityId;
	private String fileName;
	/**
	 * Times are held as long values, not Date, and all the longs start at 0.
	 */
	private long fileModifyTime;
	private long fileSize;
	private String md5;
	private long syncTime;
	/**
	 * Starts at 0 and is stored exactly as given; nothing here checks it against fileSize.
	 */
	private long syncOffset;
	private String syncStatus;
	/**
	 * A String rather than a boolean, and any value is accepted.
	 */
	private String isRsync;

	public FileRTSyncBean() {
		setId(generateId());
	}

	public FileRTSyncBean(long id) {
		setId(id);
	}

	public long getFlowId() {
		return flowId;
	}

	public void setFlowId(long flowId) {
		this.flowId = flowId;
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getFileModifyTime() {
		return fileModifyTime;
	}

	public void setFileModifyTime(long fileModifyTime) {
		this.fileModifyTime = fileModifyTime;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public long getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(long syncTime) {
		this.syncTime = syncTime;
	}

	public long getSyncOffset() {
		return syncOffset;
	}

	public void setSyncOffset(long syncOffset) {
		this.syncOffset = syncOffset;
	}

	public String getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(String syncStatus) {
		this.syncStatus = syncStatus;
	}

	public void setIsRsync(String isRsync) {
		this.isRsync = isRsync;
	}

	public String getIsRsync() {
		return isRsync;
	}

}
