/*
 * Manages DDS data sets for one connection: it creates a data set from a file's header and finds
 * stored ones by id or by name, wrapping each result as a DDSDataSet tied to this source. Creation
 * and lookup both use services taken from the connection, which the one-argument constructor sets.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.DdsService;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

/**
 * DDS数据源
 *
 */
public class DDSDataSource extends DataSource {

	public DDSDataSource(Connection connection) {
		this.connection = connection;
		dataSourceBean = new DataSourceBean((short) 11);
	}
	
	public DDSDataSource() {
	}
	
	public DDSDataSet createDDSDataSet(String name, String description, String filePath){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DdsService ddsService = (DdsService)connection.getService("DdsService");
		// The bean comes from DdsService.parseHeader; only its type, name and description are
		// overwritten before it is persisted.
		DataSetBean dataSetBean = ddsService.parseHeader(filePath);
		dataSetBean.setDataSetType((short) 6);
		dataSetBean.setDataSetName(name);
		dataSetBean.setDescription(description);
		service.addDataSet(dataSetBean);
		
		return new DDSDataSet(dataSetBean, this);
	}
	
	public DDSDataSet findDataSet(long id){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean == null) {
			return null;
		}
		return new DDSDataSet(dataSetBean, this);
	}
	
	public DDSDataSet findDataSet(String dataSetName){
		if(dataSetName != null && !"".equals(dataSetName.trim())) {
			DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
			// Same lookup as for DBF sources but filtered by data set type 6. The first stored set
			// whose name equals the trimmed argument is returned, otherwise null.
			DataSetBean[] dataSetBeans = service.getDataSets(0L, 6, null, null, dataSetName);
			for (DataSetBean dataSetBean : dataSetBeans) {
				if (dataSetBean.getDataSetName().equals(dataSetName.trim())) {
                    return new DDSDataSet(dataSetBean, this);
                }
            }
		}
		return null;
	}

}
