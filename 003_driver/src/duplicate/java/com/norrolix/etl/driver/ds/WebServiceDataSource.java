/*
 * Reaches the data sets of one data source through the connection's "DataSourceService", looking
 * the service up again on every call instead of keeping it. It lists each data set's parameter
 * bean, adds data sets, and finds one by id or by name. The name lookup fetches this source's data
 * sets and scans them.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.DataSourceBean;
import com.norrolix.etl.api.model.WebServiceDataSetParamBean;
import com.norrolix.etl.driver.Connection;

public class WebServiceDataSource extends DataSource {

	public WebServiceDataSource(Connection connection,DataSourceBean dataSourceBean) {
		super(connection,dataSourceBean);
	}

	//-------------------------------------------------------------------------------
	//
	//	函数
	//
	//-------------------------------------------------------------------------------

	public WebServiceDataSetParamBean[] getWebServiceMethods(){
		DataSourceService dataSourceService = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean[] dataSetBeans = dataSourceService.getDataSetBeans(dataSourceBean);
		// Null, not an empty array, is returned when the service reports no data sets.
		if(dataSetBeans == null || dataSetBeans.length == 0){
			return null;
		}
		WebServiceDataSetParamBean[] webServiceBeans = new WebServiceDataSetParamBean[dataSetBeans.length];
		for(int i=0;i<dataSetBeans.length;i++){
			// The result keeps the service's order, with one parameter per data set.
			webServiceBeans[i] = (WebServiceDataSetParamBean)(Object)dataSetBeans[i].getParam();
		}
		return webServiceBeans;
	}
	
	public void addDataSet(DataSetBean dataSetBean){
		DataSourceService dataSourceService = (DataSourceService)connection.getService("DataSourceService");
		dataSourceService.addDataSet(dataSetBean);
	}
	
	public DataSetBean findDataSetBean(long dataSetId){
		DataSourceService dataSourceService = (DataSourceService)connection.getService("DataSourceService");
		return dataSourceService.findDataSet(dataSetId);
	}
	
	public DataSetBean findDataSetBean(String dataSetName){
		// A null or empty name returns null without calling the service.
		if(dataSetName == null || "".equals(dataSetName)){
			return null;
		}
		DataSourceService dataSourceService = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean[] dataSetBeans = dataSourceService.getDataSets(getDataSourceBean().getId(), 12, null, null);
		// The first exact, case-sensitive name match wins, and no match yields null.
		for(DataSetBean dataSetBean : dataSetBeans){
			if(dataSetBean.getName().equals(dataSetName)){
				return dataSetBean;
			}
		}
		return null;
	}
}
