/*
 * Creates and looks up data sets under a type-7 data source through the connection's
 * DataSourceService. addDataSet assembles an XML param, resolves columns, saves the bean and wraps
 * it in an XMLDataSet. findDataSet by id or by name wraps stored beans the same way and returns
 * null when nothing matches.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.XmlDataSetParamBean;
import com.norrolix.etl.driver.Connection;

public class XMLDataSource extends DataSource{
	public XMLDataSource(Connection connection){
		this.connection = connection;
		dataSourceBean = new DataSourceBean((short) 7);
	}
	
	/**
	 * Leaves connection and dataSourceBean unassigned, so they must be set before any service
	 * lookup.
	 */
	public XMLDataSource(){
	}
	
	public XMLDataSet addDataSet(String name,String description,String filePath,String encoding,String rowPath){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = new DataSetBean();
		
		dataSetBean.setDataSetType((short) 7);
		dataSetBean.setDataSetName(name);
		dataSetBean.setDescription(description);
		XmlDataSetParamBean param = new XmlDataSetParamBean();
		param.setCharset(encoding);
		param.setFilePath(filePath);
		// The single rowPath argument fills both the row element and the rows location.
		param.setRowElement(rowPath);
		param.setRowsLocation(rowPath);
		
		dataSetBean.setParam(param);
		
		DataSourceBean s = new DataSourceBean((short) 7);
		// Columns are resolved before addDataSet, so the saved bean already carries them.
		ColumnBean[] columns  = service.getColumns(s, dataSetBean);
		dataSetBean.setColumns(columns);
		service.addDataSet(dataSetBean);
	
		return new XMLDataSet(dataSetBean,this);
	}
	//-------------------------------------------------------------------------------
	//
	//	查询数据集
	//
	//-------------------------------------------------------------------------------
	
	@Override
	public XMLDataSet findDataSet(long id) {
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean == null) {
			return null;
		}
		return new XMLDataSet(dataSetBean, this);
	}

	

	public XMLDataSet findDataSet(String dataSetName) {
		if(dataSetName==null || "".equals(dataSetName.trim())){
			return null;
		}
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		// A blank name has already returned null before this query; of the results, the first
		// whose name equals the trimmed input is returned.
		DataSetBean[] dataSetBeans = service.getDataSets(0, 7, null, null, dataSetName);
		for(DataSetBean bean:dataSetBeans){
			if(bean.getDataSetName().equals(dataSetName.trim())){
				return new XMLDataSet(bean,this);
			}
		}
		return null;
	}
	
}
