/*
 * Creates and looks up CSV data sets through the connection's "DataSourceService", wrapping each
 * stored bean in a CSVDataSet bound to this source. Creation fixes the text format parameters,
 * builds the bean with the inherited createTxtDataSetBean helper and type code 13, then stores it.
 * Lookup by name asks the service for beans of that same code 13, so lookups find data sets this
 * class created.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.TxtSeparatorDataSetParamBean;
import com.norrolix.etl.driver.Connection;

/**
 * csv数据源
 *
 */
public class CsvDataSource extends TxtDataSource {

	public CsvDataSource(Connection connection) {
		super(connection);
	}
	
	/**
	 * Only the path, charset and header flag come from the caller; the comma, CRLF row break and
	 * double-quote text quote are always set here.
	 */
	public CSVDataSet addDataSet(String name, String description, String filePath, String encoding, boolean hasColumnHeader){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		TxtSeparatorDataSetParamBean param = new TxtSeparatorDataSetParamBean();
		param.setCharset(encoding);
		param.setColumnSeparator(",");
		param.setRowSeparator("\r\n");
		param.setTextQuote("\"");
		param.setFilePath(filePath);
		param.setHasColumnHeader(hasColumnHeader);
		
		DataSetBean csvDataSetBean = createTxtDataSetBean(name, description, param, (short) 13, service);
		// The bean is stored before the wrapper is returned, so the returned set refers to a saved
		// record.
		service.addDataSet(csvDataSetBean);
		
		return new CSVDataSet(csvDataSetBean, this);
	}

	/**
	 * Any bean found by id is wrapped as a CSV set, with no check of its type code.
	 */
	public CSVDataSet findDataSet(long id) {
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean != null) {
			return new CSVDataSet(dataSetBean, this);
		}
		return null;
	}

	public CSVDataSet findDataSet(String dataSetName) {
		// A null, empty or all-blank name returns null without calling the service.
		if (dataSetName != null && !"".equals(dataSetName.trim())) {
			DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
			// The query passes the name untrimmed, but the loop below takes the first bean whose
			// name equals the trimmed name, so " Sales " can match a set named "Sales".
			DataSetBean[] dataSetBeans = service.getDataSets(0L, 13, null, null, dataSetName);
			for (DataSetBean dataSetBean : dataSetBeans) {
				if (dataSetBean.getDataSetName().equals(dataSetName.trim())) {
					return new CSVDataSet(dataSetBean, this);
				}
			}
		}
		return null;
	}
}
