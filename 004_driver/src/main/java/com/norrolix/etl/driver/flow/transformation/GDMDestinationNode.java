/*
 * Configures a graph-loading destination step of a data flow by keeping every setting as a named
 * property on the node's activity bean, not in fields of its own. Each setter writes one property
 * under one of the key constants, and the matching getter reads it back from the same bean. That
 * bean is therefore the only state, and anything that inspects or stores it sees the same values.
 * Three setters check their input first: batch size and thread count must be at least 1, and load
 * type must be "vertex" or "edge". A new node uses the flow-only constructor, while an existing
 * bean is wrapped by the two-argument one.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.GDMColumnFormat;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;

/**
 * GDM装载节点。
 *
 */
public class GDMDestinationNode extends DataFlowNode{
    /**
     * Property keys in the activity bean; renaming any of them moves where a value is stored, so
     * beans written under the old key would no longer be found by the getters.
     */
    public static final String DATASOURCE_ID = "DATASOURCE_ID";
    public static final String GRAPH = "GRAPH";
    /**
     * Batch size from setBatchSize is stored under this key, so code reading the bean directly
     * must look up MEM_COUNT, not a batch-size key.
     */
    public static final String MEM_COUNT = "MEM_COUNT";
    public static final String BACKUP_COUNT = "BACKUP_COUNT";
    public static final String SOURCE_VERTEX_LABEL = "SOURCE_VERTEX_LABEL";
    public static final String TARGET_VERTEX_LABEL = "TARGET_VERTEX_LABEL";
    public static final String EDGE_LABEL = "EDGE_LABEL";
    public static final String WRITE_SOURCE_VERTEX = "WRITE_SOURCE_VERTEX";
    public static final String WRITE_TARGET_VERTEX = "WRITE_TARGET_VERTEX";
    public static final String OVERRIDE_SOURCE_VERTEX = "OVERRIDE_SOURCE_VERTEX";
    public static final String OVERRIDE_TARGET_VERTEX = "OVERRIDE_TARGET_VERTEX";
    /**
     * Thread count from setThreadCount is stored under this key.
     */
    public static final String THREAD = "THREAD";
    public static final String USERDEFINEDID = "USERDEFINEDID";
    public static final String LOAD_TYPE = "LOAD_TYPE";
    public static final String VERTEX_LABEL = "VERTEX_LABEL";
    public static final String INCIDENT_COMMIT_COUNT = "INCIDENT_COMMIT_COUNT";
    public static final String INCIDENT_THREAD_COUNT = "INCIDENT_THREAD_COUNT";

    /**
     * Column formats and column names are two separate array properties; nothing here checks that
     * their lengths or order match.
     */
    public static final String COLUMN_FORMATS = "COLUMN_FORMATS";
    public static final String COLUMNS = "COLUMNS";

    /**
     * Builds a fresh node: the bean from the superclass is tagged with the owning transformation's
     * id, the type string "GDMDestination" and a default display name, which ties the bean to its
     * flow and node kind.
     */
    public GDMDestinationNode(Transformation flow) {
        super(flow);
        this.activityBean.setFlowId(flow.getTransformationBean().getId());
        this.activityBean.setType("GDMDestination");
        this.activityBean.setName("GDM装载");
    }

    /**
     * Wraps a bean that may already hold properties; flow id, type and name are left as the bean
     * has them.
     */
    public GDMDestinationNode(ActivityBean activityBean, Transformation flow) {
        super(activityBean, flow);
    }

    /**
     * 设置数据源dataSourceId.
     * @param dataSourceId gdm数据源id
     */
    public void setGDMDataSourceId(Long dataSourceId) {
        this.activityBean.setProperty(DATASOURCE_ID, dataSourceId);
    }

    /**
     * 获取数据源dataSourceId.
     * @return 数据源id
     */
    public Long getGDMDataSourceId() {
        // The stored id comes back through the bean's getLongValue, so its result for a never-set
        // id depends on that method.
        return this.activityBean.getLongValue(DATASOURCE_ID);
    }

    /**
     * 设置图的名字.
     * @param graphName 图名
     */
    public void setGraph(String graphName) {
        this.activityBean.setProperty(GRAPH, graphName);
    }

    /**
     * 获取图的名字.
     * @return 图名
     */
    public String getGraph() {
        Object graph = this.activityBean.getProperty(GRAPH);
        // Returns early when nothing is stored; a non-String value under GRAPH would fail the cast
        // with ClassCastException.
        if (graph==null) return null;
        return (String) graph;
    }


    /**
     * 设置批量大小.
     * @param batchSize 批量大小
     */
    public void setBatchSize(int batchSize) {
        // Zero or negative sizes are rejected before anything is written, e.g. setBatchSize(0)
        // throws with "batchSize: 0" and any earlier value stays in place.
        if (batchSize < 1) {
            throw new ETLDriverException("batch size should more than 0, batchSize: " + batchSize);
        }
        this.activityBean.setProperty(MEM_COUNT, batchSize);
    }

    /**
     * 获取批量大小.
     * @return 批量大小
     */
    public int getBatchSize() {
        // Reads MEM_COUNT; the result when it was never set is decided by the bean's getIntValue.
        return this.activityBean.getIntValue(MEM_COUNT);
    }

    /**
     * 设置备份数量.
     * @param backupCount 备份数量
     */
    public void setBackupCount(int backupCount) {
        this.activityBean.setProperty(BACKUP_COUNT, backupCount);
    }

    /**
     * 获取备份数量.
     * @return 备份数量
     */
    public int getBackupCount() {
        return this.activityBean.getIntValue(BACKUP_COUNT);
    }

    /**
     * 设置线程数量.
     * @param threadCount 线程数量
     */
    public void setThreadCount(int threadCount) {
        // Same rule as batch size: a value below 1 throws and the stored thread count is
        // unchanged.
        if (threadCount < 1) {
            throw new ETLDriverException("thread count should more than 0, thread count: " + threadCount);
        }
        this.activityBean.setProperty(THREAD, threadCount);
    }

    /**
     * 获取线程数量.
     * @return 线程数量
     */
    public int getThreadCount() {
        return this.activityBean.getIntValue(THREAD);
    }

    /**
     * 使用自定义id.
     * @param isUserDefinedId true: 使用自定义id
     */
    public void setUserDefinedId(Boolean isUserDefinedId) {
        this.activityBean.setProperty(USERDEFINEDID, isUserDefinedId);
    }

    /**
     * 使用自定义id.
     * @return true：使用自定义id
     */
    public Boolean isUserDefinedId() {
        // Boolean flags are stored as objects, so a null argument to the setter is stored as-is;
        // getBooleanValue decides how a missing or null flag reads back.
        return this.activityBean.getBooleanValue(USERDEFINEDID);
    }

    /**
     * 设置GDM导入类型.
     * @param loadType 导入类型
     */
    public void setLoadType(String loadType) {
        // Only the exact lower-case strings pass; null, "Vertex" or "EDGE" throw, because equals
        // is case-sensitive and false for null.
        if (!"vertex".equals(loadType) && !"edge".equals(loadType)) {
            throw new ETLDriverException("load type value error. should be 'vertex' or 'edge'. loadType: " + loadType);
        }
        this.activityBean.setProperty(LOAD_TYPE, loadType);
    }

    /**
     * 获取GDM导入类型.
     * @return 导入类型
     */
    public String getLoadType() {
        Object loadType = this.activityBean.getProperty(LOAD_TYPE);
        if (loadType==null) return null;
        return (String) loadType;
    }


    /**
     * 设置点的标签名称.
     * @param vertexLabel 点的标签名称
     */
    public void setVertexLabel(String vertexLabel) {
        // No check ties this label to the load type; any string, including null, is stored.
        this.activityBean.setProperty(VERTEX_LABEL, vertexLabel);
    }

    /**
     * 获取图库点的标签名称.
     * @return 点的标签名称
     */
    public String getVertexLabel() {
        Object vertexLabel = this.activityBean.getProperty(VERTEX_LABEL);
        if (vertexLabel==null) return null;
        return (String) vertexLabel;
    }

    /**
     * 设置起点是否允许写入.
     * @param isWriteSourceVertex true：起点允许写入
     */
    public void setWriteSourceVertex(Boolean isWriteSourceVertex) {
        // Source and target write flags are independent properties; setting one leaves the other
        // untouched.
        this.activityBean.setProperty(WRITE_SOURCE_VERTEX, isWriteSourceVertex);
    }

    /**
     * 获取起点是否允许写入.
     * @return true：起点允许写入
     */
    public Boolean isWriteSourceVertex() {
        return this.activityBean.getBooleanValue(WRITE_SOURCE_VERTEX);
    }

    /**
     * 获取终点是否允许写入.
     * @return true：终点允许写入
     */
    public Boolean isWriteTargetVertex() {
        return this.activityBean.getBooleanValue(WRITE_TARGET_VERTEX);
    }

    /**
     * 设置终点是否允许写入.
     * @param isWriteTargetVertex 终点是否允许写入
     */
    public void setWriteTargetVertex(Boolean isWriteTargetVertex) {
        this.activityBean.setProperty(WRITE_TARGET_VERTEX, isWriteTargetVertex);
    }

    /**
     * 设置起点是否覆盖.
     * @param isOverride 起点是否覆盖
     */
    public void setOverrideSourceVertex(Boolean isOverride) {
        this.activityBean.setProperty(OVERRIDE_SOURCE_VERTEX, isOverride);
    }

    /**
     * 获取起点是否覆盖.
     * @return 起点是否覆盖
     */
    public Boolean isOverrideSourceVertex() {
        return this.activityBean.getBooleanValue(OVERRIDE_SOURCE_VERTEX);
    }

    /**
     * 设置终点是否覆盖.
     * @param isOverride 终点是否覆盖
     */
    public void setOverrideTarVertex(Boolean isOverride) {
        // Writes OVERRIDE_TARGET_VERTEX, the same key isOverrideTargetVertex reads, despite the
        // shorter method name.
        this.activityBean.setProperty(OVERRIDE_TARGET_VERTEX, isOverride);
    }

    /**
     * 获取终点是否覆盖.
     * @return true：终点可以覆盖写
     */
    public Boolean isOverrideTargetVertex() {
        return this.activityBean.getBooleanValue(OVERRIDE_TARGET_VERTEX);
    }

    /**
     * 设置边的标签.
     * @param label 边的标签
     */
    public void setEdgeLabel(String label) {
        this.activityBean.setProperty(EDGE_LABEL, label);
    }

    /**
     * 获取边的标签.
     * @return 边的标签
     */
    public String getEdgeLabel() {
        Object label = this.activityBean.getProperty(EDGE_LABEL);
        if (label==null) return null;
        return (String) label;
    }

    /**
     * 设置起点标签.
     * @param label 起点的标签
     */
    public void setSourceVertexLabel(String label) {
        this.activityBean.setProperty(SOURCE_VERTEX_LABEL, label);
    }

    /**
     * 获取起点标签.
     * @return 起点的标签
     */
    public String getSourceVertexLabel() {
        Object label = this.activityBean.getProperty(SOURCE_VERTEX_LABEL);
        if (label==null) return null;
        return (String) label;
    }

    /**
     * 设置终点标签.
     * @param label 终点的标签
     */
    public void setTargetVertexLabel(String label) {
        this.activityBean.setProperty(TARGET_VERTEX_LABEL, label);
    }

    /**
     * 获取终点标签.
     * @return 终点的标签
     */
    public String getTargetVertexLabel() {
        Object label = this.activityBean.getProperty(TARGET_VERTEX_LABEL);
        if (label==null) return null;
        return (String) label;
    }

    /**
     * 设置起点与终点图对象池提交次数.
     * @param commitCount 图对象池提交次数
     */
    public void setIncidentCommitCount(int commitCount) {
        // Unlike batch size and thread count, the two incident values are stored without a range
        // check, so zero or negative numbers are accepted.
        this.activityBean.setProperty(INCIDENT_COMMIT_COUNT, commitCount);
    }

    /**
     * 获取起点与终点图对象池提交次数.
     * @return 起点与终点图对象池提交次数
     */
    public int getIncidentCommitCount() {
        return this.activityBean.getIntValue(INCIDENT_COMMIT_COUNT);
    }


    /**
     * 设置起点与终点数据缓存线程数量.
     * @param threadCount 数据缓存线程数量
     */
    public void setIncidentThreadCount(int threadCount) {
        this.activityBean.setProperty(INCIDENT_THREAD_COUNT, threadCount);
    }

    /**
     * 获取起点与终点数据缓存线程数量.
     * @return 数据缓存线程数量
     */
    public int getIncidentThreadCount() {
        return this.activityBean.getIntValue(INCIDENT_THREAD_COUNT);
    }


    /**
     * 设置列信息.
     * @param gdmColumnFormats 列信息
     */
    public void setColumnFormats(GDMColumnFormat[] gdmColumnFormats) {
        // The getter casts whatever is stored under this key back to GDMColumnFormat[], so a value
        // of another type would fail only when read.
        this.activityBean.setProperty(COLUMN_FORMATS, gdmColumnFormats);
    }

    /**
     * 获取列信息.
     * @return 列信息
     */
    public GDMColumnFormat[] getColumnFormats() {
        Object formats = this.activityBean.getProperty(COLUMN_FORMATS);
        if (formats==null) return null;
        return (GDMColumnFormat[]) formats;
    }

    /**
     * 设置装载列列表.
     * @param columns 列列表
     */
    public void setColumns(String[] columns) {
        this.activityBean.setProperty(COLUMNS, columns);
    }

    /**
     * 获取装载列列表.
     * @return 列列表
     */
    public String[] getColumns() {
        // There is no explicit null check here, but casting null yields null, so a missing
        // property still returns null; a stored value of another type throws ClassCastException.
        return (String[]) this.activityBean.getProperty(COLUMNS);
    }

}
