/*
 * Declares previewing a file path as raw bytes, optionally with a password, and reading a data
 * set's columns.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface ExcelDataSourceService {
    byte[] preview(String path);

    byte[] preview(String path, String password);

    ColumnBean[] getColumns(DataSetBean dataSetBean);
}
