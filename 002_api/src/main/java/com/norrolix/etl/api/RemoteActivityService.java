/*
 * Declares calls for running flows on remote servers and collecting their progress. These cover
 * starting a remote flow, which returns a long, reporting a RemoteActivityResult for a project,
 * flow and activity, and fetching processed info per server and message handle. Remote entries are
 * removed by server name and host URL.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ActivityMonitorBean;
import com.norrolix.etl.api.model.ActivityProcessedInfo;
import com.norrolix.etl.api.model.InstanceBean;
import com.norrolix.etl.api.model.RemoteActivityResult;

import java.util.List;
import java.util.Map;

public interface RemoteActivityService {

	/**
	 * Takes the starting activity plus the whole activity array, a parameter map, the instance,
	 * and ids for the session user, virtual instance, scheduler and error activity, along with
	 * fromScheduler and plan_type.
	 */
	long runRemoteFlow(boolean fromScheduler, ActivityBean activity, ActivityBean[] activities, Map<String, Object> ps,
			InstanceBean instance, long sessionUserId, long virtualInstanceId, long schedulerId, long errorActivityId,
			int plan_type);

	void notifyRemoteNativeActivity(RemoteActivityResult r, long projectId, long flowId, long activityId);

	ActivityProcessedInfo[] getActivityProcessedInfos(String serverName, String msgHandle, int[] activityIds);

	void removeRemoteActivity(String serverName, String hostUrl);

	/**
	 * Batch form that takes a list of activity monitor beans and returns processed-info arrays in
	 * a map keyed by long.
	 */
	Map<Long, ActivityProcessedInfo[]> getActivitiesProcessedInfos(List<ActivityMonitorBean> list);
}
