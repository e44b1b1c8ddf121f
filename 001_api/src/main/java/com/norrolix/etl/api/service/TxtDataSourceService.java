/*
 * Declares byte previews of a path with optional encoding and separator, column lookup for a data
 * set, and listing files under a parent and source path.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;

import java.util.List;

public interface TxtDataSourceService {
    byte[] preview(String path);

    byte[] preview(String path, String encoding);

    byte[] preview(String path, String encoding, String separated);

    ColumnBean[] getColumns(DataSetBean dataSetBean);

    List<String> getFiles(String parentPath, String sourcePath);
}
