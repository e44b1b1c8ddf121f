/*
 * Declares deriving ColumnBean model info from a data source bean.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;

public interface JsonDataSourceService {

    ColumnBean[] getModelInfo(DataSourceBean datasourceBean);

}
