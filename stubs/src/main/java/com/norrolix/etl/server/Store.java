// Stand-in for the ETL server (the host this client talks to; not rebuilt): its metadata repository,
// here one in-memory store of JSON objects by kind of object and id, shared by the REST and the RPC face.
package com.norrolix.etl.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.norrolix.etl.api.model.DirBean;

class Store {

	/** objType of the root dirs a project gets (DirBean.OBJ_TYPE_*), with the names the driver gives them. */
	private static final Object[][] PROJECT_ROOT_DIRS = { { DirBean.OBJ_TYPE_TRANSFORMATION, "转换" }, { DirBean.OBJ_TYPE_JOB, "作业" },
			{ DirBean.OBJ_TYPE_PROJECT_FUNCTION, "用户函数" }, { DirBean.OBJ_TYPE_PROJECT_VARIABLE, "用户变量" },
			{ DirBean.OBJ_TYPE_PROJECT_SCHEDULE, "调度" } };

	private final Map<String, Map<Long, JSONObject>> kinds = new LinkedHashMap<>();
	private final AtomicLong ids = new AtomicLong(Long.getLong("etl.server.firstId", 100000L));

	long newId() {
		return ids.incrementAndGet();
	}

	private Map<Long, JSONObject> of(String kind) {
		return kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>());
	}

	static long idOf(JSONObject o) {
		Long id = o == null ? null : o.getLong("id");
		return id == null ? 0 : id;
	}

	/** Stores o under a new id (the id the client already gave it, if any) and answers it. */
	synchronized JSONObject create(String kind, JSONObject o) {
		if (idOf(o) == 0) {
			o.put("id", newId());
		}
		of(kind).put(idOf(o), o);
		if (kind.equals("project")) {
			for (Object[] d : PROJECT_ROOT_DIRS) {
				JSONObject dir = new JSONObject();
				dir.put("objType", d[0]);
				dir.put("dirName", d[1]);
				dir.put("dirType", "S");
				dir.put("path", ""); // as the driver's global root dirs; a child's path: <parent's path>/<parent's id>
				dir.put("parentId", 0);
				dir.put("projectId", idOf(o));
				create("dir", dir);
			}
		}
		return o;
	}

	/** Replaces the object of o's id (stores it if it was not there) and answers it. */
	synchronized JSONObject modify(String kind, JSONObject o) {
		if (idOf(o) == 0) {
			return create(kind, o);
		}
		of(kind).put(idOf(o), o);
		return o;
	}

	/** Merges the given fields into the stored object of that id; answers it, or null if there is none. */
	synchronized JSONObject merge(String kind, long id, Map<String, Object> fields) {
		JSONObject o = of(kind).get(id);
		if (o != null) {
			o.putAll(fields);
		}
		return o;
	}

	synchronized JSONObject get(String kind, long id) {
		return of(kind).get(id);
	}

	/** The objects of the kinds (comma separated) for which every filter field has the filter's value. */
	synchronized List<JSONObject> list(String kinds, Map<String, String> filters) {
		List<JSONObject> found = new ArrayList<>();
		for (String kind : kinds.split(",")) {
			for (JSONObject o : of(kind).values()) {
				if (matches(o, filters)) {
					found.add(o);
				}
			}
		}
		return found;
	}

	synchronized JSONObject find(String kinds, Map<String, String> filters) {
		List<JSONObject> found = list(kinds, filters);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The distinct values of a field among the matching objects of a kind. */
	synchronized List<String> values(String kind, String field, Map<String, String> filters) {
		return list(kind, filters).stream().map(o -> o.getString(field)).filter(v -> v != null).distinct()
				.collect(java.util.stream.Collectors.toList());
	}

	/** Removes the matching objects; answers how many went. */
	synchronized int delete(String kinds, Map<String, String> filters) {
		List<JSONObject> gone = list(kinds, filters);
		for (String kind : kinds.split(",")) {
			of(kind).values().removeAll(gone);
		}
		return gone.size();
	}

	synchronized boolean remove(String kind, long id) {
		return of(kind).remove(id) != null;
	}

	/** A filter value may list several values separated by commas; one of them must match. */
	boolean matches(JSONObject o, Map<String, String> filters) {
		for (Map.Entry<String, String> f : filters.entrySet()) {
			Object v = field(o, f.getKey());
			boolean any = false;
			for (String want : f.getValue().split(",")) {
				any |= v != null && String.valueOf(v).equals(want.trim());
			}
			if (!any) {
				return false;
			}
		}
		return true;
	}

	/** A field of o; an object without a projectId belongs to the project of its dir (or parent dir). */
	Object field(JSONObject o, String name) {
		Object v = o.get(name);
		if (v == null && name.equals("projectId")) {
			for (String up : new String[] { "dirId", "parentId" }) {
				JSONObject dir = o.getLong(up) == null ? null : of("dir").get(o.getLong(up));
				if (dir != null && dir != o) {
					return field(dir, name);
				}
			}
		}
		return v;
	}

	/** Replaces the activities (nodes and routers) of a flow. */
	synchronized void saveActivities(long flowId, JSONArray activities) {
		of("activity").values().removeIf(a -> a.getLongValue("flowId") == flowId);
		for (int i = 0; activities != null && i < activities.size(); i++) {
			JSONObject a = activities.getJSONObject(i);
			if (a.getLongValue("flowId") == 0) {
				a.put("flowId", flowId);
			}
			create("activity", a);
		}
	}

	/**
	 * Runs a flow: the engine is not rebuilt, so the run is recorded as finished at once (result 3, succeeded),
	 * with one activity log per node of the saved flow. Answers the execute id, or 0 if there is no such flow.
	 */
	synchronized long run(long flowId, String executor, int executeMode) {
		JSONObject flow = find("transformation,job", Map.of("id", String.valueOf(flowId)));
		if (flow == null) {
			return 0;
		}
		long executeId = newId();
		Date now = new Date();
		JSONObject log = new JSONObject();
		log.put("executeId", executeId);
		log.put("workerExecuteId", executeId);
		log.put("flowId", flowId);
		log.put("projectId", field(flow, "projectId"));
		log.put("flowName", flow.get("name"));
		log.put("flowType", flow.get("flowType"));
		log.put("beginTime", now);
		log.put("endTime", now);
		log.put("result", 3);
		log.put("executeMode", executeMode);
		log.put("executor", executor);
		log.put("rowCount", 0);
		log.put("activityName", flow.get("name"));
		log.put("status", "FINISHED");
		log.put("executeModal", 0);
		create("flowlog", log);
		for (JSONObject a : list("activity", Map.of("flowId", String.valueOf(flowId)))) {
			if (a.getBooleanValue("connection") || a.getLongValue("sourceId") != 0 && a.getLongValue("targetId") != 0) {
				continue;
			}
			JSONObject alog = new JSONObject();
			alog.put("executeId", executeId);
			alog.put("activityId", idOf(a));
			alog.put("activityName", a.get("name"));
			alog.put("flowId", flowId);
			alog.put("flowType", flow.get("flowType"));
			alog.put("beginTime", now);
			alog.put("endTime", now);
			alog.put("result", 3);
			alog.put("rowCount", 0);
			alog.put("executor", executor);
			create("activitylog", alog);
		}
		return executeId;
	}

	/** The whole store as JSON (a metadata backup). */
	synchronized byte[] snapshot() {
		return JSON.toJSONBytes(kinds, com.alibaba.fastjson.serializer.SerializerFeature.WriteNonStringKeyAsString);
	}

	/** Puts back a backup made by snapshot(), keeping the list of backups itself. */
	synchronized void restore(byte[] backup) {
		Map<String, Map<Long, JSONObject>> keep = Map.of("metadata", new LinkedHashMap<>(of("metadata")));
		JSONObject all = JSON.parseObject(new String(backup, java.nio.charset.StandardCharsets.UTF_8), JSONObject.class,
				Feature.DisableSpecialKeyDetect, Feature.OrderedField);
		kinds.clear();
		for (String kind : all.keySet()) {
			JSONObject objects = all.getJSONObject(kind);
			for (String id : objects.keySet()) {
				of(kind).put(Long.valueOf(id), objects.getJSONObject(id));
			}
		}
		kinds.putAll(keep);
	}
}
