/*
 * Extends DataSourceService with an HDFS ping, a charset guess that takes a CompressType, and
 * directory listing as DataSetBean entries.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.CompressType;
import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface HadoopDataSourceService extends DataSourceService {

	public boolean pingHDFS(String host,boolean secretMode) throws Exception;
	public String guessHDFSCharset(String path,CompressType ct);
	public DataSetBean[] getDirectoryHDFSDataSet(String path,boolean listFile);
}
