/*
 * Declares reading XMLSourceColumnBean column definitions for a data set bean.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.XMLSourceColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface XMLDataSourceService {
    XMLSourceColumnBean[] getColumns(DataSetBean dataSetBean);
}
