/*
 * Holds the settings of a send-mail step (server, login, sender and recipients, message and
 * attachment) as string properties on the inherited activityBean. Each setter writes one key and
 * the matching getter reads it back. The fallback is an empty string except for encoding, which
 * falls back to GB2312. No value is parsed or checked here.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * Email节点
 *
 */
public class SendEmailNode  extends ControlFlowNode{

	/**
	 * 创建一个发送电子邮件节点
	 * @param job Email节点所属作业
	 */
	public SendEmailNode(Job job){
		// Sets the flow id from the job's flow bean and marks the bean with the SendEmail type and
		// a display name; the two-argument constructor leaves a given bean unchanged.
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("SendEmail");
		activityBean.setName("发送邮件");
	}
	
	public SendEmailNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}

	/**
	 * 设置SMTP服务器
	 * @param smtpHost
	 */
	public void setSmtpHost(String smtpHost){
		activityBean.setProperty("SMTP_HOST", smtpHost);
	}

	/**
	 * 获取SMTP服务器
	 * @return
	 */
	public String getSmtpHost(){
		return (String) activityBean.getProperty("SMTP_HOST","");
	}

	/**
	 * 设置用户名
	 * @param userName
	 */
	public void setuserName(String userName){
		// Writes the USER_NAME key that getUserName reads.
		activityBean.setProperty("USER_NAME", userName);
	}

	/**
	 * 获取用户名
	 * @return
	 */
	public String getUserName() {
		return (String) activityBean.getProperty("USER_NAME","");
	}

	/**
	 * 设置附件内容类型
	 * @param attachmentContentType
	 */
	public void setAttachmentContentType(String attachmentContentType){
		activityBean.setProperty("ATTACHMENT_CONTENT_TYPE", attachmentContentType);
	}

	/**
	 * 获取附件内容类型
	 * @return
	 */
	public String getAttachmentContentType(){
		return (String) activityBean.getProperty("ATTACHMENT_CONTENT_TYPE","");
	}

	/**
	 * 设置用户密码
	 * @param password
	 */
	public void setPassword(String password) {
		activityBean.setProperty("PASSWORD", password);
	}

	/**
	 * 获取用户密码
	 * @return
	 */
	public String getPassword() {
		return (String) activityBean.getProperty("PASSWORD","");
	}

	/**
	 * 设置显示名
	 * @param showName
	 */
	public void setShowName(String showName) {
		activityBean.setProperty("SHOW_NAME", showName);
	}

	/**
	 * 获取显示名
	 * @return
	 */
	public String getShowName() {
		return (String) activityBean.getProperty("SHOW_NAME","");
	}

	/**
	 * 设置发送人地址
	 * @param fromAddress
	 */
	public void setFromAddress(String fromAddress){
		activityBean.setProperty("FROM_ADDRESS", fromAddress);
	}

	/**
	 * 获取发送人地址
	 * @return
	 */
	public String getFromAddress(){
		return  (String) activityBean.getProperty("FROM_ADDRESS","");
	}

	/**
	 * 设置接收人地址
	 * @param toAddresse
	 */
	public void setToAddresse(String toAddresse){
		// Writes TO_ADDRESSES, the key that getToAddresses reads; all recipients are kept as one
		// string, with no splitting here.
		activityBean.setProperty("TO_ADDRESSES", toAddresse);
	}

	/**
	 * 获取接收人地址
	 * @return
	 */
	public String getToAddresses(){
		return (String) activityBean.getProperty("TO_ADDRESSES","");
	}

	/**
	 * 设置标题
	 * @param subject
	 */
	public void setSubject(String subject){
		activityBean.setProperty("SUBJECT", subject);
	}

	/**
	 * 获取标题
	 * @return
	 */
	public String getSubject(){
		return (String) activityBean.getProperty("SUBJECT","");
	}

	/**
	 * 设置内容
	 * @param content
	 */
	public void setContent(String content){
		activityBean.setProperty("CONTENT", content);
	}

	/**
	 * 获取内容
	 * @return
	 */
	public String getContent(){
		return (String) activityBean.getProperty("CONTENT","");
	}

	/**
	 * 设置附件文件路径
	 * @param attachmentFilePath
	 */
	public void setAttachmentFilePath(String attachmentFilePath){
		activityBean.setProperty("ATTACHMENT_FILE_PATH", attachmentFilePath);
	}

	/**
	 * 获取附件文件路径
	 * @return
	 */
	public String getAttachmentFilePath(){
		return (String) activityBean.getProperty("ATTACHMENT_FILE_PATH","");
	}
	
	/**
	 * 设置编码
	 * @param encoding
	 */
	public void setEncoding(String encoding){
		activityBean.setProperty("ENCODING", encoding);
	}
	
	/**
	 * 获取编码
	 * @return
	 */
	public String getEncoding(){
		// Falls back to GB2312 when no encoding was set, unlike the other getters, which fall back
		// to an empty string.
		return (String) activityBean.getProperty("ENCODING","GB2312");
	}
}
