/*
 * Groups string key constants into nested holder classes by topic: directories and element types,
 * projects, schedules, flows, functions, variables, datasets and SQL lineage. Only constants are
 * declared, with no methods or state, so each nested class acts as a namespace. Most values repeat
 * their constant's own name. Keys are compared as plain strings, so constants with equal values
 * are interchangeable: SQLDataLineagePropertyBean.FLOW_ID and FlowPropertyBean.FLOW_ID both hold
 * "FLOW_ID".
 */
package com.norrolix.etl.api.model;

/**
 * The outer class holds the activity-level keys itself, and each nested final class owns one
 * topic.
 */
public class RestPropertyBean
{
	/**
	 * 执行事件参数
	 * 
	 */
	public static final String	ACTIVITY_TYPE	      = "ACTIVITY_TYPE";
	/**
	 * Its value repeats its own name, like ACTIVITY_TYPE above.
	 */
	public static final String	META_BACKUP_ID	      = "META_BACKUP_ID";
	/**
	 * Unlike its neighbours, the value differs from the constant name, so the key string is
	 * COLUMNS. A lookup by the literal text CHOOSED_COLUMNS would not match it.
	 */
	public static final String CHOOSED_COLUMNS = "COLUMNS";
	

	/**
	 * 目录常量类
	 * 
	 */
	public final static class DirPropertyBean
	{
		/**
		 * 目录Id
		 */
		public static final String	DIR_ID	        = "DIR_ID";
		/**
		 * 元素类型
		 */
		public static final String	ELEMENT_TYPE	= "ELEMENT_TYPE";
		/**
		 * 目录
		 */
		public static final String	TYPE_DIR	    = "TYPE_DIR";
		/**
		 * 转换
		 */
		public static final String	TYPE_TRANSFORMATION	= "TYPE_TRANSFORMATION";
		/**
		 * 作业
		 */
		public static final String TYPE_JOB = "TYPE_JOB";
		/**
		 * 变量
		 */
		public static final String TYPE_VARIABLE = "TYPE_VARIABLE";
		/**
		 * 函数
		 */
		public static final String TYPE_FUNCTION = "TYPE_FUNCTION";
		/**
		 * 调度
		 */
		public static final String TYPE_SCHEDULE = "TYPE_SCHEDULE";
		/**
		 * 数据源
		 */
		public static final String TYPE_DATASOURCE = "TYPE_DATASOURCE";
	}

	/**
	 * 工程常量类
	 * 
	 */
	public final static class ProjectPropertyBean
	{
		/**
		 * 工程Id
		 */
		public static final String	PROJECT_ID	   = "PROJECT_ID";
		/**
		 * 工程名称
		 */
		public static final String	PROJECT_NAME	= "PROJECT_NAME";
	}
	
	/**
	 * 调度常量类
	 * 
	 */
	public final static class SchedulePropertyBean
	{
		/**
		 * 调度Id
		 */
		public static final String	SCHEDULE_ID	   = "SCHEDULE_ID";
		/**
		 * 调度名称
		 */
		public static final String	SCHEDULE_NAME	= "SCHEDULE_NAME";
	}
	
	/**
	 * 流程常量类
	 * 
	 */
	public final static class FlowPropertyBean
	{
		/**
		 * 流程Id
		 */
		public static final String	FLOW_ID        	= "FLOW_ID";
		/**
		 * 流程执行Id
		 */
		public static final String	EXECUTE_ID    	= "EXECUTE_ID";
		/**
		 * 流程调度Id
		 */
		public static final String	SCHEDULE_IDS	= "SCHEDULE_IDS";
	}

	/**
	 * 函数常量类
	 * 
	 */
	public final static class FunctionPropertyBean
	{
		/**
		 * 函数Id
		 */
		public static final String	FUNCTION_ID	   = "FUNCTION_ID";
	}

	/**
	 * 变量常量类
	 * 
	 */
	public final static class VariablePropertyBean
	{
		/**
		 * 变量Id
		 */
		public static final String	VARIABLE_ID	   = "VARIABLE_ID";
	}
	
	/**
	 * 元数据常量类
	 * 
	 */
	public final static class DataSetPropertyBean
	{
		/**
		 * 元数据Id
		 */
		public static final String	DATASET_ID	   = "DATASET_ID";
	}
	
	
	/**
	 * 数据血缘常量类
	 * 
	 */
	public final static class SQLDataLineagePropertyBean
	{
		/**
		 * FLOW_ID
		 */
		public static final String	FLOW_ID	   = "FLOW_ID";
		
		/**
		 * CATALOG_NAME
		 */
		public static final String	CATALOG_NAME	= "CATALOG_NAME";
		
		/**
		 * SCHEMA_NAME
		 */
		public static final String	SCHEMA_NAME	= "SCHEMA_NAME";
		
		/**
		 * TABLE_NAME
		 */
		public static final String	TABLE_NAME	= "TABLE_NAME";
		
		/**
		 * SQL_TYPE
		 */
		public static final String	SQL_TYPE	= "SQL_TYPE";
		/**
		 * These three are values rather than keys, meant to go under the SQL_TYPE key. They are
		 * short uppercase words, not copies of their constant names.
		 */
		public static final String	SQL_TYPE_INSERT	= "INSERT";
		public static final String	SQL_TYPE_UPDATE	= "UPDATE";
		/**
		 * The value here is the bare word SQL, so code that matches on the string must use SQL and
		 * not SQL_TYPE_SQL.
		 */
		public static final String	SQL_TYPE_SQL	= "SQL";
		
	}

}
