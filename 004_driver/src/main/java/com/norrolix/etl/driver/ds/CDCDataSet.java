package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * CDC数据集类。
 */
public class CDCDataSet extends TableDataSet
{
	/**
	 * 此CDC数据集对应的基表数据集。
	 */
	protected TableDataSet baseTableDataSet;
	
	/**
	 * 构造函数。
	 * 
	 * @param dataSetBean  数据集的DataSetBean
	 * @param dataSource  此数据集的数据源
	 * @param baseTableDataSet  此CDC数据集对应的基表
	 */
	public CDCDataSet(DataSetBean dataSetBean, DatabaseDataSource dataSource, TableDataSet baseTableDataSet)
	{
		super(dataSetBean, dataSource);
		this.baseTableDataSet = baseTableDataSet;
	}

	public CDCDataSet(DataSetBean dataSetBean, DataSource dataSource, TableDataSet baseTableDataSet) {
		super(dataSetBean, dataSource);
		this.baseTableDataSet = baseTableDataSet;
	}
	
	/**
	 * 初始化此CDC数据集。
	 */
	public void initialize()
	{
		getDataSource().getConnection().post("/api/dataset/cdc/initialize", getDataSetBean());
	}

	/**
	 * 反初始化此CDC数据集。
	 */
	public void uninitialize()
	{
		getDataSource().getConnection().post("/api/dataset/cdc/uninitialize", getDataSetBean());
	}
	
	/**
	 * 同{@link #uninitialize()}。
	 * @see #uninitialize()
	 */
	public void unInitiate()
	{
		uninitialize();
	}
	
	/**
	 * 判断此CDC数据集是否已经初始化了。
	 * 
	 * @return true-被初始化了；false-尚未初始化
	 */
	public boolean isInitialized()
	{
		return getDataSource().getConnection()
			.get("/api/dataset/cdc/isinitialized?cdcDataSetId=" + getDataSetBean().getId(), Boolean.class);
	}
	
	/**
	 * 修改此数据集的属性值。
	 * 
	 * @param newDataSetBean  修改后的数据集Bean
	 * @return  true-成功；false-失败
	 */
	@Override
	public boolean modify(DataSetBean newDataSetBean)
	{
		return super.modify(newDataSetBean);
	}

	/**
	 * 删除此CDC数据集。
	 * 
	 * @param unInitialize  删除之前是否反初始化此数据集
	 * 
	 * @return true-成功；false-失败
	 */
	public boolean delete(boolean unInitialize)
	{
		if(unInitialize)
			uninitialize();
		
		return super.delete();
	}
	
	/**
	 * 获取此CDC数据集对应的基表数据集。
	 * @return 此CDC数据集对应的基表数据集
	 */
	public TableDataSet getBaseTableDataSet()
	{
		return baseTableDataSet;
	}
}
