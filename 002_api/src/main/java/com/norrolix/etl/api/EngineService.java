package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityCollectionBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface EngineService {
	void startScheduleEngine();
	void stopScheduleEngine();
	void pauseScheduleEngine();
	int getScheduleEngineStatus();
	void resumeScheduleEngine();
	public long run(ActivityCollectionBean flow);
	public long syncRun(ActivityCollectionBean flow);
	public long asyncRun(ActivityCollectionBean flow);
	public long runSequence(ActivityCollectionBean flow);
	public long run(ActivityCollectionBean flow,long[] pids);
	public void pause(long taskId);
	public void resume(long taskId);
	public void stop(long taskId);
	public void shutdown(long taskId);
	public long runTo(ActivityCollectionBean flow,long[] pids,long activityId);
	public long runStep(ActivityCollectionBean flow,long activityId,long[] pids);
	public void goOn(long taskId,long[] pids);
	public boolean isFlowRunning(ActivityCollectionBean flow);
	public boolean isExecutableRunning(long id);
	public Date getNextScheduleTime(long scheduleId);
	public void notifyScheduleEngine();
	public Date getScheduleEngineStartTime();
	public Date getETLServiceStartTime();
	public Map<Long,Date> getNextScheduleTimes(List<Long> scheduleIds);
}
