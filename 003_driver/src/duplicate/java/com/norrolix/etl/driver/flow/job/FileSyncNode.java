/*
 * Holds the settings of a file synchronisation step in a job flow as named properties on an
 * ActivityBean. Each setter writes one or more keys, and each getter reads a key back and casts
 * it. Values are stored in mixed forms: sync type, protocol and wait time as strings parsed back
 * to int, flags as Boolean, and timezone as Integer. Getters that parse or unbox assume their
 * setter has already run.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 
 * @Description 处理一个文件同步节点
 * 
 */
public class FileSyncNode extends ControlFlowNode {

	/**
	 * These int codes are what setFileSyncType stores and getFileSyncType returns, 0 to 3.
	 */
	public static class FileSyncType {
		public static final int FILE_LOCAL_TO_REMOTE = 0;
		public static final int FILE_REMOTE_TO_LOCAL = 1;
		public static final int DIR_LOCAL_TO_REMOTE = 2;
		public static final int DIR_REMOTE_TO_LOCAL = 3;
	}

	public FileSyncNode(Job job) {
		super(job);
		// This constructor builds a new bean and links it to the job's flow id, while the other
		// constructor adopts a bean that already exists.
		activityBean = new ActivityBean("远程文件同步", "FileSync");
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public FileSyncNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}

	public void setFileSyncType(int syncType) {
		activityBean.setProperty("FILE_SYNC_TYPE", String.valueOf(syncType));
	}

	public int getFileSyncType() {
		// If FILE_SYNC_TYPE was never set, parseInt receives null and throws
		// NumberFormatException.
		return Integer.parseInt((String) activityBean.getProperty("FILE_SYNC_TYPE"));
	}

	public void setTransferProtocol(int protocol) {
		activityBean.setProperty("FILE_TRANSFER_PROTOCOL", String.valueOf(protocol));
	}

	public int getTransferProtocol() {
		String protocol = (String) activityBean.getProperty("FILE_TRANSFER_PROTOCOL");
		// This is the only getter with a default: an unset protocol reads as 0.
		if (protocol == null)
			protocol = "0";
		return Integer.valueOf(protocol);
	}

	public void setRemoteIp(String remoteIp) {
		activityBean.setProperty("REMOTE_IP", remoteIp);
	}

	public String getRemoteIp() {
		return (String) activityBean.getProperty("REMOTE_IP");
	}

	public void setUseAnonymous(boolean flag) {
		activityBean.setProperty("USE_ANONYMOUS", flag);
		// Passing true clears any stored credentials, while passing false keeps earlier ones.
		if (flag) {
			activityBean.setProperty("REMOTE_USER", null);
			activityBean.setProperty("REMOTE_PASSWORD", null);
		}
	}

	public boolean getUseAnonymous() {
		// Unboxing an unset flag throws NullPointerException, and the other Boolean getters behave
		// the same way.
		return (Boolean) activityBean.getProperty("USE_ANONYMOUS");
	}

	public void setRemoteUserInfo(String userName, String password) {
		// Supplying credentials turns anonymous mode off, so no separate setUseAnonymous(false)
		// call is needed.
		activityBean.setProperty("USE_ANONYMOUS", false);
		activityBean.setProperty("REMOTE_USER", userName);
		activityBean.setProperty("REMOTE_PASSWORD", password);
	}

	public String getUsername() {
		return (String) activityBean.getProperty("REMOTE_USER");
	}

	public String getPassWord() {
		return (String) activityBean.getProperty("REMOTE_PASSWORD");
	}

	public void setRemoteDir(String remoteDir) {
		activityBean.setProperty("REMOTE_DIR", remoteDir);
	}

	public String getRemoteDir() {
		return (String) activityBean.getProperty("REMOTE_DIR");
	}

	public void setLocalDir(String localDir) {
		activityBean.setProperty("LOCAL_DIR", localDir);
	}

	public String getLocalDir() {
		return (String) activityBean.getProperty("LOCAL_DIR");
	}

	public void setDeleteFileOrNote(boolean flag) {
		activityBean.setProperty("SET_DELETE", flag);
	}

	public boolean getDeleteFileOrNote() {
		return (Boolean) activityBean.getProperty("SET_DELETE");
	}

	public void setFileFilterOrNot(boolean fileFilterOrNot) {
		activityBean.setProperty("SET_FILE_FILTER", fileFilterOrNot);
	}

	public boolean isFileFilterOrNot() {
		return (Boolean) activityBean.getProperty("SET_FILE_FILTER");
	}

	/**
	 * This overload changes only FILE_FILTER and leaves SET_FILE_FILTER and INCLUDE_SUBDIR
	 * untouched.
	 */
	public void setFileFilter(String fileFilter) {
		activityBean.setProperty("FILE_FILTER", fileFilter);
	}

	public void setFileFilter(String fileFilter, boolean isSubdirInclude) {
		// The enabled flag follows the text: "" stores false and "*.txt" stores true. A null
		// filter throws NullPointerException here.
		if (fileFilter.equals(""))
			activityBean.setProperty("SET_FILE_FILTER", false);
		else
			activityBean.setProperty("SET_FILE_FILTER", true);
		activityBean.setProperty("FILE_FILTER", fileFilter);
		activityBean.setProperty("INCLUDE_SUBDIR", isSubdirInclude);
	}

	public String getFileFilter() {
		return (String) activityBean.getProperty("FILE_FILTER");
	}

	public void setIsErrorContinue(boolean flag) {
		activityBean.setProperty("IF_ERROR_CONTINUE", flag);
	}

	public boolean getIsErrorContinue() {
		return (Boolean) activityBean.getProperty("IF_ERROR_CONTINUE");
	}

	public void setRemoteCharset(String charset) {
		activityBean.setProperty("REMOTE_CHARSET", charset);
	}

	public String getRemoteCharset() {
		return (String) activityBean.getProperty("REMOTE_CHARSET");
	}

	public void setRemoteTimezone(String timezone) {
		// The text is parsed when it is set, so "8" is stored as Integer 8, and non-numeric input
		// fails in this method rather than in the getter.
		activityBean.setProperty("REMOTE_TIMEZONE", Integer.parseInt(timezone));
	}

	public int getRemoteTimezone() {
		return (Integer) activityBean.getProperty("REMOTE_TIMEZONE");
	}

	public void setWaitTime(int time) {
		// The wait time is kept as a string and parsed back to int by getWaitTime.
		activityBean.setProperty("WAIT_TIME", String.valueOf(time));
	}

	public int getWaitTime() {
		return Integer.parseInt((String) activityBean.getProperty("WAIT_TIME"));
	}

	public void setDataActiveMode(boolean flag) {
		activityBean.setProperty("DATA_ACTIVE_MODE", flag);
	}

	public boolean getDataActiveMode() {
		return (Boolean) activityBean.getProperty("DATA_ACTIVE_MODE");
	}

}
