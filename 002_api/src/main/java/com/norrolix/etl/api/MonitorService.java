/*
 * Declares the monitoring contract. It lets callers add and remove event handlers keyed by a
 * MonitorEventRegisterBean and read the engine and metadata status as bare int codes. It also
 * returns flow and activity monitor beans for current runs, history, schedules and the master
 * node. Events come in through syncEvent or sendEvent, which both take a MonitorEventBean.
 * getMonitorMsgs is typed only as Object, so a caller must cast to whatever concrete type an
 * implementation returns.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityMonitorBean;
import com.norrolix.etl.api.model.FlowMonitorBean;
import com.norrolix.etl.api.model.FlowMonitorRefreshBean;
import com.norrolix.etl.api.model.MonitorEventBean;
import com.norrolix.etl.api.model.MonitorEventRegisterBean;
import com.norrolix.etl.api.model.ScheduleMonitorBean;
import com.norrolix.etl.api.session.Session;

import java.util.List;
import java.util.Map;

public interface MonitorService {

	void addEventHandler(MonitorEventRegisterBean eventBean);
	
	/**
	 * Same registration as the one-argument form, with a Session passed alongside the bean.
	 */
	void addEventHandler(MonitorEventRegisterBean eventBean,Session session);

	void removeEventHandler(MonitorEventRegisterBean eventBean);

	int getEngineStatus();

	int getMetaDataStatus();

	/**
	 *
	 * @param refresh
	 *            Need to read/refresh fresh data from db?
	 * @return Current flow monitor beans.
	 */
	FlowMonitorBean[] getCurrentFlowBeans(boolean refresh);

	FlowMonitorBean[] getHistoryFlowBeans(long projectId);

	FlowMonitorBean findHistoryFlowBean(long flowId,long instanceId);
	
	ActivityMonitorBean[] getFlowActivityBeans(long projectId, long flowId, boolean refresh);

	/**
	 * This method only returns the running status of the specify activities.
	 */
	ActivityMonitorBean[] refreshFlowMonitorStats(long flowId, long instanceId);

	Object getMonitorMsgs();

	void putMonitorExitMsg();

	/**
	 * Unlike putMonitorExitMsg, which takes no arguments, this form names a server and adds a wait
	 * flag.
	 */
	void putMonitorServerExitMsg(String serverName, boolean wait);

	void syncEvent(MonitorEventBean b);

	void sendEvent(MonitorEventBean b);

	/**
	 * Returns one map in which each current flow bean is a key and a list of activity beans is its
	 * value.
	 */
	Map<FlowMonitorBean, List<ActivityMonitorBean>> getMasterCurrentFlowBeans();

	Map<Long, List<FlowMonitorBean>> getMasterFlowHistoryMonitors();

	/**
	 * Counts come back as a raw long array, so the meaning of each index is fixed by the
	 * implementation. isAdmin is passed in explicitly and is not derived from userId.
	 */
	long[] getFlowMonitorBeanCount(long projectId, long userId, boolean isAdmin);

	List<ScheduleMonitorBean> getScheduleMonitorBeans();

	FlowMonitorBean getLastScheduleFlowMonitorBean(long scheduleId, long activityId);
	
	/**
	 * Turns an array of flow monitor beans into refresh beans. The single currentFlow flag applies
	 * to the whole array, so one call covers beans of only one kind.
	 */
	FlowMonitorRefreshBean[] getFlowMonitorRefreshBeans(FlowMonitorBean[] beans, boolean currentFlow);

}
