/*
 * Declares schedule management: add, modify and remove a ScheduleBean, list all schedules or those
 * for a user or project, and find one by id. It also reads or updates the links between flows and
 * schedules, starting from either the schedule id or the flow.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.FlowScheduleBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.UserBean;

public interface ScheduleService {
	
	void addSchedule(ScheduleBean b);

	void modifySchedule(ScheduleBean b);

	void removeSchedule(ScheduleBean b);

	ScheduleBean[] getSchedules();

	ScheduleBean[] getSchedules(UserBean bean);
	ScheduleBean[] getSchedules(long projectId);

	FlowScheduleBean[] getFlowSchedules(long scheduleId);

	ScheduleBean findSchedule(long id);

	void modifyFlowSchedules(FlowBean bean);

	FlowScheduleBean[] getFlowSchedulesOfFlow(long flowId);
}
