/*
 * Holds the API's shared constants: integer codes for object kinds and run states, privilege
 * aliases, event topic and extension point names, and the two directories the application runs
 * from. The int and String fields are compile-time constants, which Java copies into every class
 * that reads them, so changing a value means recompiling those classes. The two File fields are
 * different: a static initializer sets them once, when the class is first loaded, by trying
 * several sources for the home directory in a fixed order.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.PrivilegeBean;

import java.io.File;

public final class Constant {

    /**
     * Distinct int codes from 1 to 8, one per kind of object, so none of them is 0 or negative.
     */
    public final static class ObjectType {

    	public final static int DATASOURCE = 1;

    	public final static int PROJECT = 2;

    	public final static int TRANSFORMATION = 3;

    	public final static int JOB = 4;

    	public final static int FUNCTION = 5;

    	public final static int VARIABLE = 6;

    	public final static int DATASET = 7;

    	public final static int ACTIVITY = 8;
    }

	public static final int ADMIN_USER_ID = 1;

	/**
	 * Each field holds the reference that the like-named PrivilegeBean field has when this nested
	 * class is initialized, so the two names can be used interchangeably.
	 */
	public final static class Privilege {

		public static final PrivilegeBean CREATE_DATASOURCE = PrivilegeBean.CREATE_DATASOURCE;

		public static final PrivilegeBean CREATE_PROJECT = PrivilegeBean.CREATE_PROJECT;

		public static final PrivilegeBean CREATE_TRANSFORMATION = PrivilegeBean.CREATE_TRANSFORMATION;

		public static final PrivilegeBean CREATE_JOB = PrivilegeBean.CREATE_JOB;

		public static final PrivilegeBean CREATE_FUNCTION = PrivilegeBean.CREATE_FUNCTION;

		public static final PrivilegeBean CREATE_VARIABLE = PrivilegeBean.CREATE_VARIABLE;

		public static final PrivilegeBean CREATE_SCHEDULE = PrivilegeBean.CREATE_SCHEDULE;

		public static final PrivilegeBean CREATE_USER = PrivilegeBean.CREATE_USER;

		public static final PrivilegeBean CREATE_ROLE = PrivilegeBean.CREATE_ROLE;

		public static final PrivilegeBean VIEW_OPERATION_LOG = PrivilegeBean.VIEW_OPERATION_LOG;

		public static final PrivilegeBean MANAGE_OPERATION_LOG = PrivilegeBean.MANAGE_OPERATION_LOG;

		public static final PrivilegeBean IMPORT_METADATA = PrivilegeBean.IMPORT_METADATA;

		public static final PrivilegeBean EXPORT_METADATA = PrivilegeBean.EXPORT_METADATA;

		public static final PrivilegeBean EXECUTE_ENGINE = PrivilegeBean.EXECUTE_ENGINE;

		public static final PrivilegeBean MODIFY = PrivilegeBean.MODIFY;

		public static final PrivilegeBean DELETE = PrivilegeBean.DELETE;

		public static final PrivilegeBean EXECUTE = PrivilegeBean.EXECUTE;

		public static final PrivilegeBean REFERENCE = PrivilegeBean.REFERENCE;

		public static final PrivilegeBean ALERT_EMAIL_CONFIG = PrivilegeBean.ALERT_EMAIL_CONFIG;

		public static final PrivilegeBean ALERT_TYPE_CONFIG = PrivilegeBean.ALERT_TYPE_CONFIG;

		public static final PrivilegeBean ALERT_CLEAR = PrivilegeBean.ALERT_CLEAR;

		public static final PrivilegeBean CREATE_QUALITY_RULE = PrivilegeBean.CREATE_QUALITY_RULE;

		public static final PrivilegeBean CREATE_CACHE = PrivilegeBean.CREATE_CACHE;
		
		public static final PrivilegeBean CREATE_SUBSCRIPTION = PrivilegeBean.CREATE_SUBSCRIPTION;
		
		public static final PrivilegeBean CREATE_PUBLISH = PrivilegeBean.CREATE_PUBLISH;
		
		public static final PrivilegeBean CLUSTER_MANAGE = PrivilegeBean.CLUSTER_MANAGE;
		
		public static final PrivilegeBean CLUSTER_FORBID = PrivilegeBean.CLUSTER_FORBID;
		
		public static final PrivilegeBean CREATE_WEBSERVICE_FLOW = PrivilegeBean.CREATE_WEBSERVICE_FLOW;
		
		public static final PrivilegeBean BACKUP_CURRENT_VERSION = PrivilegeBean.BACKUP_CURRENT_VERSION;
		
		public static final PrivilegeBean RECOVER_HISTORY_VERSION = PrivilegeBean.RECOVER_HISTORY_VERSION;
		
		public static final PrivilegeBean DELETE_HISTORY_VERSION = PrivilegeBean.DELETE_HISTORY_VERSION;
		
		public static final PrivilegeBean SET_BACKUP_MODE = PrivilegeBean.SET_BACKUP_MODE;
		
		public static final PrivilegeBean CREATE_HADOOP_CLUSTER = PrivilegeBean.CREATE_HADOOP_CLUSTER;
		
		public static final PrivilegeBean CREATE_HDFS = PrivilegeBean.CREATE_HDFS;

	}
	
	/**
	 * Although Status is an inner class without static, its fields are compile-time constants, so
	 * Constant.Status.RUNNING can be read without any instance. NOT_START is 0, so an int field
	 * left at Java's default value reads as not started.
	 */
	public final class Status {
		public static final int NOT_START = 0;
		public static final int RUNNING = 1;
		public static final int PAUSED = 2;
		public static final int STOPPED = 3;
	}

	public final static class ServerMode {

	}

	/**
	 * The first four values are slash-separated paths and the rest are bare upper-case words.
	 * Whoever matches a topic compares the string value, not the field name.
	 */
	public final static class EventTopic {

		public final static String HEART_BEAT_STOP = "com/norrolix/etl/HeartBeatStop";

		public final static String HEART_BEAT_RESUME = "com/norrolix/etl/HeartBeatResume";

		public final static String SWICH_TO_MASTER_MODE = "com/norrolix/etl/SwitchToMasterMode";

		public final static String SWICH_TO_SLAVE_MODE = "com/norrolix/etl/SwitchToSlaveMode";

		public final static String REFRESH_MONITOR_FLOWS="REFRESH_MONITR_FLOWS";
		
		public final static String ADD_SLAVE_INSTANCE="ADD_SLAVE_INSTANCE";
		
		public final static String MODIFY_SLAVE_INSTANCE="MODIFY_SLAVE_INSTANCE";
		
		public final static String HANDLE_INSTANCE_ABNORMAL = "HANDLE_INSTANCE_ABNORMAL";
		
		public final static String SERVER_SOCKET_CLOSED= "SERVER_SOCKET_CLOSED";
		
		public final static String CLIENT_SOCKET_CLOSED= "CLIENT_SOCKET_CLOSED";

	}
	
	/**
	 * Booleans are encoded as the strings "1" and "0" instead of a boolean type.
	 */
	@Deprecated
	public static class Bool {
		public static final String TRUE = "1";
		public static final String FALSE = "0";
	}

	/**
	 * Like Status, this is an inner class whose compile-time constant fields are read without an
	 * instance. The values are dotted identifiers, not file paths.
	 */
	public final class Extentions {

		public final static String SERVICE_EXTENSION_POINT = "com.norrolix.etl.api.services";

		public final static String TOOL_EXTENSION_POINT = "com.norrolix.etl.client.designer.tools";

		public final static String ACTIVITY_EXTENSION_POINT = "com.norrolix.etl.engine.activities";
	}

	public static final int INTERNAL_JMS_PORT = 5446;

	public static final String DMETL_CLIENT_REQUEST_THREAD = "DMETL_CLIENT_REQUEST_THREAD";

	public static final String DMETL_PREVIEW_RUN_DATA = "DMETL_PREVIEW_RUN_DATA";

	/**
	 * This field is not final, so any code can reassign it after the static block runs, and
	 * readers see the value set last.
	 */
	public static File APP_HOME;
	
	/**
	 * This is the root for data files. It has APP_HOME's path unless the DMETL_DATA_HOME system
	 * property was given.
	 */
	public static File DMETL_DATA_HOME;

	static {
		// A candidate home is kept only if conf/dmetl.ini, joined with the platform separator,
		// exists under it. Otherwise the next source is tried: the JVM property, then the
		// environment variable, then the osgi.install.area property, and finally the working
		// directory's parent.
		String home = System.getProperty("DMETL_HOME"); // Maybe using JVM parameter.
		if (home == null || !new File(home, "conf" + File.separator + "dmetl.ini").exists()) {
			// The environment variable has the same name as the property. A null result or a
			// missing dmetl.ini falls through to the next source.
			home = System.getenv("DMETL_HOME"); // Then maybe using environment variable.
			if (home == null || !new File(home, "conf" + File.separator + "dmetl.ini").exists()) {
				home = System.getProperty("osgi.install.area"); // Then maybe they are starting in embedded mode, still reading it from System properties.
				if (home == null || !new File(home, "conf" + File.separator + "dmetl.ini").exists()) {
					// This last fallback is not checked for dmetl.ini. For example, a working
					// directory of /opt/etl/bin gives a home of /opt/etl. If the working directory
					// has no parent, getParent returns null, and new File(null) below throws a
					// NullPointerException that fails class initialization.
					home = new File(System.getProperty("user.dir")).getParent(); // Then we assume the working directory is a sub folder of the home.
				}
			}
		}
		APP_HOME = new File(home);
		// Unlike the home directory, only the JVM property is read here, the environment is not
		// consulted, and there is no existence check.
		String dmetl_conf_home = System.getProperty("DMETL_DATA_HOME"); //当指定了数据文件位置
		if (dmetl_conf_home != null) {
			DMETL_DATA_HOME = new File(dmetl_conf_home); 
		} else {
			// Built from the resolved home string, this is a separate File object with the same
			// path as APP_HOME.
			DMETL_DATA_HOME = new File(home); 
		}
		
	}
}
