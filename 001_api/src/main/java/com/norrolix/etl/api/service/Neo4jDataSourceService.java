/*
 * Declares a boolean connectivity check for a data source bean.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.datasource.DataSourceBean;

public interface Neo4jDataSourceService {

    boolean ping(DataSourceBean dataSourceBean);
}
