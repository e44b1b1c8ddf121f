/*
 * Declares listing supported version strings and a boolean connectivity check.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.datasource.DataSourceBean;

public interface HadoopDataSourceService {

    String[] getSupportedVersions();

    boolean ping(DataSourceBean hadoopDataSourceBean);
}
