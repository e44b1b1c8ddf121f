/*
 * Reports flow and activity status to a master and keeps statistics there. A status report carries
 * the task, parent task, map and activity ids plus a timestamp. Statistics are started, read and
 * finished through an ActivityMonitorParamsBean. Per-flow task counts and job flow tasks are
 * tracked by flow id and task id. The two doSendClientFlowStatusInMaster overloads differ only in
 * the trailing InstanceBean[] details.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.ActivityMonitorBean;
import com.norrolix.etl.api.model.ActivityMonitorParamsBean;
import com.norrolix.etl.api.model.ActivityStatus;
import com.norrolix.etl.api.model.InstanceBean;
import com.norrolix.etl.api.model.ScheduleBean;

public interface FlowMonitorInMasterService {

	public void doSendClientFlowStatusInMaster(ActivityStatus status, FlowBean flow,
			int mode, long taskID, long parentTaskID, long mapID, long activityID, long timestamp,InstanceBean[] details);

	public void doSendClientFlowStatusInMaster(ActivityStatus status, FlowBean flow,
			int mode, long taskID, long parentTaskID, long mapID, long activityID, long timestamp);
	
	public void doSendScheduleStatus(int status,ScheduleBean schedule,FlowBean flow,long scheduleTime);

	public ActivityMonitorBean getActivityClusterMonitorBean(ActivityBean bean,
			long taskId,InstanceBean[] instanceDetails);
	
	/**
	 * The clientOnline and isUpdate flags are the only inputs beside the params bean;
	 * finishFlowActivityStatInMaster takes the bean alone.
	 */
	public ActivityMonitorBean startFlowActivityStatInMaster(ActivityMonitorParamsBean ctx,boolean clientOnline,boolean isUpdate);

	public ActivityMonitorBean finishFlowActivityStatInMaster(ActivityMonitorParamsBean ctx);

	public ActivityMonitorBean getActivityMonitorBeanInMaster(ActivityMonitorParamsBean ctx);
	
	public void updateActivityMonitorBean(ActivityMonitorBean bean);
	
	public int getExecutingTasksCount(long flowId);
	
	public void incrementTaskCount(long flowId);
	
	public void removeJobFlowTask(long taskId);
}
