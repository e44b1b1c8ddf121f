package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class RedisDataSet extends DataSet{

	/**
	 * Create a RedisDataSet.
	 * 
	 * @param redisDataSource the redis data source in this redis data set
	 */
	public RedisDataSet(DataSource redisDataSource) {
		this(new DataSetBean(), redisDataSource);
	}

	/**
	 * Create a RedisDataSet.
	 *
	 * @param redisDataSetBean the redis data set DTO
	 * @param redisDataSource the redis data source in this redis data set
	 */
	public RedisDataSet(DataSetBean redisDataSetBean, DataSource redisDataSource){
		super(redisDataSetBean, redisDataSource);
		this.setDataSetType((short) 2005);
		redisDataSetBean.setDirId(redisDataSource.dataSourceBean.getId());
	}
}
