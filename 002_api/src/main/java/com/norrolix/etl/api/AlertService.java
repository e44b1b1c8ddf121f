package com.norrolix.etl.api;

import com.norrolix.etl.api.model.AlertLogBean;
import com.norrolix.etl.api.model.AlertLogFilterBean;
import com.norrolix.etl.api.model.MonitorAlertClientBean;
import com.norrolix.etl.api.model.MonitorAlertReceiverMailBean;
import com.norrolix.etl.api.model.MonitorAlertSenderMailBean;

public interface AlertService{

	/**
	 * 获取所有邮件接收人
	 * @return
	 */
	public MonitorAlertReceiverMailBean[] getAlertMailBeans();

	/**
	 * 获取邮件接收人列表
	 * @param roleName 角色名称
	 * @return
	 */
	public MonitorAlertReceiverMailBean[] getAlertMailBeans(String roleName);

	/**
	 * 获取所有客户端
	 * @param type 告警类型
	 */
	public MonitorAlertClientBean[] getAlertClientBeans(long type);

	/**
	 * 保存任务告警客户端配置
	 * @param activityId
	 * @param clientBeans
	 */
	public void saveAlertClientBeans(long activityId, MonitorAlertClientBean[] clientBeans);

	/**
	 * 查看预警日志
	 * @param pageIndex
	 * @param pageSize
	 * @param filterBean
	 * @return
	 */
	public AlertLogBean[] getAlertLogs(int pageIndex, int pageSize, AlertLogFilterBean filterBean);
	
	public int getAlertLogCount(AlertLogFilterBean filterBean);
	
	/**
	 * 删除预警日志
	 * @param filterBean
	 */
	public void removeAlertLog(AlertLogFilterBean filterBean);
	
	public void sendAlertMessage(AlertLogBean alertLog);
	
	/**
	 * 保存发送邮箱配置信息
	 * @param senderMailBean
	 */
	public void saveAlertSenderMailBean(MonitorAlertSenderMailBean senderMailBean);
	
	/**
	 * 保存邮件接收人
	 * @param alertMails
	 */
	public void saveAlertReceiverMailBeans(MonitorAlertReceiverMailBean[] alertMails);
	
	/**
	 * 获取发送邮箱配置
	 * @return
	 */
	public MonitorAlertSenderMailBean getAlertSenderMailBean();

}
