// Stand-in for the ETL server (the host this client talks to; not rebuilt): its REST face, the /api/... paths of
// com.norrolix.etl.api.rest.URI that the driver calls, answered in the shapes the driver's Utils.jsonToObject /
// jsonToArray read ({"error":...} = failure, REST_RTN_NULL / REST_RTN_TRUE / REST_RTN_FALSE, else JSON).
package com.norrolix.etl.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.etl.api.model.datasource.DataSetBean;

import com.norrolix.etl.server.EtlServerStub.Reply;
import com.norrolix.etl.server.EtlServerStub.Request;

class RestFace {

	/**
	 * path, verb, kind(s) of object, then the query parameters as PARAM=field of the stored beans.
	 * Verbs: create, modify (answer the stored bean), create! / modify! (answer true), delete, find, list,
	 * query (find if a parameter names the id, else list), search (list filtered by the posted bean's fields);
	 * the other verbs are handled one by one in answer().
	 */
	private static final String ROUTES = String.join("\n",
			"/api/project/create                  create   project",
			"/api/project/modify                  modify   project",
			"/api/project/delete                  delete   project         PROJECT_ID=id",
			"/api/project                         find     project         PROJECT_ID=id",
			"/api/projects                        list     project",
			"/api/project/dirs                    list     dir             PROJECT_ID=projectId",
			"/api/project/variables               list     variable        PROJECT_ID=projectId",
			"/api/dir/create                      create   dir",
			"/api/dir/modify                      modify   dir",
			"/api/dir/delete                      delete   dir             DIR_ID=id",
			"/api/dir                             find     dir             DIR_ID=id",
			"/api/dir/childdirs                   list     dir             DIR_ID=parentId",
			"/api/dir/elements                    elements -               DIR_ID=dirId PROJECT_ID=projectId",
			"/api/datasource/create               create   datasource",
			"/api/datasource/modify               modify   datasource",
			"/api/datasource/delete               delete   datasource      dataSourceId=id",
			"/api/datasource                      find     datasource      dataSourceId=id",
			"/api/datasource/name                 find     datasource      dataSourceName=dataSourceName",
			"/api/datasources                     query    datasource      dataSourceId=id dsType=dataSourceType",
			"/api/datasource/datasets             list     dataset         dataSourceId=dataSourceId",
			"/api/datasource/conditional/datasets list     dataset         dataSourceId=dataSourceId dataSetType=dataSetType catalog=catalogName schema=schemaName dataSet=dataSetName",
			"/api/datasource/keyValue/create      mapnew   datasource",
			"/api/datasource/keyValue/modify      mapset   datasource",
			"/api/datasource/ping                 true     -",
			"/api/datasource/columns              columns  dataset",
			"/api/dataset/create                  create   dataset",
			"/api/dataset/modify                  modify   dataset",
			"/api/dataset/delete                  delete   dataset         dataSetId=id",
			"/api/dataset                         find     dataset         DATASET_ID=id",
			"/api/dataset/cdc/add                 create!  dataset",
			"/api/dataset/cdc/initialize          cdc      dataset",
			"/api/dataset/cdc/uninitialize        cdc      dataset",
			"/api/dataset/table/create            dataset  dataset",
			"/api/dataset/view/create             dataset  dataset",
			"/api/dataset/table/modify            mapset   dataset",
			"/api/dataset/data                    list     row",
			"/api/database/table/cdc              list     dataset         baseDataSetId=baseDataSetId",
			"/api/database/catalogs               names    catalogName",
			"/api/database/schemas                names    schemaName",
			"/api/database/tables                 names    dataSetName     dataSetType=1",
			"/api/database/views                  names    dataSetName     dataSetType=2",
			"/api/database/createTable            table+   table",
			"/api/database/dropTable              table-   table",
			"/api/database/existTableOrView       table?   table",
			"/api/database/types                  prop     etl.server.dbTypes",
			"/api/database/properties             dbprops  -",
			"/api/database/catalog/supprot        true     -",
			"/api/database/schema/support         true     -",
			"/api/database/native/typename        typename -",
			"/api/hadoop/versions                 prop     etl.server.hadoopVersions",
			"/api/hbase/versions                  prop     etl.server.hbaseVersions",
			"/api/hive/versions                   prop     etl.server.hiveVersions",
			"/api/hbase/tables                    names    name",
			"/api/hbase/table/create              table+   table",
			"/api/hbase/table/drop                table-   table",
			"/api/hbase/table/exist               table?   table",
			"/api/hbase/table/families            families table",
			"/api/hbase/table/qualifiers          list     hbasecolumn",
			"/api/hbase/create/dataset            mapnew   dataset",
			"/api/hbase/modify/dataset            mapset   dataset",
			"/api/flow                            find     transformation,job FLOW_ID=id",
			"/api/flow/load                       list     activity        FLOW_ID=flowId",
			"/api/flow/save                       save     activity",
			"/api/flow/saveByString               save     activity",
			"/api/flow/isrunning                  false    -",
			"/api/flow/stop                       false    -",
			"/api/flow/syncRun                    run      -",
			"/api/flow/asyncRun                   run      -",
			"/api/flow/log                        search   flowlog",
			"/api/activity/log                    list     activitylog     EXECUTE_ID=executeId",
			"/api/flow/schedules                  list     flowschedule    FLOW_ID=flowId",
			"/api/flow/schedules/modify           flowschedules flowschedule",
			"/api/flow/cdc/reset                  rawtrue  -",
			"/api/cdcColumnSource/resetRecordValue rawtrue -",
			"/api/flow/cdc/reference              refs     name",
			"/api/flowsRefDataSet                 refs     -",
			"/api/project/transformation/create   create   transformation",
			"/api/project/transformation/modify   modify   transformation",
			"/api/project/transformation/delete   delete   transformation  FLOW_ID=id",
			"/api/project/transformation          find     transformation  FLOW_ID=id",
			"/api/project/job/create              create   job",
			"/api/project/job/modify              modify   job",
			"/api/project/job/delete              delete   job             FLOW_ID=id",
			"/api/project/job                     find     job             FLOW_ID=id",
			"/api/project/function/create         create   function",
			"/api/project/function/modify         modify   function",
			"/api/project/function/delete         delete   function        FUNCTION_ID=id",
			"/api/project/function                find     function        FUNCTION_ID=id",
			"/api/project/variable/create         create   variable",
			"/api/project/variable/modify         modify   variable",
			"/api/project/variable/delete         delete   variable        VARIABLE_ID=id",
			"/api/project/variable                find     variable        VARIABLE_ID=id",
			"/api/project/schedule/create         create   schedule",
			"/api/project/schedule/modify         modify   schedule",
			"/api/project/schedule/delete         delete   schedule        SCHEDULE_ID=id SCHEDULE_NAME=name",
			"/api/project/schedule                find     schedule        SCHEDULE_ID=id SCHEDULE_NAME=name",
			"/api/project/schedules               list     schedule        PROJECT_ID=projectId",
			"/api/schedules                       list     schedule",
			"/api/project/trigger/create          create   trigger",
			"/api/project/trigger/modify          modify   trigger",
			"/api/project/trigger/delete          delete   trigger         SCHEDULE_ID=id SCHEDULE_NAME=name",
			"/api/project/trigger                 find     trigger         SCHEDULE_ID=id SCHEDULE_NAME=name",
			"/api/triggers                        list     trigger",
			"/api/dataquality/create              create   qualityrule",
			"/api/dataquality/modify              modify   qualityrule",
			"/api/dataquality/delete              delete   qualityrule     ids=id",
			"/api/dataquality/getAllRules         list     qualityrule",
			"/api/dataquality/getRuleById         find     qualityrule     dataQualityId=id",
			"/api/dataquality/getRuleByName       find     qualityrule     dataQualityName=name",
			"/api/qualitystat/get                 search   qualitystat",
			"/api/metadatas                       list     metadata",
			"/api/metadata/backup                 backup   metadata",
			"/api/metadata/delete                 delete   metadata        META_BACKUP_ID=id",
			"/api/metadata/recover                recover  metadata        META_BACKUP_ID=id",
			"/api/metadata/download               download metadata        metadataId=id",
			"/api/metadata/upload                 upload   metadata",
			"/api/upload/file                     upload   file",
			"/api/fileBytes                       fileBytes file",
			"/api/monitor/currentFlows            list     flowmonitor",
			"/api/datalineages                    lineage  dataset",
			"/api/datalingages/sql                sqllineage activity      FLOW_ID=flowId",
			"/api/activity/errortypes             list     errortype       ACTIVITY_TYPE=activityType",
			"/api/activity/columnsInfo            columns  dataset",
			"/api/webService/contentType          wsprop   CONTENT_TYPE",
			"/api/webService/requestURL           wsprop   URL",
			"/api/webService/operations           wsprop   OPERATIONS",
			"/api/webService/soapText             wsprop   SOAP_TEXT",
			"/api/licenseInfo                     refuse   -",
			"/api/ping/                           raw      ping",
			"/api/generateId                      raw      id",
			"/api/serverId                        raw      serverId",
			"/api/serverName                      raw      serverName",
			"/api/version/                        version  -",
			"/api/scheduler/startTime             raw      startTime",
			"/api/scheduler/os/name               raw      os.name",
			"/api/scheduler/arch                  raw      os.arch",
			"/api/scheduler/os/version            raw      os.version");

	private static final String NULL = "REST_RTN_NULL", TRUE = "REST_RTN_TRUE", FALSE = "REST_RTN_FALSE";
	private final Map<String, String[]> routes = new LinkedHashMap<>();
	private final EtlServerStub server;
	private final Store store;

	/** Bytes of the metadata backups and uploaded files, by id. */
	private final Map<Long, byte[]> files = new LinkedHashMap<>();

	RestFace(EtlServerStub server) {
		this.server = server;
		this.store = server.store;
		for (String line : ROUTES.split("\n")) {
			String[] words = line.trim().split("\\s+");
			routes.put(words[0], words);
		}
	}

	Reply answer(Request request) throws IOException {
		String[] route = routes.get(request.path);
		if (route == null) {
			return new Reply(404, "application/json; charset=UTF-8", errorText("no such path: " + request.path));
		}
		String verb = route[1], kind = route[2];
		Map<String, String> params = params(route, request.query);
		switch (verb) {
		case "create":
		case "create!":
			JSONObject created = store.create(kind, body(request));
			return verb.endsWith("!") ? Reply.text(TRUE) : json(created);
		case "modify":
			return json(store.modify(kind, body(request)));
		case "delete":
			return Reply.text(store.delete(kind, params) > 0 ? TRUE : FALSE);
		case "find":
			return json(params.isEmpty() ? null : store.find(kind, params));
		case "list":
			return json(store.list(kind, params));
		case "query":
			return params.containsKey("id") ? json(store.find(kind, params)) : json(store.list(kind, params));
		case "search":
			return json(search(kind, body(request)));
		case "elements":
			return json(store.list(elementKind(request.query.get("ELEMENT_TYPE")), params));
		case "mapnew":
		case "mapset":
			return fromMap(verb, kind, params, body(request));
		case "dataset":
			return json(tableDataSets(request.path.contains("/view/") ? DataSetBean.DATASET_TYPE_VIEW : DataSetBean.DATASET_TYPE_TABLE, body(request)));
		case "cdc":
			JSONObject dataSet = body(request);
			store.merge(kind, Store.idOf(dataSet), Map.of("cdcInitialized", request.path.endsWith("/initialize")));
			return Reply.text("true");
		case "names":
			Map<String, String> constant = new LinkedHashMap<>();
			for (int i = 3; i < route.length; i++) {
				constant.put(route[i].split("=")[0], route[i].split("=")[1]);
			}
			return json(names(kind, constant, body(request)));
		case "table+":
		case "table-":
		case "table?":
			return table(verb.charAt(5), body(request));
		case "families":
			JSONObject table = store.find("table", tableKey(body(request)));
			String families = table == null ? null : table.getString("families");
			return json(families == null ? new JSONArray() : JSON.parseArray(families));
		case "columns":
			return json(columns(body(request)));
		case "lineage":
			return json(lineages(store.get(kind, Long.parseLong(request.query.get("DATASET_ID")))));
		case "sqllineage":
			return json(sqlLineages(store.list(kind, params), request.query));
		case "save":
			return saveFlow(body(request));
		// No flow is executed here: the run is only stored, as finished, and its execute id is
		// answered. Mode 1 is recorded for syncRun and 2 for asyncRun.
		case "run":
			long flowId = Long.parseLong(request.query.get("FLOW_ID"));
			long executeId = store.run(flowId, server.user, request.path.endsWith("/syncRun") ? 1 : 2);
			return executeId == 0 ? Reply.error("no flow of id " + flowId) : json(String.valueOf(executeId));
		case "flowschedules":
			return flowSchedules(body(request));
		case "refs":
			return refs(route[2], request.query.get("DATASET_ID"));
		case "backup":
			return backup(body(request));
		case "recover":
			long backupId = Long.parseLong(request.query.get("META_BACKUP_ID"));
			byte[] backup = store.get(kind, backupId) == null ? null : files.get(backupId);
			if (backup == null) {
				return Reply.text(FALSE);
			}
			store.restore(backup);
			return Reply.text(TRUE);
		case "download":
			byte[] bytes = files.get(Long.valueOf(request.query.get("metadataId")));
			return new Reply(bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
		case "upload":
			return upload(kind, request.parts());
		case "fileBytes":
			return fileBytes(request.query.get("filePath"));
		case "wsprop":
			JSONObject properties = body(request).getJSONObject("properties");
			Object value = properties == null ? null : properties.get(kind);
			return Reply.text(value == null ? "" : value.toString());
		case "prop":
			JSONArray values = new JSONArray();
			for (String v : System.getProperty(kind, "").split(",")) {
				if (!v.isBlank()) {
					values.add(v.trim());
				}
			}
			return json(values);
		case "dbprops":
			JSONObject defaults = new JSONObject();
			defaults.put("DB_TYPE", request.query.get("dbType"));
			return Reply.text(defaults.toJSONString());
		case "typename":
			return json(typeName(request.query));
		case "version":
			JSONObject version = new JSONObject();
			version.put("manager", System.getProperty("etl.server.version", "stand-in"));
			version.put("build", String.valueOf(server.startTime));
			return json(version);
		// The data source ping and the catalog and schema support checks answer true without
		// reaching any database.
		case "true":
			return Reply.text(TRUE);
		// Runs are stored as already finished, so isrunning and stop always answer false.
		case "false":
			return Reply.text(FALSE);
		case "rawtrue":
			return Reply.text("true");
		case "refuse":
			return Reply.error("no licence: the ETL server stand-in has no licence information");
		case "raw":
			return Reply.text(raw(kind));
		default:
			throw new IllegalStateException("unrouted verb " + verb);
		}
	}

	/** The query parameters the route names, renamed to the fields they filter on. */
	private static Map<String, String> params(String[] route, Map<String, String> query) {
		Map<String, String> params = new LinkedHashMap<>();
		for (int i = 3; i < route.length; i++) {
			String[] paramToField = route[i].split("=");
			if (query.containsKey(paramToField[0])) {
				params.put(paramToField[1], query.get(paramToField[0]));
			}
		}
		return params;
	}

	private static String elementKind(String elementType) {
		if (elementType == null || !elementType.startsWith("TYPE_")) {
			throw new IllegalArgumentException("bad ELEMENT_TYPE " + elementType);
		}
		return elementType.substring(5).toLowerCase();
	}

	private static JSONObject body(Request request) {
		String text = request.text().trim();
		if (text.isEmpty()) {
			return new JSONObject();
		}
		if (text.startsWith("\"")) {
			text = JSON.parseObject(text, String.class);
		}
		return JSON.parseObject(text, JSONObject.class, Feature.DisableSpecialKeyDetect, Feature.OrderedField);
	}

	/**
	 * An answer in JSON; the objects keep the "@type" (first, as posted) that the driver's beans were posted with,
	 * so that they are read back as those classes. null is REST_RTN_NULL.
	 */
	private static Reply json(Object value) {
		if (value == null) {
			return Reply.text(NULL);
		}
		return Reply.text(JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect));
	}

	private static byte[] errorText(String message) {
		return Reply.error(message).body;
	}

	/** The stored objects whose fields equal every non-empty field of the posted query bean that they have. */
	private List<JSONObject> search(String kind, JSONObject query) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject o : store.list(kind, Map.of())) {
			boolean all = true;
			for (Map.Entry<String, Object> e : query.entrySet()) {
				Object want = e.getValue();
				boolean empty = want == null || want instanceof Number && ((Number) want).longValue() == 0
						|| want instanceof String && ((String) want).isEmpty() || want instanceof Map || want instanceof List;
				if (!empty && o.containsKey(e.getKey())) {
					all &= String.valueOf(want).equals(String.valueOf(o.get(e.getKey())));
				}
			}
			if (all) {
				found.add(o);
			}
		}
		return found;
	}

	/**
	 * A bean made of the posted map of strings: mapnew stores a new one (a key-value cache data source, an HBase
	 * dataset), mapset merges the fields into the stored one and answers true.
	 */
	private Reply fromMap(String verb, String kind, Map<String, String> params, JSONObject map) {
		JSONObject fields = new JSONObject();
		JSONObject properties = new JSONObject();
		String idKey = kind.equals("datasource") ? "dataSourceId" : "dataSetId";
		for (Map.Entry<String, Object> e : map.entrySet()) {
			String key = e.getKey();
			if (key.equals("@type")) {
				continue;
			} else if (key.equals("dataSourceName") || key.equals("dataSetName") || key.equals("description")
					|| key.equals("dataSourceId") && !key.equals(idKey)) {
				fields.put(key, e.getValue());
			} else if (!key.equals(idKey)) {
				properties.put(key, e.getValue());
			}
		}
		if (map.containsKey("keyValueColumns")) {
			fields.put("dataSourceType", 2001);
		}
		if (map.containsKey("hbaseColumns")) {
			fields.put("dataSetType", 2004);
		}
		String id = map.getString(idKey);
		JSONObject stored = id == null ? null : store.get(kind, Long.parseLong(id));
		if (verb.equals("mapset")) {
			if (stored == null) {
				return Reply.text(FALSE);
			}
			JSONObject props = stored.getJSONObject("properties");
			fields.put("properties", props == null ? properties : merged(props, properties));
			store.merge(kind, Store.idOf(stored), fields);
			return Reply.text(TRUE);
		}
		fields.put("properties", properties);
		if (id != null && stored == null) {
			fields.put("id", Long.parseLong(id));
		}
		return json(store.create(kind, fields));
	}

	private static JSONObject merged(JSONObject a, JSONObject b) {
		JSONObject m = new JSONObject(a);
		m.putAll(b);
		return m;
	}

	/** The table (or view, dataSetType 2) datasets named in the posted map {dataSourceId, catalog, schema, table|view}. */
	private List<JSONObject> tableDataSets(int dataSetType, JSONObject map) {
		JSONObject dataSet = new JSONObject();
		dataSet.put("dataSourceId", map.getLongValue("dataSourceId"));
		dataSet.put("catalogName", map.getString("catalog"));
		dataSet.put("schemaName", map.getString("schema"));
		dataSet.put("dataSetName", map.getString(dataSetType == DataSetBean.DATASET_TYPE_TABLE ? "table" : "view"));
		dataSet.put("dataSetType", dataSetType);
		List<JSONObject> dataSets = new ArrayList<>();
		if (dataSet.getString("dataSetName") != null) {
			dataSets.add(store.create("dataset", dataSet));
		}
		return dataSets;
	}

	/**
	 * The distinct values of a field among the tables and datasets of the posted data source, within the catalog and
	 * schema its properties name above that field.
	 */
	private List<String> names(String field, Map<String, String> filters, JSONObject dataSource) {
		Map<String, String> f = new LinkedHashMap<>(filters);
		f.put("dataSourceId", String.valueOf(Store.idOf(dataSource)));
		JSONObject properties = dataSource.getJSONObject("properties");
		for (String within : new String[] { "catalog", "schema" }) {
			if (field.startsWith(within)) {
				break;
			}
			if (properties != null && properties.getString(within) != null) {
				f.put(within + "Name", properties.getString(within));
			}
		}
		return store.values(field.equals("name") ? "table" : "dataset", field, f);
	}

	/** The key of a table: its data source and name, from a DataSetBean or an HBase map {dataSourceBean, tableName}. */
	private static Map<String, String> tableKey(JSONObject in) {
		Map<String, String> key = new LinkedHashMap<>();
		if (in.containsKey("dataSourceBean")) {
			JSONObject dataSource = JSON.parseObject(in.getString("dataSourceBean"), JSONObject.class,
					Feature.DisableSpecialKeyDetect);
			key.put("dataSourceId", String.valueOf(Store.idOf(dataSource)));
			key.put("name", in.getString("tableName"));
		} else {
			key.put("dataSourceId", in.getString("dataSourceId"));
			key.put("name", in.getString("dataSetName"));
		}
		return key;
	}

	/** createTable / dropTable / existTableOrView, for database and HBase tables. */
	private Reply table(char op, JSONObject in) {
		Map<String, String> key = tableKey(in);
		boolean exists = store.find("table", key) != null;
		if (op == '?') {
			Map<String, String> asDataSet = Map.of("dataSourceId", key.get("dataSourceId"), "dataSetName", key.get("name"));
			return Reply.text(exists || store.find("dataset", asDataSet) != null ? TRUE : FALSE);
		}
		if (op == '-') {
			return Reply.text(store.delete("table", key) > 0 ? TRUE : FALSE);
		}
		if (!exists) {
			JSONObject table = new JSONObject();
			table.putAll(key);
			table.put("catalogName", in.getString("catalogName"));
			table.put("schemaName", in.getString("schemaName"));
			table.put("families", in.getString("families"));
			store.create("table", table);
		}
		return Reply.text(exists ? FALSE : TRUE);
	}

	/** The columns of the dataset a posted map or bean names (by dataSetId / DATASET_ID / id), else none. */
	private List<Object> columns(JSONObject in) {
		for (String key : new String[] { "dataSetId", "DATASET_ID", "id" }) {
			if (in.getLong(key) != null) {
				JSONObject dataSet = store.get("dataset", in.getLongValue(key));
				if (dataSet != null && dataSet.getJSONArray("columns") != null) {
					return dataSet.getJSONArray("columns");
				}
			}
		}
		return new ArrayList<>();
	}

	/** A FlowActivityBean {flowBean, activityBeans}: keeps the flow bean and replaces the flow's activities. */
	private Reply saveFlow(JSONObject flowActivity) {
		JSONObject flow = flowActivity.getJSONObject("flowBean");
		if (flow == null || Store.idOf(flow) == 0) {
			return Reply.error("no flow bean to save");
		}
		JSONObject stored = store.find("transformation,job", Map.of("id", String.valueOf(Store.idOf(flow))));
		if (stored != null) {
			stored.putAll(flow);
		}
		store.saveActivities(Store.idOf(flow), flowActivity.getJSONArray("activityBeans"));
		return Reply.text(TRUE);
	}

	/** {FLOW_ID, SCHEDULE_IDS}: the flow's schedules become the listed ones (none if absent). */
	private Reply flowSchedules(JSONObject in) {
		String flowId = in.getString("FLOW_ID");
		store.delete("flowschedule", Map.of("flowId", flowId));
		JSONArray scheduleIds = in.getJSONArray("SCHEDULE_IDS");
		for (int i = 0; scheduleIds != null && i < scheduleIds.size(); i++) {
			JSONObject fs = new JSONObject();
			fs.put("flowId", Long.valueOf(flowId));
			fs.put("scheduleId", scheduleIds.getLong(i));
			store.create("flowschedule", fs);
		}
		return Reply.text(TRUE);
	}

	/** The flows (or their names) whose saved activities refer to the dataset id in one of their properties. */
	private Reply refs(String what, String dataSetId) {
		List<Object> found = new ArrayList<>();
		for (JSONObject flow : store.list("transformation,job", Map.of())) {
			if (activities(flow).stream().anyMatch(a -> refersTo(a, dataSetId))) {
				found.add(what.equals("name") ? flow.getString("name") : flow);
			}
		}
		return json(found);
	}

	private List<JSONObject> activities(JSONObject flow) {
		return store.list("activity", Map.of("flowId", String.valueOf(Store.idOf(flow))));
	}

	/** Whether one of the activity's properties is the id. */
	private static boolean refersTo(JSONObject activity, Object id) {
		JSONObject properties = activity.getJSONObject("properties");
		return properties != null
				&& properties.keySet().stream().anyMatch(k -> String.valueOf(property(activity, k)).equals(String.valueOf(id)));
	}

	/** A property of a saved activity (a typed value is stored as {"@class", "value"}), or null. */
	private static Object property(JSONObject activity, String key) {
		JSONObject properties = activity.getJSONObject("properties");
		Object v = properties == null ? null : properties.get(key);
		return v instanceof Map && ((Map<?, ?>) v).containsKey("@class") ? ((Map<?, ?>) v).get("value") : v;
	}

	/**
	 * A ColumnLineageBean per column of the dataset for each destination activity of a saved flow that refers to it;
	 * its source columns are the same-named columns of the datasets the flow's source activities refer to.
	 */
	private List<JSONObject> lineages(JSONObject dataSet) {
		List<JSONObject> lineages = new ArrayList<>();
		if (dataSet == null || dataSet.getJSONArray("columns") == null) {
			return lineages;
		}
		for (JSONObject flow : store.list("transformation,job", Map.of())) {
			List<JSONObject> activities = activities(flow);
			JSONArray sourceColumns = new JSONArray();
			for (JSONObject a : activities) {
				for (JSONObject ds : store.list("dataset", Map.of())) {
					if (a.getString("type").contains("Source") && refersTo(a, Store.idOf(ds)) && ds.get("columns") != null) {
						sourceColumns.addAll(ds.getJSONArray("columns"));
					}
				}
			}
			for (JSONObject a : activities) {
				if (!a.getString("type").contains("Destination") || !refersTo(a, Store.idOf(dataSet))) {
					continue;
				}
				for (Object column : dataSet.getJSONArray("columns")) {
					String name = ((JSONObject) column).getString("name");
					JSONObject lineage = new JSONObject(true);
					lineage.put("name", name);
					lineage.put("dataSetId", Store.idOf(dataSet));
					lineage.put("activityId", Store.idOf(a));
					lineage.put("flowId", Store.idOf(flow));
					lineage.put("sourceColumnBeans",
							sourceColumns.stream().filter(c -> name.equals(((JSONObject) c).getString("name"))).toArray());
					lineages.add(lineage);
				}
			}
		}
		return lineages;
	}

	/**
	 * A SQLDataLineageBean for each of the activities whose SQL text is of the SQL_TYPE asked (INSERT, UPDATE, else
	 * any other statement) and names the TABLE_NAME (and SCHEMA_NAME, CATALOG_NAME) asked.
	 */
	private static List<JSONObject> sqlLineages(List<JSONObject> activities, Map<String, String> query) {
		List<JSONObject> lineages = new ArrayList<>();
		String type = query.get("SQL_TYPE");
		for (JSONObject a : activities) {
			Object sql = property(a, "SQL_SCRIPT");
			String text = sql == null ? "" : sql.toString().trim().toUpperCase();
			boolean wanted = type.equals("SQL") ? !text.startsWith("INSERT") && !text.startsWith("UPDATE") : text.startsWith(type);
			for (String name : new String[] { "CATALOG_NAME", "SCHEMA_NAME", "TABLE_NAME" }) {
				wanted &= query.get(name) == null || text.contains(query.get(name).toUpperCase());
			}
			if (sql != null && wanted) {
				JSONObject lineage = new JSONObject(true);
				lineage.put("flowId", a.get("flowId"));
				lineage.put("activityId", Store.idOf(a));
				lineage.put("dataSourceId", property(a, "DB_DATASOURCE_ID"));
				lineage.put("sql", sql);
				lineages.add(lineage);
			}
		}
		return lineages;
	}

	/** A metadata backup: the whole store, kept as bytes for download / recover. */
	private Reply backup(JSONObject metadata) {
		metadata.put("backUpTime", new Date());
		metadata.put("backUpUser", server.user);
		JSONObject stored = store.create("metadata", metadata);
		files.put(Store.idOf(stored), store.snapshot());
		return json(stored);
	}

	/** A multipart upload: a metadata file (part "metadata") or a data source's file (parts file, entityType, entityId). */
	private Reply upload(String kind, Map<String, byte[]> parts) {
		String part = kind.equals("metadata") ? "metadata" : "file";
		if (!parts.containsKey(part)) {
			return Reply.error("no part named " + part);
		}
		String fileName = text(parts.get(part + ".filename"));
		JSONObject meta = new JSONObject();
		if (kind.equals("metadata")) {
			meta.put("backUpName", fileName);
			meta.put("backUpTime", new Date());
			meta.put("backUpUser", server.user);
		} else {
			meta.put("entityType", text(parts.get("entityType")));
			meta.put("entityId", text(parts.get("entityId")));
			meta.put("fileName", fileName);
			meta.put("filePath", meta.getString("entityType") + "/" + meta.getString("entityId") + "/" + fileName);
		}
		JSONObject stored = store.create(kind, meta);
		files.put(Store.idOf(stored), parts.get(part));
		if (kind.equals("metadata")) {
			return json(stored);
		}
		JSONObject message = new JSONObject();
		message.put("type", "success");
		message.put("content", stored.getString("filePath"));
		return json(message);
	}

	private static String text(byte[] bytes) {
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}

	/** The bytes of an uploaded file by its path (or file name), else of the file at that path on this host. */
	private Reply fileBytes(String filePath) throws IOException {
		byte[] bytes = null;
		for (JSONObject f : store.list("file", Map.of())) {
			if (filePath.equals(f.getString("filePath")) || filePath.equals(f.getString("fileName"))) {
				bytes = files.get(Store.idOf(f));
			}
		}
		if (bytes == null && Files.isRegularFile(Path.of(filePath))) {
			bytes = Files.readAllBytes(Path.of(filePath));
		}
		return new Reply(bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
	}

	/** typeName, with (precision[,scale]) when a precision is given. */
	private static String typeName(Map<String, String> q) {
		String name = q.get("typeName");
		int precision = q.get("precision") == null ? 0 : Integer.parseInt(q.get("precision"));
		int scale = q.get("scale") == null ? 0 : Integer.parseInt(q.get("scale"));
		return precision <= 0 ? name : name + "(" + precision + (scale > 0 ? "," + scale : "") + ")";
	}

	private String raw(String what) {
		switch (what) {
		case "ping":
			return "true";
		case "id":
			return String.valueOf(store.newId());
		case "serverId":
			return String.valueOf(server.serverId);
		case "serverName":
			return server.serverName();
		case "startTime":
			return String.valueOf(server.startTime);
		default:
			return System.getProperty(what);
		}
	}
}
