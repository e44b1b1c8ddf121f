/*
 * Parses the header at the given path into a DataSetBean.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface DdsService {

	public DataSetBean parseHeader(String path);
}
