package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * CDC相关接口
 *
 */
public interface CDCService {
    String SYNCHRONIZED_ID = "SYNCHRONIZED_ID";
    String SYNCHRONIZED_IDS = "SYNCHRONIZED_IDS";

    /**
     * 初始化数据集的CDC
     * @param dataSetBean
     */
    void initializeCDC(DataSetBean dataSetBean);

    /**
     * 注销数据集的CDC
     * @param dataSetBean
     */
    void uninitializeCDC(DataSetBean dataSetBean);

    /**
     * CDC是否初始化
     * @param dataSetId
     * @return
     */
    boolean isInitialized(long dataSetId);
    /**
     * CDC同步CDC源记录
     * @param dataSetId
     * @param synchronizedId
     */
    void setCDCSourceRowId(long dataSetId, long synchronizedId, boolean isTransactional);
    Long getCDCSourceRowId(long dataSetId);
    void removeCDCSourceRowId(long dataSetId, long synchronizedId);

    /**
     * CDC同步CDC目标记录
     * @param dataSetId
     * @param synchronizedId
     */
    void setCDCDestinationRowId(long dataSetId, long synchronizedId, boolean isTransactional);
    long getCDCDestinationRowId(long dataSetId);
    void removeCDCDestinationRowId(long dataSetId);

    /**
     * CDC同步CDC源记录
     * @param dataSetId
     * @param rowId
     */
    void setCDCSourceSyncIds(long dataSetId, String rowId, boolean isTransactional);
    String getCDCSourceSyncIds(long dataSetId);
    void removeCDCSourceSyncIds(long dataSetId);

}
