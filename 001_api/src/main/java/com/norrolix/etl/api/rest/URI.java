/*
 * Collects REST route paths as string constants, each beginning with /api/. Most resources form
 * families: a base path such as /api/dir, and forms that append /create, /modify or /delete. Every
 * value is a compile-time constant that callers inline, so editing one means rebuilding those
 * callers. The strings are meant to be used verbatim, keeping their exact casing and slashes.
 */
package com.norrolix.etl.api.rest;

public class URI
{
    /**
     * PING and VERSION end with a slash and the other paths do not, so appending text behaves
     * differently: PING + "x" gives /api/ping/x, while DATASOURCE + "x" gives /api/datasourcex, so
     * add a separator where one is needed.
     */
    public static final String PING = "/api/ping/";
    public static final String ID = "/api/generateId";
    public static final String VERSION = "/api/version/";
    
    /**
     * DATASOURCE is a prefix of the later /api/datasource/... paths, so code that matches by
     * prefix rather than by equality would also see /api/datasource/delete as starting with it.
     */
    public static final String DATASOURCE = "/api/datasource";
    public static final String DATASOURCE_BY_NAME = "/api/datasource/name";
    public static final String DATABASE_TYPES = "/api/database/types";
    public static final String HADOOP_VERSIONS = "/api/hadoop/versions";
    public static final String HBASE_VERSIONS = "/api/hbase/versions";
    public static final String HIVE_VERSIONS = "/api/hive/versions";
    /**
     * The HBase table paths sit under /api/hbase/table/, while the two dataset paths put the verb
     * first, as /api/hbase/create/dataset and /api/hbase/modify/dataset.
     */
    public static final String HBASE_TABLE_FAMILIES = "/api/hbase/table/families";
    public static final String HBASE_TABLE_FAMILY_QUALIFIERS = "/api/hbase/table/qualifiers";
    public static final String HBASE_TABLES = "/api/hbase/tables";
    public static final String HBASE_CREATE_TABLE = "/api/hbase/table/create";
    public static final String HBASE_DROP_TABLE = "/api/hbase/table/drop";
    public static final String HBASE_TABLE_EXIST = "/api/hbase/table/exist";
    public static final String HBASE_DATASET_CREATE = "/api/hbase/create/dataset";
    public static final String HBASE_DATASET_MODIFY = "/api/hbase/modify/dataset";
    public static final String DATABASE_PROPERTIES = "/api/database/properties";
    /**
     * The plural /api/datasources is its own top-level segment, not a child of /api/datasource.
     */
    public static final String DATASOURCES = "/api/datasources";
    public static final String DATASOURCE_CREATE = "/api/datasource/create";
    public static final String DATASOURCE_KEY_VALUE_CACHE_CREATE = "/api/datasource/keyValue/create";
    public static final String DATASOURCE_KEY_VALUE_CACHE_MODIFY = "/api/datasource/keyValue/modify";
    public static final String DATASOURCE_MODIFY = "/api/datasource/modify";
    public static final String DATASOURCE_DELETE = "/api/datasource/delete";
    public static final String DATASOURCE_COLUMNS = "/api/datasource/columns";
    public static final String DATASOURCE_PING = "/api/datasource/ping";

    /**
     * The table and view variants add their own segment before the verb, as in
     * /api/dataset/table/create.
     */
    public static final String DATASET = "/api/dataset";
    public static final String DATASET_DATA = "/api/dataset/data";
    public static final String DATASET_CREATE = "/api/dataset/create";
    public static final String DATASET_TABLE_CREATE = "/api/dataset/table/create";
    public static final String DATASET_TABLE_MODIFY = "/api/dataset/table/modify";
    public static final String DATASET_VIEW_CREATE = "/api/dataset/view/create";
    /**
     * The four CDC paths share /api/dataset/cdc/ and differ only in their last segment.
     */
    public static final String DATASET_CDC_ADD = "/api/dataset/cdc/add";
    public static final String DATASET_CDC_INITIALIZE = "/api/dataset/cdc/initialize";
    public static final String DATASET_CDC_UNINITIALIZE = "/api/dataset/cdc/uninitialize";
    public static final String DATASET_CDC_ISINITIALIZED = "/api/dataset/cdc/isinitialized";
    
    public static final String DATASET_MODIFY = "/api/dataset/modify";
    public static final String DATASET_DELETE = "/api/dataset/delete";
    /**
     * These paths form their own family under /api/database/, separate from /api/datasource/.
     */
    public static final String DATABASE_CATALOGS = "/api/database/catalogs";
    public static final String DATABASE_SCHEMAS = "/api/database/schemas";
    public static final String DATABASE_TABLES = "/api/database/tables";
    public static final String DATABASE_VIEWS = "/api/database/views";
    
    /**
     * Both sit under /api/datasource/ although they are declared among the database paths; where a
     * constant sits in this file has no effect on its value.
     */
    public static final String DATASOURCE_CONDITIONAL_DATASETS = "/api/datasource/conditional/datasets";
    public static final String DATASOURCE_DATASETS = "/api/datasource/datasets";
    
    public static final String DATABASE_VIEW_DATASET = "/api/database/view/dataset";
    public static final String DATABASE_TABLE_CDC = "/api/database/table/cdc";
    public static final String DATABASE_CATALOG_SUPPORT = "/api/database/catalog/supprot";
    public static final String DATABASE_SCHEMA_SUPPORT = "/api/database/schema/support";
    public static final String DATABASE_NATIVE_TYPE_NAME = "/api/database/native/typename";
    public static final String DATABASE_CREATE_TABLE = "/api/database/createTable";
    public static final String DATABASE_DROP_TABLE = "/api/database/dropTable";
    public static final String DATABASE_EXIST_TABLE_OR_VIEW = "/api/database/existTableOrView";
    
    /**
     * Shows the full pattern: DIR is the base path, and DIR_CREATE, DIR_MODIFY and DIR_DELETE
     * append /create, /modify and /delete to it.
     */
    public static final String DIR = "/api/dir";
    public static final String DIR_CREATE = "/api/dir/create";
    public static final String DIR_MODIFY = "/api/dir/modify";
    public static final String DIR_DELETE = "/api/dir/delete";
    public static final String DIR_ELEMENTS = "/api/dir/elements";
    public static final String DIR_CHILD_DIRS = "/api/dir/childdirs";
    
    public static final String PROJECT = "/api/project";
    public static final String PROJECTS = "/api/projects";
    public static final String PROJECT_CREATE = "/api/project/create";
    public static final String PROJECT_MODIFY = "/api/project/modify";
    public static final String PROJECT_DELETE = "/api/project/delete";
    public static final String PROJECT_DIRS = "/api/project/dirs";
    public static final String PROJECT_VARIABLES = "/api/project/variables";
    
    /**
     * SCHEDULES and TRIGGERS live at /api/schedules and /api/triggers, while SCHEDULE, TRIGGER and
     * their create, modify and delete forms live under /api/project/, so the plural path is not a
     * prefix of the singular one.
     */
    public static final String SCHEDULES = "/api/schedules";
    public static final String TRIGGERS = "/api/triggers";
    public static final String PROJECT_SCHEDULES = "/api/project/schedules";
    public static final String PROJECT_TRIGGRES = "/api/project/triggers";
    public static final String SCHEDULE = "/api/project/schedule";
    public static final String TRIGGER = "/api/project/trigger";
    
    public static final String SCHEDULE_CREATE = "/api/project/schedule/create";
    public static final String TRIGGER_CREATE = "/api/project/trigger/create";
    public static final String SCHEDULE_MODIFY = "/api/project/schedule/modify";
    public static final String TRIGGER_MODIFY = "/api/project/trigger/modify";
    public static final String SCHEDULE_DELETE = "/api/project/schedule/delete";
    public static final String TRIGGER_DELETE = "/api/project/trigger/delete";
    /**
     * Transformation and job paths nest under /api/project/, as the schedule paths do, with the
     * same three verb suffixes.
     */
    public static final String TRANSFORMATION = "/api/project/transformation";
    public static final String TRANSFORMATION_CREATE = "/api/project/transformation/create";
    public static final String TRANSFORMATION_MODIFY = "/api/project/transformation/modify";
    public static final String TRANSFORMATION_DELETE = "/api/project/transformation/delete";
    public static final String JOB = "/api/project/job";
    public static final String JOB_CREATE = "/api/project/job/create";
    public static final String JOB_MODIFY = "/api/project/job/modify";
    public static final String JOB_DELETE = "/api/project/job/delete";
    
    
    /**
     * Flow paths stay at /api/flow/ rather than under /api/project/; FLOW_SCHEDULES_MODIFY extends
     * FLOW_SCHEDULES with /modify.
     */
    public static final String FLOW = "/api/flow";
    public static final String FLOW_SAVE = "/api/flow/save";
    public static final String FLOW_SAVE_BYSTRING = "/api/flow/saveByString";
    public static final String FLOW_ACTIVITY_SAVE = "/api/flow/activity/save";
    public static final String FLOW_LOAD = "/api/flow/load";
    public static final String FLOW_SCHEDULES = "/api/flow/schedules";
    public static final String FLOW_SCHEDULES_MODIFY = "/api/flow/schedules/modify";
    
    
    /**
     * Function and variable paths repeat the pattern of a path under /api/project/ plus a verb
     * suffix.
     */
    public static final String FUNCTION = "/api/project/function";
    public static final String FUNCTION_CREATE = "/api/project/function/create";
    public static final String FUNCTION_MODIFY = "/api/project/function/modify";
    public static final String FUNCTION_DELETE = "/api/project/function/delete";
    
    public static final String VARIABLE = "/api/project/variable";
    public static final String VARIABLE_CREATE = "/api/project/variable/create";
    public static final String VARIABLE_MODIFY = "/api/project/variable/modify";
    public static final String VARIABLE_DELETE = "/api/project/variable/delete";
    
    /**
     * These CDC paths sit under /api/flow/cdc/, apart from the dataset CDC paths above.
     */
    public static final String FLOW_CDC_RESET = "/api/flow/cdc/reset";
    public static final String FLOW_CDC_REFERENCE = "/api/flow/cdc/reference";
    public static final String ACTIVITY_ERRORTYPES = "/api/activity/errortypes";
    
    
    /**
     * QUALITYCHECKSTAT points to /api/qualitystat/get, which lies outside the /api/dataquality/
     * prefix its neighbours share.
     */
    public static final String DATAQUALITY_CREATE = "/api/dataquality/create";
    public static final String QUALITYCHECKSTAT = "/api/qualitystat/get";
    public static final String DATAQUALITY_MODIFY = "/api/dataquality/modify";
    public static final String DATAQUALITY_DELETE = "/api/dataquality/delete";
    public static final String DATAQUALITY_GET_ALLRULES = "/api/dataquality/getAllRules";
    public static final String DATAQUALITY_GET_RULE_BY_ID = "/api/dataquality/getRuleById";
    public static final String DATAQUALITY_GET_RULE_BY_NAME = "/api/dataquality/getRuleByName";
    
    
    /**
     * METAS uses the plural /api/metadatas, while the operations below use the singular
     * /api/metadata/.
     */
    public static final String METAS = "/api/metadatas";
    public static final String META_DELETE = "/api/metadata/delete";
    public static final String META_BACKUP = "/api/metadata/backup";
    public static final String META_RECOVER = "/api/metadata/recover";
    public static final String META_DOWNLOAD = "/api/metadata/download";
    public static final String META_UPLOAD = "/api/metadata/upload";
    /**
     * FLOW_SYNC_RUN and FLOW_ASYNC_RUN differ only in their camel-case last segment, syncRun
     * versus asyncRun.
     */
    public static final String FLOW_SYNC_RUN = "/api/flow/syncRun";
    public static final String FLOW_ASYNC_RUN = "/api/flow/asyncRun";
    public static final String FLOW_IS_RUNNING = "/api/flow/isrunning";
    public static final String FLOW_STOP = "/api/flow/stop";
    public static final String FLOW_LOG = "/api/flow/log";
    
    public static final String ACTIVITY_LOG = "/api/activity/log";
    public static final String ACTIVITY_COLUMNS_INFO = "/api/activity/columnsInfo";
    
    /**
     * These use the camel-case segment /api/webService/, unlike the lowercase segments of most
     * other families.
     */
    public static final String WEBSERVICE_SOAPTEXT = "/api/webService/soapText";
    public static final String WEBSERVICE_OPERATIONS = "/api/webService/operations";
    public static final String WEBSERVICE_CONTENTTYPE = "/api/webService/contentType";
    public static final String WEBSERVICE_REQUSETURL = "/api/webService/requestURL";
    public static final String SQL_SCRIPT_COLUMNS = "/api/sqlScript/columnInfo";
    
    public static final String CDC_COLUMN_SOURCE_RESET_VALUE = "/api/cdcColumnSource/resetRecordValue";
    public static final String UPLOAD_FILE = "/api/upload/file";
    
    /**
     * Single-segment routes directly under /api/, with no verb suffixes.
     */
    public static final String LICENSE_INFO = "/api/licenseInfo";
    public static final String SERVERID = "/api/serverId";
    public static final String SERVERNAME = "/api/serverName";
    public static final String FILE_BYTES = "/api/fileBytes";
    
    /**
     * OS details sit under /api/scheduler/os/, while the architecture path is /api/scheduler/arch,
     * without the os segment.
     */
    public static final String SCHEDULER_STARTTIME = "/api/scheduler/startTime";
    public static final String SCHEDULER_OS_NAME = "/api/scheduler/os/name";
    public static final String SCHEDULER_ARCH = "/api/scheduler/arch";
    public static final String SCHEDULER_OS_VERSION = "/api/scheduler/os/version";
    public static final String MONITOR_CURRENT_FLOWS = "/api/monitor/currentFlows";
    public static final String FLOWS_REF_DATASET = "/api/flowsRefDataSet";
    public static final String DATA_LINEAGES = "/api/datalineages";
    public static final String DATA_LINEAGES_SQL = "/api/datalingages/sql";
    public static final String DATA_STATISTIC_FLOW = "/api/datastatistic/job";
    
    /**
     * Belongs with the /api/datasource/ family though it is declared last, and has no trailing
     * slash like most paths here.
     */
    public static final String DATASOURCE_STATUS = "/api/datasource/status";
}
