/*
 * Keeps the settings of an email-sending step as string properties of an ActivityBean: SMTP host,
 * sender address and display name, login name and password, recipients, subject, body, attachment
 * path and encoding. Each setter writes one key, and the matching getter casts that key's value
 * back to String, so other code that stores values under these keys must store strings.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

public class SendEmailNode extends ControlFlowNode {

	public SendEmailNode(Job job) {
		super(job);
		// 创建ActivityBean对象
		activityBean = new ActivityBean("发送邮件", "SendEmail");
		// The bean's flow ID is copied from the owning job's flow bean, which must therefore be
		// present.
		activityBean.setFlowId(job.getFlowBean().getId());
	}
	
	public SendEmailNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	public void setSmtpHost(String smtpHost) {
		activityBean.setProperty("SMTP_HOST", smtpHost);
	}
	
	public String getSmtpHost() {
		return (String) activityBean.getProperty("SMTP_HOST");
	}
	
	public void setFromAddress(String fromAddress) {
		activityBean.setProperty("FROM_ADDRESS", fromAddress);
	}
	
	public String getFromAddress() {
		return (String) activityBean.getProperty("FROM_ADDRESS");
	}
	
	public void setShowName(String showName) {
		activityBean.setProperty("SHOW_NAME", showName);
	}
	
	public String getShowName() {
		return (String) activityBean.getProperty("SHOW_NAME");
	}
	
	/**
	 * Pairs with getUserName through the USER_NAME key, and callers must use this exact spelling.
	 */
	public void setuserName(String userName) {
		activityBean.setProperty("USER_NAME", userName);
	}
	
	public String getUserName() {
		return (String) activityBean.getProperty("USER_NAME");
	}
	
	public void setPassword(String password) {
		activityBean.setProperty("PASSWORD", password);
	}
	
	public String getPassword() {
		return (String) activityBean.getProperty("PASSWORD");
	}
	
	public void setToAddresses(String toAddresses) {
		// The recipients are stored as one string, and this class neither splits nor checks them.
		activityBean.setProperty("TO_ADDRESSES", toAddresses);
	}
	
	public String getToAddresses() {
		return (String) activityBean.getProperty("TO_ADDRESSES");
	}
	
	public void setSubject(String subject) {
		activityBean.setProperty("SUBJECT", subject);
	}
	
	public String getSubject() {
		return (String) activityBean.getProperty("SUBJECT");
	}
	
	public void setContent(String content) {
		activityBean.setProperty("CONTENT", content);
	}
	
	public String getContent() {
		return (String) activityBean.getProperty("CONTENT");
	}
	
	public void setAttachmentFilePath(String attachmentFilePath) {
		activityBean.setProperty("ATTACHMENT_FILE_PATH", attachmentFilePath);
	}
	
	public String getAttachmentFilePath() {
		return (String) activityBean.getProperty("ATTACHMENT_FILE_PATH");
	}
	
	/**
	 * The value is stored as given, and this class does not check that it names a real charset.
	 */
	public void setEncoding(String encoding) {
		activityBean.setProperty("ENCODING", encoding);
	}
	
	public String getEncoding() {
		return (String) activityBean.getProperty("ENCODING");
	}
	
	
}
