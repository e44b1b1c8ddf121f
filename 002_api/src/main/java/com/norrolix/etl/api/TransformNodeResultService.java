/*
 * Declares three lookups of a transform node's result. All three take the same node, ip, user,
 * project, instance, activity, variable map, rows and cols arguments. They differ only in output
 * form: a two-dimensional string array, a JSON string or an XML string.
 */
package com.norrolix.etl.api;

import java.util.Map;

public interface TransformNodeResultService {
	String[][] getTransformNodeResult(String nodeId, String ip, String user, long projectId, long instanceId,
			long activityId, Map<String, Object> userVariables, int rows, int cols);

	String getTransformNodeJsonResult(String nodeId, String ip, String user, long projectId, long instanceId,
			long activityId, Map<String, Object> userVariables, int rows, int cols);

	String getTransformNodeXMLResult(String nodeId, String ip, String user, long projectId, long instanceId,
			long activityId, Map<String, Object> userVariables, int rows, int cols);
}
