/*
 * Wraps a table data set whose change-data-capture tracking is switched on, off or checked through
 * the data source's connection service, and keeps a reference to the base table data set it was
 * built from. Each CDC call looks up the service anew and passes this set's bean, or its id, so
 * the bean must be set before any call.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.CDCService;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.DataSetBean;

/**
 * CDC数据集<br>
 * 
 *
 */
public class CDCDataSet extends TableDataSet {

	/**
	 * The table data set this CDC set was built from, passed in by the caller and only returned,
	 * never used here.
	 */
	protected TableDataSet baseTableDataSet;

	public CDCDataSet(DataSetBean dataSetBean, DataSource dataSource, TableDataSet baseTableDataSet) {
		super(dataSetBean, dataSource);
		this.baseTableDataSet = baseTableDataSet;
	}
	
	public void initiate(){
		// The service is fetched from the connection on every call and cast to CDCService, so that
		// connection's service must implement both interfaces.
		CDCService cdcService = (CDCService)((DataSourceService)(getDataSource().getConnection().getService("DataSourceService")));
		cdcService.initializeCDC(getDataSetBean());
	}

	public void unInitiate(){
		CDCService cdcService = (CDCService)((DataSourceService)(getDataSource().getConnection().getService("DataSourceService")));
		cdcService.uninitializeCDC(getDataSetBean());
	}
	
	public boolean isInitiated(){
		CDCService cdcService = (CDCService)((DataSourceService)(getDataSource().getConnection().getService("DataSourceService")));
		return cdcService.isInitialized(getDataSetBean().getId());
	}

	public TableDataSet getBaseTableDataSet() {
		return baseTableDataSet;
	}

	/**
	 * A true flag only turns CDC off and leaves the data set record in place, while false deletes
	 * the record through the base class without touching CDC.
	 */
	public void delete(boolean unInitiate) {
		if(unInitiate){
			unInitiate();//取消初始化CDC
		}else {
			super.delete();//删除CDC数据集
		}
	}

	public void modify(DataSetBean newDataSetBean) {
		super.modify(newDataSetBean);
	}
}
