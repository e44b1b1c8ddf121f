/*
 * Zip node that stores a source, a target archive, an optional file filter, directory-inclusion
 * flags and a charset on its activityBean. The filter is in two parts: a boolean SET_FILE_FILTER
 * flag and the FILE_FILTER string itself.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @Description 文件压缩节点
 */

public class FileZipNode extends ControlFlowNode {

  public FileZipNode(Job job) {
	super(job);
	// The fresh bean is tied to the job's flow id, so the job must have a flow bean.
	activityBean = new ActivityBean("压缩", "zip");
	activityBean.setFlowId(job.getFlowBean().getId());
  }

  public FileZipNode(ActivityBean activityBean,Job job) {
	super(activityBean,job);
  }

  public void setSourceFile(String sourceFile) {
	activityBean.setProperty("SOURCE_FILE", sourceFile);
  }

  public String getSourceFile() {
	return (String) activityBean.getProperty("SOURCE_FILE");
  }

  public void setZipFile(String zipFile) {
	activityBean.setProperty("ZIP_FILE", zipFile);
  }

  public String getZipFile() {
	return (String) activityBean.getProperty("ZIP_FILE");
  }

  /**
   * Stored as a Boolean. isFileFilterOrNot unboxes it, so a null value throws
   * NullPointerException.
   */
  public void setFileFilterOrNot(boolean fileFilterOrNot) {
	activityBean.setProperty("SET_FILE_FILTER", fileFilterOrNot);
  }

  public boolean isFileFilterOrNot() {
	return (Boolean) activityBean.getProperty("SET_FILE_FILTER");
  }

  /**
   * The filter text is stored whatever the SET_FILE_FILTER flag holds. The two are separate
   * properties.
   */
  public void setFileFilter(String fileFilter) {
	activityBean.setProperty("FILE_FILTER", fileFilter);

  }

  public String getFileFilter() {
	return (String) activityBean.getProperty("FILE_FILTER");
  }

  /**
   * Like the other boolean flags here, getIncludeSubdir unboxes the stored value and throws on
   * null.
   */
  public void setIncludeSubdir(boolean flag) {
	activityBean.setProperty("INCLUDE_SUBDIR", flag);
  }

  public boolean getIncludeSubdir() {
	return (Boolean) activityBean.getProperty("INCLUDE_SUBDIR");
  }

  public void setZipCharset(String charset) {
	activityBean.setProperty("ZIP_CHARSET", charset);
  }

  public String getZipCharset() {
	return (String) activityBean.getProperty("ZIP_CHARSET");
  }

  /**
   * INCLUDE_PRIMARY_DIR is a separate key from INCLUDE_SUBDIR, so each flag is set independently.
   */
  public void setIncludePrimaryDir(boolean flag) {
	activityBean.setProperty("INCLUDE_PRIMARY_DIR", flag);
  }

  public boolean getIncludePrimaryDir() {
	return (Boolean) activityBean.getProperty("INCLUDE_PRIMARY_DIR");
  }

}
