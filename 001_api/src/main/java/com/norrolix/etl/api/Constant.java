/*
 * Holds shared string constants for boolean text and configuration type keys, plus process-wide
 * settings. The static block resolves APP_HOME once, when the class is first used. isStandalone
 * and isDocker are mutable flags that start false.
 */
package com.norrolix.etl.api;

import com.norrolix.common.util.StringUtil;

import java.io.File;

public final class Constant
{
    public final static class Bool
    {
        public static final String TRUE = "true";
        public static final String FALSE = "false";
    }

    public static File APP_HOME;
    /**
     * Volatile, so a value written by one thread is visible to readers in other threads without
     * locking.
     */
    public static volatile boolean isStandalone = false;
    public static volatile boolean isDocker = false;
    public static String OSGI_VERSION;
    public static String YARN_CONTAINER;

    static
    {
        // Lookup order is the APP_HOME system property, then the parent of the working directory,
        // then a fixed temp path. For example, a user.dir of /opt/etl/bin gives /opt/etl.
        String path = System.getProperty("APP_HOME");
        if (StringUtil.isEmpty(path))
        {
            path = new File(System.getProperty("user.dir")).getParent();
        }
        // getParent returns null when user.dir has no parent, such as a filesystem root.
        if (path == null)
        {
            path = "/tmp/dmetl5/docker";
        }
        APP_HOME = new File(path);
        OSGI_VERSION = "OSGIVersion";
        YARN_CONTAINER = "YarnContainer";
    }

    public static final String SEND_MAILL_CONFIG_TYPE = "sendEmail";
    public static final String KAFKA_SOURCE_CONFIG_TYPE = "kafkaSource";
    public static final String KAFKA_DESTINATION_CONFIG_TYPE = "kafkaDestination";
    public static final String DM7_FASTLOADER_CONFIG_TYPE = "dm7Fastloader";
    public static final String HADOOP_CONFIG_TYPE = "hadoopConfig";
    public static final String KERBEROS_CONFIG_TYPE = "kerberosConfig";
    public static final String KEYTAB_CONFIG_TYPE = "keytabConfig";
    public static final String HBASE_CONFIG_TYPE = "hbaseConfig";
    public static final String ES_KERBEROS_CONFIG_TYPE = "esKerberosConfig";
    public static final String PARAMETER_ENABLE_VERSION = "ENABLE_VERSION";
    public static final String HIVE_CONFIG = "hiveconfig";
    public static final String MYCAT_CONFIG = "mycatConfig";
    public static final String MYCAT_CONFIG_VERSION = "mycatConfigVersion";

}
