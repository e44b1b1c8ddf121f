/*
 * Defines the string keys under which activity properties are stored and looked up, grouped into
 * public static nested holder classes, one per activity kind or option set. Nothing here has
 * methods or instance state: each member is a static field, and most are final strings whose text
 * repeats the field name. Holders that extend DataFlowCommon, DataSourceCommon, TableDestination
 * or TXTSeparatorProperty inherit every key of their parents, and a redeclared name hides the
 * inherited field. Distinct constants that hold equal text name the same entry wherever keys are
 * compared as strings. Some fields' text differs from their names, so matching must go through the
 * constant.
 */
package com.norrolix.etl.api.model;

/**
 * Serves only as an enclosing namespace. It declares no instance fields or methods, so all access
 * is through static references such as ActivityPropertyBean.TableDestination.BATCH_ROW_COUNT.
 */
public class ActivityPropertyBean {
	/**
	 * Holds the same text as JobSQLProperty.DATASOURCE_NAME, TransformSQLProperty.DATASOURCE_NAME
	 * and LDAPProperty.DATASOURCE_NAME. Reading through any of the four reaches one entry.
	 */
	public final static String DATASOURCE_NAME_PROPERTY ="DATASOURCE_NAME";
	/**
	 * Stands outside the DataFlowCommon hierarchy. The common data-flow keys such as MAX_ROW
	 * cannot be reached through DataFlowRouter.
	 */
	public static class DataFlowRouter{
		public final static String TEMP_DATA_EXIST ="TEMP_DATA_EXIST";
		public final static String BREAK_POINT = "BREAK_POINT";
		public final static String BREAK_POINT_EXPRESSION = "BREAK_POINT_EXPRESSION";
	}

	/**
	 * Holds short numeric codes rather than string keys. The match modes run from 0 to 4 without
	 * gaps and the replace modes from 0 to 1, so a stored code can be range-checked against the
	 * first and last constant. The two ranges overlap: 1 is both MATCH_MODE_EQUAL and
	 * REPLACE_MODE_FULL. The property a code was read from therefore decides which meaning
	 * applies.
	 */
	public static class ReplaceProperty{
		public final static short MATCH_MODE_CONTAIN = 0;
		public final static short MATCH_MODE_EQUAL = 1;
		public final static short MATCH_MODE_BEGIN = 2;
		public final static short MATCH_MODE_END = 3;
		/**
		 * Declared with its modifiers in a different order, which Java treats the same. It still
		 * has the short type of the other match codes and closes their range at 4.
		 */
		public static final short MATCH_MODE_PATTERN = 4;

		public final static short REPLACE_MODE_PART = 0;
		public final static short REPLACE_MODE_FULL = 1;

		/**
		 * The only string key in ReplaceProperty. The short codes above are values, not key names.
		 */
		public final static String REPLACE_COLUMN_SET = "REPLACE_COLUMN_SET";
	}

	/**
	 * Stands outside the hierarchy. No other holder inherits these two keys, so they must be
	 * reached as Common.USE_NODE_VARIABLE and Common.NODE_VARIABLE_NAME.
	 */
	public static class Common {

		public final static String USE_NODE_VARIABLE = "USE_NODE_VARIABLE";
		/**
		 * The stored text is VARIABLE_NAME, not the field name. A lookup by the literal
		 * NODE_VARIABLE_NAME would miss this entry.
		 */
		public final static String NODE_VARIABLE_NAME = "VARIABLE_NAME";

	}

	/**
	 * Root of the main inheritance chain. DataSourceCommon, every source and destination holder
	 * that extends it, TableDestination with its five subclasses, and TXTSeparatorProperty with
	 * its three subclasses all expose these keys. For example, Bcp.MAX_ROW resolves to this field
	 * through three levels of inheritance. Adding a field here adds it to every one of those
	 * holders. A same-named field in a subclass hides it there, and that can change the text the
	 * subclass reference yields.
	 */
	public static class DataFlowCommon{
		public final static String IGNORE_ERROR = "IGNORE_ERROR";
		public final static String SKIP_ROW = "SKIP_ROW";
		public final static String MAX_ROW = "MAX_ROW";
		public final static String SKIP_ROW_COUNT = "SKIP_ROW_COUNT";
		public final static String MAX_ROW_COUNT = "MAX_ROW_COUNT";
		/**
		 * Paired with DEFAULT_ERROR_COLUMNS. The two differ only in their middle word, so a
		 * mistyped copy names a different entry rather than failing to compile.
		 */
		public final static String DEFAULT_NORMAL_COLUMNS = "DEFAULT_NORMAL_COLUMNS";
		public final static String DEFAULT_ERROR_COLUMNS = "DEFAULT_ERROR_COLUMNS";

		/**
		 * NORMAL_OUTPUT_CONFIG and ERROR_OUTPUT_CONFIG are two separate keys. Each subclass of
		 * DataFlowCommon inherits both.
		 */
		public final static String NORMAL_OUTPUT_CONFIG = "NORMAL_OUTPUT_CONFIG";
		public final static String ERROR_OUTPUT_CONFIG = "ERROR_OUTPUT_CONFIG";

		/**
		 * Static final fields in an interface-free class like this are inlined at compile time.
		 * Code compiled against an older value keeps that value until it is recompiled.
		 */
		public static final String CONCURRENT_EXECUTE = "CONCURRENT_EXECUTE";
		public static final String THREAD_NUMBER = "THREAD_NUMBER";

		public static final String KEEP_OUTPUT_ORDER = "KEEP_OUTPUT_ORDER";

		public final static String CUSTOM_INPUT_BUFFER_SIZE = "CUSTOM_INPUT_BUFFER_SIZE";
		public final static String INPUT_BUFFER_SIZE = "INPUT_BUFFER_SIZE";

		public final static String CUSTOM_OUTPUT_BUFFER_SIZE = "CUSTOM_OUTPUT_BUFFER_SIZE";
		public final static String OUTPUT_BUFFER_SIZE = "OUTPUT_BUFFER_SIZE";
		public final static String USE_INPUT_THREAD_NUM ="USE_INPUT_THREAD_NUM";
		/**
		 * Holds the same text as QualityRuleProperty.COLUMN_EXPRESSIONS. A quality-rule activity
		 * and any DataFlowCommon descendant therefore read the same entry under this name.
		 */
		public final static String COLUMN_EXPRESSIONS = "COLUMN_EXPRESSIONS";
		/**
		 * STATLOG_USED and STATLOG_DATASET_ID are two independent keys. Holders reach both through
		 * DataFlowCommon inheritance.
		 */
		public static final String STATLOG_USED = "STATLOG_USED";
		public static final String STATLOG_DATASET_ID = "STATLOG_DATASET_ID";
	}

	/**
	 * Adds source-side keys on top of DataFlowCommon. More than twenty holders below extend it,
	 * including the empty ones such as ExcelSource and CSVSourceProperty, so each of them exposes
	 * both sets of keys.
	 */
	public static class DataSourceCommon extends DataFlowCommon{

		public final static String DATASET_ID = "DATASET_ID";
		/**
		 * Holds the same text as DATASET_ID just above. A value written through either constant is
		 * read back through the other, and the two can never hold different values in one property
		 * map keyed by string.
		 */
		public final static String USER_SELECTED_DATASET_ID="DATASET_ID";//选择数据点配置属性，省略模型只保存选择后的DatasetID
		/**
		 * The text COLUMNS recurs in unrelated holders such as RandomRow, ExcelDestination and
		 * DBFDestination. Those declare their own field, while LDAPProperty redeclares it with the
		 * same text and hides this one.
		 */
		public final static String COLUMNS = "COLUMNS";
		public final static String UNSELECTED_COLUMNS="UNSELECTED_COLUMNS";
		public final static String REF_DATASET_FULL_NAME="REF_DATASET_FULL_NAME";
		/**
		 * RETRY_CONNECT, RETRY_CONNECT_COUNT and RETRY_CONNECT_INTERVAL are three distinct keys.
		 * Every DataSourceCommon subclass inherits all three.
		 */
		public final static String RETRY_CONNECT = "RETRY_CONNECT";
		public final static String RETRY_CONNECT_COUNT = "RETRY_CONNECT_COUNT";
		public final static String RETRY_CONNECT_INTERVAL = "RETRY_CONNECT_INTERVAL";
	}

	/**
	 * Extends DataSourceCommon, so DynamicTableSourceProperty.DATASET_ID and
	 * DynamicTableSourceProperty.MAX_ROW also resolve through it.
	 */
	public static class DynamicTableSourceProperty extends DataSourceCommon{
		public final static String TABLE_SET = "TABLE_SET";
		//分库分表的处理方法
		public final static String DYNAMIC_PROCESS = "DYNAMIC_PROCESS";
		/**
		 * PROCESSED_TABLES and PROCESSED_SCHEMAS are separate keys with parallel names. Only the
		 * last word tells them apart.
		 */
		public final static String PROCESSED_TABLES = "PROCESSED_TABLES";
		public final static String PROCESSED_SCHEMAS = "PROCESSED_SCHEMAS";
		public final static String TABLE_SET_CONFIG = "TABLE_SET_CONFIG";
		
	}
	/**
	 * Not part of the DataFlowCommon hierarchy. Its FILE_PATH and FILE_SET hold the same text as
	 * the two fields of FileSourceType and as several FILE_PATH fields in destination holders.
	 */
	public static class FileCommon{
		public final static String FILE_SOURCE_TYPE = "FILE_SOURCE_TYPE";
		public final static String FILE_PATH = "FILE_PATH";
		public final static String FILE_SET = "FILE_SET";
		public final static String SUCCESS_FILE_POLICY = "SUCCESS_FILE_POLICY";
		public static final String ERROR_FILE_POLICY="ERROR_FILE_POLICY";
		public static final String SKIP_ERROR_FILE="SKIP_ERROR_FILE";
		public final static String COMPRESS_TYPE = "COMPRESS_TYPE";
		// 文件目标所有需要写本地臨時文件的都需要實現這一個配置 如 XMl JSON CSV Excl 本地文件

		public final static String SET_WRITER_BUFFER ="SET_WRITER_BUFFER";
		/**
		 * WRITER_BUFFER is a separate key from SET_WRITER_BUFFER above it. Both belong only to
		 * FileCommon.
		 */
		public final static String WRITER_BUFFER="WRITER_BUFFER";
	}
	/**
	 * Stands alone. No data-flow holder inherits these control-flow keys, so the two families
	 * cannot collide through inheritance even where texts would match.
	 */
	public static class ControlFlowCommon{
		public final static String RUN_POLICY = "RUN_POLICY";
		public final static String FAILRESTART = "FAILRESTART";// 失败重启
		public final static String RESTARTNUM = "RESTARTNUM";// 重启次数
		public static final String RESTARTINTERVAL ="RESTARTINTERVAL";// 重启间隔
		public final static String LOOP = "LOOP";// 是否循环
		public final static String LOOP_END ="LOOP_END";// 循环变量表达式
		public final static String EXP_INIT ="EXP_INIT";// 初始化表达式
		public final static String EXP_JUDGE ="EXP_JUDGE";// 循环条件表达式
		public final static String EXP_EVALUATE = "EXP_EVALUATE";// 每个循环之后执行的表达式
		public final static String INTERVAL = "INTERVAL";// 停顿时间
		public final static String EXIT_ONERROR = "EXIT_ONERROR";// 遇到错误时退出
	}
	/**
	 * Every field holds its own name as text. PASSWORD and USER_NAME are key names only and carry
	 * no credential.
	 */
	public static class EmailProperty {
		public final static String SMTP_HOST = "SMTP_HOST";
		public final static String FROM_ADDRESS = "FROM_ADDRESS";
		public final static String  SHOW_NAME              = "SHOW_NAME";
		public final static String PASSWORD = "PASSWORD";
		public final static String TO_ADDRESSES = "TO_ADDRESSES";
		public final static String SUBJECT = "SUBJECT";
		public final static String CONTENT = "CONTENT";
		public final static String USER_NAME = "USER_NAME";
		public final static String ATTACHMENT_FILE_PATH = "ATTACHMENT_FILE_PATH";
		public final static String ATTACHMENT_CONTENT_TYPE ="ATTACHMENT_CONTENT_TYPE";
		public final static String ENCODING = "ENCODING";
	}

	/**
	 * Inherits the DataSourceCommon keys. DATE1 and DATE2 are distinguished only by their trailing
	 * digit.
	 */
	public static class MailSourceProperty extends DataSourceCommon {
		public final static String READTYPE="READTYPE";
		public final static String RECEIVE_ATTACHMENT="RECEIVE_ATTACHMENT";
		public final static String DELETE_BACKUP="DELETE_BACKUP";
		public final static String MAX_SIZE="MAX_SIZE";
		public final static String DATEFILTER_TYPE="DATEFILTER_TYPE";
		public final static String DATE1="DATE1";
		public final static String DATE2="DATE2";

	}

	/**
	 * HBASEMAPPINGCOLUMN is written without separators. Its text must be matched exactly as given.
	 */
	public static class HbaseSourceProperty extends DataSourceCommon{
		public final static String HBASEMAPPINGCOLUMN ="HBASEMAPPINGCOLUMN";
		public final static String FILTERS="FILTERS";
	}

	/**
	 * SLEEP_TIME and SLEEP_TYPE differ in one word and are separate keys.
	 */
	public static class SleepProperty {

		public final static String SLEEP_TIME = "SLEEP_TIME";
		public static final String SLEEP_TYPE = "SLEEP_TYPE";
	}
	/**
	 * Its EXECUTE_TIME field shares its text with the fields of the same name in
	 * TransformSQLProperty and SetTVariableProperty. Inside this class that field obscures the
	 * nested class EXECUTE_TIME, so the class must be reached there as
	 * ActivityPropertyBean.EXECUTE_TIME.
	 */
	public static class OsCommandProperty {
		public static final String COMMAND = "COMMAND";
		public static final String ENVIRONMENT = "ENVIRONMENT";
		public static final String WORK_DIR = "WORK_DIR";
		public static final String EXECUTE_TIME = "EXECUTE_TIME";
		public static final String OUTPUT_VARIABLE = "OUTPUT_VARIABLE";
		public static final String USE_OUTPUT_VARIABLE = "USE_OUTPUT_VARIABLE";
	}
	/**
	 * METHOD_NAME holds the same text as JavaProperty.METHOD_NAME. Entries keyed by either
	 * constant are interchangeable.
	 */
	public static class DllProperty {
		public static final String DLL_PATH = "DLL_PATH";
		public static final String METHOD_NAME = "METHOD_NAME";
		public static final String ARGUMENT = "ARGUMENT";
	}

	/**
	 * Does not extend DataSourceCommon. Its COLUMNS is its own field, even though its text matches
	 * DataSourceCommon.COLUMNS.
	 */
	public static class RandomRow {
		public static final String COLUMNS = "COLUMNS";
		public static final String ROW_COUNT = "ROW_COUNT";
	}
	/**
	 * RULE_BEANS holds the same text as QualityRuleProperty.RULE_BEANS, so both holders name one
	 * entry.
	 */
	public static class TransformRuleProperty{
		public final static String RULE_BEANS = "RULE_BEANS";
		public static final String PREVIEW_COUNT = "PREVIEW_COUNT";
	}
	/**
	 * MAP_RULE_BEANS, REDUCE_RULE_BEANS and COLUMN_BEANS are three independent keys.
	 */
	public static class MapReduceRuleProperty{
		public final static String MAP_RULE_BEANS = "MAP_RULE_BEANS";
		public final static String REDUCE_RULE_BEANS = "REDUCE_RULE_BEANS";
		public final static String COLUMN_BEANS = "COLUMN_BEANS";
		public final static String PUSH_TO_DB = "PUSH_TO_DB";
	}

	/**
	 * Declares METHOD_NAME separately from DllProperty. Its text is identical, and no inheritance
	 * links the two holders.
	 */
	public static class JavaProperty{
		public final static String CLASS_PATH = "CLASS_PATH";
		public final static String CLASS_NAME = "CLASS_NAME";
		public final static String METHOD_NAME = "METHOD_NAME";
		public final static String METHOD_ARGS = "METHOD_ARGS";
	}
	/**
	 * QUIET, VERBOSE and DEBUG are three separate keys. Nothing in this holder ties them to one
	 * another.
	 */
	public static class AntProperty{
		public final static String ANT_HOME = "ANT_HOME";
		public final static String BUILD_FILE = "BUILD_FILE";
		public final static String PROPERTY_FILE = "PROPERTY_FILE";
		public final static String LOG_FILE="LOG_FILE";
		public final static String QUIET="QUIET";
		public final static String VERBOSE="VERBOSE";
		public final static String DEBUG="DEBUG";
	}
	/**
	 * Shares six keys with FileSystemPlusProperty by text: PATH, TARGET_PATH, OVERWRITE_TARGET,
	 * OPERATION_TYPE, IGNORE_HIDDENFILE and INCLUDE_SUBDIR. Neither class extends the other, so
	 * each declares its own copy. A change of text must be made in both to keep them matching.
	 */
	public static class FileSystemProperty{
		public final static String PATH = "PATH";
		public final static String TARGET_PATH = "TARGET_PATH";
		public final static String OVERWRITE_TARGET = "OVERWRITE_TARGET";
		public final static String OPERATION_TYPE = "OPERATION_TYPE";
		public final static String IGNORE_HIDDENFILE = "IGNORE_HIDDENFILE";
		public final static String SET_FILE_FILTER = "SET_FILE_FILTER";
		public final static String FILE_FILTER = "FILE_FILTER";
		public final static String INCLUDE_DIR = "INCLUDE_DIR";
		public final static String INCLUDE_SUBDIR = "INCLUDE_SUBDIR";
	}
	/**
	 * Extends nothing, so the six keys it shares by text with FileSystemProperty are separate
	 * declarations.
	 */
	public static class FileSystemPlusProperty{
		public final static String PATH = "PATH";
		public final static String TARGET_PATH = "TARGET_PATH";
		public final static String OVERWRITE_TARGET = "OVERWRITE_TARGET";
		public final static String OPERATION_TYPE = "OPERATION_TYPE";
		public final static String IGNORE_HIDDENFILE = "IGNORE_HIDDENFILE";
		public final static String INCLUDE_SUBDIR = "INCLUDE_SUBDIR";
		public final static String SET_FILENAME_EXTENSION = "SET_FILENAME_EXTENSION";//设置修改文件后缀名
		public final static String ADD_PREFIX = "ADD_PREFIX"; // 添加文件名前缀
		public final static String ADD_POSTFIX = "ADD_POSTFIX";// 添加文件名后缀
		public static final String DEL_PREFIX = "DEL_PREFIX"; // 删除文件名前缀
		public static final String DEL_POSTFIX = "DEL_POSTFIX";// 删除文件名后缀
		public static final String ADD_PREFIX_TEXT = "ADD_PREFIX_TEXT"; // 添加文件名前缀内容
		public static final String ADD_POSTFIX_TEXT = "ADD_POSTFIX_TEXT";// 添加文件名后缀内容
		public static final String DEL_PREFIX_TEXT = "DEL_PREFIX_TEXT"; // 删除文件名前缀内容
		public static final String DEL_POSTFIX_TEXT = "DEL_POSTFIX_TEXT";// 删除文件名后缀内容
		public final static String FILENAME_EXTENSION_TEXT = "FILENAME_EXTENSION_TEXT";// 文件扩展名内容

		/**
		 * SET_FILENAME_REPLACE, CONTAIN_CHARS and REPLACE_CHARS are three distinct keys declared
		 * together.
		 */
		public final static String SET_FILENAME_REPLACE = "SET_FILENAME_REPLACE";// 设置文件名内容替换
		public final static String CONTAIN_CHARS="CONTAIN_CHARS"; // 包含字符串
		public static final String REPLACE_CHARS ="REPLACE_CHARS";//替换字符串


		public final static String SET_FILENAME_EXPRESSION = "SET_FILENAME_EXPRESSION";// 设置文件名表达式
		/**
		 * FILENAME_EXPRESSION_TEXT and FILENAME_VARIABLE_TEXT are separate keys. Only the middle
		 * word tells them apart.
		 */
		public static final String FILENAME_EXPRESSION_TEXT = "FILENAME_EXPRESSION_TEXT";
		public static final String FILENAME_VARIABLE_TEXT = "FILENAME_VARIABLE_TEXT";

		public static final String SOURCE_KEEP_LAST_ACCESS_TIME ="SOURCE_KEEP_LAST_ACCESS_TIME";// 源保持最后的访问时间

		public static final String TARGET_KEEP_SOURCE_TIME = "TARGET_KEEP_SOURCE_TIME";// 目标和源文件保持一致

		public final static String SPECIAL_EXTENSION="SPECIAL_EXTENSION"; // 特殊扩展名

	}

	/**
	 * ZIP_FILE holds the same text as UnzipProperty.ZIP_FILE, so a zip activity and an unzip
	 * activity name one entry the same way.
	 */
	public static class ZipProperty{
		public final static String SOURCE_FILE = "SOURCE_FILE";
		public final static String ZIP_FILE = "ZIP_FILE";
		public final static String SET_FILE_FILTER = "SET_FILE_FILTER";
		public final static String FILE_FILTER = "FILE_FILTER";
		public final static String INCLUDE_SUBDIR = "INCLUDE_SUBDIR";
		public final static String ZIP_CHARSET = "ZIP_CHARSET";
		public final static String INCLUDE_PRIMARY_DIR = "INCLUDE_PRIMARY_DIR";
	}
	/**
	 * UNZIP_CHARSET differs in text from ZipProperty.ZIP_CHARSET. Each holder therefore keeps its
	 * charset under its own key.
	 */
	public static class UnzipProperty{
		public final static String ZIP_FILE = "ZIP_FILE";
		public final static String DESTINE_FILE = "DESTINE_FILE";
		public final static String UNZIP_CHARSET = "UNZIP_CHARSET";
	}

	/**
	 * Stands outside the hierarchy, unlike FileSyncSourceProperty and FileSyncDestinationProperty,
	 * which both extend DataSourceCommon.
	 */
	public static class FileSyncProperty {
		public final static String FILE_SYNC_TYPE = "FILE_SYNC_TYPE";
		public final static String REMOTE_IP = "REMOTE_IP";
		public final static String REMOTE_USER = "REMOTE_USER";
		public final static String REMOTE_PASSWORD = "REMOTE_PASSWORD";
		public final static String USE_ANONYMOUS = "USE_ANONYMOUS";
		public final static String REMOTE_DIR = "REMOTE_DIR";
		public final static String LOCAL_DIR = "LOCAL_DIR";
		public final static String SET_DELETE = "SET_DELETE";
		public final static String SET_FILE_FILTER = "SET_FILE_FILTER";
		public final static String FILE_FILTER = "FILE_FILTER";
		public final static String INCLUDE_SUBDIR = "INCLUDE_SUBDIR";
		public final static String IF_ERROR_CONTINUE ="IF_ERROR_CONTINUE";
		public final static String REMOTE_CHARSET = "REMOTE_CHARSET";
		public final static String REMOTE_TIMEZONE = "REMOTE_TIMEZONE";
		public static final String DATA_ACTIVE_MODE = "DATA_ACTIVE_MODE";
		public static final String WAIT_TIME = "WAIT_TIME";
		public static final String FILE_TRANSFER_PROTOCOL = "FILE_TRANSFER_PROTOCOL";
		public static final String REMOTE_PORT = "REMOTE_PORT";
		public static final String SET_INCREMENTAL = "SET_INCREMENTAL";
		public static final String FILE_CHANGED_CHECK_TYPE = "FILE_CHANGED_CHECK_TYPE";
	}

	/**
	 * LOCAL_PATH holds the same text as FileSyncDestinationProperty.LOCAL_PATH. Because both
	 * classes extend DataSourceCommon, each also exposes every common source key.
	 */
	public static class FileSyncSourceProperty extends DataSourceCommon{
		public static final String LOCAL_PATH = "LOCAL_PATH";
		public static final String FILE_BLOCK_SIZE = "FILE_BLOCK_SIZE";
		public static final String FILE_MODIFIED_CHECK = "FILE_MODIFIED_CHECK";
		public static final String FILE_USE_RSYNC = "FILE_USE_RSYNC";
		public static final String FILE_SYNC_INCLUDE_SUB_DIRS = "FILE_SYNC_INCLUDE_SUB_DIRS";
		public static final String FILE_FILTER_ENABLE = "FILE_FILTER_ENABLE";
		public static final String FILE_FILTER_TXT = "FILE_FILTER_TXT";
		public static final String FILE_DEL = "FILE_DEL";
		public static final String FILE_SEQUENCE_SYNC = "FILE_SEQUENCE_SYNC"; //是否在目标端触发同步事件
		/**
		 * FILE_COMMPRESS is spelled with a double M in both the name and the text. It is a
		 * different key from GPLoaderProperty.FILE_COMPRESS.
		 */
		public static final String FILE_COMMPRESS = "FILE_COMMPRESS"; //是否启用压缩功能
		public static final String FILE_SEQUENCE_TYPE = "FILE_SEQUENCE_TYPE";// 同步类型：文件体，仅元数据
		public static final String FILE_ONLY_META = "FILE_ONLY_META";// 是否仅同步元数据
		public static final String FILE_ACCESS_TIME = "FILE_ACCESS_TIME";// 是否保持目标文件的访问时间与源相同。
		public static final String FILE_SYNC_DELAY = "FILE_SYNC_DELAY"; //变化检测延迟
		public static final String FILE_SYNC_DELAY_TIME = "FILE_SYNC_DELAY_TIME"; //变化检测延迟时间
	}

	/**
	 * CACHE_SIZE here holds the text CACHE_SIZE, while TableDestinationForSCD.CACHE_SIZE holds
	 * CACHE_COUNT. The two fields share a name but address different entries.
	 */
	public static class FileSyncDestinationProperty extends DataSourceCommon{
		public static final String LOCAL_PATH = "LOCAL_PATH";
		public static final String CACHE_SIZE = "CACHE_SIZE";
		public static final String OVERRIDE_BY_EMPTY_FILE = "OVERRIDE_BY_EMPTY_FILE";
		public static final String FILE_CREATE_TIME = "FILE_CREATE_TIME";
		public static final String FILE_LAST_ACCESS_TIME = "FILE_LAST_ACCESS_TIME";
		public static final String FILE_LAST_MODIFIED_TIME = "FILE_LAST_MODIFIED_TIME";
		public static final String FILE_READ_ONLY = "FILE_READ_ONLY";
		public static final String FILE_HIDDEN = "FILE_HIDDEN";

	}

	/**
	 * Declared final, so no holder can extend it further. It still inherits the DataSourceCommon
	 * and DataFlowCommon keys.
	 */
	public static final class CustomTransformProperty extends DataSourceCommon{

		public static final String TRANSFORM_CLASS_PATH="TRANSFORM_CLASS_PATH";
		public static final String TRANSFORM_CLASS_NAME="TRANSFORM_CLASS_NAME";
		public static final String TRANSFORM_OUTPUT_COLUMNS = "TRANSFORM_OUTPUT_COLUMNS";
		public static final String TRANSFORM_PROPERTIES = "TRANSFORM_PROPERTIES";
	}

	/**
	 * Holds two plain strings, RUN_ON_LAST and RUN_ON_FIRST. Being final and field-only, the class
	 * carries values and is never extended.
	 */
	public static final class RunPolicy{
		public static final String RUN_ON_LAST = "RUN_ON_LAST";
		public static final String RUN_ON_FIRST = "RUN_ON_FIRST";
	}

	/**
	 * DATASOURCE_NAME and DATASOURCE_ID are distinct keys. The first holds the same text as the
	 * top-level DATASOURCE_NAME_PROPERTY.
	 */
	public static class JobSQLProperty{
		public final static String DATASOURCE_NAME = "DATASOURCE_NAME";
		public final static String SQL_TEXT = "SQL_TEXT";
		public final static String DATASOURCE_ID = "DATASOURCE_ID";
	}
	/**
	 * Declares no keys of its own. Every key reachable through ExcelSource is inherited from
	 * DataSourceCommon and DataFlowCommon.
	 */
	public static class ExcelSource extends DataSourceCommon{
	}
	/**
	 * Like ExcelSource, it contributes no keys and exposes only the inherited ones.
	 */
	public static class DBFSource extends DataSourceCommon{
	}
	/**
	 * Does not extend DataSourceCommon. Its FILE_PATH, COLUMNS and HAS_COLUMN_HEADER are its own
	 * fields, textually equal to fields of other holders. Its SPLIT_TYPE field obscures the nested
	 * class SPLIT_TYPE inside this body.
	 */
	public static class ExcelDestination{
		public static final String FILE_PATH = "FILE_PATH";
		public static final String COLUMNS_IDS = "COLUMNS_IDS";
		public static final String COLUMNS = "COLUMNS";
		public static final String HAS_COLUMN_HEADER = "HAS_COLUMN_HEADER";

		/**
		 * APPENDED_WRITE and FILE_APPENDABLE are two separate keys. DBFDestination declares the
		 * same pair with the same texts.
		 */
		public static final String APPENDED_WRITE ="APPENDED_WRITE";
		public static final String WORK_SHEET_NAME = "WORK_SHEET_NAME";
		public static final String FILE_APPENDABLE = "FILE_APPENDABLE";//目标文件已存在时， 当执行追加写入时不提示

		public static final String SPLIT_TYPE = "SPLIT_TYPE"; //拆分类型：无拆分、按文件拆分、按Sheet拆分
		public static final String SPLIT_COUNT = "SPLIT_COUNT";//对应类型的记录数：按文件拆分时记录文件行数，按Sheet拆分时记录Sheet页行数
	}

	/**
	 * Repeats the first six keys of ExcelDestination by text and adds CHARSET. No inheritance
	 * connects the two.
	 */
	public static class DBFDestination{
		public static final String FILE_PATH = "FILE_PATH";
		public static final String COLUMNS_IDS = "COLUMNS_IDS";
		public static final String COLUMNS = "COLUMNS";
		public static final String HAS_COLUMN_HEADER = "HAS_COLUMN_HEADER";

		public static final String APPENDED_WRITE ="APPENDED_WRITE";
		public static final String FILE_APPENDABLE = "FILE_APPENDABLE";
		public static final String CHARSET = "CHARSET"; //字符集


	}
	/**
	 * Extends DataSourceCommon and is in turn extended by TableDestinationForCDC,
	 * TableDestinationForSCD, Bcp, MysqlFastLoaderProperty and OracleFastLoaderProperty. Each of
	 * those exposes these keys, the source keys and the common data-flow keys together.
	 */
	public static class TableDestination extends DataSourceCommon{
		public final static String CUSTOM_BATCH_ROW_COUNT = "CUSTOM_BATCH_ROW_COUNT";
		public static final String BATCH_ROW_COUNT = "BATCH_ROW_COUNT";
		public final static String IDENTITY_INSERT = "IDENTITY_INSERT";
		public static final String WRITE_UPDATE = "WRITE_UPDATE";
		/**
		 * ALL_MATCHED holds the same text as JmsDestinationProperty.ALL_MATCHED and
		 * PSProperty.ALL_MATCHED.
		 */
		public static final String ALL_MATCHED = "ALL_MATCHED";
		//各种写入模式的辅助属性
		public static final String AUTO_PARTITION = "AUTO_PARTITION";
		public static final String AUTO_CLEAR_TABLE = "AUTO_CLEAR_TABLE";

		public static final String PARTITION_SIZE = "PARTITION_SIZE";
		//增加自增分区ID列属性
		public static final String AUTO_PARTITION_ID="AUTO_PARTITION_ID";
		//增加指定分区值属性
		public static final String SPECIFY_PARTITION_ID="SPECIFY_PARTITION_ID";
		public static final String PARTITION_NUMBER="PARTITION_NUMBER";

		public static final String AUTO_CREATE_TABLE = "AUTO_CREATE_TABLE";
		public static final String LOOKUP_COLUMN = "LOOKUP_COLUMN";
		//目标表是否为磁盘表-用于内存库
		public static final String IS_DISK_STORE = "IS_DISK_STORE";
		//当目标表为磁盘表时，磁盘数据存放路径
		public static final String DISK_STORE = "DISK_STORE";
		//更新的列名
		public static final String UPDATE_COLUMNS = "UPDATE_COLUMNS";
		//默认值表达式
		public static final String DEFAULT_EXPRESSIONS = "DEFAULT_EXPRESSIONS";

		//添加设置是否支持回滚的节点属性
		public static final String ROLLBACK_ON_FAILURE = "ROLLBACK_ON_FAILURE";

		//是否支持动态建表的属性
		public static final String SUPPORT_DYNAMIC_TABLE = "SUPPORT_DYNAMIC_TABLE";

		//动态建表表达式
		public static final String DYNAMIC_TABLE_EXPRESSION = "DYNAMIC_TABLE_EXPRESSION";
		//定制化错误处理属性
		public final static String ERROR_PROCESS_TYPE = "ERROR_PROCESS_TYPE";
		/**
		 * The stored text is ERROR_IGNORED, while the sibling values ERROR_THROWED and
		 * ERROR_CUSTOM repeat their field names. Comparisons must use this constant rather than
		 * the text ERROR_IGNORE.
		 */
		public final static String ERROR_IGNORE = "ERROR_IGNORED";
		public final static String ERROR_THROWED = "ERROR_THROWED";
		public final static String ERROR_CUSTOM = "ERROR_CUSTOM";
		/**
		 * IGNORE_ERROR_CODES and RETRY_ERROR_CODES are separate keys. Neither is the same entry as
		 * the inherited DataFlowCommon.IGNORE_ERROR.
		 */
		public static final String IGNORE_ERROR_CODES = "IGNORE_ERROR_CODES";
		public static final String RETRY_ERROR_CODES = "RETRY_ERROR_CODES";
		public static final String CUSTOM_ERROR_BEANS = "CUSTOM_ERROR_BEANS";


	}

	/**
	 * Adds two keys to DataSourceCommon. The class name ends in Prop, unlike most holders, and
	 * must be referenced exactly so.
	 */
	public static class TableSourceProp extends DataSourceCommon {
		//自动并发
		public static final String AUTO_CONCURRENT = "AUTO_CONCURRENT";
		//最大分区子线程数量
		public static final String MAX_PARTITION_THREAD = "MAX_PARTITION_THREAD";

	}

	/**
	 * Extends DataSourceCommon, not TableDestination. The table write keys are therefore not
	 * reachable through it.
	 */
	public static class TableSourceForCDC extends DataSourceCommon{
		public final static String SYNCHRONIZE_BASE_TABLE = "SYNCHRONIZE_BASE_TABLE";
		public final static String USE_CDCUPDATE_MESSAGE = "USE_CDCUPDATE_MESSAGE";
	}

	/**
	 * Extends TableDestination, giving it four levels of keys: its own, TableDestination's,
	 * DataSourceCommon's and DataFlowCommon's.
	 */
	public static class TableDestinationForCDC extends TableDestination {
		//	用于CDC数据更新时，对于更新多个字段的情况，选择哪个字段作为通用的where条件，当字段为null时自动选择主键
		public final static String OPT_COLUMN_NAME="OPT_COLUMN_NAME";
		//	UNIQUE约束
		public static final String UNIQUE_CONSTRAINTS="UNIQUE_CONSTRAINTS";
		//	是否将CDC数据按目标表的主键以及CDC的操作类型排序
		public final static String NEED_SORT_DATA = "NEED_SORT_DATA";
	}

	/**
	 * Extends TableDestination. Its CACHE_SIZE is a new field holding CACHE_COUNT, and no
	 * inherited field shares that name.
	 */
	public static class TableDestinationForSCD extends TableDestination{
		//列名用;分隔
		public final static String TYPE1_COLUMNS = "TYPE1_COLUMNS";
		public final static String TYPE2_COLUMNS = "TYPE2_COLUMNS";
		public final static String TYPE3_COLUMNS = "TYPE3_COLUMNS";
		public final static String TYPE6_COLUMNS = "TYPE6_COLUMNS";
		/**
		 * NATRUE_KEY_COLUMNS keeps the same spelling in name and text. Lookups must use it as
		 * written.
		 */
		public final static String NATRUE_KEY_COLUMNS = "NATRUE_KEY_COLUMNS";
		//在TYPE3_COLUMNS属性中列名用;分隔，在TYPE3_COLUMNS_MATCH中用=号分隔
		public final static String TYPE3_COLUMNS_MATCH = "TYPE3_COLUMNS_MATCH";
		//在TYPE6_COLUMNS属性中列名用;分隔，在TYPE6_COLUMNS_MATCH中用=号分隔
		public final static String TYPE6_COLUMNS_MATCH = "TYPE6_COLUMNS_MATCH";

		/**
		 * COLUMN_TYPES is a key of its own. It is separate from the TYPE1, TYPE2, TYPE3 and TYPE6
		 * column keys above.
		 */
		public final static String COLUMN_TYPES = "COLUMN_TYPES";
		public final static String LIMIT_HISTORY = "LIMIT_HISTORY";//是否需要限制历史版本数
		public final static String HISTORY_COUNT = "HISTORY_COUNT";//限制历史版本数
		public final static String CACHE_MODE = "CACHE_MODE";//是否加载cache
		/**
		 * The stored text CACHE_COUNT differs from the name. An SCD destination's cache entry is
		 * therefore never the one that RowToColumnProperty.CACHE_SIZE or JoinProperty.CACHE_SIZE,
		 * both holding CACHE_SIZE, would address.
		 */
		public final static String CACHE_SIZE = "CACHE_COUNT";//cache大小
		public final static String CURRENT_SURROGATEKEY = "CURRENT_SURROGATEKEY";//当前自增长主键名称
		public final static String CURRENT_COLUMNS = "CURRENT_COLUMNS";//当前版本标识字段名称
		public final static String VERSION_COLUMNS = "VERSION_COLUMNS";//版本号
		public final static String START_DATE_COLUMNS = "START_DATE_COLUMNS";//开始时间
		public final static String END_DATE_COLUMNS = "END_DATE_COLUMNS";//失效时间
		public final static String SURROGATE_COLUMNS = "SURROGATE_COLUMNS";//当前自增长主键日志

	}

	/**
	 * Extends TableDestination. Its DATA_FILE_DIR and CHARSET hold the same text as the fields of
	 * the same names in MysqlFastLoaderProperty and OracleFastLoaderProperty.
	 */
	public static class Bcp extends TableDestination{
		public final static String USE_FILE_MODE = "USE_FILE_MODE";
		public final static String BAD_FILE = "BAD_FILE";
		public final static String ERRORS_PERMIT = "ERRORS_PERMIT";
		public final static String DATA_FILE_DIR = "DATA_FILE_DIR";
		public final static String CHARSET = "CHARSET";
		public final static String USE_FIFO_FILE = "USE_FIFO_FILE";
	}
	/**
	 * PARAMS is the only key added to DataSourceCommon here.
	 */
	public static class SqlSource extends DataSourceCommon {
		public static final String PARAMS = "PARAMS";
	}
	/**
	 * Declared final with COMMIT_SIZE as its only own key. The holder name keeps its spelling
	 * Destintion, which callers must match.
	 */
	public final static class HbaseDestintionProperty extends DataSourceCommon{
		public final static String COMMIT_SIZE="COMMIT_SIZE";
	}

	/**
	 * Redeclares COLUMNS with the same text as DataSourceCommon.COLUMNS. The hiding field yields
	 * the same string, so LDAPProperty.COLUMNS is COLUMNS either way.
	 */
	public final static class LDAPProperty extends DataSourceCommon{
		public final static String DATASOURCE_NAME = "DATASOURCE_NAME";
		public final static String DN = "DN";
		public final static String BASE_DN = "BASE_DN";
		public final static String OBJECT_CLASS = "OBJECT_CLASS";
		public final static String LDAP_ENCODING = "LDAP_ENCODING";
		public final static String LDAP_MODIFY = "LDAP_MODIFY";
		public final static String COLUMNS = "COLUMNS";
		//当BASE_DN中不存在任何“CN”字段时，选择CN字段对应的列ID
		public final static String CN_COLUMN = "CN_COLUMN";
	}
	/**
	 * Does not extend DataSourceCommon. WORK_SHEET_NAME and HAS_COLUMN_HEADER hold the same text
	 * as in ExcelDestination.
	 */
	public static class ExcelProperty{
		public static final String EXCEL_FILE_PATH = "EXCEL_FILE_PATH";
		public static final String WORK_SHEET_NAME = "WORK_SHEET_NAME";
		public static final String HAS_COLUMN_HEADER = "HAS_COLUMN_HEADER";
		public static final String NULL_STRING = "NULL_STRING";
		//是否使用User-Def-Null-String配置的数据替换空字符)
		public static final String USE_NULL_STRING ="USE_NULL_STRING";
		//实现读取指定长度文件
		public static final String END_FLAG="END_FLAG";
		/**
		 * EXTRACT_RECORDS_COUNT is a separate key from END_FLAG above.
		 */
		public  static final String EXTRACT_RECORDS_COUNT ="EXTRACT_RECORDS_COUNT";

	}
	/**以下是CSV和TXT会共用的属性*/
	public static class TXTSeparatorProperty extends DataSourceCommon{
		/**
		 * Extended by HiveDestintionProperty, CSVSourceProperty and CSVDestinationProperty. Those
		 * reach these keys and everything from DataSourceCommon and DataFlowCommon.
		 */
		public static final String AUTO_TRIM="AUTO_TRIM";
		public static final String FILE_PATH = "FILE_PATH"; // STRING
		public static final String CHARSET = "CHARSET"; //字符集
		public static final String ROW_SEPARATOR = "ROW_SEPARATOR";
		public static final String COLUMN_SEPARATOR = "COLUMN_SEPARATOR";
		public static final String TEXT_QUOTE = "TEXT_QUOTE";// 是否忽略文本分隔符
		public static final String HAS_COLUMN_HEADER = "HAS_COLUMN_HEADER";// 是否构造虚拟列名
		public static final String USE_APPEND_MODE = "USE_APPEND_MODE";
		public static final String SPLIT_COUNT ="SPLIT_COUNT";
		public static final String SPLIT_FILE = "SPLIT_FILE";
		/**
		 * This SPLIT_TYPE field obscures the nested class SPLIT_TYPE within this class and its
		 * three subclasses. Writing SPLIT_TYPE.SPLIT_TYPE_NONE there is read as member access on
		 * this String and does not compile. ActivityPropertyBean.SPLIT_TYPE.SPLIT_TYPE_NONE does.
		 */
		public static final String SPLIT_TYPE ="SPLIT_TYPE";  //按行拆分 或者 按字段拆分
		public static final String SPLIT_COLUMN ="SPLIT_COLUMN"; //按选择的列 拆分 如果拆分文件时此列值发生变化 切割文件
		public  static final String MAX_FILE_COUNT ="MAX_FILE_COUNT"; // 最大文件数目

		/**
		 * USER_COLUNM_SEPARATOR is a different key from COLUMN_SEPARATOR. Its name and text keep
		 * the spelling COLUNM.
		 */
		public static final String USER_COLUNM_SEPARATOR = "USER_COLUNM_SEPARATOR";

	}
	/**
	 * HDFS_PORT holds the same text as HadoopFile2DBProperty.HDFS_PORT, though the two classes are
	 * unrelated.
	 */
	public final static class HiveDestintionProperty extends TXTSeparatorProperty {
		public static final String HDFS_NAME_NODE = "HDFS_NAME_NODE";
		public final static String HDFS_PORT = "HDFS_PORT";
		public static final String OVERRIDE_DATA = "OVERRIDE_DATA";


	}
	/**
	 * Empty and final. It exists only as a distinct name whose keys all come from
	 * TXTSeparatorProperty and its ancestors.
	 */
	public final static class CSVSourceProperty extends TXTSeparatorProperty {


	}
	/**
	 * Like CSVSourceProperty, it adds nothing and exposes only the inherited keys.
	 */
	public final static class  CSVDestinationProperty extends TXTSeparatorProperty{

	}

	/**
	 * Empty and final. All keys reached through it are those of DataSourceCommon and
	 * DataFlowCommon.
	 */
	public final static class JSONSourceProperty extends DataSourceCommon {

	}
	/**
	 * Empty and final, the same as JSONSourceProperty.
	 */
	public final static class XMLSourceProperty extends DataSourceCommon{

	}

	/**
	 * Not in the hierarchy. ROOT_ELEMENT_NAME, SPLIT_FILE, SPLIT_COUNT and COLUMNS hold the same
	 * text as the fields of the same names in XMLDestinationProperty.
	 */
	public static class JSONDestinationProperty{
	 	public static final String JSON_FILE_PATH = "JSON_FILE_PATH";
		public static final String JSON_ENCODING = "JSON_ENCODING";
		public static final String SHOWSTRUCTURE ="SHOWSTRUCTURE";
		//目标目标表（文件）的列
		public static final String COLUMNS = "COLUMNS";
		public static final String SPLIT_FILE = "SPLIT_FILE";
		public static final String SPLIT_COUNT ="SPLIT_COUNT";
		public static final String ROOT_ELEMENT_NAME = "ROOT_ELEMENT_NAME";
	}
	/**
	 * XML_FILE_PATH and XML_ENCODING have their own texts. They do not match JSON_FILE_PATH or
	 * JSON_ENCODING.
	 */
	public static class XMLDestinationProperty{
		public static final String XML_FILE_PATH = "XML_FILE_PATH";
		public static final String XML_ENCODING = "XML_ENCODING";
		public static final String ROOT_ELEMENT_NAME = "ROOT_ELEMENT_NAME";
		public static final String ROW_ELEMENT_NAME ="ROW_ELEMENT_NAME";

		public static final String COMPRESS="COMPRESS";
		public static final String SPLIT_FILE = "SPLIT_FILE";
		public static final String SPLIT_COUNT ="SPLIT_COUNT";
		// 目标目标表（文件）的列
		public static final String COLUMNS = "COLUMNS";
		public static final String ELEMENT_NAMES = "ELEMENT_NAMES";
		public static final String COLUMN_AS_ATTRIBUTE = "COLUMN_AS_ATTRIBUTE";//是否将列名作为属性名
		public static final String AUTO_FILTER_INVALID_CHARS = "AUTO_FILTER_INVALID_CHARS";//自动过滤xml中的无效字符

	}

	/**
	 * Every field names a key. None of them carries SQL text or a table name itself.
	 */
	public final static class GreenplumLoaderProperty {
		public final static String DATA_SOURCE_ID = "DATA_SOURCE_ID"; //数据源ID
		public final static String EXT_TABLE_SQL = "EXT_TABLE_SQL";//外部表SQL
		public final static String DATA_TABLE_SQL = "DATA_TABLE_SQL";//数据表SQL
		public final static String INSERT_DATA_SQL = "INSERT_DATA_SQL";//导数据SQL
		public final static String CALL_NUM_COLUMN = "CALL_NUM_COLUMN";//主叫号码输入列
		public final static String CALLED_NUM_COLUMN = "CALLED_NUM_COLUMN";// 被叫号码输入列
		public final static String TABLE_NAME = "TABLE_NAME";//表名。
		public final static String CREATE_DATA_TABLE = "CREATE_DATA_TABLE";//创建数据表
		public final static String INSERT_DATA = "INSERT_DATA";//导入数据
		public final static String ANALYSE_AFTER_INSERT= "ANALYSE_AFTER_INSERT";//导入后分析
		public final static String COLUMN_NOTES="COLUMN_NOTES";//列注释
	}

	/**
	 * FILE_COMPRESS here differs in text from FileSyncSourceProperty.FILE_COMMPRESS.
	 */
	public final static class GPLoaderProperty {
		public final static String FILE_SPLIT_SIZE = "FILE_SPLIT_SIZE";
		public final static String FILE_COMPRESS = "FILE_COMPRESS";
	}

	/**
	 * Declares no keys and exposes only the inherited source keys.
	 */
	public final static class DdsSourceProperty extends DataSourceCommon {

	}
	/**
	 * Does not extend DataSourceCommon. Its FILE_PATH and COLUMNS are separate fields whose texts
	 * match other holders.
	 */
	public final static class DdsDestinationProperty {
		public final static String FILE_PATH = "FILE_PATH";
		public final static String ENCODING = "ENCODING";
		public final static String COMPRESSED = "COMPRESSED";
		public final static String APPENDABLE = "APPENDABLE";
		// 文件目标
		public final static String COLUMNS = "COLUMNS";
	}
	/**
	 * TIME_OUT, ENCRYPTION_TYPE and ENCRYPTION_KEY hold the same text as in WMQSourceProperty and
	 * JmsDestinationProperty. WMQDestinationProperty repeats only the two encryption keys.
	 */
	public final static class JmsSourceProperty extends DataSourceCommon {
		public final static String TIME_OUT = "TIME_OUT";
		// 自动客户端申请
		public final static String AUTO_CREATE = "AUTO_CREATE";
		//持久订阅断开连接后数据是否可以接收到，true可以,false不能
		public final static String DURABLE = "DURABLE";
		//持久订阅ID
		public final static String PERSISTENT_TOPIC_ID = "PERSISTENT_TOPIC_ID";
		//加密方法
		public final static String ENCRYPTION_TYPE = "ENCRYPTION_TYPE";
		//自定义密钥
		public final static String ENCRYPTION_KEY = "ENCRYPTION_KEY";
	}

	/**
	 * TEXT_CCSID and TEXT_ENCODING are repeated with equal text in WMQDestinationProperty, which
	 * is not a subclass of this holder.
	 */
	public final static class WMQSourceProperty extends DataSourceCommon {
		public final static String TIME_OUT = "TIME_OUT";

		// 加密方法
		public final static String ENCRYPTION_TYPE = "ENCRYPTION_TYPE";

		// 自定义密钥
		public final static String ENCRYPTION_KEY = "ENCRYPTION_KEY";

		// 文本编码
		public final static String TEXT_CCSID = "TEXT_CCSID";

		// 消息编码
		public final static String TEXT_ENCODING = "TEXT_ENCODING";
	}
	public static class WebServiceSourceProperty extends DataSourceCommon {
		/**
		 * WEBSERVICE_DATASET_BEAN is the only key added to DataSourceCommon here.
		 */
		public final static String WEBSERVICE_DATASET_BEAN ="WEBSERVICE_DATASET_BEAN";
	}

	/**
	 * Does not extend DataSourceCommon. Unlike JmsSourceProperty it has PERSISTENT rather than
	 * DURABLE, and these are different keys.
	 */
	public final static class JmsDestinationProperty {
		public final static String TIME_OUT = "TIME_OUT";
		// 自动客户端申请
		public final static String AUTO_CREATE = "AUTO_CREATE";

		public final static String PERSISTENT = "PERSISTENT";

		public static final String ALL_MATCHED = "ALL_MATCHED";
		//加密方法
		public final static String ENCRYPTION_TYPE = "ENCRYPTION_TYPE";
		//自定义密钥
		public final static String ENCRYPTION_KEY = "ENCRYPTION_KEY";
		//批次大小
		public static final String BATCH_SIZE="BATCH_SIZE";
	}
	/**
	 * Declares no TIME_OUT, unlike WMQSourceProperty.
	 */
	public final static class WMQDestinationProperty {

	   //加密方法
		public final static String ENCRYPTION_TYPE = "ENCRYPTION_TYPE";

		//自定义密钥
		public final static String ENCRYPTION_KEY = "ENCRYPTION_KEY";

		//文本编码
		public final static String TEXT_CCSID = "TEXT_CCSID";

		//消息编码
		public final static String TEXT_ENCODING="TEXT_ENCODING";

	}

	/**
	 * ENCRYPTION_NAME is a different key from the ENCRYPTION_TYPE used by the JMS and WMQ holders.
	 */
	public static final class PSProperty{
		//全部匹配:source中的所有列必须为destination中的tag
		public static final String ALL_MATCHED="ALL_MATCHED";
		public  static final String BATCH_SEND_COUNT="BATCH_SEND_COUNT";
		public final static String ENCRYPTION_NAME = "ENCRYPTION_NAME";
	}
	/**
	 * KEEP_MESSAGE_SEQUENCE differs by one letter from ClusterProperty.KEEP_MESSAGES_SEQUENCE, and
	 * the two are separate keys. SEQUENCE_BEANS holds the same text as
	 * DataSetLookUpProperty.KEY_COLUMN_MAP_BEANS.
	 */
	public static class UnionProperty{

		public final static String KEEP_SEQUENCE ="KEEP_SEQUENCE";
		public final static String MAIN_INPUT_ACTIVITY_ID ="MAIN_INPUT_ACTIVITY_ID";//异构数据集零合主输入节点主键
		public final static String SEQUENCE_BEANS ="SEQUENCE_BEANS"; //列映射按位置：列映射：主输入列 <->附带列映射值 修改列映射按列名，绑定MetaDataColumnBeans），序列Bean
		public final static String ACCORDING_NAMES = "ACCORDING_NAMES";
		public static final String KEEP_MESSAGE_SEQUENCE = "KEEP_MESSAGE_SEQUENCE";
	}

	/**
	 * Holds value strings rather than key names. Inside TXTSeparatorProperty, its subclasses and
	 * ExcelDestination, a field also named SPLIT_TYPE obscures this class, so it must be qualified
	 * there.
	 */
	public static final class SPLIT_TYPE
	{	public static final String	SPLIT_TYPE_NONE		="SPLIT_TYPE_NONE";
		public static final String	SPLIT_TYPE_BY_ROW_COUNT		="SPLIT_TYPE_BY_ROW_COUNT";
		public static final String	SPLIT_TYPE_BY_COLUMN		="SPLIT_TYPE_BY_COLUMN";
	}
	/**
	 * Only SPLIT_TYPE_NONE repeats its name in its text. The other two fields hold
	 * SPLIT_TYPE_SHEET and SPLIT_TYPE_FILE, dropping the BY. SPLIT_TYPE_NONE equals the text of
	 * SPLIT_TYPE.SPLIT_TYPE_NONE, so the two compare equal.
	 */
	public static final class EXCEL_SPLIT_TYPE
	{	public static final String	SPLIT_TYPE_NONE		="SPLIT_TYPE_NONE";
		public static final String	SPLIT_TYPE_BY_SHEET		="SPLIT_TYPE_SHEET";
		public static final String	SPLIT_TYPE_BY_FILE		="SPLIT_TYPE_FILE";
	}

	/**
	 * The texts are mixed case and differ from the field names, for example NONE holds NoCache. A
	 * case-sensitive String.equals against FULL matches only FullCache.
	 */
	public final static class CacheMode
	{
		public static final String NONE="NoCache";
		public static final String DISK="DiskCache";
		public static final String PARTIAL="PartialCache";
		public static final String FULL="FullCache";
	}

	/**
	 * Both fields hold the same text as FileCommon.FILE_PATH and FileCommon.FILE_SET, so values
	 * from this class compare equal to those keys.
	 */
	public static class FileSourceType {
		public final static String FILE_PATH = "FILE_PATH";
		public final static String FILE_SET = "FILE_SET";
	}

	public static class DataSetLookUpProperty{
		public static final String DATASET_LOOKUP_CACHE_ID = "DATASET_LOOKUP_CACHE_ID";
		public static final String EMPTY_MAPPING_POLICY = "EMPTY_MAPPING_POLICY";
		public static final String MULTI_MAPPING_POLICY = "MULTI_MAPPING_POLICY";
		public static final String CASE_SENSITIVE = "CASE_SENSITIVE";
		/**
		 * The stored text is SEQUENCE_BEANS, the same as UnionProperty.SEQUENCE_BEANS, not the
		 * field name.
		 */
		public static final String KEY_COLUMN_MAP_BEANS = "SEQUENCE_BEANS";//键列映射主输入列 <->附带列映射值
		public static final String REF_OUTPUT_COLUMN_BEANS = "REF_OUTPUT_COLUMN_BEANS";//主节点输出<->数据集列，数据集列
		public static final String AUTO_FILL_CACHE="AUTO_FILL_CACHE";// 自动填充缓存
		public static final String AUTO_REFRESH_CACHE="AUTO_REFRESH_CACHE";// 自动更新缓存
	}
	/**
	 * TATISTICS_USED and STATISTICS_DATASET_ID differ in their spelling of the shared stem. Each
	 * must be matched as written.
	 */
	public static class QualityRuleProperty {

		public final static String RULE_BEANS = "RULE_BEANS";
		//数据质量节点中将质量日志自动清除与天数保存到配置文件中
		public static final String AUTO_CLEAR_QUALITY_LOG = "AUTO_CLEAR_QUALITY_LOG";

		public static final String AUTO_CLEAR_DAYS = "AUTO_CLEAR_DAYS";
		//数据质量节点中选择数据集属性
		public final static String STATISTICS_DATASET_ID = "STATISTICS_DATASET_ID";
		public final static String COLUMN_EXPRESSIONS = "COLUMN_EXPRESSIONS";
		public static final String TATISTICS_USED = "TATISTICS_USED";

	}
	public static class TransformSQLProperty{
		public final static String DATASOURCE_NAME = "DATASOURCE_NAME";
		public final static String DATASOURCE_ID = "DATASOURCE_ID";
		public final static String SQL_TEXT = "SQL_TEXT";
		public final static String EXECUTE_TIME = "EXECUTE_TIME";
		public final static String PARAM_BEANS = "PARAM_BEANS";
	}
	/**
	 * WHEN_START holds ACTIVITY_STARTED, while WHEN_END holds ACTIVITY_END without a matching
	 * suffix. Only FOR_EACH_ROW repeats its own name.
	 */
	public static class EXECUTE_TIME{
		public final static String WHEN_START = "ACTIVITY_STARTED";
		public final static String WHEN_END = "ACTIVITY_END";
		public final static String FOR_EACH_ROW = "FOR_EACH_ROW";
	}
	public static class RouterProperty{
		public final static String EXPRESSION = "EXPRESSION";
	}
	/**
	 * SET_VARIABLE_BEANS holds the same text as SetTVariableProperty.SET_VARIABLE_BEANS, so the
	 * two holders name one entry.
	 */
	public static class SetVariableProperty{
		public final static String SET_VARIABLE_BEANS = "SET_VARIABLE_BEANS";

	}
	/**
	 * ALL_JOB_MODE and CURRENT_JOB_MODE are separate strings from the JOB_MODE key above them.
	 */
	public static class ClearLogProperty {
		public static final String JOB_MODE ="JOB_MODE";
		public static final String CLEAR_DAY = "CLEAR_DAY";
		//清除整个时间段的属性
		public static final String CLEAR_WHOLE_DAY = "CLEAR_WHOLE_DAY";
		//清除日志表中指点时间的某天数据
		public static final String CLEAR_PART_DAY = "CLEAR_PART_DAY";
		public static final String DAY_BEFORE = "DAY_BEFORE";//保存最近*天数的日志
		public static final String ALL_JOB_MODE = "ALL_JOB_MODE";
		public static final String CURRENT_JOB_MODE = "CURRENT_JOB_MODE";
	}

	/**
	 * Three independent keys, not inherited from any other holder.
	 */
	public static class LinkProperty {

		public final static String REF_FLOW_FULL_NAME = "REF_FLOW_FULL_NAME";
		public final static String PROJECT_ID = "PROJECT_ID";
		public final static String KEEP_SAME_CLUSTER = "KEEP_SAME_CLUSTER";
	}

	/**
	 * ALL_CHOOSE and PART_CHOOSE are separate strings from CHOOSE_MODE.
	 */
	public static class CacheRefreshProperty{
		//缓存名称属性
		public final static String CACHE_NAMES = "CACHE_NAMES";
		public final static String CHOOSE_MODE = "CHOOSE_MODE";//选择模式：全部选择或部分选择
		public final static String ALL_CHOOSE = "ALL_CHOOSE";//全部选择
		public final static String PART_CHOOSE = "PART_CHOOSE";//部分选择


	}

	/**
	 * EXECUTE_TIME here obscures the nested class of the same name within this body. The class
	 * must be qualified with ActivityPropertyBean there.
	 */
	public static class SetTVariableProperty{
		public final static String SET_VARIABLE_BEANS = "SET_VARIABLE_BEANS";
		public static final String EXECUTE_TIME = "EXECUTE_TIME";
	}

	/**
	 * REMOVE_REPEATED_ROW is a key of this holder only. It is not linked to
	 * RemoveRepeatRowProperty.
	 */
	public static class SortProperty{
		public static final String MAX_BUFFER_SIZE = "MAX_BUFFER_SIZE";
		public static final String REMOVE_REPEATED_ROW = "REMOVE_REPEATED_ROW";
		public static final String SORT_COLUMN_BEANS = "SORT_COLUMN_BEANS";

	}

	/**
	 * HAS_ORDER holds the same text as in AggregateProperty and JoinProperty, and CACHE_MODE and
	 * CACHE_SIZE also recur with equal text in RowToColumnProperty and JoinProperty.
	 */
	public static class RemoveRepeatRowProperty{
		public static final String COMPARE_COLUMN_BEANS = "COMPARE_COLUMN_BEANS";
		public static final String HAS_ORDER = "HAS_ORDER";//是否已经根据要比较的基本列的排序过 true或null：基本列均已排完序
		public static final String CACHE_MODE = "CACHE_MODE";//none、part或full
		public static final String CACHE_SIZE = "CACHE_SIZE";
	}

	/**
	 * HAS_SEED and SEED_BEANS are separate keys.
	 */
	public static class SampleDataByRowProperty{
		public static final String SAMPLE_NUMBER = "SAMPLE_NUMBER";
		public static final String HAS_SEED = "HAS_SEED";
		public static final String SEED_BEANS = "SEED_BEANS";

	}

	/**
	 * GROUP_COLUMN_BEANS and AGGREGATE_COLUMN_BEANS are separate keys. The shared HAS_ORDER text
	 * also names an entry in RemoveRepeatRowProperty and JoinProperty.
	 */
	public static class AggregateProperty{
		public static final String HAS_ORDER = "HAS_ORDER";

		public static final String COUNT_NULL = "COUNT_NULL";

		public static final String GROUP_COLUMN_BEANS = "GROUP_COLUMN_BEANS";

		public static final String AGGREGATE_COLUMN_BEANS = "AGGREGATE_COLUMN_BEANS";

	}

	/**
	 * USE_CACHE and CACHE_MODE are separate keys here.
	 */
	public static class RowToColumnProperty{
		public static final String USE_CACHE = "USE_CACHE";
		public static final String CACHE_MODE = "CACHE_MODE";
		public static final String CACHE_SIZE = "CACHE_SIZE";
		public static final String GROUP_COLUMNS = "GROUP_COLUMNS";
		public static final String ROW_TO_COLUMNS = "ROW_TO_COLUMNS";
		public static final String PIVOT_COLUMN = "PIVOT_COLUMN";
	}

	/**
	 * KEYCOLUMN_NAME_TEXT and VALUECOLUMN_NAME_TEXT differ only in their first word.
	 */
	public static class ColumnToRowProperty {
		public static final String COLUMN_TO_ROWS = "COLUMN_TO_ROWS";
		public static final String KEYCOLUMN_NAME_TEXT = "KEYCOLUMN_NAME_TEXT";
		public static final String VALUECOLUMN_NAME_TEXT = "VALUECOLUMN_NAME_TEXT";
	}

	public static class OracleRedoProperty{
		public static final String DATASOURCE = "DATASOURCE";
		/**
		 * The stored text is REDO_DIRECTOR, shorter than the field name. Matching must go through
		 * the constant.
		 */
		public static final String REDO_DIRECTORY = "REDO_DIRECTOR";
		//存放Data Directionary 的文件地址
		public static final String DATA_DIRECTIONARY_FILE_PATH = "DATA_DIRECTION_FILE_PATH";
		//初始化时选择的一个或多个表
		public static final String TABLES = "TABLES";
	}

	/**
	 * Holds three value strings. Each repeats its own field name.
	 */
	public final static class ClusterMode {
		public final static String AUTOMATIC_CLUSTER = "AUTOMATIC_CLUSTER";
		public final static String CUSTOMIZED_CLUSTER = "CUSTOMIZED_CLUSTER";
		public final static String PREVIOUS_CLUSTER = "PREVIOUS_CLUSTER";
	}
	/**
	 * CLUSTER_MERGER_REMOTE and CLUSTER_MERGER_LOCAL use MERGER, while CLUSTER_MERGE_ID and its
	 * neighbours use MERGE. The two groups have distinct texts.
	 */
	public static class ClusterProperty{
		public final static String CLUSTER_CONFIG = "CLUSTER_CONFIG";
		public final static String AUTO_CLUSTER = "AUTO_CLUSTER";
		public final static String CLUSTER_SCHEMA = "CLUSTER_SCHEMA";
		public final static String NEED_REMOTE_ADAPTER = "NEED_REMOTE_ADAPTER";
		public final static String DATA_CHANNEL_SOURCE_ACTIVITY = "DATA_CHANNEL_SOURCE_ACTIVITY";
		public final static String DATA_CHANNEL_TARGET_ACTIVITY = "DATA_CHANNEL_TARGET_ACTIVITY";
		public static final String REMOTE_TRANSFORM_ACTIVITIES = "REMOTE_TRANSFORM_ACTIVITIES";
		public static final String REMOTE_TRANSFORM_INPUT_COLUMNS = "REMOTE_TRANSFORM_INPUT_COLUMNS";
		public final static String NODE_LEVEL = "NODE_LEVEL";
		public final static String SINGLE_NODE = "SINGLE_NODE";
		public final static String MAX_LOAD_FACTOR = "MAX_LOAD_FACTOR";
		public final static String KEEP_MESSAGES_SEQUENCE = "KEEP_MESSAGES_SEQUENCE";
		public final static String NEED_MESSAGES_MERGE = "NEED_MESSAGES_MERGE";
		public static final String CLUSTER_MERGE_TYPE = "CLUSTER_MERGE_TYPE";
		public static final String CLUSTER_MERGE_ID = "CLUSTER_MERGE_ID";
		public static final String CLUSTER_SOURCE_MERGE_ID = "CLUSTER_SOURCE_MERGE_ID";
		public static final String CLUSTER_TARGET_MERGE_ID = "CLUSTER_TARGET_MERGE_ID";
		public final static String CLUSTER_MERGER_REMOTE = "CLUSTER_MERGER_REMOTE";
		public final static String CLUSTER_MERGER_LOCAL ="CLUSTER_MERGER_LOCAL";
		public static final String IS_CLUSTER_MERGER = "IS_CLUSTER_MERGER";
		//集群节点master-slave标识
		public static final String CLUSTER_MERGE_SOURCE_INSTANCE = "CLUSTER_MERGE_SOURCE_INSTANCE";
		public static final String CLUSTER_MERGE_TARGET_INSTANCE = "CLUSTER_MERGE_TARGET_INSTANCE";
	}

	/**
	 * Extends TableDestination. The nested OnUniquePolicy does not extend anything, so it carries
	 * only its three value strings.
	 */
	public static class MysqlFastLoaderProperty extends TableDestination{
		public final static String DATA_FILE_DIR = "DATA_FILE_DIR";//TMP_DATA_DIR
		public final static String CHARSET = "CHARSET";//STRING
		public final static String LOCAL_MODE = "LOCAL_MODE"; //是否导入本地数据
		public final static String ON_UNIQUE_POLICY = "ON_UNIQUE_POLICY";//遇到唯一性冲突时的处理策略
		public final static String MYSQL_VERSION = "MYSQL_VERSION";//选择导数据的Mysql的版本
		public final static class OnUniquePolicy {

			/**
			 * ON_UNIQUE_REPALCE keeps that spelling in both name and text.
			 */
			public final static String ON_UNIQUE_REPALCE = "ON_UNIQUE_REPALCE";
			public final static String ON_UNIQUE_IGNORE = "ON_UNIQUE_IGNORE";
			public final static String ON_UNIQUE_REPORT = "ON_UNIQUE_REPORT";

		}

	}

	//Oracle 快速装载器
	public static class OracleFastLoaderProperty extends TableDestination{
		/**
		 * Holds the same text as Bcp.DATA_FILE_DIR and MysqlFastLoaderProperty.DATA_FILE_DIR, and
		 * all three come from TableDestination subclasses.
		 */
		public final static String DATA_FILE_DIR = "DATA_FILE_DIR";//TMP_DATA_DIR 存放用于装载的数据文件的目录
		public final static String SQLLDR_PATH = "SQLLDR_PATH";//STRING sqlldr工具的路径
		public final static String CHARSET = "CHARSET";//用于定制数据导出定制指定编码模式
		public final static String CUSTOM_TERMINATED = "CUSTOM_TERMINATED"; //定义列分隔符是否自定义
		public final static String TERMINATED = "TERMINATED"; //定制装载文件定制列分隔符
		//oracle服务名
		public final static String CUSTOM_ORCL_SERVICE_NAME = "CUSTOM_ORCL_SERVICE_NAME";
		public final static String ORCL_SERVICE_NAME = "ORCL_SERVICE_NAME";
		//日志输出文件
		public static final String LOGFILE = "LOGFILE";
		//直接装载
		public static final String DIRECT = "DIRECT";
		//并行装载
		public static final String PARALLEL = "PARALLEL";
	}

	public static class HadoopFile2DBProperty {
		/**
		 * These first six fields are static but not final. They are not compile-time constants,
		 * are read at run time, and can be reassigned by code that sees them.
		 */
		public  static String DEFAULT_JAR = "DEFAULT_JAR";
		public static String CUSTOM_JAR = "CUSTOM_JAR";

		public static String JAR_TYPE = "JAR_TYPE";
		public static String JAR_FILES_PATH = "JAR_FILES_PATH";
		public static String FILE_CONFIG_TYPE = "FILE_CONFIG_TYPE";
		public static String PARTIAL_CONFIG_TYPE = "PARTIAL_CONFIG_TYPE"; //是否需要配置部分属性（以XML方式）
		/**
		 * From this field on the holder's keys are final again, unlike the six fields above.
		 */
		public  static final String CONFIG_TYPE = "CONFIG_TYPE";
		public  static final String XML_FILES_PATH = "XML_FILES_PATH";
		public final static  String RESOURCE_MANAGER_HOST = "RESOURCE_MANAGER_HOST";
		public final static String RESOURCE_MANAGER_PORT = "RESOURCE_MANAGER_PORT";
		public final static String HDFS_HOST = "HDFS_HOST";
		public final static String HDFS_PORT = "HDFS_PORT";
		public final static String HISTORY_SERVER_HOST = "HISTORY_SERVER_HOST";
		public final static String HISTORY_SERVER_PORT = "HISTORY_SERVER_PORT";
		public final static String REDUCE_TASK_NUMBER = "REDUCE_TASK_NUMBER";
		public final static String HDFS_FILE_PATH = "HDFS_FILE_PATH";
		public final static String DEST_HDFS_FILE_PATH = "DEST_HDFS_FILE_PATH";
		public final static String CHARSET = "CHARSET";
		public final static String DEST_CHARSET = "DEST_CHARSET";
		public static final String COLUMN_SEPARATOR = "COLUMN_SEPARATOR";
		public static final String DEST_COLUMN_SEPARATOR = "DEST_COLUMN_SEPARATOR";
		public static final String DATASOURCE_ID= "DATASOURCE_ID";
		public static final String DEST_TABLE = "DEST_TABLE";
		public static final String ROW_SEPARATOR = "ROW_SEPARATOR";
		public static final String DEST_ROW_SEPARATOR = "DEST_ROW_SEPARATOR";
	}

	/**
	 * SELECTED_COLUMN and LINKCHARS are the only keys here.
	 */
	public static class AnyColsMergeProperty{
		public final static String SELECTED_COLUMN ="SELECTED_COLUMN";

		public final static String LINKCHARS ="LINKCHARS";
	}

	public static class JoinType{
		public final static String INNER_JOIN = "INNER_JOIN"; // 交集
		/**
		 * The stored text is LEFT_OUTER_JOIN, while INNER_JOIN and FULL_JOIN repeat their own
		 * names.
		 */
		public final static String LEFT_JOIN = "LEFT_OUTER_JOIN"; //左连接
		public final static String FULL_JOIN = "FULL_JOIN"; //全连接

	}

	/**
	 * Declares its own keys. It is unrelated to HadoopFile2DBProperty even where the topics
	 * overlap.
	 */
	public static class HadoopJobExecutorProperty{
		public final static String HADOOP_JOB_NAME = "HADOOP_JOB_NAME";
		public final static String HADOOP_CLUSTER_NAME = "HADOOP_CLUSTER_NAME";
		public final static String HADOOP_CLUSTER_ID = "HADOOP_CLUSTER_ID";
		public static final String JAR_PATH = "JAR_PATH";
		public final static String MAPPER_CLASS = "MAPPER_CLASS";
		public final static String COMBINER_CLASS = "COMBINER_CLASS";
		public final static String REDUCER_CLASS = "REDUCER_CLASS";
		public final static String OUTPUT_KEY_CLASS = "OUTPUT_KEY_CLASS";
		public final static String OUTPUT_VALUE_CLASS = "OUTPUT_VALUE_CLASS";
		public final static String INPUT_PATH = "INPUT_PATH";
		public final static String OUTPUT_PATH = "OUTPUT_PATH";
		public final static String INPUT_FORMAT = "INPUT_FORMAT";
		public final static String OUTPUT_FORMAT = "OUTPUT_FORMAT";
		public final static String MAPPER_NUM = "MAPPER_NUM";
		public final static String REDUCER_NUM = "REDUCER_NUM";
		public final static String USER_DEFINED_PROPERTY = "USER_DEFINED_PROPERTY";
		public final static String OS_USER = "OS_USER";

	}

	/**
	 * HAS_ORDER, CACHE_MODE and CACHE_SIZE match by text the fields of RemoveRepeatRowProperty.
	 */
	public static class JoinProperty{
		public static final String JOIN_TYPE = "JOIN_TYPE";
		public static final String LEFT_INPUT_CONN_ACTIVITY_ID = "LEFT_INPUT_CONN_ACTIVITY_ID";/*主入口节点*/
		public static final String IS_ASCENDING="IS_ASCENDING";/*升序降序设置*/
		public static final String HAS_ORDER = "HAS_ORDER";
		public static final String CACHE_MODE = "CACHE_MODE";/* None、Part、Full*/
		public static final String CACHE_SIZE = "CACHE_SIZE";
		public static final String JOIN_OUTPUT_COLUMN_BEANS = "JOIN_OUTPUT_COLUMN_BEANS";
		public static final String JOIN_COLUMN_MAP_BEANS = "JOIN_COLUMN_MAP_BEANS";//比较列键值对
		public static final String CACHED_INPUT_CONN_ACTIVITY_ID = "CACHED_INPUT_CONN_ACTIVITY_ID";/*缓存输入节点_子线程*/

	}
	/**
	 * COLUMNS holds the same text as many other holders but is declared separately here.
	 */
	public static class AVRODestinationProperty{
		public final static String AVRO_FILE_PATH = "AVRO_FILE_PATH";
		public final static String AVRO_FILE_MODE = "AVRO_FILE_MODE";
		public final static String AVRO_WRITER_SCHEMA = "AVRO_WRITER_SCHEMA";
		public final static String COLUMNS = "COLUMNS";
		public final static String RECORD_FIELD_NAMES = "RECORD_FIELD_NAMES";

	}
	/**
	 * Holds three value strings. Each repeats its own field name.
	 */
	public static class AVROFileMode{
		public final static String JSON_ENCODED = "JSON_ENCODED";
		public final static String BINARY_ENCODED = "BINARY_ENCODED";
		public final static String WITH_SCHEMA = "WITH_SCHEMA";
	}
	/**
	 * Empty and final. It exposes only the DataSourceCommon and DataFlowCommon keys.
	 */
	public final static class AVROSourceProperty extends DataSourceCommon {

	}

	/**
	 * Field names use ENCRIPT, but the texts use ENCRYPT, for example NO_ENCRIPT holds NO_ENCRYPT.
	 * Comparisons must use these constants.
	 */
	public static class EncrptyType{
		public final static String NO_ENCRIPT ="NO_ENCRYPT";
		public final static String SIMPLE_ENCRIPT = "SIMPLE_ENCRYPT";
		public final static String DES_ENCRIPT = "DES_ENCRYPT";
	}


}
