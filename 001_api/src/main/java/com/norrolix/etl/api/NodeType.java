/*
 * Defines string identifiers for node kinds, grouped as sources, transforms, destinations, loaders
 * and jobs. Each value is a case-sensitive string, so callers must match case and spelling
 * exactly. Several values begin with a capital letter, such as SendEmail, Sleep and DM7FastLoader,
 * while most begin in lower case.
 */
package com.norrolix.etl.api;

/**
 * Holds only static constants, so no instance is needed to read them.
 */
public class NodeType
{
    /**
     * Source identifiers. KAFKA_SOURCE has the same text as Constant.KAFKA_SOURCE_CONFIG_TYPE, so
     * a plain string check cannot tell this node type from that configuration type.
     */
    public static final String TABLE_SOURCE = "tableSource";
    public static final String SQL_QUERY_SOURCE = "sqlQuerySource";
    public static final String CDC_TABLE_SOURCE = "cdcTableSource";
    public static final String TXT_SEPARATOR_SOURCE = "txtSeparatorSource";
    public static final String CSV_SOURCE = "csvSource";
    public static final String EXECEL_SOURCE = "excelSource";
    public static final String XML_SOURCE = "xmlSource";
    public static final String WEB_SERVICE_SOURCE = "webServiceSource";
    public static final String RESTFUL_SOURCE = "restfulSource";
    public static final String REDIS_SOURCE = "redisSource";
    public static final String KAFKA_SOURCE = "kafkaSource";
    public static final String HBASE_SOURCE = "hbaseSource";
    public static final String KEY_VALYE_CACHE_SOURCE = "keyValueCacheSource";
    public static final String MONGODB_SOURCE = "mongoDBSource";
    public static final String HIVE_SOURCE = "hiveSource";
    public static final String MYCAT_SOURCE = "mycatSource";
    public static final String MAXCOMPUTE_SOURCE="maxcomputeSource";

    public static final String RANDOM_ROW_SOURCE = "randomRowSource";
    public static final String CDC_COLUMN_SOURCE = "cdcColumnSource";

    /**
     * Transform identifiers. OS_COMMAND is OSCommand while the job form further down is
     * OSCommandJob, so the two values must not be swapped.
     */
    public static final String RULE_TRANSFORM = "ruleTransform";
    public static final String DATASET_LOOKUP = "dataSetLookup";
    public static final String DATA_QUALITY_CHECK = "dataQualityCheck";
    public static final String SQL_SCRIPT = "sqlScript";
    public static final String SET_VARIABLE = "setVariable";
    public static final String SORT = "sort";
    public static final String UNION = "union";
    public static final String COLUMN_TRANSFORMATION = "columnTransformation";
    public static final String AGGREGATE = "aggregate";
    public static final String OS_COMMAND = "OSCommand";
    public static final String JOIN = "join";
    public static final String CDC_COMPARE = "cdcCompare";
    public static final String PYTHON_SCRIPT = "pythonScript";// Python脚本
  
    /**
     * Destination identifiers. GDM_DESTINATION starts with capitals, unlike the others in this
     * group.
     */
    public static final String TABLE_DESTINATION = "tableDestination";
    public static final String CDC_TABLE_DESTINATION = "cdcTableDestination";
    public static final String TXT_SEPARATOR_DESTINATION = "txtSeparatorDestination";
    public static final String CSV_DESTINATION = "csvDestination";
    public static final String EXCEL_DESTINATION = "excelDestination";
    public static final String XML_DESTINATION = "xmlDestination";
    public static final String WEB_SERVICE_DESTINATION = "webServiceDestination";
    public static final String RESTFUL_DESTINATION = "restfulDestination";
    public static final String REDIS_DESTINATION = "redisDestination";
    public static final String KAFKA_DESTINATION = "kafkaDestination";
    public static final String ELASTICSEARCH_DESTINATION = "elasticsearchDestination";
    public static final String KEY_VALUE_CACHE_DESTINATION = "keyValueCacheDestination";
    public static final String NEO4J_NODE_DESTINATION = "neo4jNodeDestination";
    public static final String NEO4J_RELATIONSHIP_DESTINATION = "neo4jRelationshipDestination";
    public static final String HBASE_DESTINATION = "hbaseDestination";
    public static final String GDM_DESTINATION = "GDMDestination";

    /**
     * Loader identifiers. The first four begin with a capital letter, while the hbase and mycat
     * loaders begin in lower case. Hive and MongoDB destinations are listed among them.
     */
    public static final String DM7_FAST_LOADER = "DM7FastLoader";
    public static final String GREEPPLUM_FAST_LOADER = "GreenplumFastLoader";
    public static final String MYSQL_FAST_LOADER = "MysqlFastLoader";
    public static final String INFOBRIGHT_FAST_LOADER = "InfoBrightFastLoader";
    public static final String HIVE_DESTINATION = "hiveDestination";
    public static final String HBASE_FAST_LOADER = "hbaseFastLoader";
    public static final String MONGODB_DESTINATION = "mongoDBDestination";
    public static final String TRANSFORMATION_REF = "transformationRef"; // 转换引用
    public static final String MYCAT_FAST_LOADER = "mycatFastLoader"; // myCat
   
    public static final String MAXCOMPUTE_DESTINATION = "maxcomputeDestination"; 

    //----------------------------------------------------------------------------------------------------//

    public static final String JOB_REF = "jobRef"; // 作业引用
    /**
     * Job identifiers continue from jobRef just above. SQL_SCRIPT_JOB, SET_VARIABLE_JOB,
     * OS_COMMAND_JOB and PYTHON_SCRIPT_JOB append Job to the matching transform value, which keeps
     * the two groups distinct.
     */
    public static final String BATCH_FLOW_REF = "batchFlowRef"; // 工作流引用
    public static final String SQL_SCRIPT_JOB = "sqlScriptJob";
    public static final String SET_VARIABLE_JOB = "setVariableJob";
    public static final String FILE_SYSTEM = "fileSystem";
    public static final String FILE_SYNC = "fileSync";
    /**
     * SendEmail differs in case from Constant.SEND_MAILL_CONFIG_TYPE, which is sendEmail, so this
     * node type and that config type are distinct strings.
     */
    public static final String SEND_EMAIL = "SendEmail";
    public static final String OS_COMMAND_JOB = "OSCommandJob";
    public static final String SLEEP = "Sleep";
    public static final String HADOOP_JOB = "hadoopJob";
    public static final String HIVE_FILES_MERGE = "hiveFilesMerge";
    public static final String SPARK_JOB_SUBMIT = "sparkJobSubmit";
    public static final String PYTHON_SCRIPT_JOB = "pythonScriptJob";// Python脚本作业
    public static final String CYPHER_SCRIPT_JOB = "cypherScriptJob";// Cypher脚本作业
}
