/*
 * Controls a schedule engine and starts, steers and queries flow runs. Each run variant returns a
 * long, and the task-control methods (pause, resume, stop, shutdown, goOn) take a long taskId.
 * Only signatures are given, so run order and threading rest with the implementing class.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.FlowBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface EngineService {
	void startScheduleEngine();
	void stopScheduleEngine();
	void pauseScheduleEngine();
	/**
	 * The status comes back as a bare int, and this interface defines none of its values.
	 */
	int getScheduleEngineStatus();
	void resumeScheduleEngine();
	public long run(FlowBean flow);
	public long syncRun(FlowBean flow);
	public long asyncRun(FlowBean flow);
	public long runSequence(FlowBean flow);
	public long run(FlowBean flow,long[] pids);
	public void pause(long taskId);
	public void resume(long taskId);
	public void stop(long taskId);
	public void shutdown(long taskId);
	public long runTo(FlowBean flow,long[] pids,long activityId);
	public long runStep(FlowBean flow,long activityId,long[] pids);
	public void goOn(long taskId,long[] pids);
	public boolean isFlowRunning(FlowBean flow);
	public boolean isExecutableRunning(long id);
	public Date getNextScheduleTime(long scheduleId);
	public void notifyScheduleEngine();
	public Date getScheduleEngineStartTime();
	public Date getETLServiceStartTime();
	public Map<Long,Date> getNextScheduleTimes(List<Long> scheduleIds);
}
