/*
 * PrivilegeBean keeps a fixed catalogue of privileges as shared static instances, each pairing a
 * numeric id with an upper-case display name. getFunctionPrivileges gathers a fixed subset of
 * these instances into a new array. The two getPrivilegeBean overloads turn a stored name or id
 * back into the same shared instance, and return null when no branch matches. Callers therefore
 * compare or reuse the constants rather than building new PrivilegeBean objects for known
 * privileges.
 */
package com.norrolix.etl.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限Bean
 *
 */
public class PrivilegeBean extends BaseBean {
    /**
     * Fixed serial version, so instances serialized earlier still deserialize; changing this value
     * makes Java reject those older serialized forms.
     */
    private static final long serialVersionUID = 2447040517415681327L;

    /**
     * 权限名称
     */
    private String name;

    /**
     * 主构造函数
     *
     * @param id   主ID
     * @param name 权限名称
     */
    public PrivilegeBean(long id, String name) {
        // The id is not a field of this class; it is stored through the inherited setId, so it
        // lives in the BaseBean state.
        setId(id);
        setName(name);
    }

    /**
     * 获取权限名称
     *
     * @return 权限名称
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置权限名称
     *
     * @param name 权限名称
     */
    public void setName(String name) {
        // The constants below are shared mutable instances, so calling setName on one changes what
        // toString shows everywhere it is used. It does not change getPrivilegeBean(String), which
        // compares against fixed literals and not against this field.
        this.name = name;
    }

    /**
     * Returns only the name, so CREATE_DATASOURCE prints as "CREATE DATASOURCE"; if the name was
     * set to null, this returns null.
     */
    public String toString() {
        return this.name;
    }

    /**
     * 创建数据源权限
     */
    public static final PrivilegeBean CREATE_DATASOURCE = new PrivilegeBean(1L, "CREATE DATASOURCE");
    /**
     * 创建项目权限
     */
    public static final PrivilegeBean CREATE_PROJECT = new PrivilegeBean(2L, "CREATE PROJECT");
    /**
     * 创建作业权限
     */
    public static final PrivilegeBean CREATE_TRANSFORMATION = new PrivilegeBean(3L, "CREATE TRANSFORMATION");

    /**
     * 创建流作权限
     */
    public static final PrivilegeBean CREATE_JOB = new PrivilegeBean(4L, "CREATE JOB");

    /**
     * 创建函数权限
     */
    public static final PrivilegeBean CREATE_FUNCTION = new PrivilegeBean(5L, "CREATE FUNCTION");

    /**
     * 创建变量权限
     */
    public static final PrivilegeBean CREATE_VARIABLE = new PrivilegeBean(6L, "CREATE VARIABLE");

    /**
     * 创建调度计划权限
     */
    public static final PrivilegeBean CREATE_SCHEDULE = new PrivilegeBean(7L, "CREATE SCHEDULE");

    /**
     * 创建用户权限
     */
    public static final PrivilegeBean CREATE_USER = new PrivilegeBean(8L, "CREATE USER");

    /**
     * 创建用户组(角色)权限
     */
    public static final PrivilegeBean CREATE_ROLE = new PrivilegeBean(9L, "CREATE ROLE");

    /**
     * 查看用户操作日志权限
     */
    public static final PrivilegeBean VIEW_OPERATION_LOG = new PrivilegeBean(10L, "VIEW OPERATION LOG");

    /**
     * 管理用户操作日志权限
     */
    public static final PrivilegeBean MANAGE_OPERATION_LOG = new PrivilegeBean(11L, "MANAGE OPERATION LOG");

    /**
     * 导入元数据权限
     */
    public static final PrivilegeBean IMPORT_METADATA = new PrivilegeBean(12L, "IMPORT METADATA");

    /**
     * 导出元数据权限
     */
    public static final PrivilegeBean EXPORT_METADATA = new PrivilegeBean(13L, "EXPORT METADATA");

    /**
     * 执行引擎权限
     */
    public static final PrivilegeBean EXECUTE_ENGINE = new PrivilegeBean(16L, "EXECUTE ENGINE");

    /**
     * 修改权限
     */
    public static final PrivilegeBean MODIFY = new PrivilegeBean(17L, "MODIFY");

    /**
     * 删除权限
     */
    public static final PrivilegeBean DELETE = new PrivilegeBean(18L, "DELETE");

    /**
     * 执行权限
     */
    public static final PrivilegeBean EXECUTE = new PrivilegeBean(19L, "EXECUTE");

    /**
     * 代表模块可被引用
     */
    public static final PrivilegeBean REFERENCE = new PrivilegeBean(20L, "REFERENCE");

    /**
     * 创建告警邮箱权限
     */
    public static final PrivilegeBean ALERT_EMAIL_CONFIG = new PrivilegeBean(21L, "ALERT EMAIL CONFIG");
    /**
     * 创建告警类型权限
     */
    public static final PrivilegeBean ALERT_TYPE_CONFIG = new PrivilegeBean(22L, "ALERT TYPE CONFIG");
    /**
     * 清除告警日志权限
     */
    public static final PrivilegeBean ALERT_CLEAR = new PrivilegeBean(23L, "ALERT CLEAR");

    /**
     * 创建质量规则权限
     */
    public static final PrivilegeBean CREATE_QUALITY_RULE = new PrivilegeBean(24L, "CREATE QUALITY RULE");

    /**
     * 创建缓存模式权限
     */
    public static final PrivilegeBean CREATE_CACHE = new PrivilegeBean(25L, "CREATE CACHE");

    /**
     * 创建订阅权限
     */
    public static final PrivilegeBean CREATE_SUBSCRIPTION = new PrivilegeBean(26L, "CREATE SUBSCRIPTION");

    /**
     * 创建发布权限
     */
    public static final PrivilegeBean CREATE_PUBLISH = new PrivilegeBean(27L, "CREATE PUBLISH");

    /**
     * 集群管理权限
     */
    public static final PrivilegeBean CLUSTER_MANAGE = new PrivilegeBean(28L, "CLUSTER_MANAGE");

    /**
     * 集群禁用权限
     */
    public static final PrivilegeBean CLUSTER_FORBID = new PrivilegeBean(29L, "CLUSTER_FORBID");

    /**
     * 创建WebService服务权限
     **/
    public static final PrivilegeBean CREATE_WEBSERVICE_FLOW = new PrivilegeBean(30L, "CREATE WEBSERVICE FLOW");

    //数据治理模块的权限
    /**
     * 备份当前版本
     */
    public static final PrivilegeBean BACKUP_CURRENT_VERSION = new PrivilegeBean(31L, "BACKUP CURRENT VERSION");
    /**
     * 恢复历史版本
     */
    public static final PrivilegeBean RECOVER_HISTORY_VERSION = new PrivilegeBean(32L, "RECOVER HISTORY VERSION");
    /**
     * 删除历史版本
     */
    public static final PrivilegeBean DELETE_HISTORY_VERSION = new PrivilegeBean(33L, "DELETE HISTORY VERSION");
    /**
     * 设置备份模式
     */
    public static final PrivilegeBean SET_BACKUP_MODE = new PrivilegeBean(34L, "SET BACKUP MODE");

    //Hadoop模块的权限
    /**
     * 创建Hadoop集群权限
     */
    public static final PrivilegeBean CREATE_HADOOP_CLUSTER = new PrivilegeBean(35L, "CREATE HADOOP CLUSTER");

    /**
     * 创建HDFS文件权限
     */
    public static final PrivilegeBean CREATE_HDFS = new PrivilegeBean(36L, "CREATE_HDFS");


    /**
     * 获取功能性的所有权限
     *
     * @return 权限数组
     */
    public static PrivilegeBean[] getFunctionPrivileges() {
        // A new list and array are built on every call, so a caller may reorder or overwrite the
        // returned array without affecting other callers, although the elements are still the
        // shared constants. The array keeps the insertion order below and holds 23 entries. It
        // leaves out MODIFY, DELETE, EXECUTE, REFERENCE, CLUSTER_FORBID, the four version
        // privileges (ids 31 to 34) and ids 35 and 36.
        List<PrivilegeBean> list = new ArrayList<PrivilegeBean>();
        list.add(CREATE_DATASOURCE);
        list.add(CREATE_PROJECT);
        list.add(CREATE_TRANSFORMATION);
        list.add(CREATE_JOB);
        list.add(CREATE_FUNCTION);
        list.add(CREATE_VARIABLE);
        list.add(CREATE_SCHEDULE);
        list.add(CREATE_USER);
        list.add(CREATE_ROLE);
        list.add(VIEW_OPERATION_LOG);
        list.add(MANAGE_OPERATION_LOG);
        list.add(IMPORT_METADATA);
        list.add(EXPORT_METADATA);
        list.add(EXECUTE_ENGINE);

        // The alert privileges come straight after EXECUTE_ENGINE. Ids 17 to 20 are not added
        // here, so positions in the array do not follow the ids.
        list.add(ALERT_EMAIL_CONFIG);
        list.add(ALERT_TYPE_CONFIG);
        list.add(ALERT_CLEAR);

        list.add(CREATE_QUALITY_RULE);
        list.add(CREATE_CACHE);
        list.add(CREATE_SUBSCRIPTION);
        list.add(CREATE_PUBLISH);
        // CLUSTER_MANAGE is included, but CLUSTER_FORBID (id 29) is not.
        list.add(CLUSTER_MANAGE);
        list.add(CREATE_WEBSERVICE_FLOW);
        // The array is presized to the list size, so toArray fills and returns that same array
        // instead of allocating another one.
        return list.toArray(new PrivilegeBean[list.size()]);
    }

    /**
     * 通过描述获取PrivilegeBean
     *
     * @param privileString 描述信息
     * @return PrivilegeBean
     */
    public static PrivilegeBean getPrivilegeBean(String privileString) {
        // Branches are tested in order with case-sensitive String.equals against each constant's
        // original literal, so only an exact match succeeds. For example, "create job" or "CREATE
        // JOB" with two spaces falls through to null. A null argument throws NullPointerException,
        // because equals is called on the argument itself.
        if (privileString.equals("CREATE DATASOURCE")) {
            return CREATE_DATASOURCE;
        } else if (privileString.equals("CREATE PROJECT")) {
            return CREATE_PROJECT;
        } else if (privileString.equals("CREATE TRANSFORMATION")) {
            return CREATE_TRANSFORMATION;
        } else if (privileString.equals("CREATE JOB")) {
            return CREATE_JOB;
        } else if (privileString.equals("CREATE FUNCTION")) {
            return CREATE_FUNCTION;
        } else if (privileString.equals("CREATE VARIABLE")) {
            return CREATE_VARIABLE;
        } else if (privileString.equals("CREATE SCHEDULE")) {
            return CREATE_SCHEDULE;
        } else if (privileString.equals("CREATE USER")) {
            return CREATE_USER;
        } else if (privileString.equals("CREATE ROLE")) {
            return CREATE_ROLE;
        } else if (privileString.equals("VIEW OPERATION LOG")) {
            return VIEW_OPERATION_LOG;
        } else if (privileString.equals("MANAGE OPERATION LOG")) {
            return MANAGE_OPERATION_LOG;
        } else if (privileString.equals("IMPORT METADATA")) {
            return IMPORT_METADATA;
        } else if (privileString.equals("EXPORT METADATA")) {
            return EXPORT_METADATA;
        } else if (privileString.equals("EXECUTE ENGINE")) {
            // Ids 14 and 15 have no constant, so the name branches go straight from EXPORT
            // METADATA (13) to EXECUTE ENGINE (16).
            return EXECUTE_ENGINE;
        } else if (privileString.equals("MODIFY")) {
            return MODIFY;
        } else if (privileString.equals("DELETE")) {
            return DELETE;
        } else if (privileString.equals("EXECUTE")) {
            return EXECUTE;
        } else if (privileString.equals("REFERENCE")) {
            return REFERENCE;
        } else if (privileString.equals("ALERT EMAIL CONFIG")) {
            return ALERT_EMAIL_CONFIG;
        } else if (privileString.equals("ALERT TYPE CONFIG")) {
            return ALERT_TYPE_CONFIG;
        } else if (privileString.equals("ALERT CLEAR")) {
            return ALERT_CLEAR;
        } else if (privileString.equals("CREATE QUALITY RULE")) {
            return CREATE_QUALITY_RULE;
        } else if (privileString.equals("CREATE CACHE")) {
            return CREATE_CACHE;
        } else if (privileString.equals("CREATE SUBSCRIPTION")) {
            return CREATE_SUBSCRIPTION;
        } else if (privileString.equals("CREATE PUBLISH")) {
            return CREATE_PUBLISH;
        } else if (privileString.equals("CLUSTER_MANAGE")) {
            // These two names use underscores rather than spaces, matching how their constants
            // were built. So "CLUSTER MANAGE" with a space returns null, while "CLUSTER_MANAGE"
            // returns CLUSTER_MANAGE.
            return CLUSTER_MANAGE;
        } else if (privileString.equals("CLUSTER_FORBID")) {
            return CLUSTER_FORBID;
        } else if (privileString.equals("CREATE WEBSERVICE FLOW")) {
            return CREATE_WEBSERVICE_FLOW;
        } else if (privileString.equals("BACKUP CURRENT VERSION")) {
            // The version branches test DELETE HISTORY VERSION (33) before RECOVER HISTORY VERSION
            // (32). The strings are all distinct, so this order does not change any result.
            return BACKUP_CURRENT_VERSION;
        } else if (privileString.equals("DELETE HISTORY VERSION")) {
            return DELETE_HISTORY_VERSION;
        } else if (privileString.equals("RECOVER HISTORY VERSION")) {
            return RECOVER_HISTORY_VERSION;
        } else if (privileString.equals("SET BACKUP MODE")) {
            return SET_BACKUP_MODE;
        }
        // Reached for any name without a branch above, which includes the names of
        // CREATE_HADOOP_CLUSTER and CREATE_HDFS. Those two constants can be obtained only through
        // the int overload.
        return null;
    }

    /**
     * 通过ID获取PrivilegeBean
     *
     * @param type ID
     * @return PrivilegeBean
     */
    public static PrivilegeBean getPrivilegeBean(int type) {
        // Takes an int although the constants store long ids, so a caller holding a long id must
        // narrow it before calling. Branches compare against the same numbers passed to the
        // constructors, for example 16 returns EXECUTE_ENGINE and 36 returns CREATE_HDFS.
        if (type == 1) {
            return CREATE_DATASOURCE;
        } else if (type == 2) {
            return CREATE_PROJECT;
        } else if (type == 3) {
            return CREATE_TRANSFORMATION;
        } else if (type == 4) {
            return CREATE_JOB;
        } else if (type == 5) {
            return CREATE_FUNCTION;
        } else if (type == 6) {
            return CREATE_VARIABLE;
        } else if (type == 7) {
            return CREATE_SCHEDULE;
        } else if (type == 8) {
            return CREATE_USER;
        } else if (type == 9) {
            return CREATE_ROLE;
        } else if (type == 10) {
            return VIEW_OPERATION_LOG;
        } else if (type == 11) {
            return MANAGE_OPERATION_LOG;
        } else if (type == 12) {
            return IMPORT_METADATA;
        } else if (type == 13) {
            // No branch handles 14 or 15, so those values fall through to the null at the end,
            // like any value below 1 or above 36.
            return EXPORT_METADATA;
        } else if (type == 16) {
            return EXECUTE_ENGINE;
        } else if (type == 17) {
            return MODIFY;
        } else if (type == 18) {
            return DELETE;
        } else if (type == 19) {
            return EXECUTE;
        } else if (type == 20) {
            return REFERENCE;
        } else if (type == 21) {
            return ALERT_EMAIL_CONFIG;
        } else if (type == 22) {
            return ALERT_TYPE_CONFIG;
        } else if (type == 23) {
            return ALERT_CLEAR;
        } else if (type == 24) {
            return CREATE_QUALITY_RULE;
        } else if (type == 25) {
            return CREATE_CACHE;
        } else if (type == 26) {
            return CREATE_SUBSCRIPTION;
        } else if (type == 27) {
            return CREATE_PUBLISH;
        } else if (type == 28) {
            // Numbering continues one per constant from 16 up to 36, so a new privilege added with
            // the next id needs a branch here to be found by id.
            return CLUSTER_MANAGE;
        } else if (type == 29) {
            return CLUSTER_FORBID;
        } else if (type == 30) {
            return CREATE_WEBSERVICE_FLOW;
        } else if (type == 31) {
            return BACKUP_CURRENT_VERSION;
        } else if (type == 32) {
            return RECOVER_HISTORY_VERSION;
        } else if (type == 33) {
            return DELETE_HISTORY_VERSION;
        } else if (type == 34) {
            return SET_BACKUP_MODE;
        } else if (type == 35) {
            return CREATE_HADOOP_CLUSTER;
        } else if (type == 36) {
            return CREATE_HDFS;
        }
        // Returned for every id with no matching branch, so callers must check for null before
        // using the result.
        return null;
    }
}
