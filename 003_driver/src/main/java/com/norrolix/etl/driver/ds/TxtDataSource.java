/*
 * Creates and looks up data sets under a type-9 data source through the connection's
 * DataSourceService. addDataSet builds a bean, fetches its columns, saves it and wraps it in a
 * TxtDataset bound to this source. Both findDataSet methods wrap saved beans the same way and
 * return null when nothing matches.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.TxtSeparatorDataSetParamBean;
import com.norrolix.etl.driver.Connection;

public class TxtDataSource extends DataSource{
	public TxtDataSource(Connection connection){
		this.connection = connection;
		dataSourceBean = new DataSourceBean((short) 9);
	}
	
	public TxtDataset addDataSet(String name,String description,TxtSeparatorDataSetParamBean param){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		// Columns are filled in before the save, so the stored bean already holds them.
		DataSetBean d = createTxtDataSetBean(name,description,param,(short) 4,service);
		service.addDataSet(d);		
		return new TxtDataset(d,this);
	}
	
	protected DataSetBean  createTxtDataSetBean(String name,String description,TxtSeparatorDataSetParamBean param,short type,DataSourceService service){
		DataSetBean d = new DataSetBean();
		d.setDataSetType(type);
		d.setDataSetName(name);
		d.setDescription(description);
		d.setParam(param);
		
		DataSourceBean s = new DataSourceBean();
		s.setDataSourceType((short) 9);
		// Columns are resolved with a fresh type-9 source bean, not this object's dataSourceBean,
		// and they rely on the param set above.
		ColumnBean[] columns  = service.getColumns(s, d);
		d.setColumns(columns);
		return d;
	}
	
	//-------------------------------------------------------------------------------
	//
	//	查询数据集
	//
	//-------------------------------------------------------------------------------
	@Override
	public TxtDataset findDataSet(long id) {
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean == null) {
			return null;
		}
		return new TxtDataset(dataSetBean, this);
	}
	
	public TxtDataset findDataSet(String dataSetName) {
		if(dataSetName==null || "".equals(dataSetName.trim())){
			return null;
		}
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		// The query gets the raw name but the loop compares against the trimmed name, so a blank
		// name returns null early and the first exact trimmed match wins.
		DataSetBean[] dataSetBeans = service.getDataSets(0, 4, null, null, dataSetName);
		for(DataSetBean bean:dataSetBeans){
			if(bean.getDataSetName().equals(dataSetName.trim())){
				return new TxtDataset(bean,this);
			}
		}
		return null;
	}
}
