/*
 * Unzip node that stores the archive path, destination and charset as properties on its
 * activityBean.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @Description 构造解压缩节点
 */
public class FileUnzipNode extends ControlFlowNode {

  public FileUnzipNode(Job job) {
	super(job);
	// The new bean takes the job's flow id, so the job's flow bean must be present.
	activityBean = new ActivityBean("解压缩", "unzip");
	activityBean.setFlowId(job.getFlowBean().getId());
  }

  public FileUnzipNode(ActivityBean activityBean, Job job) {
	super(activityBean,job);
  }

  public void setZipFile(String zipFile) {
	activityBean.setProperty("ZIP_FILE", zipFile);
  }

  public String getZipFile() {
	return (String) activityBean.getProperty("ZIP_FILE");
  }

  /**
   * The destination is kept under the key DESTINE_FILE, which is the key getDestFile reads.
   */
  public void setDestFile(String destFile) {
	activityBean.setProperty("DESTINE_FILE", destFile);
  }

  public String getDestFile() {
	return (String) activityBean.getProperty("DESTINE_FILE");
  }

  public void setUnzipCharset(String charset) {
	activityBean.setProperty("UNZIP_CHARSET", charset);
  }

  public String getUnzipCharset() {
	return (String) activityBean.getProperty("UNZIP_CHARSET");
  }

}
