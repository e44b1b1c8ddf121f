/*
 * Wraps an ActivityBean that describes a file-system operation step in a job's control flow, and
 * keeps every setting as a named property on that bean rather than in fields. The one-argument
 * constructor builds a fresh bean bound to the job's flow id, while the two-argument constructor
 * adopts a bean supplied by the caller. The operation type is stored as its decimal string and the
 * options as Boolean values, so each getter reads back the form its setter wrote.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @Description 处理一个文件操作节点
 */
public class FileOperationNode extends ControlFlowNode {

	/**
	 * Integer codes stored under OPERATION_TYPE; for example
	 * setOperationType(FileOperation.MOVE_FILE) stores the string "4".
	 */
	public static class FileOperation {
		public static final int COPY_DIR = 1;
		public static final int COPY_FILE = 2;
		public static final int MOVE_DIR = 3;
		public static final int MOVE_FILE = 4;
		public static final int CREATE_DIR = 5;
		public static final int CREATE_FILE = 6;
		public static final int DELETE_DIR = 7;
		public static final int DELETE_FILE = 8;
		public static final int CLEAR_DIR = 9;
		public static final int RENAME_FILE  = 10;
	}

	public FileOperationNode(Job job) {
		super(job);
		activityBean = new ActivityBean("文件操作", "fileSystem");
		// The bean is created here after super(job), so it has to be linked to the job's flow
		// explicitly.
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public FileOperationNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}

	public void setOperationType(int operationType) {
		activityBean.setProperty("OPERATION_TYPE", String.valueOf(operationType));
	}

	public int getOperationType() {
		// String.valueOf turns an unset property into "null", so parseInt then throws
		// NumberFormatException instead of yielding a default.
		return Integer.parseInt(String.valueOf(activityBean.getProperty("OPERATION_TYPE")));
	}

	public void setFilePath(String path) {
		activityBean.setProperty("PATH", path);
	}

	public String getFilePath() {
		return (String) activityBean.getProperty("PATH");
	}

	public void setTargetFilePath(String targetPath) {
		activityBean.setProperty("TARGET_PATH", targetPath);
	}

	public String getTargetFilePath() {
		return (String) activityBean.getProperty("TARGET_PATH");
	}

	public void setOverWriteTarget(boolean flag) {
		activityBean.setProperty("OVERWRITE_TARGET", flag);
	}

	public boolean getOverWriteTarget() {
		// Unboxing an unset property throws NullPointerException, so the matching setter must run
		// before this is read; the other boolean getters here behave the same.
		return (Boolean) activityBean.getProperty("OVERWRITE_TARGET");
	}

	public void setFileFilterOrNot(boolean flag) {
		activityBean.setProperty("SET_FILE_FILTER", flag);
	}

	public boolean getFileFilterOrNot() {
		return (Boolean) activityBean.getProperty("SET_FILE_FILTER");
	}

	public void setFileFilter(String fileFilter) {
		activityBean.setProperty("FILE_FILTER", fileFilter);
	}

	public String getFileFilter() {
		return (String) activityBean.getProperty("FILE_FILTER");
	}

	public void setIncludeSubdir(boolean flag) {
		activityBean.setProperty("INCLUDE_SUBDIR", flag);
	}

	public boolean getIncludeSubdir() {
		return (Boolean) activityBean.getProperty("INCLUDE_SUBDIR");
	}

}
