package com.norrolix.etl.api;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface CDCService {

	/**
	 * 撤消CDC初始化
	 * @param dataSet
	 */
	public void uninitializeCDC(DataSetBean dataSet);

	/**
	 * 对表进行CDC初始化,并生成CDC表
	 * @param dataSet
	 */
	public void initializeCDC(DataSetBean dataSet);

	/**
	 * 检查是否已对表初始化CDC和是否已生成CDC表
	 * @param dataSetId
	 * @return
	 */
	public boolean isInitialized(long dataSetId);

	/**
	 * 清除CDC表
	 * @param dataSet
	 */
	public void clearCDCTable(DataSetBean dataSet);
	
	/**
	 * 清除cdc_rowid(CDC表的主键)缓存
	 * @param datasetId
	 */
	public void clearCDCDatasetRowIds(long datasetId);

	/**
	 * 清流CDC表中源抽取信息
	 * @param cdcId
	 * @param sourcePrimaryKey
	 */
	public void removeCDCSourceRowId(long cdcId, long sourcePrimaryKey);

	/**
	 * 保存CDC表中源抽取信息
	 * @param cdcId
	 * @param sourcePrimaryKey
	 * @param cdcPrimaryKey
	 */
	public void setCDCSourceRowId(long cdcId, long sourcePrimaryKey,
			long cdcPrimaryKey);

	/**
	 * 获取CDC表中源抽取信息
	 * @param cdcId
	 * @param sourcePrimaryKey
	 * @return
	 */
	public Long getCDCSourceRowId(long cdcId, long sourcePrimaryKey);

	/**
	 * 保存CDC表中目标抽取信息
	 * @param cdcId
	 * @param destinationKey
	 */
	public void setCDCDestinationRowId(long cdcId, long destinationKey);

	/**
	 * 获取CDC表中目标抽取信息
	 * @param cdcId
	 * @return
	 */
	public long getCDCDestinationRowId(long cdcId);

	/**
	 * 清除CDC表中目标抽取信息
	 * @param cdcId
	 */
	public void removeCDCDestinationRowId(long cdcId);
	
    public void deleteCDCRowIdsFile(long datasetId);
	
	public void saveDestinationRowIdToFile(long datasetId,long rowId);
	
	public void saveCDCDatasetRowIdsToFile(Long datasetId,String filename);
	
	public Long getCDCDestinationRowIdFromFile(long activityId);
	
	public long getCDCDatasetMinRowId(Long datasetId);

}
