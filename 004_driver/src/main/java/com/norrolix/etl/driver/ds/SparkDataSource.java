package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

public class SparkDataSource extends DataSource{
	
	/**
	 * Create a Spark data source.
	 * @param connection the ETL Connection
	 */
	public SparkDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2011);
	}
	
	/**
	 * Create a SparkDataSource.
	 */
	public SparkDataSource(){
	}
	
	/**
	 * Create a SparkDataSource.
	 *
	 * @param connection the ETL connection
	 * @param dataSourceBean the spark data source bean 
	 */
	public SparkDataSource(Connection connection, DataSourceBean dataSourceBean){
		super(connection, dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2011);
	}
	
	
	/**
	 * Set the version of spark.
	 *
	 * @param sparkVersion the new version of spark
	 */
	public void setSparkVersion(String sparkVersion) {
		dataSourceBean.setProperty("version", sparkVersion);
	}

	/**
	 * Get the version of spark.
	 *
	 * @return the version of spark.
	 */
	public String getSparkVersion() {
		return dataSourceBean.getProperty("version");
	}
	
	/**
	 * Set the sparkHome of spark.
	 *
	 * @param sparkHome the new sparkHome of spark
	 */
	public void setSparkHome(String sparkHome) {
		dataSourceBean.setProperty("sparkHome", sparkHome);
	}

	/**
	 * Get the sparkHome of spark.
	 *
	 * @return the sparkHome of spark.
	 */
	public String getSparkHome() {
		return dataSourceBean.getProperty("sparkHome");
	}

}
