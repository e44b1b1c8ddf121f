/*
 * Manages DBF-file data sets for one connection: it registers a new data set from a file path and
 * a charset, and looks up existing ones by id or by name. Every operation fetches
 * "DataSourceService" from the connection, which the one-argument constructor sets. Results are
 * wrapped as DBFDataSet objects tied back to this source.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DBFDataSetParamBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

/**
 * dbf数据源
 * 
 */
public class DBFDataSource extends DataSource {
	
	public DBFDataSource() {
	}

	public DBFDataSource(Connection connection) {
		this.connection = connection;
		dataSourceBean = new DataSourceBean((short) 15);
	}
	
	public DBFDataSet addDataSet(String name, String description, String filePath, String charset){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = new DataSetBean();
		dataSetBean.setDataSetType((short) 22);
		dataSetBean.setDataSetName(name);
		dataSetBean.setDescription(description);
		DBFDataSetParamBean param = new DBFDataSetParamBean();
		param.setFilePath(filePath);
		param.setCharset(charset);
		dataSetBean.setParam(param);
		DataSourceBean dataSourceBean = new DataSourceBean((short) 15);
		// Columns are read through the service before the bean is saved, so the stored data set
		// already carries them. A fresh DataSourceBean of type 15 is passed here rather than this
		// object's field.
		ColumnBean [] columns = service.getColumns(dataSourceBean, dataSetBean);
		dataSetBean.setColumns(columns);
		service.addDataSet(dataSetBean);
		
		return new DBFDataSet(dataSetBean, this);
	}
	
	public DataSourceBean getDataSourceBean() {
		return super.getDataSourceBean();
	}

	public DataSet findDataSet(long id){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean == null) {
			return null;
		}
		return new DBFDataSet(dataSetBean, this);	
	}
	
	public DataSet findDataSet(String dataSetName){
		if(dataSetName != null && !"".equals(dataSetName.trim())) {
			DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
			// The query uses the untrimmed name, but the loop compares against the trimmed one and
			// returns the first exact, case-sensitive match. No match, or a blank name, gives
			// null.
			DataSetBean[] dataSetBeans = service.getDataSets(0L, 22, null, null, dataSetName);
			for (DataSetBean dataSetBean : dataSetBeans) {
				if (dataSetBean.getDataSetName().equals(dataSetName.trim())) {
                    return new DBFDataSet(dataSetBean, this);
                }
            }
		}
		return null;
	}
}
