// Stand-in for the ETL server (the host this client talks to; not rebuilt): its service face, the calls the
// remoting client (stubs com.norrolix.common.service.locator.ServiceLocator) sends as POST /rpc/<Service>/<method>
// with the JSON array of the arguments; answered {"result": ...} or {"error": ..., "code": ...} from the same
// store as the REST face, generically by the method name's verb prefix and the kind of object it names.
package com.norrolix.etl.server;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.etl.api.model.DirBean;

import com.norrolix.etl.server.EtlServerStub.Reply;
import com.norrolix.etl.server.EtlServerStub.Request;

class RpcFace {

	/** Error code of a call made without a live session. */
	static final int NO_SESSION = 2;

	private static final String[] CREATE = { "add", "create", "new", "save", "insert" }, MODIFY = { "modify", "update" },
			FIND = { "find", "get", "query", "list" }, DELETE = { "delete", "remove" };

	/** Kinds named differently in method names than in the store. */
	private static final Map<String, String> KIND_ALIASES = Map.of("childdir", "dir", "projectdir", "dir", "projectvariable",
			"variable", "flowschedulesofflow", "flowschedule", "runlog", "flowlog", "joballrunlogsofexecute", "flowlog",
			"cdcdataset", "dataset", "functionex", "function", "activitie", "activity", "flow", "transformation,job");

	private final EtlServerStub server;
	private final Store store;
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();
	private final long userId;

	/** Schedule engine state set by start/stop/pause/resumeScheduleEngine: 1 running, 2 paused, 3 stopped (as ScheduleEngine reads it). */
	private volatile int engineStatus = 3;
	private volatile Date engineStartTime;

	RpcFace(EtlServerStub server) {
		this.server = server;
		this.store = server.store;
		this.userId = store.newId();
	}

	/** A refusal answered as {"error": message, "code": code}. */
	private static class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;

		final int code;

		Refusal(String message, int code) {
			super(message);
			this.code = code;
		}
	}

	Reply answer(Request request) {
		String[] names = request.path.substring("/rpc/".length()).split("/");
		try {
			if (names.length != 2) {
				throw new Refusal("bad service call path " + request.path, 1);
			}
			String service = names[0], method = names[1];
			JSONArray args = request.body.length == 0 ? new JSONArray()
					: JSON.parseObject(request.text(), JSONArray.class, Feature.DisableSpecialKeyDetect,
							Feature.OrderedField);
			if (!(service.equals("LoginService") && method.equals("login"))) {
				checkSession(request.data);
			}
			Method m = signature(service, method, args);
			Object result = call(service, method, args, m);
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("result", m == null ? result : coerce(result, m.getReturnType()));
			return Reply.text(JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
					SerializerFeature.DisableCircularReferenceDetect));
		} catch (Refusal e) {
			return error(e.getMessage(), e.code);
		} catch (RuntimeException e) {
			return error(e.toString(), 1);
		}
	}

	private static Reply error(String message, int code) {
		JSONObject o = new JSONObject(true);
		o.put("error", message);
		o.put("code", code);
		return Reply.text(o.toJSONString());
	}

	private void checkSession(String data) {
		JSONObject cookie = data == null ? null : JSON.parseObject(data);
		String id = cookie == null ? null : cookie.getString("sessionId");
		if (id == null || !sessions.contains(id)) {
			throw new Refusal(id == null ? "not logged in" : "no such session: " + id, NO_SESSION);
		}
	}

	private Object call(String service, String method, JSONArray args, Method m) {
		switch (service + "." + method) {
		case "LoginService.login":
			if (!server.checkPassword(args.getString(0), args.getString(1))) {
				throw new Refusal("wrong user name or password", 1);
			}
			String sessionId = String.valueOf(store.newId());
			sessions.add(sessionId);
			JSONObject session = new JSONObject(true);
			session.put("id", sessionId);
			session.put("user", Map.of("id", userId, "name", args.getString(0)));
			session.put("cookie", Map.of("sessionId", sessionId));
			return session;
		case "LoginService.logout":
			JSONObject s = args.getJSONObject(0);
			sessions.remove(s.getString("id"));
			if (s.getJSONObject("cookie") != null) {
				sessions.remove(s.getJSONObject("cookie").getString("sessionId"));
			}
			return null;
		case "LoginService.getLicense":
		case "LoginService.isEndless":
			throw new Refusal("no licence: the ETL server stand-in has no licence information", 1);
		case "ServerService.checkLogin":
			return args.getString(0) != null && sessions.contains(args.getString(0));
		case "ServerService.getServerId":
			return String.valueOf(server.serverId);
		case "ServerService.getServerName":
			return server.serverName();
		case "EngineService.syncRun":
		case "EngineService.asyncRun":
			long flowId = Store.idOf(args.getJSONObject(0));
			long executeId = store.run(flowId, server.user, method.equals("syncRun") ? 1 : 2);
			if (executeId == 0) {
				throw new Refusal("no flow of id " + flowId, 1);
			}
			return executeId;
		case "EngineService.isFlowRunning":
			return false; // runs end at once
		case "EngineService.stop":
		case "EngineService.getNextScheduleTime":
			return null;
		case "EngineService.getNextScheduleTimes":
			return new JSONObject();
		case "EngineService.getETLServiceStartTime":
			return new Date(server.startTime);
		case "EngineService.getScheduleEngineStartTime":
			return engineStartTime;
		case "EngineService.getScheduleEngineStatus":
			return engineStatus;
		case "EngineService.startScheduleEngine":
		case "EngineService.resumeScheduleEngine":
			engineStartTime = engineStatus == 3 ? new Date() : engineStartTime;
			engineStatus = 1;
			return null;
		case "EngineService.pauseScheduleEngine":
			engineStatus = engineStatus == 3 ? 3 : 2;
			return null;
		case "EngineService.stopScheduleEngine":
			engineStatus = 3;
			engineStartTime = null;
			return null;
		case "ActivityService.saveActivities":
			store.saveActivities(Store.idOf(args.getJSONObject(0)), args.getJSONArray(1));
			return null;
		case "ActivityService.getActivities":
			Object parent = args.get(0);
			long id = parent instanceof JSONObject ? Store.idOf((JSONObject) parent) : ((Number) parent).longValue();
			return store.list("activity", Map.of("flowId", String.valueOf(id)));
		case "ScheduleService.modifyFlowSchedules":
			JSONObject flow = args.getJSONObject(0);
			store.delete("flowschedule", Map.of("flowId", String.valueOf(Store.idOf(flow))));
			JSONArray flowSchedules = flow.getJSONArray("flowSchedules");
			for (int i = 0; flowSchedules != null && i < flowSchedules.size(); i++) {
				JSONObject fs = flowSchedules.getJSONObject(i);
				fs.put("flowId", Store.idOf(flow));
				fs.remove("id");
				store.create("flowschedule", fs);
			}
			return null;
		case "DataSourceService.getDbTypes":
			return List.of(System.getProperty("etl.server.dbTypes", "").split(",")).stream().filter(t -> !t.isBlank())
					.toArray();
		case "DataSourceService.getDefaultDbDataSourceProperty":
			return Map.of("dbType", args.getString(0));
		case "DataSourceService.getNativeToJdbcTypeMap":
			return new JSONObject();
		case "DataSourceService.getCatalogs":
		case "DataSourceService.getSchemas":
		case "DataSourceService.getTables":
		case "DataSourceService.getViews":
			return names(method, args);
		case "DataSourceService.getColumns":
			JSONObject dataSet = store.get("dataset", Store.idOf(args.getJSONObject(1)));
			return dataSet == null ? null : dataSet.get("columns");
		case "DataSourceService.pingDataSource":
			return true;
		case "DataSourceService.getDataSetRowCount":
			return 0L; // no data behind the stand-in's datasets
		case "DataSourceService.getDataSetRows":
			return new JSONArray();
		case "DataSourceService.createTable":
			JSONObject table = new JSONObject();
			table.put("dataSourceId", Store.idOf(args.getJSONObject(0)));
			table.put("name", args.getJSONObject(2).getString("dataSetName"));
			store.create("table", table);
			return null;
		case "DirService.removeVariableBean":
			return store.remove("variable", args.getLongValue(0));
		case "DdsService.parseHeader":
			// the dataset file's header format is the engine's, not rebuilt: the dataset answered names the file only
			if (!new java.io.File(args.getString(0)).isFile()) {
				throw new Refusal("no dataset file " + args.getString(0), 1);
			}
			JSONObject dds = new JSONObject(true);
			dds.put("@type", "com.norrolix.etl.api.model.datasource.DataSetBean");
			JSONObject param = new JSONObject(true);
			param.put("@type", "com.norrolix.etl.api.model.DdsDataParam");
			param.put("filePath", args.getString(0));
			dds.put("param", param);
			return dds;
		case "ScriptService.evalPropertyValueByProject":
			return substitute(args.getString(0), args.getLongValue(1));
		case "DataSetLookupCacheService.refreshDataSetLookupCache":
			// filled at once (the engine that reads the dataset is not rebuilt)
			store.merge("lookupcache", Store.idOf(args.getJSONObject(0)), Map.of("cacheStatus", 2));
			return null;
		case "RunLogService.getLogCount":
			return select("flowlog", args, m, false).size();
		case "QualityRuleService.getQualityRuleStatistics":
			return qualityStatistics(args.getLongValue(0), args.getDate(1), args.getDate(2), args.getIntValue(3));
		case "QualityRuleService.clearQualityRuleLog":
			Object logIds = args.get(0); // the overload by log ids; the ones by date are not called
			for (Object logId : logIds instanceof List ? (List<?>) logIds : List.of()) {
				store.remove("qualitylog", ((Number) logId).longValue());
			}
			return null;
		case "FunctionService.compileProjectFunctions":
		case "VariableService.checkVariableValid":
			return null;
		default:
		}
		switch (method) {
		case "initializeCDC":
		case "uninitializeCDC":
			JSONObject ds = args.getJSONObject(args.size() - 1);
			store.merge("dataset", Store.idOf(ds), Map.of("cdcInitialized", method.equals("initializeCDC")));
			return null;
		case "isInitialized":
			JSONObject stored = store.get("dataset", Store.idOf(args.getJSONObject(args.size() - 1)));
			return stored != null && stored.getBooleanValue("cdcInitialized");
		default:
		}
		if (service.equals("ImpExpService") && method.endsWith("s") && !method.endsWith("Metadata")) {
			return impExp(method, args);
		}
		if (service.equals("ImpExpService")) {
			throw new Refusal(service + "." + method + " is not served by the ETL server stand-in", 1);
		}
		return generic(method, args, m);
	}

	/** objType of a project's root dir holding each kind of element (DirBean.OBJ_TYPE_*), as Store makes them. */
	private static final Map<String, Integer> ROOT_DIRS = Map.of("Transformation", DirBean.OBJ_TYPE_TRANSFORMATION, "Job",
			DirBean.OBJ_TYPE_JOB, "Function", DirBean.OBJ_TYPE_PROJECT_FUNCTION, "Variable", DirBean.OBJ_TYPE_PROJECT_VARIABLE,
			"Schedule", DirBean.OBJ_TYPE_PROJECT_SCHEDULE);

	/**
	 * ImpExpService exp&lt;E&gt;s, exp&lt;E&gt;Dirs, expProjects: the stored objects named by the argument with all they
	 * hold (dirs their child dirs and elements, flows their activities, projects their root dirs); imp...: copies of
	 * what an export answered stored under new ids (dirs under the dirBean's parentId).
	 */
	private Object impExp(String method, JSONArray args) {
		String what = method.substring(3);
		boolean dirs = what.endsWith("Dirs");
		String element = what.substring(0, what.length() - (dirs ? 4 : 1));
		JSONArray in = args.getJSONArray(0), out = new JSONArray();
		for (int i = 0; in != null && i < in.size(); i++) {
			JSONObject o = in.getJSONObject(i);
			if (method.startsWith("imp")) {
				if (element.equals("Project")) {
					importProject(o);
				} else if (dirs) {
					importDir(element, o, o.getJSONObject("dirBean").getLongValue("parentId"));
				} else {
					JSONObject bean = o.getJSONObject(lower(element) + "Bean");
					importElement(element, o, bean.getLongValue("dirId"), bean.getLongValue("projectId"));
				}
				continue;
			}
			String kind = dirs ? "dir" : kind(element);
			JSONObject stored = dirs && Store.idOf(o) == 0 ? o : store.get(kind, Store.idOf(o)); // dir 0: a global root dir
			if (stored == null) {
				throw new Refusal("no " + kind + " of id " + Store.idOf(o), 1);
			}
			out.add(element.equals("Project") ? exportProject(stored) : dirs ? exportDir(element, stored)
					: exportElement(element, stored));
		}
		return method.startsWith("imp") ? null : out;
	}

	private static String lower(String s) {
		return Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	private JSONObject exportProject(JSONObject project) {
		JSONObject e = new JSONObject(true);
		e.put("projectBean", project);
		for (Map.Entry<String, Integer> root : ROOT_DIRS.entrySet()) {
			JSONArray dirs = new JSONArray();
			for (JSONObject dir : store.list("dir", Map.of("projectId", String.valueOf(Store.idOf(project)), "parentId", "0",
					"objType", String.valueOf(root.getValue())))) {
				dirs.add(exportDir(root.getKey(), dir));
			}
			e.put(lower(root.getKey()) + "DirImpExpBeans", dirs);
		}
		return e;
	}

	private JSONObject exportDir(String element, JSONObject dir) {
		JSONObject e = new JSONObject(true);
		JSONArray children = new JSONArray(), elements = new JSONArray();
		JSONObject bean = new JSONObject(true);
		bean.putAll(dir);
		bean.put("projectId", store.field(dir, "projectId")); // a child dir holds it through its parents
		e.put("dirBean", bean);
		for (JSONObject child : store.list("dir", Map.of("parentId", String.valueOf(Store.idOf(dir)), "objType",
				dir.getString("objType")))) {
			children.add(exportDir(element, child));
		}
		for (JSONObject o : store.list(kind(element), Map.of("dirId", String.valueOf(Store.idOf(dir))))) {
			elements.add(exportElement(element, o));
		}
		e.put(lower(element) + "DirImpExpBeans", children);
		e.put(lower(element) + "ImpExpBeans", elements);
		return e;
	}

	private JSONObject exportElement(String element, JSONObject o) {
		JSONObject e = new JSONObject(true), bean = new JSONObject(true);
		bean.putAll(o);
		bean.remove("@type"); // the export bean's field type decides (a function is stored as posted, answered as FunctionExBean)
		e.put(lower(element) + "Bean", bean);
		if (element.equals("Transformation") || element.equals("Job")) {
			e.put("activityBeans", store.list("activity", Map.of("flowId", String.valueOf(Store.idOf(o)))));
		}
		return e;
	}

	private void importProject(JSONObject e) {
		JSONObject project = e.getJSONObject("projectBean");
		project.remove("id");
		long projectId = Store.idOf(store.create("project", project));
		for (Map.Entry<String, Integer> root : ROOT_DIRS.entrySet()) {
			JSONObject newRoot = store.find("dir", Map.of("projectId", String.valueOf(projectId), "parentId", "0", "objType",
					String.valueOf(root.getValue())));
			JSONArray dirs = e.getJSONArray(lower(root.getKey()) + "DirImpExpBeans");
			for (int i = 0; newRoot != null && dirs != null && i < dirs.size(); i++) {
				importContent(root.getKey(), dirs.getJSONObject(i), newRoot);
			}
		}
	}

	/** Stores the dir of an exported dir under parentId, with its content; answers the new dir. */
	private JSONObject importDir(String element, JSONObject e, long parentId) {
		JSONObject dir = e.getJSONObject("dirBean");
		if (Store.idOf(dir) == 0) { // a global root dir: its content goes into it
			importContent(element, e, dir);
			return dir;
		}
		JSONObject parent = store.get("dir", parentId);
		dir.remove("id");
		dir.put("parentId", parentId);
		dir.put("projectId", parent == null ? dir.get("projectId") : store.field(parent, "projectId"));
		importContent(element, e, store.create("dir", dir));
		return dir;
	}

	/** The child dirs and elements of an exported dir stored in dir. */
	private void importContent(String element, JSONObject e, JSONObject dir) {
		JSONArray children = e.getJSONArray(lower(element) + "DirImpExpBeans");
		JSONArray elements = e.getJSONArray(lower(element) + "ImpExpBeans");
		for (int i = 0; children != null && i < children.size(); i++) {
			importDir(element, children.getJSONObject(i), Store.idOf(dir));
		}
		for (int i = 0; elements != null && i < elements.size(); i++) {
			importElement(element, elements.getJSONObject(i), Store.idOf(dir), store.field(dir, "projectId"));
		}
	}

	/** Stores an exported element in the dir, a flow with its activities (routers keep their ends). */
	private void importElement(String element, JSONObject e, long dirId, Object projectId) {
		JSONObject bean = e.getJSONObject(lower(element) + "Bean");
		bean.remove("id");
		bean.put("dirId", dirId);
		bean.put("projectId", projectId);
		long flowId = Store.idOf(store.create(kind(element), bean));
		JSONArray activities = e.getJSONArray("activityBeans");
		Map<Long, Long> ids = new LinkedHashMap<>();
		for (int i = 0; activities != null && i < activities.size(); i++) {
			ids.put(Store.idOf(activities.getJSONObject(i)), store.newId());
		}
		for (int i = 0; activities != null && i < activities.size(); i++) {
			JSONObject a = activities.getJSONObject(i);
			a.put("id", ids.get(Store.idOf(a)));
			for (String end : new String[] { "sourceId", "targetId" }) {
				a.put(end, ids.getOrDefault(a.getLongValue(end), a.getLongValue(end)));
			}
			a.put("flowId", flowId);
			store.create("activity", a);
		}
	}

	/** add/create/new/save/insert, modify/update, find/get/query/list, delete/remove on the kind the name gives. */
	private Object generic(String method, JSONArray args, Method m) {
		String verb = null;
		String[][] verbs = { CREATE, MODIFY, FIND, DELETE };
		for (String[] group : verbs) {
			for (String prefix : group) {
				if (verb == null && method.startsWith(prefix) && method.length() > prefix.length()
						&& Character.isUpperCase(method.charAt(prefix.length()))) {
					verb = group[0] + ":" + method.substring(prefix.length());
				}
			}
		}
		if (verb == null) {
			throw new Refusal("the ETL server stand-in has no answer for " + method, 1);
		}
		String kind = kind(verb.substring(verb.indexOf(':') + 1));
		JSONObject bean = null;
		for (Object a : args) {
			bean = a instanceof JSONObject ? (JSONObject) a : bean;
		}
		switch (verb.substring(0, verb.indexOf(':'))) {
		case "add":
			return store.create(kind, bean);
		case "modify":
			return store.modify(kind, bean);
		case "delete":
			long id = bean != null ? Store.idOf(bean) : args.getLongValue(0);
			return store.remove(kind, id) ? 1 : 0;
		default:
			boolean many = m != null ? m.getReturnType().isArray() || Collection.class.isAssignableFrom(m.getReturnType())
					: method.endsWith("s");
			return many ? select(kind, args, m, false) : first(select(kind, args, m, true));
		}
	}

	/** The store's kind for the object a method name names: "DataSetBeans" -> dataset, "FunctionExBean" -> function. */
	static String kind(String name) {
		String k = name.toLowerCase();
		for (String suffix : new String[] { "beans", "bean", "s" }) {
			if (k.endsWith(suffix) && k.length() > suffix.length()) {
				k = k.substring(0, k.length() - suffix.length());
				break;
			}
		}
		return KIND_ALIASES.getOrDefault(k, k);
	}

	private static Object first(List<JSONObject> found) {
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * The objects of a kind the arguments select. A long (or a bean's id) is the id of the object itself (one) or
	 * of its owner, in one of its ...Id fields (many); an int is the object's &lt;kind&gt;Type; a String is one of its
	 * values (or the last part of a dotted full name). Looking for one object, the Strings must match and the
	 * objects matching most longs come first.
	 */
	private List<JSONObject> select(String kind, JSONArray args, Method m, boolean one) {
		List<JSONObject> found = new ArrayList<>();
		int best = 0;
		for (JSONObject o : store.list(kind, Map.of())) {
			int score = 0;
			boolean all = true, byId = false, byName = false;
			for (int i = 0; i < args.size(); i++) {
				Object a = args.get(i);
				Class<?> type = m == null ? Object.class : m.getParameterTypes()[i];
				if (a == null || "".equals(a) || type == boolean.class || type == Boolean.class
						|| a instanceof JSONObject && Store.idOf((JSONObject) a) == 0) {
					continue;
				}
				if (type == int.class || type == short.class || type == Integer.class || type == Short.class) {
					all &= a.toString().equals(typeField(o, kind));
				} else if (a instanceof String) {
					byName = true;
					all &= hasValue(o, ((String) a).replace("\"", ""));
				} else if (a instanceof Number || a instanceof JSONObject && !isUser((JSONObject) a)) {
					long id = a instanceof Number ? ((Number) a).longValue() : Store.idOf((JSONObject) a);
					byId = true;
					score += one && Store.idOf(o) == id ? 2 : owns(o, id) ? 1 : 0;
					all &= one || owns(o, id);
				} else if (a instanceof List) { // ids: the object's own or one of its owners'
					all &= ((List<?>) a).stream().anyMatch(id -> id instanceof Number
							&& (Store.idOf(o) == ((Number) id).longValue() || owns(o, ((Number) id).longValue())));
				}
			}
			if (!all || one && byId && !byName && score == 0) {
				continue;
			}
			if (one && score > best) {
				found.clear();
				best = score;
			}
			if (!one || score == best) {
				found.add(o);
			}
		}
		return found;
	}

	private static boolean isUser(JSONObject o) {
		return String.valueOf(o.get("@type")).endsWith("UserBean");
	}

	private static String typeField(JSONObject o, String kind) {
		for (String key : o.keySet()) {
			if (key.equalsIgnoreCase(kind + "Type")) {
				return String.valueOf(o.get(key));
			}
		}
		return null;
	}

	private static boolean hasValue(JSONObject o, String s) {
		for (Object v : o.values()) {
			if (v instanceof String && (s.equals(v) || s.endsWith("." + v))) {
				return true;
			}
		}
		return false;
	}

	/** Whether one of o's ...Id fields (or the project it belongs to by its dir) is id. */
	private boolean owns(JSONObject o, long id) {
		for (String key : o.keySet()) {
			if (key.endsWith("Id") && String.valueOf(id).equals(String.valueOf(o.get(key)))) {
				return true;
			}
		}
		return String.valueOf(id).equals(String.valueOf(store.field(o, "projectId")));
	}

	/** Catalog, schema, table or view names among the datasets of a data source (datasets are the stand-in's tables). */
	private Object names(String method, JSONArray args) {
		String field = method.equals("getCatalogs") ? "catalogName" : method.equals("getSchemas") ? "schemaName" : "dataSetName";
		Map<String, String> filter = new LinkedHashMap<>();
		filter.put("dataSourceId", String.valueOf(Store.idOf(args.getJSONObject(0))));
		if (method.equals("getTables") || method.equals("getViews")) {
			filter.put("dataSetType", method.equals("getTables") ? "1" : "2");
		}
		String[] within = { "catalogName", "schemaName" };
		for (int i = 1; i < args.size() && args.getString(i) != null; i++) {
			filter.put(within[i - 1], args.getString(i));
		}
		return store.values("dataset", field, filter);
	}

	/**
	 * One row per column and rule (per day, week or month for report types 1, 2, 3, dated its first day) from the
	 * quality logs of the activity begun within the window: the number of logs, the sum of their row counts and of
	 * the rule's quality counts.
	 */
	private List<JSONObject> qualityStatistics(long activityId, Date begin, Date end, int type) {
		Map<List<Object>, JSONObject> rows = new LinkedHashMap<>();
		for (JSONObject log : store.list("qualitylog", Map.of("activityId", String.valueOf(activityId)))) {
			Date time = log.getDate("beginTime");
			JSONArray stats = log.getJSONArray("qualityStatsLogBeans");
			if (time == null || time.before(begin) || time.after(end) || stats == null) {
				continue;
			}
			Date period = period(time, type);
			for (int i = 0; i < stats.size(); i++) {
				JSONObject stat = stats.getJSONObject(i);
				List<Object> key = Arrays.asList(stat.getString("columnName"), stat.getString("ruleBusinessName"), period);
				JSONObject row = rows.get(key);
				if (row == null) {
					row = new JSONObject(true);
					row.put("columnName", key.get(0));
					row.put("ruleName", key.get(1));
					row.put("date", period);
					rows.put(key, row);
				}
				row.put("totalCheckCount", row.getIntValue("totalCheckCount") + 1);
				row.put("totalCount", row.getLongValue("totalCount") + log.getLongValue("rowCount"));
				row.put("matchCount", row.getLongValue("matchCount") + stat.getLongValue("qualityCount"));
			}
		}
		return new ArrayList<>(rows.values());
	}

	/** The first day of the day, week or month (report types 1, 2, 3) that holds time; null for a summary. */
	private static Date period(Date time, int type) {
		if (type < 1 || type > 3) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (type == 2) {
			c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
		} else if (type == 3) {
			c.set(Calendar.DAY_OF_MONTH, 1);
		}
		return c.getTime();
	}

	/** expr with each ${NAME} of a variable of the project replaced by the variable's value. */
	private String substitute(String expr, long projectId) {
		String result = expr;
		for (JSONObject v : store.list("variable", Map.of("projectId", String.valueOf(projectId)))) {
			if (v.getString("name") != null && v.get("value") != null) {
				result = result.replace("${" + v.getString("name") + "}", v.getString("value"));
			}
		}
		return result;
	}

	/** The interface method called (com.norrolix.etl.api.<service>, looked up at run time), or null if unknown. */
	private static Method signature(String service, String method, JSONArray args) {
		Class<?> type;
		try {
			type = Class.forName("com.norrolix.etl.api." + service);
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
		for (Method m : type.getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == args.size() && fits(m.getParameterTypes(), args)) {
				return m;
			}
		}
		return null;
	}

	private static boolean fits(Class<?>[] types, JSONArray args) {
		for (int i = 0; i < types.length; i++) {
			Object a = args.get(i);
			Class<?> t = types[i];
			boolean number = t.isPrimitive() && t != boolean.class && t != char.class || Number.class.isAssignableFrom(t)
					|| t == Date.class;
			if (a == null ? t.isPrimitive()
					: a instanceof Number || a instanceof Date ? !number
					: a instanceof String ? t != String.class && t != Object.class
					: a instanceof Boolean ? t != boolean.class && t != Boolean.class
					: number || t == String.class) {
				return false;
			}
		}
		return true;
	}

	/** The result in the shape of the method's return type. */
	private static Object coerce(Object result, Class<?> type) {
		if (type == void.class) {
			return null;
		}
		if (type == boolean.class || type == Boolean.class) {
			return result instanceof Boolean ? result
					: result instanceof Number ? ((Number) result).longValue() > 0 : result != null;
		}
		if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
			return result instanceof Number ? result : result == null || Boolean.FALSE.equals(result) ? 0 : 1;
		}
		if (type.isArray() || Collection.class.isAssignableFrom(type)) {
			return result == null ? new JSONArray()
					: result instanceof Collection || result.getClass().isArray() ? result : List.of(result);
		}
		if (result instanceof List && !Map.class.isAssignableFrom(type)) {
			return ((List<?>) result).isEmpty() ? null : ((List<?>) result).get(0);
		}
		return result;
	}
}
