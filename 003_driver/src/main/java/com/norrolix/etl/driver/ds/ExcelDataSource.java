/*
 * Creates and looks up spreadsheet-backed data sets through the connection's "DataSourceService",
 * wrapping each result in an ExcelDataSet bound to this source. addDataSet fills a data set bean
 * with file and sheet options, asks the service for its columns, then registers it. The
 * findDataSet overloads fetch a data set by id or by name. All three methods read this.connection,
 * which only the one-argument constructor here assigns.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.ExcelDataSetParamBean;
import com.norrolix.etl.driver.Connection;

public class ExcelDataSource extends DataSource {
    public ExcelDataSource(Connection connection) {
        this.connection = connection;
        this.dataSourceBean = new DataSourceBean((short) 8);
    }

    public ExcelDataSource() {
        super();
    }

    public ExcelDataSet addDataSet(String name, String description,
        String filePath, String sheet, boolean readAllSheet,
        boolean skipEmptyRow, boolean skipEmptyColumn, boolean hasColumnHeader) {
        DataSourceService ds = (DataSourceService) this.connection.getService(
                "DataSourceService");

        DataSetBean dataSetBean = new DataSetBean();
        dataSetBean.setDataSetType((short) 5);
        dataSetBean.setDataSetName(name);
        dataSetBean.setDescription(description);

        ExcelDataSetParamBean param = new ExcelDataSetParamBean();
        param.setFilePath(filePath);
        param.setWorkSheet(sheet);
        param.setAllWorkSheet(readAllSheet);
        param.setSkipEmptyColumn(skipEmptyColumn);
        param.setSkipEmptyRow(skipEmptyRow);
        param.setHasColumnHeader(hasColumnHeader);
        dataSetBean.setParam(param);

        DataSourceBean dataSourceBean = new DataSourceBean((short) 8);
        // Columns are fetched before the data set is registered, so the stored bean already
        // carries them; a fresh DataSourceBean is passed rather than this source's own field.
        ColumnBean[] columns = ds.getColumns(dataSourceBean, dataSetBean);
        dataSetBean.setColumns(columns);
        ds.addDataSet(dataSetBean);

        return new ExcelDataSet(dataSetBean, this);
    }

    @Override
    public ExcelDataSet findDataSet(long id) {
        DataSourceService ds = (DataSourceService) this.connection.getService(
                "DataSourceService");

        DataSetBean dataSetBean = ds.findDataSet(id);
        // No data set exists for that id, so callers receive null instead of a wrapper.
        if (dataSetBean == null) {
            return null;
        }

        return new ExcelDataSet(dataSetBean, this);
    }

    public ExcelDataSet findDataSet(String dataSetName) {
        // Null, empty or whitespace-only names return null without calling the service.
        if ((dataSetName == null) || "".equals(dataSetName.trim())) {
            return null;
        }

        DataSourceService ds = (DataSourceService) this.connection.getService(
                "DataSourceService");

        DataSetBean[] dataSetBeans = ds.getDataSets(0L, 5,
                null, null, dataSetName);

        for (DataSetBean dataSetBean : dataSetBeans) {
            // The service gets the untrimmed name, but a match needs exact equality with the
            // trimmed one: input " Sales " matches only a stored "Sales". The first match wins.
            if (dataSetBean.getDataSetName().equals(dataSetName.trim())) {
                return new ExcelDataSet(dataSetBean, this);
            }
        }

        return null;
    }
}
